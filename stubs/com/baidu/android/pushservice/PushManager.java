/*
 * Stand-in for com.baidu.android.pushservice.PushManager (Baidu push SDK, not served here): a plain
 * push service inside the process. It delivers what is handed to it to the app's receivers, i.e.
 * the <receiver> classes of the app's manifest that extend PushMessageReceiver, on the main
 * looper as a broadcast would arrive. startWork binds (onBind with error code 0 and a channel
 * id); deliverMessage / deliverNotificationArrived / deliverNotificationClicked are the host's
 * side (tests, the launcher) handing over a push.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {

    private static String sChannelId;
    private static String sUserId;

    public static void startWork(Context context, int loginType, String apiKey) {
        // Channel and user ids are made up here from random UUIDs on the first startWork and then
        // reused for the rest of the process, whereas the Baidu SDK receives them from its push
        // servers; this stub never contacts a server.
        if (sChannelId == null) {
            sChannelId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 10000000000000000L);
            sUserId = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 10000000000000000L);
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey);
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, sUserId);
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, sChannelId);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
        deliver(context, intent);
    }

    public static void stopWork(Context context) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_UNBIND);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
        deliver(context, intent);
    }

    /** The channel id handed out by startWork, or null before it. */
    public static String channelId() {
        return sChannelId;
    }

    public static void deliverMessage(Context context, String message, String customContent) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        intent.putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        deliver(context, intent);
    }

    public static void deliverNotificationArrived(Context context, String title, String description, String customContent) {
        deliver(context, notification(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, title, description, customContent));
    }

    public static void deliverNotificationClicked(Context context, String title, String description, String customContent) {
        deliver(context, notification(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, title, description, customContent));
    }

    private static Intent notification(String action, String title, String description, String customContent) {
        Intent intent = new Intent(action);
        intent.putExtra(PushMessageReceiver.EXTRA_TITLE, title);
        intent.putExtra(PushMessageReceiver.EXTRA_DESCRIPTION, description);
        intent.putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        return intent;
    }

    private static void deliver(Context context, final Intent intent) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ActivityInfo[] receivers;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
            receivers = info.receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (receivers == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (ActivityInfo receiver : receivers) {
            String name = receiver.name.startsWith(".") ? app.getPackageName() + receiver.name : receiver.name;
            final Class<?> cls;
            try {
                cls = Class.forName(name, true, app.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!PushMessageReceiver.class.isAssignableFrom(cls)) {
                continue;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        PushMessageReceiver r = (PushMessageReceiver) cls.getDeclaredConstructor().newInstance();
                        Intent copy = new Intent(intent);
                        copy.setClassName(app, cls.getName());
                        r.onReceive(app, copy);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot start push receiver " + cls.getName(), e);
                    }
                }
            });
        }
    }
}
