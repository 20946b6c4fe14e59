/*
 * Binds PublicDetailActivity's four TextView fields to views found by id through a Butter Knife
 * finder, and sets them back to null in reset.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PublicDetailActivity$$ViewInjector {
  /**
   * Each found view is cast to TextView, so the layout must hold a TextView under each of the four
   * ids; the string names the field for the finder's error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.publicnews.PublicDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvWork, "field 'tvWork'");
    target.tvWork = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) view;
  }

  /**
   * Leaves the activity without references to the four bound views.
   */
  public static void reset(com.welvolix.property.ui.activity.publicnews.PublicDetailActivity target) {
    target.tvTitle = null;
    target.tvWork = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
