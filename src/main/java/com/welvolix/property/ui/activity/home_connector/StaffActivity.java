/*
 * Shows one staff member's details and lets the user dial or text them. The id comes from the
 * launching Bundle, where ConnectorSearchActivity stores it under "staffId". loadData posts that
 * id AES-encoded to the detail endpoint. requestSuccess then fills the bound views from the parsed
 * JSON. The error callback is empty, and any exception in requestSuccess is caught and printed, so
 * a failure leaves the layout's default contents.
 */
package com.welvolix.property.ui.activity.home_connector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.StaffDetailEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class StaffActivity extends BaseActivity {
    private String staffId;

    @InjectView(R.id.svHead)
    SimpleDraweeView svHead;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.tvWork)
    TextView tvWork;
    @InjectView(R.id.tvPhone)
    TextView tvPhone;
    @InjectView(R.id.tvQQ)
    TextView tvQQ;
    @InjectView(R.id.tvMail)
    TextView tvMail;
    @InjectView(R.id.tvDepartment)
    TextView tvDepartment;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras must be non-null; a missing key leaves staffId null when loadData encodes it.
        staffId = extras.getString("staffId");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setUpTitle();
    }

    private void setUpTitle() {
        mTitleManager.setTitle("详细信息");
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Section/StaffOne");
        Map<String, String> params = new HashMap<>();
        params.put("staffId", AESUtils.encode(staffId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                StaffActivity.this.requestSuccess(response);
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    private void requestSuccess(String response) {
        // Everything is inside one try, so a malformed response or a missing datas, StaffOne or
        // content object stops filling partway and is only printed.
        try {
            Gson gson = new Gson();
            StaffDetailEntity staffDetailEntity = gson.fromJson(response, StaffDetailEntity.class);
            // 100 is the only status treated as success; any other value shows a failure toast and
            // changes no view.
            if (staffDetailEntity.status == 100) {
                String pic = staffDetailEntity.datas.StaffOne.content.staffpicurl;
                // Empty picture, name and section values leave those views at their layout
                // defaults; phone, QQ and department get placeholders instead.
                if (!StrUtils.isEmpty(pic)) {
                    svHead.setImageURI(Uri.parse(pic));
                }
                String name = staffDetailEntity.datas.StaffOne.content.staffname;
                if (!StrUtils.isEmpty(name)) {
                    tvName.setText(name);
                }
                String sectionname = staffDetailEntity.datas.StaffOne.content.sectionname;
                if (!StrUtils.isEmpty(sectionname)) {
                    tvWork.setText(sectionname);
                }
                String staffphone = staffDetailEntity.datas.StaffOne.content.staffphone;
                if (!StrUtils.isEmpty(staffphone)) {
                    tvPhone.setText(staffphone);
                } else {
                    // The placeholder is shown as a hint, so the call and message buttons below
                    // see an empty number.
                    tvPhone.setText("");
                    tvPhone.setHint("暂无联系号码");
                }
                String qq = staffDetailEntity.datas.StaffOne.content.staffqq;
                if (!StrUtils.isEmpty(qq)) {
                    // Here the placeholder is real text, because no button reads tvQQ.
                    tvQQ.setText(qq);
                }else {
                    tvQQ.setText("暂无QQ");
                }
                // Reads the same sectionname field that fills tvWork above, but falls back to an
                // unknown-department text when it is empty.
                String sebasename = staffDetailEntity.datas.StaffOne.content.sectionname;
                if (!StrUtils.isEmpty(sebasename)) {
                    tvDepartment.setText(sebasename);
                }else {
                    tvDepartment.setText("部门未知");
                }
            } else {
                Tools.showToast(this, "获取信息失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_staff;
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

    @OnClick({R.id.ivSendPhone, R.id.ivSendMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSendPhone:
                // The number is read back from the view, so the call and SMS buttons use whatever
                // text is displayed; the placeholder is only a hint and is not read.
                if (StrUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    Tools.showToast(this, "号码为空，无法拨打!");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                    // placed without the user.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText().toString().trim()));
                    // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                    intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentPhone);
                }
                break;
            case R.id.ivSendMsg:
                if (StrUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    Tools.showToast(this, "号码为空，无法发送短信!");
                } else {
                    // The smsto: URI opens a messaging app addressed to the displayed number, with
                    // no body set.
                    Intent intentSMS = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tvPhone.getText().toString().trim()));
                    startActivity(intentSMS);
                }
                break;
        }
    }
}
