/*
 * Binds five views of the repair follow screen to its fields by id, casting each to its widget
 * type, and reset sets the same five fields back to null so the views can be released.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;

public class RepairFollowActivity$$ViewInjector
{
  /**
   * Each lookup fails with an error naming the field if the id is not found in the source, so
   * binding stops at the first missing view.
   */
  public static void inject(ButterKnife.Finder finder, RepairFollowActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.rvContent, "field 'rvContent'");
    target.rvContent = (RecyclerView)view;

    view = finder.findRequiredView(source, R.id.svHead, "field 'svHead'");
    target.svHead = (SimpleDraweeView)view;

    view = finder.findRequiredView(source, R.id.tvPerson, "field 'tvPerson'");
    target.tvPerson = (TextView)view;

    view = finder.findRequiredView(source, R.id.tvEvaluateNum, "field 'tvEvaluateNum'");
    target.tvEvaluateNum = (TextView)view;

    view = finder.findRequiredView(source, R.id.rbStars, "field 'rbStars'");
    target.rbStars = (RatingBar)view;
  }

  /**
   * Clears exactly the fields that inject set, field for field.
   */
  public static void reset(RepairFollowActivity target)
  {
    target.rvContent = null;
    target.svHead = null;
    target.tvPerson = null;
    target.tvEvaluateNum = null;
    target.rbStars = null;
  }
}
