/*
 * Launch screen that routes onward after a short delay. With a network it waits 2000 ms, then
 * opens HomeActivity if a session key was saved and LoginActivity otherwise. Without a network it
 * waits 1000 ms, shows a disconnect toast and opens LoginActivity. It opts into network-change
 * callbacks and shows a toast whenever the connection drops while it is visible.
 */
package com.welvolix.property.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.global.AppStatusTracker;
import com.welvolix.mylibrary.network_observer.NetUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.utils.SpUtils;
import com.welvolix.property.utils.Tools;

public class SplashActivity extends BaseActivity {

    private Handler mHandler;

    private long DELAY_TIME = 2000;
    private long NETWORK_DISCONNECT_DELAY_TIME = 1000;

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
    protected void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets app status 1 before super.onCreate, so the value is in place before the base
        // class's creation steps run. LoginActivity later sets it to 2.
        AppStatusTracker.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_splash;
    }

    @Override
    protected void initVariables() {
        // initViews posts delayed navigation to this handler, so the handler has to exist before
        // that.
        mHandler = new Handler();
    }

    @Override
    protected void initViews() {
        // Connectivity is checked only once, at start. A connection that comes back during the
        // delay does not change the route that was already chosen.
        if (NetUtils.isNetworkConnected(mContext)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doNavigation();
                }
            }, DELAY_TIME);
        } else {

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Tools.showToast(getApplicationContext(), getResources().getString(R.string.network_disconnect));
                    readyGoThenKill(LoginActivity.class);
                }
            }, NETWORK_DISCONNECT_DELAY_TIME);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * my_sid is written by LoginActivity.goHome. readyGoThenKill finishes the splash, so back does
     * not return to it.
     */
    public void doNavigation() {
        String sid = SpUtils.getString(this, "my_sid");
        if (Tools.isNull(sid)) {
            readyGoThenKill(LoginActivity.class);
        } else {
            readyGoThenKill(HomeActivity.class);
        }

    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        Tools.showToast(this, getString(R.string.network_disconnect));
    }
}
