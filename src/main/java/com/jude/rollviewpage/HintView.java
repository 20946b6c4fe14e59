/*
 * Contract for an indicator: initView sets total and index, setCurrent moves it.
 */
package com.jude.rollviewpage;

public interface HintView {
    void initView(int total, int index);
    void setCurrent(int index);
}
