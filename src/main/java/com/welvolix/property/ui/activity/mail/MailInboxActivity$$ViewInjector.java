/*
 * Runs with a ButterKnife finder and a source, so the same lookups work for any root that holds
 * these ids. Each found view is cast to its field's declared type, so an id that names a different
 * widget class fails with a ClassCastException at inject time. reset clears only the five fields;
 * the click listeners stay on their views.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

/**
 * Binds MailInboxActivity's five annotated views and routes the search and create clicks to its
 * onClick.
 */
public class MailInboxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MailInboxActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field in that error, so a missing id fails at inject time rather than at first
    // use.
    view = finder.findRequiredView(source, R.id.rvInboxList, "field 'rvInboxList'");
    target.rvInboxList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_empty_retry, "field 'll_empty_retry'");
    target.ll_empty_retry = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.llEmptyView = (LinearLayout) view;
    // Both click lookups carry "method 'onClick'" as their description, so a missing llSearch or
    // ibCreate is reported against the handler. Both listeners pass the clicked view to
    // target.onClick, which tells them apart by id.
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
    view = finder.findRequiredView(source, R.id.ibCreate, "method 'onClick'");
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

  public static void reset(MailInboxActivity target) {
    target.rvInboxList = null;
    target.slRefresh = null;
    target.rlContent = null;
    target.ll_empty_retry = null;
    target.llEmptyView = null;
  }
}
