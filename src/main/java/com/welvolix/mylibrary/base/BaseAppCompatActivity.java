package com.welvolix.mylibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvolix.mylibrary.R;
import com.welvolix.mylibrary.engine.title.CommonTitleManager;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.global.AppStatusTracker;
import com.welvolix.mylibrary.global.ConstantValues;
import com.welvolix.mylibrary.network_observer.NetChangeObserver;
import com.welvolix.mylibrary.network_observer.NetStateReceiver;
import com.welvolix.mylibrary.network_observer.NetUtils;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 所有界面的基类：按顺序取 Intent 参数、初始化变量、设置布局（可带标题栏）、注入 View、初始化界面、加载数据；
 * 可选注册 EventBus 与网络变化监听。应用被回收后重建（状态 STATUS_FORCE_KILLED）时走 protectApp，
 * 被踢下线（STATUS_KICK_OUT）时走 kickOut，都不再建界面。
 */
public abstract class BaseAppCompatActivity extends FragmentActivity {

    protected Context mContext;

    /** The title bar of layout_base_title; null when isShowTitle() is false. */
    protected CommonTitleManager mTitleManager;

    private NetStateReceiver mNetStateReceiver;
    private FrameLayout mVaryTarget;
    private View mVaryView;
    private boolean mEventBusRegistered;
    private boolean mViewsInjected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        switch (AppStatusTracker.getInstance().getAppStatus()) {
            case ConstantValues.STATUS_FORCE_KILLED:
                protectApp();
                return;
            case ConstantValues.STATUS_KICK_OUT:
                kickOut();
                return;
            default:
                break;
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }

        initVariables();

        if (getContentViewLayoutID() != 0) {
            setUpContentView();
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        if (isRegisterNetChanger()) {
            mNetStateReceiver = new NetStateReceiver(new NetChangeObserver() {
                @Override
                public void onNetConnected(NetUtils.NetType type) {
                    onNetworkConnected(type);
                }

                @Override
                public void onNetDisConnect() {
                    onNetworkDisConnected();
                }
            });
            mNetStateReceiver.register(this);
        }

        initViews();
        loadData();
    }

    private void setUpContentView() {
        if (isShowTitle()) {
            setContentView(R.layout.layout_base_title);
            mVaryTarget = (FrameLayout) findViewById(R.id.base_content_fl);
            LayoutInflater.from(this).inflate(getContentViewLayoutID(), mVaryTarget, true);
            mTitleManager = new CommonTitleManager(this);
        } else {
            setContentView(getContentViewLayoutID());
            mVaryTarget = (FrameLayout) findViewById(android.R.id.content);
        }
        ButterKnife.inject(this);
        mViewsInjected = true;
        if (isShowLoadingLayout()) {
            toggleShowLoading(true);
        }
    }

    /* ---------- loading / error / empty cover over the content (below the title bar) ---------- */

    protected void toggleShowLoading(boolean toggle) {
        if (toggle) {
            showVaryView(true, getString(R.string.vary_loading), null);
        } else {
            hideVaryView();
        }
    }

    protected void toggleShowError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            showVaryView(false, getString(R.string.vary_error), onClickListener);
        } else {
            hideVaryView();
        }
    }

    protected void toggleShowEmpty(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            showVaryView(false, getString(R.string.vary_empty), onClickListener);
        } else {
            hideVaryView();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            showVaryView(false, getString(R.string.vary_network_error), onClickListener);
        } else {
            hideVaryView();
        }
    }

    private void showVaryView(boolean loading, String text, View.OnClickListener onClickListener) {
        if (mVaryTarget == null) {
            return;
        }
        if (mVaryView == null) {
            mVaryView = LayoutInflater.from(this).inflate(R.layout.layout_vary_view, mVaryTarget, false);
        }
        if (mVaryView.getParent() == null) {
            mVaryTarget.addView(mVaryView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mVaryView.bringToFront();
        mVaryView.findViewById(R.id.vary_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        TextView tv = (TextView) mVaryView.findViewById(R.id.vary_text);
        tv.setText(text);
        // The whole cover answers the tap (retry); without a listener it only blocks the content.
        mVaryView.setOnClickListener(onClickListener);
        mVaryView.setClickable(true);
    }

    private void hideVaryView() {
        if (mVaryView != null && mVaryView.getParent() != null) {
            mVaryTarget.removeView(mVaryView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewsInjected) {
            ButterKnife.reset(this);
        }
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        if (mNetStateReceiver != null) {
            mNetStateReceiver.unRegister(this);
            mNetStateReceiver = null;
        }
    }

    /** EventBus 2.4 delivery on the main thread; hands the event to onEventComming. */
    public void onEventMainThread(EventCenter eventCenter) {
        if (null != eventCenter) {
            onEventComming(eventCenter);
        }
    }

    /* ---------- navigation ---------- */

    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /* ---------- hooks ---------- */

    /** The Intent's extras, before anything else is set up; not called when there are none. */
    protected void getBundleExtras(Bundle extras) {
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initVariables();

    protected abstract void initViews();

    protected abstract void loadData();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComming(EventCenter eventCenter);

    /** True (the default) puts the content under the common title bar and sets mTitleManager. */
    protected boolean isShowTitle() {
        return true;
    }

    /** True covers the content with the loading view from the start (toggleShowLoading(false) lifts it). */
    protected abstract boolean isShowLoadingLayout();

    protected abstract boolean isRegisterNetChanger();

    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    protected void onNetworkDisConnected() {
    }

    /** The app was rebuilt after its process was killed. */
    protected void protectApp() {
    }

    /** The account was signed in elsewhere. */
    protected void kickOut() {
    }
}
