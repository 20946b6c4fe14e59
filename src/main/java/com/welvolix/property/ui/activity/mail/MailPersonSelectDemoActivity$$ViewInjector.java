/*
 * Binds the views of MailPersonSelectDemoActivity's layout to its fields and sends clicks on three
 * of those views to its onClick method. inject must run once the layout exists in source, and
 * reset clears the same fields afterwards.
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

public class MailPersonSelectDemoActivity$$ViewInjector {
  /**
   * Each lookup fails with the quoted description if the id is absent from source, so every listed
   * view must be in the layout. Each view is cast straight to its field's type, so a different
   * widget type under that id throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.mail.MailPersonSelectDemoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    // The search row is both stored in a field and made clickable, so it gets a listener as well
    // as an assignment.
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
    // llGroup and tvSure get no fields, only click listeners. Each listener passes the tapped view
    // on, so onClick can switch on its id.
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
   * Only the six stored fields are cleared here. The listeners set in inject stay attached to
   * their views.
   */
  public static void reset(com.welvolix.property.ui.activity.mail.MailPersonSelectDemoActivity target) {
    target.llSearch = null;
    target.rvContactor = null;
    target.sbContact = null;
    target.tvContactDialog = null;
    target.rvHead = null;
    target.slRefresh = null;
  }
}
