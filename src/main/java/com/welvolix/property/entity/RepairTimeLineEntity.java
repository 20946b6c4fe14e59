package com.welvolix.property.entity;

/**
 * One step of a repair's follow-up timeline: when, what, and whether it is the current step.
 */
public class RepairTimeLineEntity {
    /**
     * The time is kept as text and is not parsed here.
     */
    private String time;
    private String content;
    /**
     * True marks the current step. Nothing here limits it to one step per timeline.
     */
    private boolean select;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
