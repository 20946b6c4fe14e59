/*
 * Binds MailOutboxPartnerActivity's rvPartner field to the RecyclerView with that id in inject,
 * and clears the reference in reset.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class MailOutboxPartnerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MailOutboxPartnerActivity target, Object source) {
    View view;
    // This is a required lookup, so the layout must contain this id.
    view = finder.findRequiredView(source, R.id.rvPartner, "field 'rvPartner'");
    target.rvPartner = (RecyclerView) view;
  }

  public static void reset(MailOutboxPartnerActivity target) {
    target.rvPartner = null;
  }
}
