package com.welvolix.property.interfaces.home;

/**
 * HomePageManager tells its host that the current home tab was tapped again.
 */
public interface DoubleClickCallBack {
    void onDoubleClick(int position);
}
