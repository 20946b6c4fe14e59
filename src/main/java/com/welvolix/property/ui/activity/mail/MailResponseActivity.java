/*
 * Builds on MailCreateActivity's setup and loading. getBundleExtras has to run before initViews
 * and loadData, because both call isAll, which reads mResponse. loadData runs the parent's
 * loading, then posts the letter id to the endpoint for the chosen reply type. replySuccess turns
 * the answer into recipient spans on the contact and copy fields.
 */
package com.welvolix.property.ui.activity.mail;

import android.os.Bundle;

import com.welvolix.mylibrary.global.UrlConfig;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.mail.response.DataResponseAll;
import com.welvolix.property.api.entity.mail.response.ResAllCopyStaffEntity;
import com.welvolix.property.api.entity.mail.response.ResAllStaffEntity;
import com.welvolix.property.api.entity.mail.responseSingle.DataResSingle;
import com.welvolix.property.api.entity.mail.responseSingle.ContentSingleEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.ResponseEntity;
import com.welvolix.property.global.Constant;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replying to a received letter, opened from MailInboxDetailActivity with the letter in
 * "responseType" (a ResponseEntity; responseType 1 = reply, 2 = reply all). It is the letter
 * writer (MailCreateActivity) with the recipients filled from /Api/Letter/replyClick (the
 * sender) or /Api/Letter/replyAllClick (the sender and the other recipients, the copy
 * recipients as copies) and the title "回复：" + the original title.
 */
public class MailResponseActivity extends MailCreateActivity {

    /**
     * The letter being answered, read from the bundle. It supplies the reply type, the original
     * title and letterReceiveId.
     */
    private ResponseEntity mResponse;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mResponse = (ResponseEntity) extras.getSerializable(Constant.responseType);
    }

    private boolean isAll() {
        // Only Constant.allResponse counts as reply all; every other type takes the single-reply
        // path.
        return mResponse.getResponseType() == Constant.allResponse;
    }

    @Override
    protected void initViews() {
        // The parent's setup runs first, then its title is replaced and the subject prefilled; for
        // example, an original title 周会 gives 回复：周会.
        super.initViews();
        mTitleManager.setTitle(isAll() ? "回复全部" : "回复");
        etTheme.setText("回复：" + mResponse.getLettersendtitle());
    }

    @Override
    protected void loadData() {
        // The parent's loading still runs. The recipients come from a separate request whose
        // endpoint depends on isAll.
        super.loadData();
        RequestEntity entity = new RequestEntity();
        entity.setUrl(isAll() ? UrlConfig.replyAllClick : UrlConfig.replyClick);
        Map<String, String> params = new HashMap<String, String>();
        params.put("letterReceiveId", AESUtils.encode(mResponse.getLetterReceiveId()));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                replySuccess(response);
            }

            @Override
            public void error() {
            }
        });
        post(entity);
    }

    private void replySuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            // A status other than 100 shows the server's message and adds no recipients.
            if (jsonBaseEntity.getStatus() != 100) {
                Tools.showToast(mContext, jsonBaseEntity.getMsg());
            } else if (isAll()) {
                // Reply all: each staff entry becomes a name-and-id span in the contact field, and
                // each copy entry becomes one in the copy field. A null list is skipped.
                DataResponseAll data = new JsonParserHelper<DataResponseAll>(DataResponseAll.class, 1).getBean(jsonBaseEntity.getDatas());
                List<ResAllStaffEntity> staffList = data.replyClick.content.staffList;
                if (staffList != null) {
                    for (ResAllStaffEntity staff : staffList) {
                        etContactor.addSpan(staff.staffname, staff.staffid);
                    }
                }
                List<ResAllCopyStaffEntity> copyList = data.replyClick.content.copyStaffList;
                if (copyList != null) {
                    for (ResAllCopyStaffEntity staff : copyList) {
                        etChaoSong.addSpan(staff.staffname, staff.staffid);
                    }
                }
            } else {
                DataResSingle data = new JsonParserHelper<DataResSingle>(DataResSingle.class, 1).getBean(jsonBaseEntity.getDatas());
                // Single reply: the one sender is added as the only contact span. content is not
                // checked for null here, so a missing sender ends in the catch below.
                ContentSingleEntity sender = data.replyClick.content;
                etContactor.addSpan(sender.staffname, sender.staffid);
            }
        } catch (Exception e) {
            // Any parse failure is printed, and the fields keep the spans added before it.
            e.printStackTrace();
        }
    }
}
