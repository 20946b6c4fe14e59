/*
 * Shows the URL and title passed in by actionStart in a MyWebView, with a progress bar and page
 * titles copied to the title bar. Network images stay blocked while a page loads and are unblocked
 * once it finishes. Each finished load bumps clickNum, and doBack uses that count with the current
 * URL to choose between web history and closing the screen. After the third finished load, a close
 * action is added to the title bar.
 */
package com.welvolix.property.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.WebEntity;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.MyWebView;

public class WebViewShowActivity extends BaseActivity {

    /**
     * Intent extra keys; actionStart writes them and initViews reads them.
     */
    private static String TITLE_KEY = "title";
    private static String URL_KEY = "url";

    private MyWebView mDetailWb;
    private ProgressBar mProgressBar;
    private String webUrl;

    /**
     * Counts finished page loads. doBack subtracts from it when it steps back in history.
     */
    private int clickNum = 0;

    /**
     * @param context
     * @param title WebView的标题
     * @param url   WebView显示的Url
     */
    public static void actionStart(Context context, String title, String url) {
        // Uses the caller's context. A non-activity context would need FLAG_ACTIVITY_NEW_TASK,
        // which is not set here.
        Intent intent = new Intent();
        intent.setClass(context, WebViewShowActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();

        // Only the first title. onReceivedTitle replaces it with each page's own title.
        mTitleManager.setTitle(intent.getStringExtra(TITLE_KEY));
        webUrl = intent.getStringExtra(URL_KEY);

        mDetailWb = (MyWebView) findViewById(R.id.detail_wb);

        mProgressBar = (ProgressBar) findViewById(R.id.detail_pb);

        mTitleManager.setBack(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doBack();
            }
        });

        initWebview();
    }

    /**
     * 初始化Webview
     */
    private void initWebview() {
        mDetailWb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes a WebEntity to page scripts under the name "android".
        mDetailWb.addJavascriptInterface(new WebEntity(this), "android");
        mDetailWb.getSettings().setDomStorageEnabled(true); // 打开本地缓存提供JS调用,至关重要
        mDetailWb.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 缓存最多可以有8M
        String cacheDirPath = this.getApplication().getCacheDir()
                .getAbsolutePath();
        mDetailWb.getSettings().setAppCachePath(cacheDirPath); // 设置缓存路径
        mDetailWb.getSettings().setAllowFileAccess(true); // 可以读取文件缓存(manifest生效)
        mDetailWb.getSettings().setJavaScriptEnabled(true);
        mDetailWb.getSettings().setUseWideViewPort(true);
        mDetailWb.getSettings().setAppCacheEnabled(true);
        // Images stay blocked until doPageFinished lifts the block, so the page text loads first.
        mDetailWb.getSettings().setBlockNetworkImage(true);
        mDetailWb.setWebChromeClient(new MyWebChromeClient());
        mDetailWb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Blocks images again for each new navigation, then returns the default result so
                // the WebView loads the URL itself.
                mDetailWb.getSettings().setBlockNetworkImage(true);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                doPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Uses the older error callback, which passes an error code and a text
                // description.
                Tools.showToast(WebViewShowActivity.this, "加载错误! " + description);
            }

        });
    }

    /**
     * Goes back in web history only while the page differs from the starting URL and more than one
     * load has finished. For example, start page then one link gives clickNum 2; back subtracts 2
     * to reach 0, and when the previous page finishes it brings the count to 1, so the next back
     * closes the screen.
     */
    public void doBack() {
        try {
            if (mDetailWb == null) {
                finish();
            } else if (!mDetailWb.getUrl().equals(webUrl) && clickNum>1) {
                clickNum = clickNum - 2;
                mDetailWb.goBack();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void loadData() {
        // Loads nothing for a missing or empty URL, leaving a blank page.
        if (!StrUtils.isEmpty(webUrl)) {
            mDetailWb.loadUrl(webUrl);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_web_view_show;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same history logic as the title-bar back
        // button.
        doBack();
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);

            // Hides the bar at 100 and shows it again as soon as a new load reports less than 100.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            mTitleManager.setTitle(title);
        }
    }

    /**
     * Called from onPageFinished. From the third finished load on, a close button is set that
     * finishes the screen at once, skipping any web history.
     */
    public void doPageFinished() {
        mDetailWb.getSettings().setBlockNetworkImage(false);

        clickNum ++;

        if (clickNum >= 3) {
            mTitleManager.setOperating("关闭", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }

            });
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView's child views are removed and the view destroyed before super.onDestroy
        // runs.
        if (mDetailWb != null) {
            mDetailWb.removeAllViews();
            mDetailWb.destroy();
        }
        super.onDestroy();

    }
}
