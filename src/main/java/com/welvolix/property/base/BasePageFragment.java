package com.welvolix.property.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a page fragment that builds its view in code (initialView()) rather than from a layout
 * id; mActivity is the hosting BaseActivity.
 */
public abstract class BasePageFragment extends BaseCommonFragment {

    protected BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BaseActivity) getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = mContext;
        return initialView();
    }

    protected abstract View initialView();

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {
    }
}
