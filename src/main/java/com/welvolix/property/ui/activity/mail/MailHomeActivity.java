/*
 * Requests UrlConfig.mail_home on each loadData. On a status-100 answer parsed into
 * LetterIndexEntity, it writes the unread and draft counts, and the staff name when present, into
 * three text views. Five clickable views share one onClick, which opens the inbox, drafts, sent,
 * deleted or new-letter screen by the clicked id. Events with the refresh_mail or refresh_draft
 * codes run loadData again, so the counts follow letters sent elsewhere. error does nothing, which
 * leaves the earlier texts in place.
 */
package com.welvolix.property.ui.activity.mail;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.global.UrlConfig;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.LetterIndexEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.eventcode.EventCode;

/**
 * The mail's own home (信箱首页, /Api/Letter/Index), which the mail boxes' title "home" icon
 * opens: the signed-in staff, and the boxes with their counts (inbox with the unread letters,
 * drafts), sent and deleted letters, and writing a new one.
 */
public class MailHomeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvName;
    private TextView tvUnRead;
    private TextView tvDraft;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("信箱");
        tvName = (TextView) findViewById(R.id.tvMailHomeName);
        tvUnRead = (TextView) findViewById(R.id.tvMailHomeUnRead);
        tvDraft = (TextView) findViewById(R.id.tvMailHomeDraft);
        // All five ids share this listener, so each id added here needs a matching branch in
        // onClick.
        int[] rows = {R.id.llMailHomeInbox, R.id.llMailHomeDraft, R.id.llMailHomeSend, R.id.llMailHomeDelete, R.id.ibCreate};
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl(UrlConfig.mail_home);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                // Parsing expects a JSON body of the LetterIndexEntity shape.
                LetterIndexEntity index = new Gson().fromJson(response, LetterIndexEntity.class);
                // Other statuses, including a status-99 answer that arrives here after the error
                // dialog, leave the texts unchanged.
                if (index.status == 100) {
                    LetterIndexEntity.DatasIndexEntity.IndexIndexEntity data = index.datas.Index;
                    tvUnRead.setText(data.content.unReadCount);
                    tvDraft.setText(data.content.draftCount);
                    // The counts are shown even when self is absent; only the name is skipped.
                    if (data.self != null) {
                        tvName.setText(data.self.staffname);
                    }
                }
            }

            @Override
            public void error() {
            }
        });
        // No setCache is made on this request, so its answer is not kept in ACache.
        post(entity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matched by id; an id with no branch does nothing.
        if (id == R.id.llMailHomeInbox) {
            readyGo(MailInboxActivity.class);
        } else if (id == R.id.llMailHomeDraft) {
            readyGo(MailDraftActivity.class);
        } else if (id == R.id.llMailHomeSend) {
            readyGo(MailSendActivity.class);
        } else if (id == R.id.llMailHomeDelete) {
            readyGo(MailDeleteActivity.class);
        } else if (id == R.id.ibCreate) {
            readyGo(MailCreateActivity.class);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_home;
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
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // A letter sent (23), a draft sent (21): the counts change.
        if (eventCenter.getEventCode() == EventCode.refresh_mail || eventCenter.getEventCode() == EventCode.refresh_draft) {
            // Refetches the whole index instead of adjusting the counts locally.
            loadData();
        }
    }
}
