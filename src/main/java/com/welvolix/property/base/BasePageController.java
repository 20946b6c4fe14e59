/*
 * Base for a page hosted inside a BaseActivity: the constructor wraps the subclass's content view
 * in a FrameLayout returned by getRootView. A Bundle and the initData flag let the host pass
 * arguments and record whether data was loaded.
 */
package com.welvolix.property.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePageController {

    public BaseActivity mContext;
    protected ViewGroup mRootView;
    protected Bundle mParams;

    private boolean initData;//标识数据是否加载
    /**
     * initContentView runs inside this constructor, before subclass field initialisers run.
     */
    public BasePageController(BaseActivity context) {
        this.mContext = context;
        this.mRootView = initRootView(context);
    }

    private ViewGroup initRootView(Context context) {
        ViewGroup rootView = new FrameLayout(context);
        rootView.addView(initContentView(context));
        return rootView;
    }

    public Context getmContext() {
        return mContext;
    }

    protected abstract View initContentView(Context context);

    public View getRootView() {
        return mRootView;
    }

    public void setmParams(Bundle mParams) {
        this.mParams = mParams;
    }

    public Bundle getmParams() {
        return mParams;
    }

    public void initData() {

    }

    public boolean isInitData() {
        return initData;
    }

    public void setInitData(boolean initData) {
        this.initData = initData;
    }
}
