/*
 * Maps each item to a view type, then each type to a layout.
 */
package com.welvolix.mylibrary.adapter_helper.recyclerview;

public interface MultiItemTypeSupport<T>
{
    int getLayoutId(int itemType);

    int getItemViewType(int postion, T t);
}
