/*
 * Fixes the holder type to BaseAdapterHelper; both constructors pass straight to BaseQuickAdapter,
 * and the multi-type one is protected, so only subclasses or this package can use it.
 */
package com.welvolix.mylibrary.adapter_helper.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }
    protected QuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        super(context, multiItemTypeSupport, data);
    }
}
