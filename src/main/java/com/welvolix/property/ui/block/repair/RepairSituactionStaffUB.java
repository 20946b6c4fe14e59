/*
 * Shows the staff member on a finished repair: head image, name, star rating and evaluation count,
 * all looked up in bindViews from block_repair_click_finish_staff. Each setter writes straight
 * into one view, so none of them may be called before bindViews has assigned the fields.
 */
package com.welvolix.property.ui.block.repair;

import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;
import com.welvolix.property.uiblock.UiBlock;

public class RepairSituactionStaffUB extends UiBlock {

    private SimpleDraweeView svHead;
    private TextView tvPerson;
    private RatingBar rbStars;
    private TextView tvEvaluateNum;

    @Override
    public String getTag() {
        return "situationStaffUB";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.block_repair_click_finish_staff;
    }

    @Override
    protected void bindViews(View rootView) {
        svHead= (SimpleDraweeView) getView(R.id.svHead);
        tvPerson= (TextView) getView(R.id.tvPerson);
        tvEvaluateNum= (TextView) getView(R.id.tvEvaluateNum);
        rbStars= (RatingBar) getView(R.id.rbStars);

    }

    @Override
    protected void setViews() {

    }

    public void setSvHead(String url){
        // No emptiness check here; the URL goes directly to Uri.parse.
        svHead.setImageURI(Uri.parse(url));
    }
    public void setTvPerson(String personName){
        tvPerson.setText(personName);
    }
    public void setTvEvaluateNum(String evaluateNum){
        tvEvaluateNum.setText(evaluateNum);
    }
    /**
     * This sets the bar's rating, so the value controls how many stars are filled.
     */
    public void setRbStars(int stars){
        // The int widens to setRating's float, so only whole values such as 3.0 are ever shown.
        rbStars.setRating(stars);
    }
}
