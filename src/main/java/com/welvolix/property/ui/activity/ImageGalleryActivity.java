/*
 * Reads the address list and the start position from the intent, and closes at once if the list is
 * missing or empty. Each entry becomes a SimpleDraweeView page in a ViewPager. The adapter
 * inflates a page for each position, loads it by parsing the string as a Uri, and removes it again
 * in destroyItem. The indicator is updated by the page-change listener and also set directly for
 * the start page, so that first value does not depend on the listener firing for the initial jump.
 */
package com.welvolix.property.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the pictures it is given (http(s) addresses, file:// paths, res:// ids),
 * opened at one of them; swipe between them, tap to close. The top shows "page/count".
 */
public class ImageGalleryActivity extends Activity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_POSITION = "position";

    private ViewPager mPager;
    private TextView mIndicator;
    private List<String> mUrls;

    /**
     * A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity.
     */
    public static void actionStart(Context context, ArrayList<String> imageUrls, int position) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls);
        intent.putExtra(EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_gallery);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (mUrls == null || mUrls.isEmpty()) {
            finish();
            return;
        }
        // An out-of-range start falls back to the first page instead of failing; with three
        // pictures, both 5 and -1 open page 0.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (position < 0 || position >= mUrls.size()) {
            position = 0;
        }
        mIndicator = (TextView) findViewById(R.id.gallery_indicator);
        mPager = (ViewPager) findViewById(R.id.gallery_pager);
        mPager.setAdapter(new GalleryAdapter());
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // false jumps straight to the start page without scrolling past the pages before it.
        mPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    /**
     * Valid only after onCreate has passed the empty-list check, because mPager is set there.
     */
    public int getCurrentPosition() {
        return mPager.getCurrentItem();
    }

    private void showIndicator(int position) {
        // Shows position + 1 through the gallery_indicator string, so the first of four pages is
        // shown with 1 and 4.
        mIndicator.setText(getString(R.string.gallery_indicator, position + 1, mUrls.size()));
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView page = (SimpleDraweeView) LayoutInflater.from(ImageGalleryActivity.this)
                    .inflate(R.layout.item_gallery_page, container, false);
            String url = mUrls.get(position);
            // A null entry leaves its page blank instead of being parsed.
            if (url != null) {
                page.setImageURI(Uri.parse(url));
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The page must be added to the container here, and destroyItem removes that same
            // view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
