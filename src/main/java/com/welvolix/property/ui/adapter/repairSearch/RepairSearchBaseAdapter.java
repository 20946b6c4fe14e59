package com.welvolix.property.ui.adapter.repairSearch;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.StaffEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the staff rows of the repair staff search. The first list handed to addAll becomes the
 * adapter's own list, so the screen's later changes to it show after notifyDataSetChanged.
 */
public abstract class RepairSearchBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> items = new ArrayList<>();
    private boolean adopted;

    /**
     * A null list is ignored. The first list into an empty adapter is kept, not copied, so clear()
     * also empties it. Passing that same list again only refreshes, and is never added to itself.
     */
    public void addAll(List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> list) {
        if (list == null) {
            return;
        }
        if (!adopted && items.isEmpty()) {
            items = list;
            adopted = true;
        } else if (list != items) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * After a clear the kept list stays in use, so later lists are copied into it.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
