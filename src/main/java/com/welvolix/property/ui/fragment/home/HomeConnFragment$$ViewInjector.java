/*
 * Binds HomeConnFragment's views by id. inject looks up the four views the fragment keeps in
 * fields and casts each to its field type; findRequiredView fails with the given field or method
 * description if a view is missing. Clicks on the search and group areas are routed to the
 * fragment's onClick. reset nulls the four view fields, which HomeConnFragment triggers through
 * ButterKnife.reset in onDestroyView.
 */
package com.welvolix.property.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class HomeConnFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeConnFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvContactor, "field 'rvContactor'");
    target.rvContactor = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvContactDialog, "field 'tvContactDialog'");
    target.tvContactDialog = (TextView) view;
    view = finder.findRequiredView(source, R.id.sbContact, "field 'sbContact'");
    target.sbContact = (SideBar) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    // The click areas are not stored in fields. Only their listeners hold the target, and they
    // pass the tapped view on so that onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.llSearch, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llGroup, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four stored view fields are cleared; the click listeners stay on their views and go
   * away with the view tree.
   */
  public static void reset(HomeConnFragment target) {
    target.rvContactor = null;
    target.tvContactDialog = null;
    target.sbContact = null;
    target.slRefresh = null;
  }
}
