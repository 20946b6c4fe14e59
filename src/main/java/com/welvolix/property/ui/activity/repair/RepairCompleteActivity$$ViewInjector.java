/*
 * Butter Knife binding for RepairCompleteActivity: inject assigns its tab strip and pager from the
 * layout by id, and reset clears both fields again.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.smartlayout.SmartTabLayout;

// Generated code from Butter Knife. Do not modify!
public class RepairCompleteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RepairCompleteActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.slIndicator, "field 'slIndicator'");
    target.slIndicator = (SmartTabLayout) view;
    view = finder.findRequiredView(source, R.id.vpList, "field 'vpList'");
    target.vpList = (ViewPager) view;
  }

  public static void reset(RepairCompleteActivity target) {
    target.slIndicator = null;
    target.vpList = null;
  }
}
