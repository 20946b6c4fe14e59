/*
 * Binds RepairGroupSelectActivity's views for ButterKnife. inject fills the three view fields by
 * resource id and routes clicks on tvSure and llSearch to the activity's single onClick. reset
 * clears the fields again.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class RepairGroupSelectActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is missing from the layout. So every listed view must exist
   * in the inflated layout, and each entry names the field or method that needs it.
   */
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.repair.RepairGroupSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvContactor, "field 'rvContactor'");
    target.rvContactor = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");
    target.rvHead = (RecyclerView) view;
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
  }
  /**
   * Only the three fields are nulled. The click listeners set in inject stay on their views.
   */
  public static void reset(com.welvolix.property.ui.activity.repair.RepairGroupSelectActivity target) {
    target.rvContactor = null;
    target.tvSure = null;
    target.rvHead = null;
  }
}
