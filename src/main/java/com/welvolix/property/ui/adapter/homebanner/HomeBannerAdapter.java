/*
 * Looping banner adapter for a RollPagerView. getRealCount gives the true number of banners, and
 * the LoopPagerAdapter base maps pager positions onto it. getView builds one drawee image per
 * banner and keeps its entity under the R.id.svBanner tag key. The shared onClick uses that key to
 * open the banner link in the web view.
 */
package com.welvolix.property.ui.adapter.homebanner;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpage.RollPagerView;
import com.jude.rollviewpage.adapter.LoopPagerAdapter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.entity.IndexEntity.DatasIndexEntity.IndexIndexEntity.BannerIndexEntity;
import com.welvolix.property.ui.activity.WebViewShowActivity;

import java.util.List;

public class HomeBannerAdapter extends LoopPagerAdapter implements
        View.OnClickListener {

    private List<BannerIndexEntity> mPicDatas;
    private Context mContext;

    public HomeBannerAdapter(RollPagerView viewPager, List<BannerIndexEntity> picSources, Context context) {
        // The loop base needs the pager it is bound to.
        super(viewPager);
        this.mPicDatas = picSources;
        this.mContext = context;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        BannerIndexEntity entity = mPicDatas.get(position);
        SimpleDraweeView iv = (SimpleDraweeView) inflater.inflate(R.layout.item_banner, null);
        iv.setImageURI(Uri.parse(entity.bannerurl));
        // A keyed tag is used, so onClick must read it back with the same key, R.id.svBanner.
        iv.setTag(R.id.svBanner, entity);
        iv.setOnClickListener(this);
        return iv;
    }

    @Override
    protected int getRealCount() {
        // A null or empty list yields zero real pages.
        return mPicDatas != null && mPicDatas.size() > 0 ? mPicDatas.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The click is handled only when the clicked view's own id equals R.id.svBanner; any other
        // id is ignored.
        if (v.getId() == R.id.svBanner) {
            BannerIndexEntity entity = (BannerIndexEntity) v.getTag(R.id.svBanner);
            String title = entity.bannertitle;
            String url = entity.bannergoto;
            if (StrUtils.isEmpty(title)) {
            }
            if (!StrUtils.isEmpty(url)) {
                // The web view opens with an empty title, and only when the link is not blank.
                WebViewShowActivity.actionStart(mContext, "", url);
            }
        }

    }

}
