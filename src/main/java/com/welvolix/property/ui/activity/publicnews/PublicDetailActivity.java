/*
 * Shows the details of one notice: the id from the launching extras is AES-encoded and posted to
 * the notice details endpoint, and the JSON reply is parsed with Gson into NoticeDetailEntity to
 * fill the title, staff line, time and HTML body. The four TextViews are bound through
 * @InjectView; a missing id or a status other than 100 ends in a toast instead of filled views.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.NoticeDetailEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 类       名：com.welvolix.property.ui.activity.publicnews.
 * 功能描述：公告-->详情页面
 */
public class PublicDetailActivity extends BaseActivity {
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvWork)
    TextView tvWork;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.tvContent)
    TextView tvContent;
    /**
     * Notice id set in getBundleExtras and read by loadData; stays null when the extras lack the
     * key.
     */
    String wuyeNoticeId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        wuyeNoticeId = extras.getString("wuyeNoticeId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_public_detail;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setUpTitle();
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected void loadData() {
        // An id that StrUtils.isEmpty rejects stops here with a toast, and no request is sent.
        if (StrUtils.isEmpty(wuyeNoticeId)) {
            Tools.showToast(PublicDetailActivity.this, "数据有误，无法加载!");
        }else {
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.setUrl("/Api/Notice/NoticeDetails");
            Map<String, String> params = new HashMap<>();
            // The id is sent AES-encoded through AESUtils.encode, not as plain text.
            params.put("wuyeNoticeId", AESUtils.encode(wuyeNoticeId));
            requestEntity.setParamsMap(params);
            // Success hands the body to requestSuccess; error does nothing, so the views keep
            // their layout defaults.
            requestEntity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String str) {
                    requestSuccess(str);
                }

                @Override
                public void error() {

                }
            });
            post(requestEntity);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * A reply Gson cannot map to NoticeDetailEntity throws here; a parsed reply fills the views
     * only when status is 100.
     */
    private void requestSuccess(String str) {
        Gson gson = new Gson();
        NoticeDetailEntity noticeDetailEntity = gson.fromJson(str, NoticeDetailEntity.class);

        if(noticeDetailEntity.status==100){//加载成功
            String title = noticeDetailEntity.datas.NoticeDetails.content.wuyenoticetitle;
            tvTitle.setText(title);
            // Joins the staff work and name with a hyphen, e.g. work "A" and name "B" give "A-B".
            String work = noticeDetailEntity.datas.NoticeDetails.content.staffwork+"-"+noticeDetailEntity.datas.NoticeDetails.content.staffname;
            tvWork.setText(work);
            // createtime goes through Tools.showTime before display.
            String time = Tools.showTime(noticeDetailEntity.datas.NoticeDetails.content.createtime);
            tvTime.setText(time);
            String content = noticeDetailEntity.datas.NoticeDetails.content.wuyenoticecontent;
            // The body is HTML, so Html.fromHtml turns its markup into styled text.
            tvContent.setText(Html.fromHtml(content));

        }else {
            Tools.showToast(PublicDetailActivity.this,"数据加载有误!");
        }

    }
    /**
     * 设置标题资源
     */
    private void setUpTitle() {
        // Sets the title bar text through mTitleManager.
        mTitleManager.setTitle("详情");
    }
}
