/*
 * Shows who is handling a repair order and the order's progress as a timeline. initViews adds the
 * staff block and ties the timeline adapter to the shared mDatas list, then loadData posts the
 * encrypted order id. Its callback hands the response to requestSuccess. A status of 100 fills the
 * staff header and the timeline through showContent. Any other status, a transport error or an
 * exception while parsing shows the error view, and clicking it reruns loadData.
 */
package com.welvolix.property.ui.activity.repair;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.follow.DataFollow;
import com.welvolix.property.api.entity.repair.follow.FollowItemEntity;
import com.welvolix.property.api.entity.repair.follow.RepairTranstionEntity;
import com.welvolix.property.api.entity.repair.follow.RepaironeEntity;
import com.welvolix.property.api.entity.repair.follow.RepairordersoneEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.RepairTimeLineEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.adapter.timeline.TimeLineAdapter;
import com.welvolix.property.ui.block.repair.RepairSituactionStaffUB;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报修|员工状况
 */
public class RepairFollowActivity extends BaseBlockUiActivity {


    @InjectView(R.id.rvContent)
    RecyclerView rvContent;

    @InjectView(R.id.svHead)
    SimpleDraweeView svHead;
    @InjectView(R.id.tvPerson)
    TextView tvPerson;
    @InjectView(R.id.tvEvaluateNum)
    TextView tvEvaluateNum;
    @InjectView(R.id.rbStars)
    RatingBar rbStars;
    TimeLineAdapter adapter;
    private String repairId;
    /**
     * Backing list shared with the adapter. showContent only appends to it and then notifies the
     * adapter.
     */
    private List<RepairTimeLineEntity> mDatas = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller must put the order id under "repairId". It is kept only to be encrypted into
        // each request.
        repairId = extras.getString("repairId");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("工单跟踪");
        // The staff block is mounted into the ub_staff container inside this screen's layout.
        getUiBlockManager().add(R.id.ub_staff, new RepairSituactionStaffUB());
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The adapter keeps the mDatas reference, so later additions show up after
        // notifyDataSetChanged without building a new adapter.
        adapter = new TimeLineAdapter(this,mDatas);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The loading view stays up until a status of 100 arrives. Every failure path replaces it
        // with the error view instead.
        toggleShowLoading(true);
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/RepairTranstion");
        Map<String, String> params = new HashMap<>();
        // The order id is sent AES-encoded under the key repairOrdersId, not as plain text.
        params.put("repairOrdersId", AESUtils.encode(repairId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            // A transport failure shows the error view, which offers a retry.
            @Override
            public void error() {
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
            }
        });
        post(entity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_follow;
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

    private void requestSuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            // Only status 100 counts as success. For any other value the server's message is shown
            // as a toast over the error view.
            if (jsonBaseEntity.getStatus() == 100) {
                toggleShowLoading(false);
                showContent(jsonBaseEntity.getDatas());
            } else {
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
                Tools.showToast(this, jsonBaseEntity.getMsg());
            }
        } catch (Exception e) {
            toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryNet();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 显示内容
     */
    private void showContent(String datas) throws Exception {
        JsonParserHelper<DataFollow> parserHelper = new JsonParserHelper<DataFollow>(DataFollow.class);
        DataFollow dataFollow = parserHelper.getBean(datas);

        RepairTranstionEntity transtionEntity = dataFollow.getRepairTranstion();
        RepairordersoneEntity ordersoneEntity = transtionEntity.getRepairordersone();
        svHead.setImageURI(Uri.parse(ordersoneEntity.getStaffpicurl()));
        tvPerson.setText(ordersoneEntity.getStaffname());
        // The same star string is shown as text and parsed for the bar. For example, "4" shows "4"
        // and four stars, while "4.5" throws NumberFormatException and ends in the error view.
        tvEvaluateNum.setText(ordersoneEntity.getRepairuserstar());
        rbStars.setRating(Integer.parseInt(ordersoneEntity.getRepairuserstar()));

        //初次进入没有进度
        List<FollowItemEntity> list = transtionEntity.getList();
        // With no progress entries, not even the original repair entry is added, so the timeline
        // stays empty.
        if(list == null || list.size() ==0 ){
            adapter.notifyDataSetChanged();
        }else{
            // The loop walks the list backwards, so the newest entry comes first. For example, a
            // server list [a, b, c] becomes c, b, a.
            for (int i = list.size() - 1; i >= 0; i--) {
                FollowItemEntity itemEntity = list.get(i);
                RepairTimeLineEntity item = new RepairTimeLineEntity();
                item.setTime(Tools.showTime(itemEntity.getCreatetime()));
                item.setContent(itemEntity.getContent());
                // Only the entry added first, the list's last element, is marked selected, which
                // highlights the latest step.
                if (i == list.size() - 1) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
                mDatas.add(item);
            }
            // The original repair report is appended below all progress entries and is never
            // selected.
            RepaironeEntity repaironeEntity = transtionEntity.getRepairone();
            RepairTimeLineEntity lastEntity = new RepairTimeLineEntity();
            lastEntity.setContent(repaironeEntity.getContent());
            lastEntity.setSelect(false);
            lastEntity.setTime(Tools.showTime(repaironeEntity.getCreatetime()));
            mDatas.add(lastEntity);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 再次尝试请求网络
     */
    private void retryNet() {
        // A retry repeats the whole request, including showing the loading view again.
        loadData();
    }

}
