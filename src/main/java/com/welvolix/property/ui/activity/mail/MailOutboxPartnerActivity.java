/*
 * Lists everyone involved in one sent mail. loadData posts the encoded id to the outbox-join
 * endpoint. requestSuccess turns the reply into MailJoinInnerEntity rows: the sender first, then
 * the recipients, then the copy recipients, each tagged with type 0, 1 or 2 and a group label.
 * setUpAdapter shows mDatas in a vertical RecyclerView with sticky headers and dividers. It builds
 * the adapter on its first call and only refreshes it after that.
 */
package com.welvolix.property.ui.activity.mail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.mail.outbox_parter.DataOutboxJoin;
import com.welvolix.property.api.entity.mail.outbox_parter.OutboxJoinContentEntity;
import com.welvolix.property.api.entity.mail.outbox_parter.OutboxJoinCopyStaffEnity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailJoinInnerEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.mailjoin.JoinAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已发邮件参与人界面
 */
public class MailOutboxPartnerActivity extends BaseActivity {


    @InjectView(R.id.rvPartner)
    RecyclerView rvPartner;
    /**
     * Handed to JoinAdapter when the adapter is built. This class only ever appends to it.
     */
    private List<MailJoinInnerEntity> mDatas = new ArrayList<>();


    /**
     * Despite its name, this holds the sent mail's id; MailOutboxDetailActivity puts that id under
     * this key.
     */
    private String letterReceiveId;
    JoinAdapter mAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        letterReceiveId = extras.getString("letterReceiveId");

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setupTitle();
    }

    @Override
    protected void loadData() {

        // A missing or empty id shows an error toast, and no request is sent.
        if (StrUtils.isEmpty(letterReceiveId)) {
            Tools.showToast(this, "参数有误！");
        } else {
            RequestEntity entity = new RequestEntity();
            entity.setUrl("/Api/Letter/OutboxJoin");
            Map<String, String> params = new HashMap<>();
            // Sent as letterSendId, the same parameter name the detail screen uses.
            params.put("letterSendId", AESUtils.encode(letterReceiveId));
            entity.setParamsMap(params);
            entity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String response) {
                    requestSuccess(response);
                }

                // Network errors are ignored, and the list stays as it was.
                @Override
                public void error() {

                }
            });
            post(entity);

        }


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_partner;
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

    private void setupTitle() {
        mTitleManager.setTitle("邮件参与人");
    }

    private void setUpAdapter() {

        // The first call wires the layout manager, adapter and decorations once. Repeating
        // addItemDecoration would stack duplicate decorations, so later calls only notify the
        // adapter.
        if (mAdapter == null) {
            mAdapter = new JoinAdapter(this, mDatas);
            int orientation = LinearLayoutManager.VERTICAL;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
            rvPartner.setLayoutManager(layoutManager);
            rvPartner.setAdapter(mAdapter);
            // The header decoration is invalidated whenever the adapter reports a full change.
            // That includes the notifyDataSetChanged in the else branch below.
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvPartner.addItemDecoration(headersDecor);
            rvPartner.addItemDecoration(new DividerDecoration(this));

            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });

        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void requestSuccess(String response) {

        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            // Only status 100 builds rows; any other status shows the server's msg as a toast.
            if (jsonBaseEntity.getStatus() == 100) {
                JsonParserHelper<DataOutboxJoin> parserHelper = new JsonParserHelper<DataOutboxJoin>(DataOutboxJoin.class, 1);
                DataOutboxJoin dataOutboxJoin = parserHelper.getBean(jsonBaseEntity.getDatas());

                OutboxJoinContentEntity contentEntity = dataOutboxJoin.getOutboxJoin().getContent();

                // The sender row gets a fixed receive status of "1". It is added only when both
                // its name and its picture URL are non-empty; recipient rows have no such check.
                MailJoinInnerEntity sender = new MailJoinInnerEntity();
                sender.setType(0);
                sender.setTypeName("发件人");
                sender.setName(contentEntity.getStaffname());
                sender.setPicUrl(contentEntity.getStaffpicurl());
                sender.setLetterreceivestatus(String.valueOf(1));
                if (StrUtils.isEmpty(sender.getName()) || StrUtils.isEmpty(sender.getPicUrl())) {
                    //不允许添加
                } else {
                    mDatas.add(sender);

                }

                List<OutboxJoinCopyStaffEnity> staffList = contentEntity.getStaffList();
                List<OutboxJoinCopyStaffEnity> copyStaffList = contentEntity.getCopyStaffList();

                //添加收件人
                initStaffList(staffList);

                //添加抄送人
                inioCopyStaffList(copyStaffList);

                // Rows were appended in sender, recipient, copy order, so each type's rows sit
                // together in mDatas.
                setUpAdapter();
            } else {
                Tools.showToast(this, jsonBaseEntity.getMsg());

            }
        } catch (Exception e) {
            // A parse failure or a null field in the reply is only printed. The list stays as it
            // was.
            e.printStackTrace();
        }



    }

    /**
     * Adds one type-1 recipient row per entry, copying name, picture URL and receive status. A
     * null or empty list adds nothing.
     */
    private void initStaffList(List<OutboxJoinCopyStaffEnity> staffList) {
        if (staffList == null || staffList.size() == 0) {
        } else {

            for (int i = 0; i < staffList.size(); i++) {
                OutboxJoinCopyStaffEnity entity = staffList.get(i);
                MailJoinInnerEntity sender = new MailJoinInnerEntity();
                sender.setType(1);
                sender.setTypeName("收件人");
                sender.setName(entity.getStaffname());
                sender.setPicUrl(entity.getStaffpicurl());
                sender.setLetterreceivestatus(entity.getLetterreceivestatus());
                mDatas.add(sender);
            }
        }
    }
    /**
     * Works the same way as initStaffList but for copy recipients, which are tagged type 2.
     */
    private void inioCopyStaffList(List<OutboxJoinCopyStaffEnity> copyStaffList) {
        if (copyStaffList == null || copyStaffList.size() == 0) {
        } else {

            for (int i = 0; i < copyStaffList.size(); i++) {
                OutboxJoinCopyStaffEnity entity = copyStaffList.get(i);
                MailJoinInnerEntity sender = new MailJoinInnerEntity();
                sender.setType(2);
                sender.setTypeName("抄送人");
                sender.setName(entity.getStaffname());
                sender.setPicUrl(entity.getStaffpicurl());
                sender.setLetterreceivestatus(entity.getLetterreceivestatus());
                mDatas.add(sender);
            }
        }
    }


}
