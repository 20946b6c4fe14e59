/*
 * Binds HomeNewsFragment's eight view fields to views found by id in the given source, and reset
 * clears them. Each lookup is required, so an absent view fails with the quoted description. The
 * two rows also get click listeners: llPublic calls goPublic and llMail calls goMain. Those
 * methods must therefore stay public and keep their names.
 */
package com.welvolix.property.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class HomeNewsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeNewsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
      target.slRefresh = (SuperSwipeRefreshLayout) view;
    // The description names both the field and the click method, so a failure message covers both
    // bindings.
    view = finder.findRequiredView(source, R.id.llPublic, "field 'llPublic' and method 'goPublic'");
      target.llPublic = (LinearLayout) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
            target.goPublic();
          }
        });
    view = finder.findRequiredView(source, R.id.llMail, "field 'llMail' and method 'goMain'");
      target.llMail = (LinearLayout) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
            target.goMain();
          }
        });
      // Some fields are assigned straight from the lookup without the shared view variable; the
      // cast and field write are the same.
      target.tvNewsContent = (TextView) finder.findRequiredView(
        source, R.id.tvNewsContent, "field 'tvNewsContent'");
    view = finder.findRequiredView(source, R.id.tvNewsTime, "field 'tvNewsTime'");
      target.tvNewsTime = (TextView) view;
      target.tvMailContent = (TextView) finder.findRequiredView(
        source, R.id.tvMailContent, "field 'tvMailContent'");
    view = finder.findRequiredView(source, R.id.tvMailTime, "field 'tvMailTime'");
      target.tvMailTime = (TextView) view;
      target.tvMailUnRead = (TextView) finder.findRequiredView(
        source, R.id.tvMailUnRead, "field 'tvMailUnRead'");
  }

  /**
   * Nulls all eight fields. The click listeners set by inject stay attached to the views
   * themselves.
   */
  public static void reset(HomeNewsFragment target) {
      target.slRefresh = null;
      target.llPublic = null;
      target.llMail = null;
      target.tvNewsContent = null;
      target.tvNewsTime = null;
      target.tvMailContent = null;
      target.tvMailTime = null;
      target.tvMailUnRead = null;
  }
}
