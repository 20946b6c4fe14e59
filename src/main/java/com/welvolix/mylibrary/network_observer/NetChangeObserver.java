/*
 * Network change callbacks with empty default bodies, so an override only needs the hooks it uses.
 */
package com.welvolix.mylibrary.network_observer;

public class NetChangeObserver{
    /**
     * 网络连接连接时调用
     *
     * @param type
     */
    public void onNetConnected(NetUtils.NetType type) {

    }

    /**
     * 当前没有网络连接
     */
    public void onNetDisConnect() {

    }
}
