package com.welvolix.property.interfaces.home;

/**
 * A home tab was selected.
 */
public interface PageSelectCallBack {
    void onPageSelect(int position);
}
