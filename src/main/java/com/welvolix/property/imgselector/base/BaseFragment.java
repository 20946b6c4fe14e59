/*
 * Base fragment that rejects attachment to any activity other than AlbumActivity and keeps that
 * activity in mContext for subclasses.
 */
package com.welvolix.property.imgselector.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.welvolix.property.imgselector.album.AlbumActivity;

import java.lang.ref.WeakReference;

public class BaseFragment extends Fragment {

    protected AlbumActivity mContext;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Attach fails when the host is not an AlbumActivity, so subclasses can use mContext
        // without a type check.
        if (!(context instanceof AlbumActivity)) {
            throw new IllegalArgumentException("unexcepted context ");
        }
        // The weak reference is read at once, so mContext ends up as a plain reference to the
        // activity.
        WeakReference<AlbumActivity> mActivityRef = new WeakReference<>((AlbumActivity) getActivity());
        mContext = mActivityRef.get();
    }
}
