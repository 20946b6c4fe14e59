/*
 * Builds the repair home screen as a tab pager. loadData posts to the repair index endpoint,
 * setUpData reads the waitrepair flag and the button list, and showContent turns each button id
 * into a list controller whose root view becomes one page. The first page's controller is
 * initialized at once; each other controller runs initData only when its page is first selected.
 * Event-bus codes refresh one controller, found by a position that shifts by one depending on
 * whether the pending tab exists. mButtons supplies page titles and mDatas supplies pages, matched
 * by index.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.index.ButtonIndexEntity;
import com.welvolix.property.api.entity.repair.index.RepairHomeEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.controller.repair_home.RepairCancelCon;
import com.welvolix.property.ui.controller.repair_home.RepairExchangeCon;
import com.welvolix.property.ui.controller.repair_home.RepairFinishCon;
import com.welvolix.property.ui.controller.repair_home.RepairHandlerCon;
import com.welvolix.property.ui.controller.repair_home.RepairPendingCon;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.smartlayout.SmartTabLayout;
import com.welvolix.property.eventcode.EventCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修界面
 */
public class RepairListActivity extends BaseActivity {

    /**
     * The injector assigns these fields directly, which needs them to be non-private.
     */
    @InjectView(R.id.slIndicator)
    SmartTabLayout slIndicator;

    @InjectView(R.id.vpList)
    ViewPager vpList;

    ListPageAdapter adapter;
    /**
     * Index of the selected page. It starts at 0, and showContent initializes that page
     * immediately.
     */
    private int currPosition = 0;

    private ArrayList<BasePageListController> mDatas = new ArrayList<>();
    private String mWaitrepair = "0";       // 是否有待报修选项卡
    /**
     * When mWaitrepair equals not_pending, the first server button is dropped and every later tab
     * index moves down by one.
     */
    private String not_pending = "0";       // 所有按钮的状态
    private String has_pending = "1";

    private List<ButtonIndexEntity> mButtons = new ArrayList<>();       // 所有选项卡

    // 此报修列表 所有选项卡（Controller） 都 完全手动初始化
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setUpTitle();
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();

        entity.setUrl("/Api/Repair/Index");
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String s) {
                // 数据返回了
                requestSuccess(s);
            }

            // A transport failure is ignored: no tabs are built and no message is shown.
            @Override
            public void error() {
            }
        });

        post(entity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_list;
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
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Codes other than these five refresh codes are ignored.
        if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshPendList) {
            // refresh Pendding
            eventRefreshPendList();
        } else if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshHandList) {
            // refresh handler
            eventRefreshHandList();
        } else if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshExchangeList) {
            // refresh exchange
            eventRefreshExchageList();
        } else if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshFinishList) {
            // refresh finish
            eventRefreshFinishList();
        } else if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshCancelList) {
            // refresh cancel
            eventRefreshCancelList();
        }
    }

    private void setUpTitle() {
        mTitleManager.setTitle("报修");
    }


