/*
 * Wraps an integer event code with an optional payload of any type, both fixed once constructed.
 */
package com.welvolix.mylibrary.eventbus;

/**
 * 描述：事件中心
 */
public class EventCenter<T> {

    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Code-only events carry null data.
     */
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }

}
