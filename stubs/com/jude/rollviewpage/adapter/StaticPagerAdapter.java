/*
 * Stand-in for com.jude.rollviewpage.adapter.StaticPagerAdapter (RollViewPager, not served here):
 * a PagerAdapter whose pages are the views getView makes; notifyDataSetChanged re-makes them and
 * tells the RollPagerView showing it.
 */
package com.jude.rollviewpage.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpage.RollPagerView;

public abstract class StaticPagerAdapter extends PagerAdapter {

    private RollPagerView mRollPagerView;

    public abstract View getView(ViewGroup container, int position);

    /** Set by RollPagerView.setAdapter, so data changes reach its hint and play. */
    public void setRollPagerView(RollPagerView rollPagerView) {
        mRollPagerView = rollPagerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mRollPagerView != null) {
            mRollPagerView.dataSetChanged();
        }
    }
}
