/*
 * Binds the activity's six view fields and its three click targets to the views in an inflated
 * layout. inject looks up each id through the finder and casts the view into the matching field on
 * the target. reset clears those same fields again.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class RepairGroupInnerActivity$$ViewInjector {
    /**
     * Each findRequiredView call passes a description string that appears in the error when the id
     * is missing. A layout without any one of these ids therefore stops injection at that lookup.
     */
    public static void inject(ButterKnife.Finder finder, final RepairGroupInnerActivity target, Object source) {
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
        view = finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");
        target.rvHead = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.llSearch, "method 'onClick'");
        // The search bar, the all-groups row and the confirm button all forward to the single
        // target.onClick, which tells them apart by view id.
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            }
        );
        view = finder.findRequiredView(source, R.id.llAllGroup, "method 'onClick'");
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            }
        );
        view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            }
        );
      }

  /**
   * Only the six view fields are nulled here. The click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(RepairGroupInnerActivity target) {
    target.tvGroup = null;
    target.rvContactor = null;
    target.slRefresh = null;
    target.tvContactDialog = null;
    target.sbContact = null;
    target.rvHead = null;
  }
}
