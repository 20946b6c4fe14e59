/*
 * Binds ComplainFinishEditAct's views: inject looks up the required remark field and the confirm
 * button by id, stores the field on the target and routes button clicks to target.onClick(); reset
 * clears the stored field.
 */
package com.welvolix.property.ui.activity.complain;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class ComplainFinishEditAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.complain.ComplainFinishEditAct target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etFinishContent, "field 'etFinishContent'");
    target.etFinishContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays attached to the button view.
   */
  public static void reset(com.welvolix.property.ui.activity.complain.ComplainFinishEditAct target) {
    target.etFinishContent = null;
  }
}
