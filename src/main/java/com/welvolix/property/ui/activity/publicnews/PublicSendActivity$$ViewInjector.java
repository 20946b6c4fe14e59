/*
 * Binds the title and content text fields of a PublicSendActivity by id from source in inject,
 * failing when either id is missing, and reset nulls both fields.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class PublicSendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PublicSendActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) view;
  }

  public static void reset(PublicSendActivity target) {
    target.etTitle = null;
    target.etContent = null;
  }
}
