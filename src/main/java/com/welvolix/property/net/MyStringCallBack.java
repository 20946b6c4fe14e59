package com.welvolix.property.net;

/**
 * Answer of a BaseActivity request (RequestEntity): strLoaded gets the body of a status-100 answer
 * (and of a status-99 one after the error dialog), error is called when the request itself failed.
 */
public abstract class MyStringCallBack {

    public abstract void strLoaded(String response);

    /**
     * No body is passed, because the request failed before any answer came.
     */
    public abstract void error();
}
