/*
 * Shows a staff member's profile summary with links to personal pages. initViewsAndEvents finds
 * the views through mContext and gives five rows click handlers, each of which opens one activity
 * via readyGo. loadData posts a request to the user endpoint, and on a body with status 100
 * showContent parses the data and fills the head image, name and job line. The fragment registers
 * on the event bus and reloads when an event with code refresh_head arrives.
 */
package com.welvolix.property.ui.fragment.home;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.home_myself.DataHomeMySelf;
import com.welvolix.property.api.entity.home_myself.MyselfIndexEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.complain.ComplainListActivity;
import com.welvolix.property.ui.activity.myself.MyAreaDetailActivity;
import com.welvolix.property.ui.activity.myself.MySelfActivity;
import com.welvolix.property.ui.activity.myself.MySetActivity;
import com.welvolix.property.ui.activity.repair.RepairListActivity;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

public class HomeMeFragment extends BaseHomeFragment {

    /**
     * View
     */
    SimpleDraweeView    svHead;
    /**
     * These fields are null until initViewsAndEvents assigns them. The load callback later writes
     * to svHead, tvName and tvWork.
     */
    TextView            tvName;
    TextView            tvWork;
    RelativeLayout      rlMyselfAbout;
    LinearLayout        llXiaoqu;
    LinearLayout        llBaoxu;
    LinearLayout        llTouSu;
    LinearLayout        llSet;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViewsAndEvents() {
        //Init view
        svHead = (SimpleDraweeView)mContext.findViewById(R.id.svHead);
        // Lookups go through mContext's findViewById rather than a fragment root view, so every id
        // must exist in the tree that mContext searches when this runs.
        tvName = (TextView)mContext.findViewById(R.id.tvHomeMeName);
        tvWork = (TextView)mContext.findViewById(R.id.tvHomeMeWork);

        rlMyselfAbout = (RelativeLayout)mContext.findViewById(R.id.rlMyselfAbout);
        // Each row's listener only delegates to a click method below, which opens one activity.
        rlMyselfAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMySelf();
            }
        });

        llXiaoqu = (LinearLayout)mContext.findViewById(R.id.llXiaoqu);
        llXiaoqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickXiaoQu();
            }
        });

        llBaoxu = (LinearLayout)mContext.findViewById(R.id.llBaoxu);
        llBaoxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBaoxu();
            }
        });

        llTouSu = (LinearLayout)mContext.findViewById(R.id.llTouSu);
        llTouSu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickTousu();
            }
        });

        llSet = (LinearLayout)mContext.findViewById(R.id.llSet);
        llSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSet();
            }
        });
    }

    @Override
    public void loadData() {

        // No loading indicator is requested here, and error() does nothing, so a failed load
        // leaves the screen unchanged.
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/User/Index");
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                requestSuccess(result);
            }

            @Override
            public void error() {

            }
        });
        mContext.post(entity);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true makes onEventComming receive events. Only refresh_head triggers a reload;
        // every other code is ignored.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if(eventCenter.getEventCode() == EventCode.refresh_head){
            loadData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_home_me;
    }

    /**
     * 点击我自己
     */
    private void clickMySelf(){
        readyGo(MySelfActivity.class);
    }

    /**
     * 点击当前的小区
     */
    private void clickXiaoQu(){
        readyGo(MyAreaDetailActivity.class);
    }

    /**
     * 点击我申报的
     */
    private void clickBaoxu(){
        readyGo(RepairListActivity.class);
    }

    /**
     * 点击我发起的投诉
     */
    private void clickTousu(){
        readyGo(ComplainListActivity.class);
    }

    /**
     * 点击了设置
     */
    private void clickSet(){
        readyGo(MySetActivity.class);
    }

    private void requestSuccess(String result){
        // JsonBaseEntity wraps the raw body. Status 100 passes the datas part to showContent, and
        // any other status shows the server's msg as a toast.
        JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(result);
        if(jsonBaseEntity.getStatus() == 100){
            showContent(jsonBaseEntity.getDatas());
        }else{
            Tools.showToast(mContext, jsonBaseEntity.getMsg());
        }
    }

    /**
     * 展示内容页面
     * @param msg
     */
    private void showContent(String msg){
        // Any exception thrown while parsing or setting views is caught and printed, so a
        // malformed body can leave the views unchanged or only partly updated.
        try {
            JsonParserHelper<DataHomeMySelf> parserHelper = new JsonParserHelper<>(DataHomeMySelf.class, 1);
            DataHomeMySelf dataHomeMySelf = parserHelper.getBean(msg);
            MyselfIndexEntity entity = dataHomeMySelf.getIndex();

            // A null picture URL passes null to setImageURI instead of calling Uri.parse on it.
            svHead.setImageURI(entity.getStaffpicurl() == null ? null : Uri.parse(entity.getStaffpicurl()));
            tvName.setText(entity.getStaffname());
            // Joins job and section with a hyphen: work "Cleaner" and section "B" display as
            // "Cleaner-B", and a null part appears as the text null.
            tvWork.setText(entity.getStaffwork()+"-"+entity.getSectionname());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
