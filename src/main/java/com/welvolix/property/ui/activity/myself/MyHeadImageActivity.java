package com.welvolix.property.ui.activity.myself;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvolix.property.ui.activity.ImageGalleryActivity;

import java.util.ArrayList;

/**
 * The own photo, full screen, as MySelfActivity opens it (extra "headImg", its address): the same
 * screen as ImageGalleryActivity, which shows it; this one only hands the address on and closes.
 */
public class MyHeadImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = new ArrayList<String>();
        String headImg = getIntent().getStringExtra("headImg");
        // A missing or empty address still opens the gallery, with an empty list at index 0.
        if (!TextUtils.isEmpty(headImg)) {
            urls.add(headImg);
        }
        ImageGalleryActivity.actionStart(this, urls, 0);
        // This screen closes at once, so back from the gallery returns to the screen that opened
        // it.
        finish();
    }
}
