/*
 * Binds the views of RepairSituationActivity's layout to its fields and routes their clicks to its
 * onClick. inject looks up each required view by id through the Butter Knife Finder in the given
 * source, casts it to the field's widget type and stores it on the target. Three of the views also
 * get a listener that forwards the clicked view to target.onClick, which tells them apart by id.
 * reset clears the same fields afterwards, so it follows a call to inject.
 */
package com.welvolix.property.ui.activity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;

public class RepairSituationActivity$$ViewInjector {
    /**
     * The string passed with each lookup names the field or method the view serves, so a failed
     * required lookup can report what was missing. Each cast assumes the layout declares that id
     * with the matching widget type.
     */
    public static void inject(ButterKnife.Finder finder, final RepairSituationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.svHead, "field 'svHead'");
        target.svHead = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.tvPerson, "field 'tvPerson'");
        target.tvPerson = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvEvaluateNum, "field 'tvEvaluateNum'");
        target.tvEvaluateNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.rbStars, "field 'rbStars'");
        target.rbStars = (RatingBar) view;
        view = finder.findRequiredView(source, R.id.tvUseTime, "field 'tvUseTime'");
        target.tvUseTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
        target.llMoney = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvNotFree, "field 'tvNotFree' and method 'onClick'");
        target.tvNotFree = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v) {

                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvFree, "field 'tvFree' and method 'onClick'");
        target.tvFree = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v) {

                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
        target.etMoney = (EditText) view;
        view = finder.findRequiredView(source, R.id.etDes, "field 'etDes'");
        target.etDes = (EditText) view;
        // tvFinishRepair is only wired for clicks and never stored on the target, so reset has no
        // field to clear for it.
        view = finder.findRequiredView(source, R.id.tvFinishRepair, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v) {

                        target.onClick(v);
                    }
                });
    }

    /**
     * Only the field references are nulled; the click listeners set in inject stay attached to the
     * views.
     */
    public static void reset(RepairSituationActivity target) {
        target.svHead = null;
        target.tvPerson = null;
        target.tvEvaluateNum = null;
        target.rbStars = null;
        target.tvUseTime = null;
        target.llMoney = null;
        target.tvNotFree = null;
        target.tvFree = null;
        target.etMoney = null;
        target.etDes = null;
    }
}
