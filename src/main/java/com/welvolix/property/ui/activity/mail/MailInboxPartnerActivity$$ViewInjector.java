/*
 * Binds the participants screen's RecyclerView to rvPartner by id through ButterKnife's finder,
 * and reset nulls it; a missing view makes findRequiredView fail instead of leaving the field
 * null.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class MailInboxPartnerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.mail.MailInboxPartnerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvPartner, "field 'rvPartner'");
    target.rvPartner = (RecyclerView) view;
  }

  public static void reset(com.welvolix.property.ui.activity.mail.MailInboxPartnerActivity target) {
    target.rvPartner = null;
  }
}
