/*
 * Binds MailOutboxDetailActivity's annotated fields to the views in its layout, and releases them
 * again. inject looks up each view by id through the Finder, casts it to the field's type and
 * stores it on the target. The tvMailParter view also gets a click listener that forwards to
 * target.onClick(). reset sets the same seven fields to null, so the activity stops holding the
 * views.
 */
package com.welvolix.property.ui.activity.mail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ExpandableView;

public class MailOutboxDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MailOutboxDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.responseEv, "field 'responseEv'");
    target.responseEv = (ExpandableView) view;
    view = finder.findRequiredView(source, R.id.tvMailTitle, "field 'tvMailTitle'");
    target.tvMailTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMailDate, "field 'tvMailDate'");
    target.tvMailDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMailSender, "field 'tvMailSender'");
    target.tvMailSender = (TextView) view;
    // The description names both the field and the method because this one view serves both
    // bindings. The listener ignores which view was clicked.
    view = finder.findRequiredView(source, R.id.tvMailParter, "field 'tvMailParter' and method 'onClick'");
    target.tvMailParter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvMailContent, "field 'tvMailContent'");
    target.tvMailContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.llMainImg, "field 'llMainImg'");
    target.llMainImg = (LinearLayout) view;
  }

  public static void reset(MailOutboxDetailActivity target) {
    target.responseEv = null;
    target.tvMailTitle = null;
    target.tvMailDate = null;
    target.tvMailSender = null;
    target.tvMailParter = null;
    target.tvMailContent = null;
    target.llMainImg = null;
  }
}
