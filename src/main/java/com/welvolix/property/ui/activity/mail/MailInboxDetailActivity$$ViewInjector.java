/*
 * Binds the mail detail screen's views to its fields through ButterKnife's finder, and clears them
 * again. inject looks up each required view by id in the given source, casts it to the field's
 * type and assigns it. It also routes a click on the participants text view to the activity's
 * onClick. reset nulls the same seven fields, so the activity no longer holds the views.
 */
package com.welvolix.property.ui.activity.mail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ExpandableView;

public class MailInboxDetailActivity$$ViewInjector {
  /**
   * Each lookup is independent, so the order does not matter. The description string names the
   * field for findRequiredView, which fails instead of returning null when the id is absent from
   * the source.
   */
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.mail.MailInboxDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.responseEv, "field 'responseEv'");
    target.responseEv = (ExpandableView) view;
    view = finder.findRequiredView(source, R.id.tvMailTitle, "field 'tvMailTitle'");
    target.tvMailTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMailDate, "field 'tvMailDate'");
    target.tvMailDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMailSender, "field 'tvMailSender'");
    target.tvMailSender = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMailParter, "field 'tvMailParter' and method 'onClick'");
    target.tvMailParter = (TextView) view;
    // The listener ignores the clicked view and calls the activity's no-argument onClick, which is
    // why target has to be final here.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvMailContent, "field 'tvMailContent'");
    target.tvMailContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.llMainImg, "field 'llMainImg'");
    target.llMainImg = (LinearLayout) view;
  }

  /**
   * Nulls the same fields that inject assigned; keep the two lists in step when adding a view.
   */
  public static void reset(com.welvolix.property.ui.activity.mail.MailInboxDetailActivity target) {
    target.responseEv = null;
    target.tvMailTitle = null;
    target.tvMailDate = null;
    target.tvMailSender = null;
    target.tvMailParter = null;
    target.tvMailContent = null;
    target.llMainImg = null;
  }
}
