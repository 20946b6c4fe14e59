/*
 * Binds the views of PublicHomeActivity. inject looks up the required list and refresh-layout
 * views in source, casts them into the target's fields, and forwards clicks on the search bar to
 * target.onClick(). reset nulls those two view fields.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class PublicHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PublicHomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
    target.rvContent = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    // llSearch is not stored in a field; it only gets a click listener.
    view = finder.findRequiredView(source, R.id.llSearch, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(PublicHomeActivity target) {
    target.rvContent = null;
    target.slRefresh = null;
  }
}
