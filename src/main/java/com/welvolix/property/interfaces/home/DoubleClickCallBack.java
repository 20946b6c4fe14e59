package com.welvolix.property.interfaces.home;

/**
<<<<<<< HEAD
 * HomePageManager tells its host that the current home tab was tapped again.
=======
 * A home tab that was already selected was clicked again.
>>>>>>> widgets
 */
public interface DoubleClickCallBack {
    void onDoubleClick(int position);
}
