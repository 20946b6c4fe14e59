/*
 * Lets a list adapter pick a layout and view type per item, and report the type count.
 */
package com.welvolix.mylibrary.adapter_helper.listview;

public interface MultiItemTypeSupport<T>
{
    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int postion, T t);

}
