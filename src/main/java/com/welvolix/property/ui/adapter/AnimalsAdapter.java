package com.welvolix.property.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.DateEntity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The rows of PublicDemoActivity's list (DateEntity: content and its group head); subclasses make
 * and bind the views. Every change notifies the observers.
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ArrayList<DateEntity> items = new ArrayList<DateEntity>();

    public AnimalsAdapter() {
        // Ids come from getItemId below, which returns the row's position.
        setHasStableIds(true);
    }

    public void add(DateEntity object) {
        items.add(object);
        notifyDataSetChanged();
    }

    public void add(int index, DateEntity object) {
        // index must be between 0 and the current size, or ArrayList throws
        // IndexOutOfBoundsException.
        items.add(index, object);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends DateEntity> collection) {
        // A null collection changes nothing and sends no notification.
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(DateEntity object) {
        // Removes only the first equal row. When none is equal, the list stays as it was but
        // observers are still notified.
        items.remove(object);
        notifyDataSetChanged();
    }

    public DateEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * The row's position: rows with equal content stay apart.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
