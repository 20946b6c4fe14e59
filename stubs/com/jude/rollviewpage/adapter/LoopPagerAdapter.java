/*
 * Stand-in for com.jude.rollviewpage.adapter.LoopPagerAdapter (RollViewPager, not served here):
 * a PagerAdapter that repeats getRealCount() pages LOOPS times and starts in the middle, so the
 * banner pages on past the last page to the first (and back); the hint shows the real page.
 */
package com.jude.rollviewpage.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpage.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOPS = 1000;

    private final RollPagerView mRollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mRollPagerView = viewPager;
        viewPager.setHintViewDelegate(new RollPagerView.HintViewDelegate() {
            public int getRealCount() {
                return LoopPagerAdapter.this.getRealCount();
            }

            public int getRealPosition(int pagerPosition) {
                int real = LoopPagerAdapter.this.getRealCount();
                return real > 0 ? pagerPosition % real : 0;
            }
        });
    }

    public abstract View getView(ViewGroup container, int position);

    protected abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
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
        int real = getRealCount();
        if (real > 1 && mRollPagerView.getViewPager().getCurrentItem() < real) {
            // Start in the middle of the repeats, on the first real page.
            int half = getCount() / 2;
            mRollPagerView.getViewPager().setCurrentItem(half - half % real, false);
        }
        mRollPagerView.dataSetChanged();
    }
}
