/*
 * Receives Baidu push SDK callbacks and turns them into app actions. On a successful bind,
 * bindSuccess reports the channel id to the server, with an appKey read from stored preferences.
 * When a repair or complaint notification arrives, a grab-order screen opens only if
 * Tools.isBackground reports false. When a notification is tapped, operate routes it by its type
 * field to a notice web page, a mail detail screen, or a repair or complaint detail screen. Every
 * payload is read as JSON from customContentString, and parse errors are only printed.
 */
package com.welvolix.property.baidu_push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.welvolix.mylibrary.network.OkHttpUtils;
import com.welvolix.mylibrary.network.callback.StringCallback;
import com.welvolix.property.global.Constant;
import com.welvolix.property.ui.activity.WebViewShowActivity;
import com.welvolix.property.ui.activity.complain.ComplainQiangDanActivity;
import com.welvolix.property.ui.activity.complain.detail.ComPendDetailActivity;
import com.welvolix.property.ui.activity.mail.MailInboxDetailActivity;
import com.welvolix.property.ui.activity.repair.RepairPendDetailActivity;
import com.welvolix.property.ui.activity.repair.RepairQiangDanActivity;
import com.welvolix.property.utils.SpUtils;
import com.welvolix.property.utils.Tools;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {
    public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        // Only error code 0 counts as a successful bind; with any other code, the channel upload
        // is skipped without notice.
        if (errorCode == 0) {
            bindSuccess(context, channelId);
        }

    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {

    }

    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        try {
            JSONObject json = new JSONObject(customContentString);
            // getString throws JSONException when the key is absent, so a payload without a type
            // lands in the catch and nothing launches. Types other than the two below pass through
            // untouched.
            String type = json.getString("type");
            if (type.equals("repairPush")) {
                //报修推送
                String id = json.getString("repairId");
                // When Tools.isBackground reports true, nothing is started here. The tap path in
                // onNotificationClicked can still open a screen later.
                if (!Tools.isBackground(context)) {
                    //后台运行时，不进行页面启动
                    Intent intent = new Intent();
                    // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                    // needed for startActivity to work from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context.getApplicationContext(), RepairQiangDanActivity.class);
                    Bundle bundle = new Bundle();
                    // The notification description goes under a Constant key, while the id goes
                    // under a literal key that the target screen reads.
                    bundle.putString(Constant.repair_simple_des, description);
                    bundle.putString("repairId", id);
                    intent.putExtras(bundle);
                    context.getApplicationContext().startActivity(intent);
                }

            } else if (type.equals("complainPush")) {
                //投诉推送
                String id = json.getString("complainId");
                if (!Tools.isBackground(context)) {
                    //后台运行时，不进行页面启动
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context.getApplicationContext(), ComplainQiangDanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.complain_simple_des, description);
                    bundle.putString("complainId", id);
                    intent.putExtras(bundle);
                    context.getApplicationContext().startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        try {
            JSONObject json = new JSONObject(customContentString);
            String type = json.getString("type");
            // Stays null for an unknown type; operate then returns before building a target, so
            // this null never reaches a started intent.
            String id = null;
            if (type.equals("noticePush")) {
                id = json.getString("noticeId");
            } else if (type.equals("letterPush")) {
                id = json.getString("letterReceiveId");
            } else if (type.equals("repairPush")) {
                id = json.getString("repairId");
            } else if (type.equals("complainPush")) {
                id = json.getString("complainId");
            }
            operate(context, type, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {

    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {

    }

    private void operate(Context context, String type, String id) throws JSONException {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (type.equals("noticePush")) {
            //公告/通知
            String baseUrl = initUrl("/Api/Notice/NoticeDetails", context);
            String fullUrl = "https://pms.example" + baseUrl + "&wuyeNoticeId=" + id;
            intent.setClass(context.getApplicationContext(), WebViewShowActivity.class);
            intent.putExtra("title", "详情");
            intent.putExtra("url", fullUrl);
        } else if (type.equals("letterPush")) {
            //私信
            intent.setClass(context.getApplicationContext(), MailInboxDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("letterReceiveId", id);
            // Only the private-letter path passes showResponse, set to true, to its screen.
            bundle.putBoolean("showResponse", true);
            intent.putExtras(bundle);
        } else if (type.equals("repairPush")) {
            //在修
            intent.setClass(context.getApplicationContext(), RepairPendDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("repairId", id);
            intent.putExtras(bundle);
        } else if (type.equals("complainPush")) {
            //在办
            intent.setClass(context.getApplicationContext(), ComPendDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("complainId", id);
            intent.putExtras(bundle);
        } else {
            // Unknown types stop here, before startActivity, so an intent with no target class is
            // never launched.
            return;
        }

        context.getApplicationContext().startActivity(intent);
    }

    /**
     * Appends the stored sid as an appKey parameter, choosing ? or & by whether the url already
     * has a query. Input that Tools.isNull rejects yields an empty string.
     */
    public String initUrl(String url, Context context) {
        String backUrl = "";

        if (Tools.isNull(url)) {
            backUrl = "";
        } else {
            backUrl = url;
            int len = backUrl.length();

            // A path ending in .jpg, .gif or .png is returned without an appKey; for example,
            // /a.png has length 6 and comes back as is. The check is case-sensitive and needs more
            // than four characters, so .PNG, or a bare .png, still gets the key.
            if (len > 4) {
                String ext = backUrl.substring(len - 4, len);
                if (ext.equals(".jpg") || ext.equals(".gif") || ext.equals(".png")) {
                    return backUrl;
                }
            }

            // Tested on url, which equals backUrl at this point. Example:
            // /Api/User/LoginChannelId?channelId=7 already holds a question mark, so &appKey= and
            // the sid are added after it.
            if (url.indexOf("?") == -1)
                backUrl = backUrl + "?appKey=" + getSid(context);
            else
                backUrl = backUrl + "&appKey=" + getSid(context);
        }

        return backUrl;
    }

    public String getSid(Context context) {
        // Reads the my_sid preference through SpUtils; what comes back when nothing is stored
        // depends on SpUtils.
        return SpUtils.getString(context, "my_sid");
    }

    private void bindSuccess(Context context, String channelId) {
        //上传
        String url = "/Api/User/LoginChannelId" + "?channelId=" + channelId;
        String baseUrl = initUrl(url, context);
        String fullUrl = "https://pms.example" + baseUrl;
        // Both callbacks are empty, so the server's response and any request error are ignored.
        OkHttpUtils.get().url(fullUrl).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
    }

}
