/*
 * Screen where a repair order's handling is recorded: it loads the assigned staff member's
 * details, lets the user mark the job free or charged with a remark, and submits completion.
 * getBundleExtras must supply repairId and repairOrdersId before loadData posts the encoded order
 * id to the detail endpoint. A reply with status 100 flows through requestSuccess into
 * showContent, which fills the header and elapsed time and then selects the free option. onClick
 * toggles the two price options, and for the finish button successFinish posts the id, remark and
 * amount, broadcasts a list refresh over EventBus and moves on to RepairFinishOkActivity.
 */
package com.welvolix.property.ui.activity.repair;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.finish_situation.DataFinishsituation;
import com.welvolix.property.api.entity.repair.finish_situation.RepairStaffEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.repair.RepairSituactionStaffUB;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 维修 -- 处理情况
 */
public class RepairSituationActivity extends BaseBlockUiActivity {
    @InjectView(R.id.svHead)
    SimpleDraweeView svHead;
    @InjectView(R.id.tvPerson)
    TextView tvPerson;
    @InjectView(R.id.tvEvaluateNum)
    TextView tvEvaluateNum;
    @InjectView(R.id.rbStars)
    RatingBar rbStars;
    @InjectView(R.id.tvUseTime)
    TextView tvUseTime;
    @InjectView(R.id.llMoney)
    LinearLayout llMoney;
    @InjectView(R.id.tvNotFree)
    TextView tvNotFree;
    @InjectView(R.id.tvFree)
    TextView tvFree;
    @InjectView(R.id.etMoney)
    EditText etMoney;
    @InjectView(R.id.etDes)
    EditText etDes;
    /**
     * Both ids come from the launching extras: repairOrdersId selects the details to load, and
     * repairId identifies the order when finishing.
     */
    private String repairId;
    private String repairOrdersId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        repairId = extras.getString("repairId");
        repairOrdersId = extras.getString("repairOrdersId");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("处理情况");
        // Places a RepairSituactionStaffUB block into the container with id ub_staff through the
        // base class's block manager.
        getUiBlockManager().add(R.id.ub_staff, new RepairSituactionStaffUB());
    }

    @Override
    protected void loadData() {
        // Loading is switched off only in the success callback. On failure the network error view
        // is shown instead, and its retry runs loadData again, which turns loading back on.
        toggleShowLoading(true);
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/BeforeSuccessDetails");
        Map<String, String> params = new HashMap<>();
        // Every parameter on this screen passes through AESUtils.encode before it is sent.
        params.put("repairOrdersId", AESUtils.encode(repairOrdersId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String s) {
                toggleShowLoading(false);
                requestSuccess(s);
            }

            @Override
            public void error() {
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryRequest();
                    }
                });
            }
        });
        post(entity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_situation;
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

    /**
     * Status 100 is treated as success; any other status shows the server's message as a toast.
     * Exceptions from parsing or from showContent, including number parsing of the staff fields,
     * are caught and printed, so the screen stays open.
     */
    private void requestSuccess(String s) {
        try {
            JsonBaseEntity baseEntity=new JsonBaseEntity(s);
            if(baseEntity.getStatus()==100){
                showContent(baseEntity.getDatas());
            }else{
                Tools.showToast(this,baseEntity.getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only a null bean is checked here; the nested getBeforeSuccessDetails().getRepairordersone()
     * result is used directly.
     */
    private void showContent(String datas) throws Exception{
        JsonParserHelper<DataFinishsituation> parserHelper=new JsonParserHelper<>(DataFinishsituation.class);
        DataFinishsituation bean=parserHelper.getBean(datas);
        if(Tools.isNull(bean)){
            Tools.showToast(this,"数据加载有误!");
            return;
        }
        RepairStaffEntity staffEntity = bean.getBeforeSuccessDetails().getRepairordersone();
        svHead.setImageURI(Uri.parse(staffEntity.getStaffpicurl()));
        tvPerson.setText(staffEntity.getStaffname());
        // The star value is shown as text and also parsed as a float, so fractional ratings are
        // accepted.
        tvEvaluateNum.setText(staffEntity.getRepairuserstar());
        rbStars.setRating(Float.parseFloat(staffEntity.getRepairuserstar()));
        // createtime is read as seconds and compared with the current time in seconds. For
        // example, a createtime 5400 seconds in the past gives destTime 5400, which is cast to int
        // and formatted by Tools.showTimeDistance.
        long finishTime=Long.parseLong(staffEntity.getCreatetime());
        long time = System.currentTimeMillis()/1000;
        long destTime=time-finishTime;
        String showFinishTime=Tools.showTimeDistance((int)destTime);
        tvUseTime.setText("此次工单共用时"+showFinishTime);
        // Selecting the free option by default hides and clears the amount field, so no amount is
        // entered unless the user picks the charged option.
        tvFree.performClick();
    }

    @OnClick({R.id.tvNotFree, R.id.tvFree, R.id.tvFinishRepair})
    public void onClick(View view) {
        // The two price options act as a pair. Each case highlights one with the orange background
        // and white text, and resets the other to the gray border with dark text.
        switch (view.getId()) {
            case R.id.tvNotFree:
                llMoney.setVisibility(View.VISIBLE);
                tvNotFree.setBackgroundResource(R.drawable.common_orange_bg_normal);
                tvNotFree.setTextColor(getResources().getColor(R.color.white));
                tvFree.setBackgroundResource(R.drawable.common_gray_corner_border);
                tvFree.setTextColor(getResources().getColor(R.color.black_33));
                break;
            case R.id.tvFree:
                // Clearing the amount when switching back to free keeps a previously typed amount
                // from being submitted.
                llMoney.setVisibility(View.GONE);
                etMoney.setText("");
                tvFree.setBackgroundResource(R.drawable.common_orange_bg_normal);
                tvFree.setTextColor(getResources().getColor(R.color.white));
                tvNotFree.setBackgroundResource(R.drawable.common_gray_corner_border);
                tvNotFree.setTextColor(getResources().getColor(R.color.black_33));
                break;
            case R.id.tvFinishRepair:
                successFinish();
                break;
        }
    }

    private void retryRequest() {
        loadData();
    }

    private void successFinish() {
        // Both fields are trimmed and sent as typed; while the free option is selected, the amount
        // field has been cleared, so the amount sent is empty.
        String repairOrdersRemarks = etDes.getText().toString().trim();
        String repairMoney=etMoney.getText().toString().trim();
        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setUrl("/Api/Repair/SueecssOver");
        Map<String, String> params = new HashMap<>();
        params.put("repairId", AESUtils.encode(repairId));
        params.put("repairOrdersRemark", AESUtils.encode(repairOrdersRemarks));
        params.put("repairMoney", AESUtils.encode(repairMoney));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String s) {
                JsonBaseEntity baseEntity=new JsonBaseEntity(s);
                if(baseEntity.getStatus()==100){
                    // On success, a refresh event for the repair home list is posted first. Then
                    // the elapsed-time text shown in tvUseTime goes to RepairFinishOkActivity
                    // under finish_time, and this screen is closed.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshHandList));
                    Tools.showToast(RepairSituationActivity.this,"已完成");
                    Bundle bundle=new Bundle();
                    bundle.putString("finish_time",tvUseTime.getText().toString());
                    readyGoThenKill(RepairFinishOkActivity.class,bundle);
                }else{
                    Tools.showToast(RepairSituationActivity.this,baseEntity.getMsg());
                }
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }
}
