package com.welvolix.property.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The item list under the mail lists' adapters (Base*Adapter of ui/adapter/mail*): the adapter
 * keeps its own copy of the rows, which add/addAll/remove/clear change; callers then notify. A
 * subclass that shows another list returns it from getItems.
 */
public abstract class MailItemsAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * getItem and getItemCount read getItems(). An override therefore changes both, while
     * add/addAll/remove/clear always change this list.
     */
    private final List<T> items = new ArrayList<T>();

    public void add(T object) {
        items.add(object);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            items.addAll(collection);
        }
    }

    public void remove(T object) {
        // Removes only the first equal row.
        items.remove(object);
    }

    public void clear() {
        items.clear();
    }

    public T getItem(int position) {
        return getItems().get(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not tied to the item.
        return position;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
