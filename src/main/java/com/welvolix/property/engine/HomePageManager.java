/*
 * Drives the home screen's bottom tab bar, turning a tap or double tap on a radio button into a
 * tab index, a callback and a shown fragment. Both listeners set CLICK_FLAG and call checkMenu,
 * which maps the view id to an index. doCheckMenu then fires the page or double-tap callback, gets
 * the fragment from createMenu and runs one transaction that hides every cached page and shows the
 * chosen one. Pages are built lazily and kept in mPages, and seletMenu switches tabs in code
 * through the same listener path.
 */
package com.welvolix.property.engine;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvolix.property.R;
import com.welvolix.property.interfaces.home.DoubleClickCallBack;
import com.welvolix.property.interfaces.home.PageSelectCallBack;
import com.welvolix.property.ui.activity.HomeActivity;
import com.welvolix.property.ui.fragment.home.BaseHomeFragment;
import com.welvolix.property.ui.fragment.home.HomeConnFragment;
import com.welvolix.property.ui.fragment.home.HomeMainFragment;
import com.welvolix.property.ui.fragment.home.HomeMeFragment;
import com.welvolix.property.ui.fragment.home.HomeNewsFragment;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.MyRadioGroup;

/**
 * 功能简介：主页面逻辑
 */
public class HomePageManager {
    /**
     * 主页Tab TAG
     */
    public static final int MENU_HOME = 0;
    /**
     * The four indices 0 to 3 are also the mPages slots and the values handed to both callbacks.
     */
    public static final int MENU_TASK = 1;
    public static final int MENU_ME = 2;
    public static final int MENU_MORE = 3;

    private HomeActivity mContext;
    public PageSelectCallBack mPageCallBack;
    public DoubleClickCallBack mDoubleClickCallBack;
    private FragmentManager mFgManager;

    private MyRadioGroup mHomeRg;
    private RadioButton mMainRb;
    private RadioButton mTaskRb;
    private RadioButton mMeRb;
    private RadioButton mMoreRb;

    /**
     * Holds one cached fragment per tab, filled on first selection and reused afterwards; slots of
     * tabs never chosen stay null.
     */
    private BaseHomeFragment[] mPages = new BaseHomeFragment[4];
    private BaseHomeFragment mCurrPage;
    private int mCurrentTab = MENU_HOME;
    /**
     * CHECK and DOUBLE_CLICK are the two values CLICK_FLAG takes; each listener sets the flag
     * before calling checkMenu, so doCheckMenu knows which callback to fire.
     */
    private int CHECK = 0;
    private int DOUBLE_CLICK = 1;
    //是否是单跳转还是双击
    private int CLICK_FLAG = CHECK;

    /**
     * initView runs here and attaches listeners at once, so the activity's layout must already
     * contain the bottom bar views.
     */
    public HomePageManager(HomeActivity mContext, PageSelectCallBack mPageCallBack) {
        this.mContext = mContext;
        this.mPageCallBack = mPageCallBack;
        this.mFgManager = mContext.getSupportFragmentManager();
        initView();
    }

    public void setDoubClickCallBack(DoubleClickCallBack callBack) {
        this.mDoubleClickCallBack = callBack;
    }

