package com.welvolix.property.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvolix.mylibrary.eventbus.EventCenter;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base of the app's support-v4 fragments that live in a BaseActivity. mContext is that activity,
 * through which the fragment sends its requests (mContext.get/post) and shows tips.
 * <p>
 * Order: initVariables() in onCreate; the view is inflated from getContentViewLayoutID() and its
 * ButterKnife fields injected; once the view is in the activity's hierarchy (onActivityCreated)
 * initViewsAndEvents() runs and then loadData() loads the first data. With isBindEventBusHere()
 * the fragment receives EventCenter events in onEventComming() on the main thread while it exists.
 */
public abstract class BaseCommonFragment extends Fragment {

    protected BaseActivity mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = (BaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initVariables();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewsAndEvents();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The fragment's context: its activity (support-v4 r7's Fragment has no getContext()). */
    public Context getContext() {
        return mContext;
    }

    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Fields that need no view; runs in onCreate. */
    protected abstract void initVariables();

    /** The layout of the fragment's view, or 0 when a subclass makes its view itself. */
    protected abstract int getContentViewLayoutID();

    /** Views and listeners, once the view is injected and attached. */
    protected abstract void initViewsAndEvents();

    /** Loads the fragment's data; runs after initViewsAndEvents() and again when a screen asks. */
    public abstract void loadData();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComming(EventCenter eventCenter);
}
