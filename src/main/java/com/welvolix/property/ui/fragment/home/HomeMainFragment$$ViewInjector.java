/*
 * Binds HomeMainFragment's four view fields to views found by id in the given source. inject must
 * run before the fragment uses those fields. Each lookup is required, so a view that is absent
 * makes the finder fail with the quoted field description instead of leaving the field null.
 */
package com.welvolix.property.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jude.rollviewpage.RollPagerView;
import com.welvolix.property.R;
import com.welvolix.property.widget.MyGridView;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class HomeMainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeMainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
      target.slRefresh = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mBannerRp, "field 'mBannerRp'");
      target.mBannerRp = (RollPagerView) view;
    view = finder.findRequiredView(source, R.id.menuGv, "field 'menuGv'");
      target.menuGv = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.llBrodcast, "field 'llBrodcast'");
      target.llBrodcast = (LinearLayout) view;
  }

  /**
   * Sets all four fields back to null, so any later use needs a fresh inject.
   */
  public static void reset(HomeMainFragment target) {
      target.slRefresh = null;
      target.mBannerRp = null;
      target.menuGv = null;
      target.llBrodcast = null;
  }
}
