/*
 * Confirms that a repair is finished: shows the finish time passed in the extras and closes when
 * tvFinish is tapped. tvTime is filled by the generated view injector, and initViews uses the time
 * stored by getBundleExtras.
 */
package com.welvolix.property.ui.activity.repair;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;

public class RepairFinishOkActivity extends BaseActivity {

    String time;

    @InjectView(R.id.tvTime)
    TextView tvTime;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Read under the key "finish_time"; if the key is missing, time is null.
        time = extras.getString("finish_time");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        tvTime.setText(time);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_finish_ok;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick(R.id.tvFinish)
    public void onClick() {
        // Only closes this screen; it sends no result or event.
        finish();
    }
}
