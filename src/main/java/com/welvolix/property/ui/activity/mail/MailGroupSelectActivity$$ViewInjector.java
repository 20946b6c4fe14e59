/*
 * Binds the group selection screen's views to its fields and sends clicks on the search row, the
 * confirm button and the all-group row to the activity's single onClick, which branches on the
 * view id. inject must run before the fields are read, and reset nulls them so the activity stops
 * holding the views.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;

public class MailGroupSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MailGroupSelectActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rvContactor = (RecyclerView) finder.findRequiredView(source, R.id.rvContactor, "field 'rvContactor'");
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
    target.rvHead = (RecyclerView) finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");
    // The all-check box gets no click listener here; the activity reacts to it through its own
    // check-change listener.
    view = finder.findRequiredView(source, R.id.scAllCheck, "field 'scAllCheck'");
    target.scAllCheck = (SmoothCheckBox) view;
    view = finder.findRequiredView(source, R.id.llAllGroup, "field 'llAllGroup' and method 'onClick'");
    target.llAllGroup = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(MailGroupSelectActivity target) {
    target.llSearch = null;
    target.rvContactor = null;
    target.tvSure = null;
    target.rvHead = null;
    target.scAllCheck = null;
    target.llAllGroup = null;
  }
}
