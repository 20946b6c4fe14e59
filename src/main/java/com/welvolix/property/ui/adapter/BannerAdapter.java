/*
 * Feeds a static roll pager with banner pages, each an image loaded from the entry's bannerurl and
 * tagged with its entity. One shared click handler reads the tag back and opens the banner link in
 * the web view.
 */
package com.welvolix.property.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpage.adapter.StaticPagerAdapter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.entity.IndexEntity.DatasIndexEntity.IndexIndexEntity.BannerIndexEntity;
import com.welvolix.property.ui.activity.WebViewShowActivity;

import java.util.List;

public class BannerAdapter extends StaticPagerAdapter implements
		View.OnClickListener {

	private List<BannerIndexEntity> mPicDatas;
	private Context mContext;

	public BannerAdapter(List picSources, Context context) {
		this.mPicDatas = picSources;
		this.mContext = context;
	}

	@Override
	public View getView(ViewGroup container, int position) {
		SimpleDraweeView iv = (SimpleDraweeView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner,null);
		iv.setImageURI(Uri.parse(mPicDatas.get(position).bannerurl));
		// The entity rides on the view tag so one listener for all pages can tell which banner was
		// tapped.
		iv.setTag(mPicDatas.get(position));
		iv.setOnClickListener(this);
		return iv;
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero pages instead of failing on size().
		return mPicDatas != null && mPicDatas.size() > 0 ? mPicDatas.size() : 0;
	}

	@Override
	public void onClick(View v) {

		BannerIndexEntity entity = (BannerIndexEntity)v.getTag();
		String title = entity.bannertitle;
		String url = entity.bannergoto;

		// A blank title falls back to "详情". A blank link makes the tap do nothing.
		if (StrUtils.isEmpty(title)) {
			title = "详情";
		}
		if (!StrUtils.isEmpty(url)) {
			WebViewShowActivity.actionStart(mContext, title, url);
		}

	}

}
