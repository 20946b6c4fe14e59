/*
 * Binds the staff detail screen's views from a source. Seven required views are cast into
 * StaffActivity's fields: the head image and six text fields. The phone and message icons get
 * listeners that forward to its single onClick. inject needs the layout already present in the
 * source. reset clears only the seven fields and leaves the two listeners attached.
 */
package com.welvolix.property.ui.activity.home_connector;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;

public class StaffActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StaffActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.svHead, "field 'svHead'");
    target.svHead = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvWork, "field 'tvWork'");
    target.tvWork = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvQQ, "field 'tvQQ'");
    target.tvQQ = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMail, "field 'tvMail'");
    target.tvMail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'");
    target.tvDepartment = (TextView) view;
    // The call and message icons share one onClick, which tells them apart by view id and reads
    // the number from tvPhone.
    view = finder.findRequiredView(source, R.id.ivSendPhone, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivSendMsg, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(StaffActivity target) {
    target.svHead = null;
    target.tvName = null;
    target.tvWork = null;
    target.tvPhone = null;
    target.tvQQ = null;
    target.tvMail = null;
    target.tvDepartment = null;
  }
}
