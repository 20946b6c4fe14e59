/*
 * Base activity that runs the HTTP calls made through get and post, and holds the shared loading
 * spinner and tip dialog. get and post put a host in front of relative URLs, post adds session
 * parameters, and both hand OkHttpUtils a callback built by processBack. That callback shows the
 * spinner before the call and caches the body when the entity asks for it. It then lets
 * processSuccess branch on the JSON status field: 1 goes to login, 99 shows the server message,
 * and any other value goes straight to the entity's callback. Network failures end in doOnError,
 * and the spinner and tip dialog are each created once per activity and reused.
 */
package com.welvolix.property.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.welvolix.mylibrary.base.BaseAppCompatActivity;
import com.welvolix.mylibrary.cache.ACache;
import com.welvolix.mylibrary.network.OkHttpUtils;
import com.welvolix.mylibrary.network.callback.FileCallBack;
import com.welvolix.mylibrary.network.callback.StringCallback;
import com.welvolix.mylibrary.utils.PLog;
import com.welvolix.property.MyApplication;
import com.welvolix.property.R;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.ui.activity.HomeActivity;
import com.welvolix.property.ui.activity.LoginActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.SpUtils;
import com.welvolix.property.utils.Tools;
import com.xkproperty.dialoglibrary.ColorDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

import pl.tajchert.nammu.Nammu;

