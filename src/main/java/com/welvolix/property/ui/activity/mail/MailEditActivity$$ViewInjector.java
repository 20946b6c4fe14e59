/*
 * Puts into MailEditActivity's fields the views that the given Finder looks up in source, casting
 * each one to its field's type. The five literal ids also get a listener that forwards the clicked
 * view to target.onClick. The fields and ids are the same as in MailCreateActivity's injector,
 * bound in a different order; each lookup stands alone, so the order has no effect. inject must
 * run after the layout exists, and reset sets the fields back to null.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.CloudEditText.ContactCloudEditTextImpl;

/**
 * Binds the 14 annotated views of MailEditActivity and routes the clicks on the five @OnClick ids
 * (2131558581, 2131558582, 2131558586, 2131558592, 2131558593: ivSelectPerson, ivChaoSong,
 * ivCamera, ivPic, llSend) to its onClick. findRequiredView fails if the layout lacks any id.
 */
public class MailEditActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners keep a reference to it; source is the object
   * the Finder searches.
   */
  public static void inject(ButterKnife.Finder finder, final MailEditActivity target, Object source) {
    View view;
    // The quoted text names the field in the failure message if the view is missing.
    view = finder.findRequiredView(source, R.id.etContactor, "field 'etContactor'");
    target.etContactor = (ContactCloudEditTextImpl) view;
    // The literal id must equal the layout's id for this view, or the lookup fails.
    view = finder.findRequiredView(source, 2131558581, "field 'ivSelectPerson' and method 'onClick'");
    target.ivSelectPerson = (ImageView) view;
    // Forwards the clicked view itself, so onClick can match it by its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Plain binding with no listener.
    view = finder.findRequiredView(source, R.id.llChaoSong, "field 'llChaoSong'");
    target.llChaoSong = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llChaoSongSimple, "field 'llChaoSongSimple'");
    target.llChaoSongSimple = (LinearLayout) view;
    // The simple copy-to text view, bound next to its container above.
    view = finder.findRequiredView(source, R.id.tvChaoSongSimple, "field 'tvChaoSongSimple'");
    target.tvChaoSongSimple = (TextView) view;
    // Literal id for the copy-to icon, whose clicks also go to onClick.
    view = finder.findRequiredView(source, 2131558582, "field 'ivChaoSong' and method 'onClick'");
    target.ivChaoSong = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The copy-to input uses the same chip-editing view type as etContactor.
    view = finder.findRequiredView(source, R.id.etChaoSong, "field 'etChaoSong'");
    target.etChaoSong = (ContactCloudEditTextImpl) view;
    view = finder.findRequiredView(source, R.id.etTheme, "field 'etTheme'");
    target.etTheme = (EditText) view;
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) view;
    // llSend's clicks go to onClick, while tvSend below is only a field.
    view = finder.findRequiredView(source, 2131558593, "field 'llSend' and method 'onClick'");
    target.llSend = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend'");
    target.tvSend = (TextView) view;
    // ivCamera, another forwarded view, is bound after the send row in this class.
    view = finder.findRequiredView(source, 2131558586, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // ivPic is the last of the five forwarded views.
    view = finder.findRequiredView(source, 2131558592, "field 'ivPic' and method 'onClick'");
    target.ivPic = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only bound here; its adapter is left to the activity.
    view = finder.findRequiredView(source, R.id.rvPic, "field 'rvPic'");
    target.rvPic = (RecyclerView) view;
  }

  /**
   * Nulls the injected fields; the click listeners stay on their views.
   */
  public static void reset(MailEditActivity target) {
    // Nulls the fields in the order they were bound; the views and their listeners stay as they
    // are.
    target.etContactor = null;
    target.ivSelectPerson = null;
    target.llChaoSong = null;
    target.llChaoSongSimple = null;
    target.tvChaoSongSimple = null;
    target.ivChaoSong = null;
    target.etChaoSong = null;
    target.etTheme = null;
    target.etContent = null;
    target.llSend = null;
    target.tvSend = null;
    target.ivCamera = null;
    target.ivPic = null;
    target.rvPic = null;
  }
}
