/*
 * Binds RepairFinishOkActivity's views: inject finds tvTime and stores it, then routes clicks on
 * tvFinish to target.onClick(). The description strings go to findRequiredView for its failure
 * message.
 */
package com.welvolix.property.ui.activity.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;

// Generated code from Butter Knife. Do not modify!
public class RepairFinishOkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.repair.RepairFinishOkActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvFinish, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.welvolix.property.ui.activity.repair.RepairFinishOkActivity target) {
    // Only the field is cleared; the click listener stays on the tvFinish view.
    target.tvTime = null;
  }
}
