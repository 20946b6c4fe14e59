/*
 * Binds the search screen's views from a source. Three required views are cast into the activity's
 * fields. The cancel and search buttons get click listeners that forward to the activity's single
 * onClick. inject needs the layout already present in the source, because findRequiredView looks
 * each id up there. reset nulls only the three fields and leaves both listeners attached.
 */
package com.welvolix.property.ui.activity.home_connector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class ConnectorSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConnectorSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text_et, "field 'searchTextEt'");
    target.searchTextEt = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
    target.historyLv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    // Both buttons share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.llCancle, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ConnectorSearchActivity target) {
    target.searchTextEt = null;
    target.historyLv = null;
    target.slRefresh = null;
  }
}
