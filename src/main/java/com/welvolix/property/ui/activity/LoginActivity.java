package com.welvolix.property.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.global.AppStatusTracker;
import com.welvolix.mylibrary.global.UrlConfig;
import com.welvolix.mylibrary.network.OkHttpUtils;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.login.LoginEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.SpUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnLayoutChangeListener {

    @InjectView(R.id.copyRightTv)
    public TextView copyRightTv;

    @InjectView(R.id.loginNameEt)
    public ClearEditText loginNameEt;
    @InjectView(R.id.loginPwdEt)
    public ClearEditText loginPwdEt;

    @InjectView(R.id.forgetPwdTv)
    public TextView forgetPwdTv;

    @InjectView(R.id.loginBtn)
    public Button loginBtn;

    @InjectView(R.id.rlRoot)
    RelativeLayout rlRoot;

    /**
     * Set in goLogin and kept as a field because goHome saves it to preferences only later, when
     * the server reply arrives.
     */
    String name;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //判断软键盘弹起的高度阈值

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_login;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        // Pre-fills the name with the value goHome stored after the last successful login.
        String userName = SpUtils.getString(this, "my_user_name");
        if (!TextUtils.isEmpty(userName))
            loginNameEt.setText(userName);
        copyRightTv.setText(getResources().getString(R.string.copyright) + Tools.getYear());
        loginNameEt.addTextChangedListener(watcher);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
    }

    //loginNameEt check watcher
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Whenever the name field becomes empty, such as through ClearEditText's clear action, the
        // password is wiped too.
        @Override
        public void afterTextChanged(Editable s) {
            if (loginNameEt.getText().toString().length() == 0) {
                loginPwdEt.setText("");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity for root layout changes; onLayoutChange uses them to detect the
        // soft keyboard.
        rlRoot.addOnLayoutChangeListener(this);
    }

    @Override
    protected void loadData() {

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

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils requests tagged with this activity, so a late login reply does not
        // reach a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Checks in order that the name is not empty, the password is not empty and the password has
     * at least 6 characters. It shows the first failing hint and stops there, before building the
     * request.
     */
    @OnClick(R.id.loginBtn)
    public void goLogin() {
        name = loginNameEt.getText().toString().trim();
        String pwd = loginPwdEt.getText().toString().trim();

        if (StrUtils.isEmpty(name)) {
            Tools.showToast(this, getResources().getString(R.string.loginAct_et_name_hint));
            return;
        }

        if (StrUtils.isEmpty(pwd)) {
            Tools.showToast(this, getResources().getString(R.string.login_act_et_pwd_hint));
            return;
        }

        // Counts characters after trimming. A password of "12345 " is 5 long, so it is refused.
        if (pwd.length() < 6) {
            Tools.showToast(this, getResources().getString(R.string.pwd_not_enough_length));
            return;
        }

        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setCustomProcessError(true);
        entity.setUrl("/Api/User/Login");

        Map<String, String> map = new HashMap<>();
        // The name is AES-encoded. The password is first hashed with Tools.MD5 and then
        // AES-encoded, so its plain form is never put in the request.
        map.put("wuyeUserName", AESUtils.encode(name).trim());
        map.put("wuyePws", AESUtils.encode(Tools.MD5(pwd)).trim());
        entity.setParamsMap(map);

        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String string) {
                requestSuccess(string);
            }

            @Override
            public void error() {

            }
        });

        // Hands the request to BaseActivity.post. A successful string reply comes back through
        // strLoaded to requestSuccess.
        post(entity);

    }

    /**
     * Only status 100 goes on to goHome. For 99, 98 and 97 the server's msg is shown as a toast,
     * and any other status is silently ignored. A parse error, or any exception thrown by goHome,
     * ends up in the catch and shows the json_empty message.
     */
    private void requestSuccess(String response) {

        try {
            JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
            if (commonXkMsg.getStatus() == 100) {
                goHome(commonXkMsg.getDatas());
            } else if (commonXkMsg.getStatus() == 99) {
                Tools.showToast(this, commonXkMsg.getMsg());
            } else if (commonXkMsg.getStatus() == 98) {
                Tools.showToast(this, commonXkMsg.getMsg());
            } else if (commonXkMsg.getStatus() == 97) {
                Tools.showToast(this, commonXkMsg.getMsg());
            }

        } catch (Exception e) {
            Tools.showToast(this, getString(R.string.json_empty));
            e.printStackTrace();
        }
    }

    /**
     * Parses the datas part of the reply and reads appKey, companyId, hasComplain and hasRepair.
     * Exceptions from parsing or from a missing login object propagate to requestSuccess.
     */
    private void goHome(String response) throws Exception {

        JsonParserHelper<LoginEntity> helper = new JsonParserHelper<>(LoginEntity.class);
        LoginEntity entity = helper.getBean(response);

        String sid = entity.getLogin().getAppKey();
        String companyId = entity.getLogin().getCompanyId();
        String complain = entity.getLogin().getHasComplain();
        String repair = entity.getLogin().getHasRepair();

        // A null session key stops the flow with an error toast and nothing is saved.
        if (Tools.isNull(sid)) {
            Tools.showToast(this, "登录出错，无法继续！");
            return;
        } else {
            // my_sid is what SplashActivity checks to skip login on a later launch; my_user_name
            // is what initViews pre-fills.
            SpUtils.setString(this, "my_sid", sid);
            SpUtils.setString(this, "my_user_name", name);
            SpUtils.setString(this, "company_id", companyId);
            SpUtils.setString(this, "has_complain", complain);
            SpUtils.setString(this, "has_repair", repair);
            // Moves the tracker from the 1 set by SplashActivity to 2, then opens HomeActivity and
            // finishes this screen.
            AppStatusTracker.getInstance().setAppStatus(2);
            readyGoThenKill(HomeActivity.class);
        }
    }

    @OnClick(R.id.forgetPwdTv)
    public void forgetPwd() {
        // Opens the help page in WebViewShowActivity, with the path resolved through initUrl and
        // the fixed title.
        WebViewShowActivity.actionStart(mContext, "帮助与反馈", "http://pms.property.example" + initUrl(UrlConfig.help_and_feedback));
    }

    /**
     * 当软键盘弹起会触发此方法
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            copyRightTv.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            copyRightTv.setVisibility(View.VISIBLE);
        }
    }

}
