/*
 * Lists everyone involved in one received mail. It posts the encrypted mail id to the inbox-join
 * endpoint. On status 100 it appends rows to mDatas: first the sender, then every recipient, then
 * every copied person, each tagged with type 0, 1 or 2 and a section label. setUpAdapter then
 * shows mDatas in a vertical RecyclerView with sticky section headers and dividers. The adapter
 * and decorations are built on the first call only; later calls just notify the adapter.
 */
package com.welvolix.property.ui.activity.mail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.AdapterDataObserver;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailJoinEntity;
import com.welvolix.property.entity.MailJoinEntity.DatasIndexEntity.InboxJoinIndexEntity.ContentIndexEntity.CopyStaffListIndexEntity;
import com.welvolix.property.entity.MailJoinEntity.DatasIndexEntity.InboxJoinIndexEntity.ContentIndexEntity.StaffListIndexEntity;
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
 * 邮件参与人
 *
 */
public class MailInboxPartnerActivity extends BaseActivity
{
    @InjectView(R.id.rvPartner)
    RecyclerView rvPartner;
    
    JoinAdapter mAdapter;
    /**
     * Flat row list in display order: sender, recipients, copied people.
     */
    private List<MailJoinInnerEntity> mDatas = new ArrayList<>();
    private String letterReceiveId;
    
    private String type = "0";
    
    @Override
    protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        letterReceiveId = extras.getString("letterReceiveId");
    }
    
    @Override
    protected void initVariables()
    {
    }
    
    @Override
    protected void initViews()
    {
        setupTitle();
    }
    
    @Override
    protected void loadData()
    {
        // Without an id no request is made; a toast reports bad parameters and the list stays
        // empty.
        if (StrUtils.isEmpty(letterReceiveId))
        {
            Tools.showToast(this, "参数有误！");
            return;
        }
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Letter/InboxJoin");
        Map<String, String> params = new HashMap<String, String>();
        params.put("letterReceiveId", AESUtils.encode(letterReceiveId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack()
        {
            @Override
            public void strLoaded(String response)
            {
                requestSuccess(response);
            }
            
            @Override
            public void error()
            {
            }
        });
        post(entity);
    }
    
    /**
     * Hooks read by BaseActivity: this screen uses act_mail_partner and returns false for the
     * network-change listener, the loading layout and event-bus binding.
     */
    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.act_mail_partner;
    }
    
    @Override
    protected boolean isRegisterNetChanger()
    {
        return false;
    }
    
    @Override
    protected boolean isShowLoadingLayout()
    {
        return false;
    }
    
    @Override
    protected boolean isBindEventBusHere()
    {
        return false;
    }
    
    @Override
    protected void onEventComming(EventCenter eventCenter)
    {
    }
    
    private void setupTitle()
    {
        mTitleManager.setTitle("邮件参与人");
    }
    
    /**
     * 设置适配器
     */
    private void setUpAdapter()
    {
        // The first call builds the layout manager, adapter and both decorations; later calls only
        // refresh the existing adapter, so the decorations are never added twice.
        if (mAdapter == null)
        {
            
            mAdapter = new JoinAdapter(this, mDatas);
            int orientation = LinearLayoutManager.VERTICAL;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
            
            rvPartner.setLayoutManager(layoutManager);
            rvPartner.setAdapter(mAdapter);
            
            // Sticky headers are drawn from the adapter; the observer below invalidates the cached
            // headers whenever the data set changes, so they are recomputed.
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvPartner.addItemDecoration(headersDecor);
            rvPartner.addItemDecoration(new DividerDecoration(this));
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver()
            {
                @Override
                public void onChanged()
                {
                    headersDecor.invalidateHeaders();
                }
            });
        }
        else
        {
            // notifyDataSetChanged reaches the observer's onChanged, so the headers are
            // invalidated on this path too.
            mAdapter.notifyDataSetChanged();
        }
    }
    
    private void requestSuccess(String response)
    {
        Gson gson = new Gson();
        MailJoinEntity entity = gson.fromJson(response, MailJoinEntity.class);
        // Any status other than 100 shows a toast saying the data failed to load and leaves the
        // list untouched.
        if (entity.status == 100)
        {
            MailJoinInnerEntity sender = new MailJoinInnerEntity();
            sender.setType(0);
            sender.setTypeName("发件人");
            sender.setName(entity.datas.InboxJoin.content.staffname);
            sender.setPicUrl(entity.datas.InboxJoin.content.staffpicurl);
            // The sender row always gets receive status "1"; recipients and copies take theirs
            // from the server.
            sender.setLetterreceivestatus(String.valueOf(1));
            
            // The sender is added only when both name and picture URL are non-empty; recipients
            // and copied people are added without this check.
            if (!StrUtils.isEmpty(sender.getName()) && !StrUtils.isEmpty(sender.getPicUrl()))
            {
                mDatas.add(sender);
            }
            
            List<StaffListIndexEntity> staffList = entity.datas.InboxJoin.content.staffList;
            List<CopyStaffListIndexEntity> copyStaffList = entity.datas.InboxJoin.content.copyStaffList;
            
            // The call order sets the row order: recipients follow the sender, copies come last,
            // and the adapter is set up only after all rows are appended.
            initStaffList(staffList);
            
            inioCopyStaffList(copyStaffList);
            
            setUpAdapter();
            
        }
        else
        {
            Tools.showToast(this, "数据加载有误!");
        }
    }
    
    /**
     * 收件人
     *
     * @param staffList
     */
    private void initStaffList(List<StaffListIndexEntity> staffList)
    {
        // A null or empty list adds no rows.
        if (staffList == null || staffList.size() == 0)
        {
            return;
        }
        for (int i = 0; i < staffList.size(); i++)
        {
            StaffListIndexEntity entity = staffList.get(i);
            MailJoinInnerEntity sender = new MailJoinInnerEntity();
            // Recipients get type 1 and the label "收件人" (recipient).
            sender.setType(1);
            sender.setTypeName("收件人");
            sender.setName(entity.staffname);
            sender.setPicUrl(entity.staffpicurl);
            sender.setLetterreceivestatus(entity.letterreceivestatus);
            
            mDatas.add(sender);
        }
    }
    
    /**
     * 抄送人
     *
     * @param copyStaffList
     */
    private void inioCopyStaffList(List<CopyStaffListIndexEntity> copyStaffList)
    {
        // A null or empty list adds no rows.
        if (copyStaffList == null || copyStaffList.size() == 0)
        {
            return;
        }
        for (int i = 0; i < copyStaffList.size(); i++)
        {
            CopyStaffListIndexEntity entity = copyStaffList.get(i);
            MailJoinInnerEntity sender = new MailJoinInnerEntity();
            // Copied people get type 2 and the label "抄送人" (copied).
            sender.setType(2);
            sender.setTypeName("抄送人");
            sender.setName(entity.staffname);
            sender.setPicUrl(entity.staffpicurl);
            sender.setLetterreceivestatus(entity.letterreceivestatus);
            
            mDatas.add(sender);
        }
    }
    
}
