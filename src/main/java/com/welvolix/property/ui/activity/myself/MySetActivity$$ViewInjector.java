/*
 * Binds the tvExit view found in source to a click listener that calls target.onClick(), which
 * starts the logout.
 */
package com.welvolix.property.ui.activity.myself;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class MySetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.myself.MySetActivity target, Object source) {
    View view;
    // findRequiredView requires the view to exist, and the string names the bound method for its
    // failure message.
    view = finder.findRequiredView(source, R.id.tvExit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nothing needs clearing, since no view is kept in a field.
   */
  public static void reset(com.welvolix.property.ui.activity.myself.MySetActivity target) {
  }
}
