/*
 * Binds the search screen's views to a PublicSearchActivity: inject finds the text field, the list
 * and the refresh layout by id in source and stores them on the target, then sends clicks on the
 * llCancle and search_button views to target.onClick, and reset clears the three stored views.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class PublicSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PublicSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text_et, "field 'searchTextEt'");
    target.searchTextEt = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
    target.historyLv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    // findRequiredView fails when the id is absent from source and names the binding in its
    // message, so a layout without either clickable view fails at injection time.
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

  /**
   * Only the three field bindings are nulled here, and the click listeners stay attached to their
   * views.
   */
  public static void reset(PublicSearchActivity target) {
    target.searchTextEt = null;
    target.historyLv = null;
    target.slRefresh = null;
  }
}
