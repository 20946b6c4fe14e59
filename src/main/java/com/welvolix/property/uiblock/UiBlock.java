package com.welvolix.property.uiblock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvolix.property.uiblock.iface.Lifecycle;

/**
 * A piece of a screen: it inflates its layout into a container view of the activity, binds its
 * views and gets the activity's lifecycle calls from the UiBlockManager that holds it.
 */
public abstract class UiBlock implements Lifecycle {

    private Activity mActivity;
    private View mRootView;
    private int mContainId;

    /**
     * Name under which UiBlockManager.findUiBlockByTag finds this block.
     */
    public String getTag() {
        // Two blocks of the same class get the same tag, and findUiBlockByTag then returns the one
        // added first.
        return getClass().getSimpleName();
    }

    protected abstract int getLayoutResId();

    protected abstract void bindViews(View rootView);

    protected abstract void setViews();

    /**
     * Inflates the layout into an empty container; a container that already holds views (the
     * block's layout included in the screen's layout) is itself the block's root. Then bindViews
     * and setViews.
     */
    final void attach(Activity activity, int containId) {
        // A missing container fails here, with the block's tag in the message, instead of handing
        // bindViews a null root.
        mActivity = activity;
        mContainId = containId;
        View container = activity.findViewById(containId);
        if (container == null) {
            throw new IllegalArgumentException("No container view for block " + getTag());
        }
        // With a layout id of 0, a container that is not a ViewGroup, or one that already has
        // children, the container itself becomes the root. Inflating with attach false and then
        // calling addView gives the root the container's layout params.
        if (getLayoutResId() != 0 && container instanceof ViewGroup
                && ((ViewGroup) container).getChildCount() == 0) {
            mRootView = LayoutInflater.from(activity).inflate(getLayoutResId(), (ViewGroup) container, false);
            ((ViewGroup) container).addView(mRootView);
        } else {
            mRootView = container;
        }
        // bindViews must come first so that setViews can use the bound views.
        bindViews(mRootView);
        setViews();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getView(int id) {
        return (T) mRootView.findViewById(id);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public View getRootView() {
        return mRootView;
    }

    public int getContainId() {
        return mContainId;
    }

    /**
     * Empty hooks. UiBlockManager does not pass these two on.
     */
    public void handleData(Object model, int position) {
    }

    public void onVisibleToUser(boolean isVisible) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