public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * One tip dialog, built on the first showTip and reused by every later tip; hideTip dismisses
     * this same instance.
     */
    ColorDialog mTipDialog;
    /**
     * Spinner created on the first showLoading and then shared by every request whose entity asks
     * for a loading view.
     */
    private KProgressHUD loadingDialog;

    /**
     * Hook from the library base class: it opens HomeActivity with home action 3 and leaves the
     * handling to that screen; this activity is not finished here.
     */
    @Override
    protected void kickOut() {
        Intent intent = new Intent(this,HomeActivity.class);
        intent.putExtra("key_home_action", 3);//3：踢下线
        startActivity(intent);
    }

    /**
     * Same pattern as kickOut, but with home action 1 so HomeActivity re-enters from the main
     * page.
     */
    @Override
    protected void protectApp() {
        Intent intent = new Intent(this,HomeActivity.class);
        intent.putExtra("key_home_action",1);//1：从主页重新进入
        startActivity(intent);
    }

    protected MyApplication getBaseApplication() {
        return (MyApplication) getApplication();
    }

    /**
     * Returns the path as given, or an empty string when Tools.isNull reports it as null, so get
     * and post can call startsWith on the result.
     */
    public String initUrl(String path) {
        String temp;
        if (Tools.isNull(path)) {
            temp = "";
        } else {
            temp = path;
            int len = temp.length();
            if (len > 4) {
                String ex = temp.substring(len - 4, len);
                if (ex.equals(".jpg") || ex.equals(".gif")) {
                } else if (ex.equals(".png")) {
                }
            }
        }
        return temp;
    }

    /**
     * Session id read from shared preferences under my_sid; post sends it AES-encoded as appKey.
     */
    public String getSid() {
        return SpUtils.getString(this, "my_sid");
    }

    public void get(RequestEntity entity) {
        entity.setUrl(initUrl(entity.getUrl()));
        if (!entity.getUrl().startsWith("http://")) {
            entity.setUrl("http://pms.example" + entity.getUrl());
        }

        OkHttpUtils.get().url(entity.getUrl()).tag(this).build().execute(processBack(entity));
    }

    /**
     * 请求的方法，使用POST方式，需要参数.
     *
     * @param entity the entity
     */
    public void post(RequestEntity entity) {

        entity.setUrl(initUrl(entity.getUrl()));
        if (!entity.getUrl().startsWith("http://")) {
            entity.setUrl("http://pms.example" + entity.getUrl());
        }
        // A map supplied by the caller is changed in place. With no map, a new one is made and
        // stored back on the entity, so getParamsMap is non-null once this block has run.
        if (entity.getParamsMap() != null) {
            // appKey is sent only when a session id exists, so requests made while logged out
            // carry no appKey but still carry test=1.
            if (!TextUtils.isEmpty(getSid())) {
                entity.getParamsMap().put("appKey", AESUtils.encode(getSid()));
            }

            entity.getParamsMap().put("test", "1");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            if (!TextUtils.isEmpty(getSid())) {
                map.put("appKey", AESUtils.encode(getSid()));
            }

            map.put("test", "1");
            entity.setParamsMap(map);
        }

        OkHttpUtils.post().url(entity.getUrl()).params(entity.getParamsMap()).build().execute(processBack(entity));
    }

    /**
     * Down load.
     *
     * @param url      the url
     * @param callBack the call back
     */
    public void downLoad(String url, FileCallBack callBack) {
        // Same host prefixing as get, but the caller's FileCallBack is used directly, so no
        // spinner, cache or status handling applies to downloads.
        if (!url.startsWith("http://")) {
            url = "http://pms.example" + url;
        }
        PLog.d("DOWNLOAD请求" + url);
        OkHttpUtils.get().url(url).tag(this).build().execute(callBack);
    }

    /**
     * Builds the per-request callback that links the network result to this activity's spinner,
     * cache and status handling; the entity is captured so each request keeps its own settings.
     */
    private com.welvolix.mylibrary.network.callback.Callback processBack(final RequestEntity entity) {

        return new StringCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (entity.isShow_loading())// 是否显示等待loading框
                {
                    // Skips the spinner for an activity that is already finishing, so no dialog is
                    // opened on a closing window.
                    if (!isFinishing())
                        BaseActivity.this.showLoading();
                }
            }

            @Override
            public void onResponse(final String response) {
                BaseActivity.this.hideLoading();
                // When the entity carries cache settings, the raw body is stored under the full
                // URL for its cache time before any parsing, so replies with status 1 or 99 are
                // cached too.
                if (!Tools.isNull(entity.getCache())) {// 缓存处理
                    ACache mCache = ACache.get(BaseActivity.this);
                    mCache.put(entity.getUrl(), response, entity.getCache().getmCacheTime());// 缓存时间

                }
                BaseActivity.this.processSuccess(entity, response);

            }


            @Override
            public void onError(Call call, Exception e) {
                PLog.d("出错网页" + call.request().url().toString() + "\n" + e.getMessage());
                BaseActivity.this.doOnError(entity);

            }
        };
    }

    /**
     * 网络错误时的处理事件
     *
     * @param entity
     */
    private void doOnError(RequestEntity entity) {
        // The tip only offers a button that dismisses it; the entity's error hook runs only when
        // the entity has a callback.
        hideLoading();
        DialogEntity mDialogEntity = new DialogEntity();
        mDialogEntity.setContent(getString(R.string.net_error));
        mDialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showTip(mDialogEntity);

        if (entity.getCallback() != null)
            entity.getCallback().error();
    }

    /**
     * Parses the body as JSON and branches on its status field; msgs holds the server text shown
     * for status 1 and 99. Any exception in this block, including one thrown from the entity's
     * callback, is caught below and ends in a log entry and a toast.
     */
    private void processSuccess(RequestEntity entity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = Tools.getJNum(jsonObject, "status");
            String msgs = Tools.getJStr(jsonObject, "msgs");
            switch (status) {

                case 1:// 过期
                    handlerExpired(entity, response, msgs);
                    break;
                case 99:// 错误
                    PLog.i("出错");
                    handlerError(entity, response, msgs);

                    break;
                case 100:// 成功
                    entity.getCallback().strLoaded(response);
                    PLog.i("成功");
                    break;
                // A status value not listed above goes to the callback exactly like 100.
                default:
                    entity.getCallback().strLoaded(response);
                    break;
            }
        } catch (Exception e) {
            hideLoading();
            PLog.d("Exception!\r\n请求地址:" + entity.getUrl() + "\r\njsonObject=" + response);
            Tools.catchException(e);
            Tools.showToast(BaseActivity.this, "数据加载错误...");
        }
    }

    /**
     * 请求返回码是1的时候
     */
    private void handlerExpired(RequestEntity entity, String response, String msgs) {
        // Shows the server message, then moves to LoginActivity through the base-class
        // readyGoThenKill; the entity's callback is not called on this path.
        Tools.showToast(getApplicationContext(), msgs);
        readyGoThenKill(LoginActivity.class);
    }

    /**
     * 请求返回码为99的时候
     *
     * @param entity
     */
    private void handlerError(RequestEntity entity, String response, String msgs) {
        // Entities that set customProcessError skip the default tip and only receive the raw
        // response below.
        if (!entity.isCustomProcessError()) {
            DialogEntity mDialogEntity = new DialogEntity();
            mDialogEntity.setContent(msgs);
            mDialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            showTip(mDialogEntity);
        }
        // The callback receives status 99 replies whether or not the tip was shown, so callers
        // must check the status themselves.
        entity.getCallback().strLoaded(response);
    }

    public void showLoading() {
        if (!isFinishing()) {
            // Built once as a spinning, user-cancellable HUD, then shown again for later requests.
            if (loadingDialog == null) {
                loadingDialog = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setCancellable(true);
            }
            loadingDialog.show();

        }
    }

    public void hideLoading() {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void showTip(final DialogEntity entity) {
        if (isFinishing() || Tools.isNull(entity))
            return;
        // The dialog is made only once. Title and content are set only when the entity gives them,
        // so this method does not reset text an earlier tip put on the shared dialog.
        if (Tools.isNull(mTipDialog)) {
            mTipDialog = new ColorDialog(BaseActivity.this);
            mTipDialog.setColor(getResources().getColor(R.color.common_dialog_bg));
            mTipDialog.setAnimationEnable(true);

        }
        if (!Tools.isNull(entity.getTitle())) {
            mTipDialog.setTitle(entity.getTitle());
        }
        if (!Tools.isNull(entity.getContent())) {
            mTipDialog.setContentText(entity.getContent());
        }

        // Each listener is wrapped, so the caller's DialogInterface listener receives the
        // ColorDialog and the matching BUTTON_POSITIVE or BUTTON_NEGATIVE code.
        if (!Tools.isNull(entity.getPositiveListener())) {
            mTipDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    entity.getPositiveListener().onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                }
            });
        }

        if (!Tools.isNull(entity.getNegativeListener())) {
            mTipDialog.setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    entity.getNegativeListener().onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                }
            });

        }
        mTipDialog.show();
    }

    public void hideTip() {
        if (!Tools.isNull(mTipDialog))
            mTipDialog.dismiss();
    }

    /** Hands permission answers on to Nammu, which MailCreateActivity and MailEditActivity ask through. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
