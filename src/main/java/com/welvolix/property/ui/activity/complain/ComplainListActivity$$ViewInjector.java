/*
 * Binds ComplainListActivity's tab strip and pager: inject finds both required views by id and
 * stores them on the target, and reset sets both fields back to null, so later code must not use
 * them after reset.
 */
package com.welvolix.property.ui.activity.complain;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.smartlayout.SmartTabLayout;

public class ComplainListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.complain.ComplainListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slIndicator, "field 'slIndicator'");
    target.slIndicator = (SmartTabLayout) view;
    view = finder.findRequiredView(source, R.id.vpList, "field 'vpList'");
    target.vpList = (ViewPager) view;
  }

  public static void reset(com.welvolix.property.ui.activity.complain.ComplainListActivity target) {
    target.slIndicator = null;
    target.vpList = null;
  }
}