//********************************************************** 数据请求部分  **********************************************************//

    private void requestSuccess(String s) {

        try {
            JsonBaseEntity commonXkMsg = new JsonBaseEntity(s);
            // Status 100 goes on to build tabs. Any other status only shows the server message,
            // and a parse failure shows the json_empty string.
            if (commonXkMsg.getStatus() == 100) {
                setUpData(commonXkMsg.getDatas());
            } else {
                Tools.showToast(this, commonXkMsg.getMsg());
            }

        } catch (Exception e) {
            Tools.showToast(this, getString(R.string.json_empty));
            e.printStackTrace();
        }
    }

    private void setUpData(String s) throws Exception {
        JsonParserHelper<RepairHomeEntity> helper = new JsonParserHelper<>(RepairHomeEntity.class);

        RepairHomeEntity entity = helper.getBean(s);
        // 此处 waitrepair 的返回值
        // 0     表示无 待处理按钮
        // 1     表示有 待处理按钮

        String waitrepair = entity.getIndex().getWaitrepair();
        // Only 0 or 1 replace the default. An empty or other value leaves mWaitrepair at 0, so the
        // first button is then removed as if no pending tab existed.
        if (!StrUtils.isEmpty(waitrepair)
                && (waitrepair.equals(has_pending)
                || waitrepair.equals(not_pending))) {      // 以上状态表示服务器返回的有效数据了
            mWaitrepair = waitrepair;
        }

        List<ButtonIndexEntity> buttons = entity.getIndex().getButton();        // 默认无 待处理选项卡

        // A null or empty list builds no tabs at all.
        if (!Tools.isNull(buttons) && buttons.size() != 0) {
            // 有按钮
            if (mWaitrepair.equals(has_pending)) {
                // 有待处理
                mButtons.addAll(buttons);

            } else if (mWaitrepair.equals(not_pending)) {
                // 无待处理
                mButtons.addAll(buttons);
                // The code treats the first button as the pending tab. With a single button,
                // mButtons becomes empty and showContent adds nothing.
                mButtons.remove(0);         // 移除 待处理按钮
            }
            showContent();
        }
    }

    private void showContent() {
        // 在此处加入适配器
        /**
         * 界面按钮状态 （此按钮的 id 就是tag）
         *    "0", "待报修"
         *   "1", "处理中"
         *   "2", "已转出"
         *   "3", "已完成"
         *   "4", "已取消"
         */

        if (mButtons.size() != 0) {
            // 添加 选项卡
            for (int i = 0; i < mButtons.size(); i++) {
                String id = mButtons.get(i).getId();
                // Each id becomes one controller in the same order, so mDatas positions follow
                // mButtons positions.
                addTab(id);
            }

            // 显示
            adapter = new ListPageAdapter();
            vpList.setAdapter(adapter);
            slIndicator.setViewPager(vpList);
            slIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Records the selection, then initializes the page's controller the first time
                    // it is shown. isInitData keeps later visits from loading it again.
                    currPosition = position;

                    if (!mDatas.get(position).isInitData()) {
                        mDatas.get(position).initData();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // 默认显示第一项
            mDatas.get(currPosition).initData();
        }
    }

    /**
     * 添加选项卡
     */
    private void addTab(String id) {

        // An id outside 0 to 4 adds no controller, so mDatas then has fewer entries than mButtons.
        switch (id) {
            case "0": // 待报修
                mDatas.add(new RepairPendingCon(this));
                break;

            case "1": // 处理中
                mDatas.add(new RepairHandlerCon(this));
                break;

            case "2": // 已转出
                mDatas.add(new RepairExchangeCon(this));
                break;

            case "3": // 已完成
                mDatas.add(new RepairFinishCon(this));
                break;

            case "4": // 已取消
                mDatas.add(new RepairCancelCon(this));
                break;

        }

    }

    /**
     * 刷新待报修的列表 （假如存在 待报修的选项卡）
     */
    private void eventRefreshPendList() {
        // The pending list exists only when mWaitrepair is 1, and it is then taken to be position
        // 0.
        if (mWaitrepair.equals(has_pending) && mDatas.size() > 0) {
            // 有待报修
            mDatas.get(0).refresh();
        }
    }

    /**
     * 刷新处理中 的列表
     */
    private void eventRefreshHandList() {
        // Handling sits at index 0 without a pending tab and at index 1 with one. For example,
        // with five tabs and mWaitrepair 1, index 1 is refreshed.
        if (mWaitrepair.equals(not_pending) && mDatas.size() > 0) {
            // 没有待报修，则 处理中 为第一项
            mDatas.get(0).refresh();
        } else if (mWaitrepair.equals(has_pending) && mDatas.size() > 2) {
            // 有待报修，则 处理中 为第二项
            mDatas.get(1).refresh();
        }
    }

    /**
     * 刷新转出 列表
     */
    private void eventRefreshExchageList() {
        // Transfer sits at index 1 without pending and at index 2 with it, each only when these
        // size checks pass.
        if (mWaitrepair.equals(not_pending)) {
            // 没有待报修，则 转出 为第二项
            if (mDatas.size() > 2) {
                mDatas.get(1).refresh();
            }
        } else if (mWaitrepair.equals(has_pending) && mDatas.size() > 3) {
            mDatas.get(2).refresh();
        }
    }

    /**
     * 刷新已完成 列表
     */
    private void eventRefreshFinishList() {
        // Finished sits at index 2 or 3, following the same one-step shift.
        if (mWaitrepair.equals(not_pending)) {
            if (mDatas.size() > 3) {
                mDatas.get(2).refresh();
            }
        } else if (mWaitrepair.equals(has_pending) && mDatas.size() > 4) {
            mDatas.get(3).refresh();
        }
    }

    /**
     * 刷新已取消列表
     */
    private void eventRefreshCancelList() {
        if (mWaitrepair.equals(not_pending)) {
            // Cancelled is refreshed only at an exact size, 4 without pending and 5 with it, at
            // the last index.
            if (mDatas.size() == 4) {
                mDatas.get(3).refresh();
            }
        } else if (mWaitrepair.equals(has_pending) && mDatas.size() == 5) {
            mDatas.get(4).refresh();
        }
    }

    /**
     * Pages are the controllers' own root views. instantiateItem returns that view as the page
     * key, so isViewFromObject can compare by identity.
     */
    class ListPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            container.addView(mDatas.get(position).getRootView());
            return mDatas.get(position).getRootView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal uses the same root view that instantiateItem added, so the view can be added
            // again when the page returns.
            container.removeView(mDatas.get(position).getRootView());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from mButtons by position, relying on the one-to-one order with mDatas.
            return mButtons.get(position).getName();
        }
    }
}
