package com.welvolix.property.interfaces.home;

/**
 * HomePageManager tells its host which home tab was chosen.
 */
public interface PageSelectCallBack {
    /**
     * HomeActivity implements this but does nothing with the position.
     */
    void onPageSelect(int position);
}
