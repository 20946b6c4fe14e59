/*
 * Binds the contact-selection screen's views to fields of MailPersonSelectActivity and routes its
 * clicks. inject looks up each id in source and casts it into the matching field. It also attaches
 * listeners to llSearch, llGroup and tvSure, and all three forward to target.onClick, which tells
 * them apart by view id. reset clears the six view fields and should only follow an inject on the
 * same target; it leaves the click listeners on the views.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class MailPersonSelectActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so every
   * listed id must exist in the inflated layout before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.mail.MailPersonSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvContactor, "field 'rvContactor'");
    target.rvContactor = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sbContact, "field 'sbContact'");
    target.sbContact = (SideBar) view;
    view = finder.findRequiredView(source, R.id.tvContactDialog, "field 'tvContactDialog'");
    target.tvContactDialog = (TextView) view;
    view = finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");
    target.rvHead = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    // llGroup and tvSure get only a click listener and no field, which is why their descriptions
    // name just the method.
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
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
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
   * llGroup and tvSure have no fields, so only the six stored views are nulled here.
   */
  public static void reset(com.welvolix.property.ui.activity.mail.MailPersonSelectActivity target) {
    target.llSearch = null;
    target.rvContactor = null;
    target.sbContact = null;
    target.tvContactDialog = null;
    target.rvHead = null;
    target.slRefresh = null;
  }
}
