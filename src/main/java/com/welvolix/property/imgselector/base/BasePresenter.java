/*
 * Presenter contract with a single method, start, which takes no arguments and returns nothing.
 */
package com.welvolix.property.imgselector.base;

public interface BasePresenter {

    void start();
}
