package com.welvolix.property.entity;

/**
 * One row of the sticky-header sample list: its text and the group header it sits under.
 */
public class DateEntity {
    /**
     * Both fields stay null until they are set, and nothing here checks them.
     */
    private String content;
    private String head;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
