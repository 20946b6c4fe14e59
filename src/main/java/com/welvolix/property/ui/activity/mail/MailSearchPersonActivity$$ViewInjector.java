/*
 * Binds the views of MailSearchPersonActivity by id into its fields and routes clicks on the
 * confirm text, the cancel area and the search button to the activity's single onClick handler;
 * reset later clears the stored view fields.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class MailSearchPersonActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source, and its description string names the
   * field or method that needs it; the result is then cast to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final MailSearchPersonActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text_et, "field 'searchTextEt'");
    target.searchTextEt = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
    target.historyLv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");
    target.rvHead = (RecyclerView) view;
    // The cancel area and the search button only get a click listener and are not stored in any
    // field.
    view = finder.findRequiredView(source, R.id.llCancle, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five injected fields are set to null here; the click listeners set in inject are not
   * removed.
   */
  public static void reset(MailSearchPersonActivity target) {
    target.searchTextEt = null;
    target.historyLv = null;
    target.slRefresh = null;
    target.tvSure = null;
    target.rvHead = null;
  }
}
