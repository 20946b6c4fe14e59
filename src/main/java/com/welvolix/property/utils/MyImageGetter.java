/*
 * Supplies drawables for img tags when Html renders text, using a disk cache named by the MD5 of
 * each URL. On a miss it returns a placeholder and starts an OkHttp download into the same cache
 * file name. When the download ends, it notifies an optional LoadBack, and later lookups then find
 * the file. Every drawable returned is sized against the screen density and width.
 */
package com.welvolix.property.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.welvolix.mylibrary.network.OkHttpUtils;
import com.welvolix.mylibrary.network.callback.FileCallBack;
import com.welvolix.property.R;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class MyImageGetter implements Html.ImageGetter {
    /**
     * Cache directory shared by getSave and download; both build the same MD5-plus-extension file
     * name inside it.
     */
    private final String path = Tools.getLocalImgPath();
    private Context context;
    /**
     * Download state per URL: 1 once the request starts, 2 on success, 9 on error. A missing key
     * means no download has been started yet.
     */
    private HashMap<String, Integer> images;// 图片加载状态
    private Drawable loadImg;
    private Drawable errorImg;
    private float scaledDensity;
    /**
     * Decoded drawables kept in memory by source URL, so each cached file is decoded only once per
     * instance.
     */
    private HashMap<String, Drawable> imagesLoads;// buffer
    private int widthPixels;
    private LoadBack loadBack;

    public MyImageGetter(Context context) {
        this.context = context;
        images = new HashMap<String, Integer>();

        loadImg = context.getResources().getDrawable(R.mipmap.image_loading);
        errorImg = context.getResources().getDrawable(R.mipmap.transparent);
        imagesLoads = new HashMap<String, Drawable>();
        // 屏幕信息
        scaledDensity = context.getResources().getDisplayMetrics().density;
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // 初始化SD缓存
        File path0 = new File(path);
        if (!path0.exists())
            path0.mkdirs();
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable d = null;
        try {
            String fileString = getSave(source);
            // A file on disk is taken as complete, whatever the download state says.
            if (new File(fileString).exists()) {
                if (imagesLoads.containsKey(source)) {
                    d = imagesLoads.get(source);
                } else {
                    // Decoding is capped at 480x800, which bounds memory for large images.
                    Bitmap bit = BitMapUtil.getBitmap(fileString, 480, 800);// 按 480x800 缩放加载
                    d = new BitmapDrawable(bit);
                    if (d == null) {
                        imagesLoads.put(source, errorImg);
                    } else {
                        imagesLoads.put(source, d);// 缓存成功的图片
                    }
                }
            } else {
                // The first miss starts exactly one download; later misses in state 1 or 2 return
                // null.
                if (!images.containsKey(source)) {
                    d = loadImg;
                    download(source);
                } else {
                    // 加载失败
                    int what = images.get(source);
                    // Only state 9 gets the transparent error image; otherwise d stays null and no
                    // bounds are set.
                    if (what == 9) {
                        d = errorImg;
                    }
                }
            }
            if (d != null) {
                int w = d.getIntrinsicWidth();
                int h = d.getIntrinsicHeight();
                float m = 40.0f;
                float t = 480;
                int true_w, true_h;
                // Wide images fill the screen minus a 40dp margin. With density 2 the threshold is
                // 480/2-10=230, so on a 1080px screen a 300x150 image becomes 1000x500.
                if (w >= t / scaledDensity - 10.0f) {
                    true_w = widthPixels - (int) (m * scaledDensity);// 去除边框,和显示不全
                    true_h = h * true_w / w;// 按比例显示
                } else {
                    // Narrower images are scaled by density instead: 100x50 at density 2 becomes
                    // 200x100.
                    true_w = (int) (w * scaledDensity);
                    true_h = (int) (h * scaledDensity);
                }
                d.setBounds(0, 0, true_w, true_h);
            }
        } catch (Exception e) {
            // Any failure is reported and the method returns whatever d held at that point,
            // possibly null.
            Tools.catchException(e);
        }
        return d;
    }

    public void setBack(LoadBack back) {
        loadBack = back;
    }

    private void download(final String url) {
        // The target file name must match getSave, or getDrawable would never find the downloaded
        // file.
        OkHttpUtils.get().url(url).tag(this).build().execute(new FileCallBack(path, Tools.MD5(url) + "." + getExtensionName(url)) {
            @Override
            public void inProgress(float progress) {
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                images.put(url, 1);// 加载状态
            }

            @Override
            public void onError(Call call, Exception e) {
                images.put(url, 9);
                if (loadBack != null) {
                    loadBack.onFailure();
                }
            }

            @Override
            public void onResponse(File file) {
                images.put(url, 2);
                if (loadBack != null) {
                    loadBack.onSuccess();
                }
            }
        });
    }

    /**
     * Cancels every request tagged with this instance.
     */
    public void exit() {
        try {
            OkHttpUtils.getInstance().cancelTag(this);
        } catch (Exception e) {
            Tools.catchException(e);
        }
    }

    private String getSave(String url) {
        return path + "/" + Tools.MD5(url) + "." + getExtensionName(url);
    }

    /**
     * Keeps the text after the last dot, falling back to "jpg" if the result is longer than three
     * characters or still contains a slash. For example "a/b.png" gives "png", "a/b.jpeg" gives
     * "jpg" and "a/b" gives "jpg".
     */
    private String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                filename = filename.substring(dot + 1);
            }
        }
        if (filename.length() > 3 || filename.indexOf("/") != -1) {
            filename = "jpg";
        }
        return filename;
    }

    /**
     * Callbacks fired from download's error and response handlers.
     */
    public interface LoadBack {
        void onSuccess();

        void onFailure();
    }

}
