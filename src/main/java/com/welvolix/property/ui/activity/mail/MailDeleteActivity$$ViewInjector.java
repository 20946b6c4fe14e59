/*
 * Binds the views of a MailDeleteActivity layout to its fields and click handlers. inject finds
 * each id in source through the Finder, casts the view to the field's type and stores it, then
 * gives the search and create views listeners that forward to target.onClick. reset clears the
 * view fields again.
 */
package com.welvolix.property.ui.activity.mail;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class MailDeleteActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so inject must run after the layout exists. Each cast must
   * match the view class in the layout, or the cast fails at runtime.
   */
  public static void inject(ButterKnife.Finder finder, final MailDeleteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvInboxList, "field 'rvInboxList'");
    target.rvInboxList = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
    target.slRefresh = (com.welvolix.property.widget.SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_empty_retry, "field 'll_empty_retry'");
    target.ll_empty_retry = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.llEmptyView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llSearch, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ibCreate, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the five view fields are cleared here; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(MailDeleteActivity target) {
    target.rvInboxList = null;
    target.slRefresh = null;
    target.rlContent = null;
    target.ll_empty_retry = null;
    target.llEmptyView = null;
  }
}
