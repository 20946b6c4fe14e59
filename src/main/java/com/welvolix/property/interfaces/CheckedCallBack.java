package com.welvolix.property.interfaces;

/**
 * A row's check box changed.
 */
public interface CheckedCallBack {
    /**
     * isChecked is the box's new state. position is that row's index.
     */
    void onCheck(int position, boolean isChecked);
}
