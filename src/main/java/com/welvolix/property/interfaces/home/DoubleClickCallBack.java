package com.welvolix.property.interfaces.home;

/**
 * A home tab that was already selected was clicked again.
 */
public interface DoubleClickCallBack {
    /**
     * position is the index of the tab that was clicked while already selected.
     */
    void onDoubleClick(int position);
}
