package com.welvolix.property.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.global.AppStatusTracker;
import com.welvolix.mylibrary.global.ConstantValues;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.engine.HomePageManager;
import com.welvolix.property.interfaces.home.PageSelectCallBack;
import com.welvolix.property.utils.SpUtils;
import com.welvolix.property.eventcode.EventCode;

/**
 * 主页：底部四个 Tab（首页、消息、通讯录、我的），由 HomePageManager 切换各自的 Fragment。
 * Other screens send the app here with "key_home_action" (ConstantValues): restart the app after
 * its process was killed, sign out, or kicked out (signed in elsewhere).
 */
public class HomeActivity extends BaseActivity implements PageSelectCallBack {

    private HomePageManager mHomePageManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        mHomePageManager = new HomePageManager(this, this);
        mHomePageManager.seletMenu(HomePageManager.MENU_HOME);
        // An intent that starts this activity is handled the same way as one that arrives later
        // through onNewIntent.
        doHomeAction(getIntent());
        // Signed in (here from LoginActivity or, with a saved session, SplashActivity): bind push;
        // MyPushMessageReceiver.onBind sends the channel id to the server with this session.
        if (!isFinishing()) {
            // Skipped when doHomeAction has already finished this screen (restart, kick out or
            // sign out), so push is bound only when home stays open.
            PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY,
                    getString(R.string.baidu_push_api_key));
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent instead of the one that first started the
        // activity.
        setIntent(intent);
        doHomeAction(intent);
    }

    /** Acts on the key_home_action that another screen sent. */
    private void doHomeAction(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra counts as "back to home", which only selects the home tab again.
        int action = intent.getIntExtra(ConstantValues.KEY_HOME_ACTION, ConstantValues.ACTION_BACK_TO_HOME);
        switch (action) {
            case ConstantValues.ACTION_RESTART_APP:
                protectApp();
                break;
            case ConstantValues.ACTION_KICK_OUT:
                kickOut();
                break;
            case ConstantValues.ACTION_LOGOUT:
                goLogin();
                break;
            case ConstantValues.ACTION_BACK_TO_HOME:
            default:
                if (mHomePageManager != null) {
                    mHomePageManager.seletMenu(HomePageManager.MENU_HOME);
                }
                break;
        }
    }

    /** The process was killed and rebuilt: start the app again from the splash screen. */
    @Override
    protected void protectApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back cannot return to
        // screens rebuilt after the process was killed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** Signed in elsewhere: the session is gone, so sign in again. */
    @Override
    protected void kickOut() {
        // Drops the stored session under the "my_sid" key before going to sign in.
        SpUtils.setString(this, "my_sid", "");
        goLogin();
    }

    private void goLogin() {
        // The status is set before LoginActivity starts, so it already reads as logged out when
        // that screen opens.
        AppStatusTracker.getInstance().setAppStatus(ConstantValues.STATUS_LOGOUT);
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task means back from the login screen cannot reach signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageSelect(int position) {
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // True, so the exit event from the settings screen reaches onEventComming and closes home.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 14: 退出登录（MySetActivity），关闭主页
        if (eventCenter.getEventCode() == EventCode.exit_code) {
            finish();
        }
    }
}
