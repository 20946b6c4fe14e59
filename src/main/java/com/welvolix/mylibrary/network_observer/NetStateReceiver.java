package com.welvolix.mylibrary.network_observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Listens to connectivity changes for one screen and tells its NetChangeObserver.
 */
public class NetStateReceiver extends BroadcastReceiver {

    private final NetChangeObserver mObserver;

    public NetStateReceiver(NetChangeObserver observer) {
        mObserver = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || mObserver == null) {
            return;
        }
        if (NetUtils.isNetworkConnected(context)) {
            mObserver.onNetConnected(NetUtils.getNetType(context));
        } else {
            mObserver.onNetDisConnect();
        }
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unRegister(Context context) {
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
