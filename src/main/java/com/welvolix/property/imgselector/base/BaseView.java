/*
 * View contract typed by its presenter T: setPresenter links the two, and showToast displays a
 * message.
 */
package com.welvolix.property.imgselector.base;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void showToast(CharSequence msg);
}
