/*
 * Settings for one labelled input row: an event code, a left-hand title, and two right-hand texts
 * for the active and static states.
 */
package com.welvolix.property.entity;

import java.io.Serializable;

/**
 * Being Serializable lets an instance go into a Bundle or Intent extra as one value.
 */
public class EditTextEntity implements Serializable {
    private int eventCode = 0;//点击控件 回调  eventcode
    private String title;//左侧文字
    private String infoData;//活动的时候右侧显示的文字
    private String infoHint;//静态的时候右侧显示的文字

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfoData() {
        return infoData;
    }

    public void setInfoData(String infoData) {
        this.infoData = infoData;
    }

    public String getInfoHint() {
        return infoHint;
    }

    public void setInfoHint(String infoHint) {
        this.infoHint = infoHint;
    }
}
