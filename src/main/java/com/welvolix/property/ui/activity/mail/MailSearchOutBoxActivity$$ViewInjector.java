/*
 * Connects MailSearchOutBoxActivity to its layout: inject looks up each required view in source
 * through the finder, casts it into the matching target field, and sends clicks on the cancel and
 * search views to target.onClick, where the view id picks the action. reset clears only the three
 * field references; the click listeners stay on their views.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class MailSearchOutBoxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.mail.MailSearchOutBoxActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text_et, "field 'searchTextEt'");
    target.searchTextEt = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
    target.historyLv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    // Both click bindings share one handler, so the view passed through is what tells the two
    // buttons apart.
    view = finder.findRequiredView(source, R.id.llCancle, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
  }

  public static void reset(com.welvolix.property.ui.activity.mail.MailSearchOutBoxActivity target) {
    target.searchTextEt = null;
    target.historyLv = null;
    target.slRefresh = null;
  }
}
