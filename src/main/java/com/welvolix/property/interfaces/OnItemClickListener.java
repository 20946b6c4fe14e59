package com.welvolix.property.interfaces;

import android.view.View;

/**
 * A list row was clicked.
 */
public interface OnItemClickListener {
    /**
     * view is the row that was clicked. position is its index in the list.
     */
    void onItemClick(View view, int position);
}