    private void initView() {
        mHomeRg = (MyRadioGroup) mContext.findViewById(R.id.home_bottom_rg);
        mMainRb = (RadioButton) mContext.findViewById(R.id.home_main_rb);
        mTaskRb = (RadioButton) mContext.findViewById(R.id.home_task_rb);
        mMeRb = (RadioButton) mContext.findViewById(R.id.home_me_rb);
        mMoreRb = (RadioButton) mContext.findViewById(R.id.home_more_rb);
        mHomeRg.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        CLICK_FLAG = CHECK;
                        checkMenu(checkedId);
                    }
                });
        mHomeRg.setOnDoubleClickListener(new MyRadioGroup.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(RadioGroup group, int checkedId) {
                CLICK_FLAG = DOUBLE_CLICK;
                checkMenu(checkedId);
            }
        });
    }

    /**
     * 选择某个Tab
     *
     * @param position
     */
    public void seletMenu(int position) {
        // Only 0 to 2 pass this check; other values do nothing. Checking a button fires the
        // group's onCheckedChanged, which runs the same path as a tap, but a button that is
        // already checked fires nothing.
        if (position >= 0 && position <= 2) {
            if (mHomeRg != null) {
                switch (position) {
                    case 0:
                        mMainRb.setChecked(true);
                        break;
                    case 1:
                        mTaskRb.setChecked(true);
                        break;
                    case 2:
                        mMeRb.setChecked(true);
                        break;
                    case 3:
                        mMoreRb.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 初始化主页选择
     *
     * @param checkedId
     */
    private void checkMenu(int checkedId) {
        if (mHomeRg != null) {
            // Maps the view id to a tab index, e.g. home_task_rb gives 1; an unknown id keeps the
            // old mCurrentTab, and that tab is shown again.
            switch (checkedId) {
                case R.id.home_main_rb:
                    mCurrentTab = MENU_HOME;
                    break;
                case R.id.home_task_rb:
                    mCurrentTab = MENU_TASK;
                    break;
                case R.id.home_me_rb:
                    mCurrentTab = MENU_ME;
                    break;
                case R.id.home_more_rb:
                    mCurrentTab = MENU_MORE;
                    break;
                default:
                    break;
            }
            doCheckMenu(mCurrentTab);
        }
    }

    /**
     * Tab回调Pager处理
     *
     * @param menuPosition
     */
    private void doCheckMenu(int menuPosition) {
        if (menuPosition >= 0 && menuPosition <= 3) {
            mCurrentTab = menuPosition;
            // The callback runs before the page is created or shown, so it learns the new index
            // while the old page is still visible. A null callback is skipped.
            if (CLICK_FLAG == CHECK && mPageCallBack != null) {
                mPageCallBack.onPageSelect(menuPosition);
            } else if (CLICK_FLAG == DOUBLE_CLICK && mDoubleClickCallBack != null) {
                mDoubleClickCallBack.onDoubleClick(menuPosition);
            }
            boolean menuFirstAdd = createMenu(menuPosition);
            mCurrPage = mPages[menuPosition];
            // mCurrentTab was just set to menuPosition, so onSelect runs for tabs 1 to 3 on every
            // selection and never for the home tab.
            if (mCurrentTab == menuPosition && menuPosition != MENU_HOME && mCurrPage != null) {
                mCurrPage.onSelect();
            }
            FragmentTransaction ft = mFgManager.beginTransaction();
            // Pages are hidden, not removed, so they stay in the fragment manager and are shown
            // again later without being rebuilt.
            for (int i = 0; i < mPages.length; i++) {
                if (mPages[i] != null) {
                    ft.hide(mPages[i]);
                }
            }
            // A fresh page must be added to home_content_fl before it can show; e.g. the first
            // pick of tab 2 adds it, and later picks only show it.
            if (menuFirstAdd) {
                ft.add(R.id.home_content_fl, mCurrPage);
                ft.show(mCurrPage);
            } else {
                ft.show(mCurrPage);
            }
            ft.commit();
        }
    }

    /**
     * 创建Fragment
     *
     * @param menuPosition
     */
    private boolean createMenu(int menuPosition) {
        // Returns true only when this call built the fragment, which tells doCheckMenu to add it
        // instead of only showing it.
        boolean menuFirstAdd = false;
        if (!Tools.isNull(mPages[menuPosition])) {
            menuFirstAdd = false;
        } else {
            switch (menuPosition) {
                case MENU_HOME:
                    mPages[menuPosition] = new HomeMainFragment();
                    break;
                // Tabs 1, 2 and 3 get HomeNewsFragment, HomeConnFragment and HomeMeFragment, in
                // that order.
                case MENU_TASK:
                    mPages[menuPosition] = new HomeNewsFragment();
                    break;
                case MENU_ME:
                    mPages[menuPosition] = new HomeConnFragment();
                    break;
                case MENU_MORE:
                    mPages[menuPosition] = new HomeMeFragment();
                    break;
                default:
                    mPages[MENU_HOME] = new HomeMainFragment();
            }
            menuFirstAdd = true;
        }
        return menuFirstAdd;
    }
}
