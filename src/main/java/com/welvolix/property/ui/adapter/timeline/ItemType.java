/*
 * Integer view-type codes; TimeLineAdapter uses NORMAL, START, END and ATOM to shape its timeline
 * markers.
 */
package com.welvolix.property.ui.adapter.timeline;

public class ItemType {

    public static final int NORMAL = 0;
    public static final int HEADER = 1;
    public static final int FOOTER = 2;

    public static final int START = 4; // 首
    public static final int ATOM = 16; // 原子
    public static final int END = 8; // 尾
}
