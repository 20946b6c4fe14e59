/*
 * Binds ConnectGroupInnerActivity's views: inject stores tvGroup, rvContactor, slRefresh,
 * tvContactDialog and sbContact in the activity's fields. Clicks on llSearch and llAllGroup both
 * go to the activity's onClick(View), which tells them apart by the clicked view's id. reset nulls
 * only those five fields; the two clickable views are never stored, so reset does not touch their
 * listeners.
 */
package com.welvolix.property.ui.activity.home_connector;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class ConnectGroupInnerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.home_connector.ConnectGroupInnerActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
        target.tvGroup = (TextView) view;
        view = finder.findRequiredView(source, R.id.rvContactor, "field 'rvContactor'");
        target.rvContactor = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
        target.slRefresh = (SuperSwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.tvContactDialog, "field 'tvContactDialog'");
        target.tvContactDialog = (TextView) view;
        view = finder.findRequiredView(source, R.id.sbContact, "field 'sbContact'");
        target.sbContact = (SideBar) view;
        // The local view variable is reused here, and llSearch is looked up only to attach a
        // listener.
        view = finder.findRequiredView(source, R.id.llSearch, "method 'onClick'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              android.view.View p0
            ) {
              // Passing p0 through lets the one shared handler switch on the clicked view's id.
              target.onClick(
                p0
              );
            }
          });
        view = finder.findRequiredView(source, R.id.llAllGroup, "method 'onClick'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              android.view.View p0
            ) {
              target.onClick(
                p0
              );
            }
          });
    }

    public static void reset(ConnectGroupInnerActivity target) {
        target.tvGroup = null;
        target.rvContactor = null;
        target.slRefresh = null;
        target.tvContactDialog = null;
        target.sbContact = null;
    }
}
