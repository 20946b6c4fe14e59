/*
 * Binds the tab strip and pager fields of RepairListActivity from the source by id, and clears
 * both again in reset.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.smartlayout.SmartTabLayout;

public class RepairListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, RepairListActivity target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails when the id is absent, so both views must exist in
        // the layout.
        view = finder.findRequiredView(source, R.id.slIndicator, "field 'slIndicator'");
        target.slIndicator = (SmartTabLayout) view;
        view = finder.findRequiredView(source, R.id.vpList, "field 'vpList'");
        target.vpList = (ViewPager) view;
    }

    public static void reset(RepairListActivity target) {
        target.slIndicator = null;
        target.vpList = null;
    }
}
