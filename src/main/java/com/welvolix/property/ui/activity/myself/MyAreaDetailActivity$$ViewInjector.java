/*
 * Binds the two views of MyAreaDetailActivity: inject finds progressBar and tvInRate by id in
 * source and casts each onto target's field, giving findRequiredView a field description for each.
 * reset sets both fields back to null.
 */
package com.welvolix.property.ui.activity.myself;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class MyAreaDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.myself.MyAreaDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (com.liulishuo.magicprogresswidget.MagicProgressBar) view;
    view = finder.findRequiredView(source, R.id.tvInRate, "field 'tvInRate'");
    target.tvInRate = (android.widget.TextView) view;
  }

  public static void reset(com.welvolix.property.ui.activity.myself.MyAreaDetailActivity target) {
    target.progressBar = null;
    target.tvInRate = null;
  }
}
