/*
 * Connects MailSearchInboxActivity to its layout. inject finds three required views by id, casts
 * them into the activity's fields, and sets click listeners on the cancel area and the search
 * button that forward to target.onClick. reset clears only those three fields.
 */
package com.welvolix.property.ui.activity.mail;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class MailSearchInboxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.mail.MailSearchInboxActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with an error naming the given description when the id
    // is missing, so each cast below receives a view that exists.
    view = finder.findRequiredView(source, R.id.search_text_et, "field 'searchTextEt'");
    target.searchTextEt = (com.welvolix.property.widget.ClearEditText) view;
    view = finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
    target.historyLv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (com.welvolix.property.widget.SuperSwipeRefreshLayout) view;
    // Both listeners pass the clicked view on, so the activity's onClick switches on the view id.
    view = finder.findRequiredView(source, R.id.llCancle, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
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

  public static void reset(com.welvolix.property.ui.activity.mail.MailSearchInboxActivity target) {
    target.searchTextEt = null;
    target.historyLv = null;
    target.slRefresh = null;
  }
}
