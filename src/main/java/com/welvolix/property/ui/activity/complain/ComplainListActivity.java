/*
 * Complaint home screen with one tab per complaint status. loadData posts to the index endpoint,
 * requestSuccess checks for status 100, and setUpData parses the button list and a flag saying
 * whether the pending tab is shown. showContent builds one page controller per button and binds
 * them to the pager and tab strip, and each controller loads its data only when its page is first
 * selected. Event bus codes from other screens then refresh the matching controller, whose index
 * depends on that flag.
 */
package com.welvolix.property.ui.activity.complain;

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
import com.welvolix.property.api.entity.complain.list.ComButtonEntity;
import com.welvolix.property.api.entity.complain.list.DataComplainIndex;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.controller.complain_home.ComCancelCon;
import com.welvolix.property.ui.controller.complain_home.ComFinishCon;
import com.welvolix.property.ui.controller.complain_home.ComHandlerCon;
import com.welvolix.property.ui.controller.complain_home.ComPendingCon;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.smartlayout.SmartTabLayout;
import com.welvolix.property.eventcode.EventCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉主界面
 * 
 * 
 */
public class ComplainListActivity extends BaseBlockUiActivity {
	@InjectView(R.id.slIndicator)
	SmartTabLayout slIndicator;
	@InjectView(R.id.vpList)
	ViewPager vpList;
	// 待处理
	private String waitcomplain = "0";
	private String not_pending = "0";
	private String has_pending = "1";
	private List<ComButtonEntity> mButtons = new ArrayList<ComButtonEntity>();
	private ListPageAdapter adapter;
	private int currPosition = 0;
	/**
	 * Page controllers in tab order, one per recognised button id; shared by the adapter, the page
	 * listener and the refresh handlers.
	 */
	private ArrayList<BasePageListController> mDatas = new ArrayList<BasePageListController>();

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
		entity.setShow_loading(true);
		entity.setUrl("/Api/Complain/Index");
		entity.setCallback(new MyStringCallBack() {
			@Override
			public void strLoaded(String response) {
				requestSuccess(response);
			}

			@Override
			public void error() {

			}
		});
		post(entity);

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_complain_list;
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
		if (eventCenter.getEventCode() == EventCode.complainHomeList_refreshPendList) {
			eventRefreshPendList();
		} else if (eventCenter.getEventCode() == EventCode.complainHomeList_refreshHandList) {
			eventRefreshHandList();
		} else if (eventCenter.getEventCode() == EventCode.complainHomeList_refreshFinishList) {
			eventRefreshFinishList();
		} else if (eventCenter.getEventCode() == EventCode.complainHomeList_refreshCancelList) {
			eventRefreshCancelList();
		}
	}

	private void setUpTitle() {
		mTitleManager.setTitle("投诉");
	}

	private void requestSuccess(String response) {
		try {
			JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
			if (commonXkMsg.getStatus() == 100) {
				setUpData(commonXkMsg.getDatas());
			} else {
				Tools.showToast(this, commonXkMsg.getMsg());
			}
		} catch (Exception e) {
			// Any exception thrown while parsing or building the tabs, including from setUpData,
			// ends here with the json_empty message.
			Tools.showToast(this, getString(R.string.json_empty));
			e.printStackTrace();
		}
	}

	private void setUpData(String response) throws Exception {
		JsonParserHelper<DataComplainIndex> helper = new JsonParserHelper<DataComplainIndex>(DataComplainIndex.class,
				1);
		DataComplainIndex entity = helper.getBean(response);
		String waitcomplain = entity.getIndex().getWaitcomplain();
		// The field changes only for "0" or "1"; the branches below test the local value, so any
		// other value adds no buttons and showContent returns early.
		if (!StrUtils.isEmpty(waitcomplain) && (waitcomplain.equals(has_pending) || waitcomplain.equals(not_pending))) {
			this.waitcomplain = waitcomplain;
		}
		List<ComButtonEntity> buttons = entity.getIndex().getButton();
		if (Tools.isNull(buttons) || buttons.size() == 0) {
			return;
		}
		if (waitcomplain.equals(has_pending)) {
			mButtons.addAll(buttons);
		} else if (waitcomplain.equals(not_pending)) {
			mButtons.addAll(buttons);
			// Drops the first button; for example, four buttons become three, so the second
			// button's tab sits at index 0.
			mButtons.remove(0);
		}
		showContent();
	}

	/**
	 * 构建View
	 */
	private void showContent() {
		if (mButtons.size() == 0) {
			return;
		}
		// Ids outside "0" to "3" add no controller, so the page count follows mDatas while titles
		// still index mButtons by position.
		for (int i = 0; i < mButtons.size(); i++) {
			String id = mButtons.get(i).getId();
			addTab(id);
		}
		adapter = new ListPageAdapter();
		vpList.setAdapter(adapter);
		slIndicator.setViewPager(vpList);
		slIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currPosition = position;
				// Lazy load: a controller fetches its data the first time its page is selected.
				if (!mDatas.get(position).isInitData()) {
					mDatas.get(position).initData();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The first shown page is not delivered through onPageSelected, so it is initialized here;
		// currPosition is 0 at this point on the first build.
		mDatas.get(currPosition).initData();

	}

	private void addTab(String id) {
		switch (id) {
		case "0":// 待处理
			mDatas.add(new ComPendingCon(this));
			break;
		case "1":// 处理中
			mDatas.add(new ComHandlerCon(this));
			break;
		case "2":// 已完成
			mDatas.add(new ComFinishCon(this));
			break;
		case "3": // 已取消
			mDatas.add(new ComCancelCon(this));
			break;
		}
	}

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

			// Each page's view is the controller's existing root view, so the same view is added
			// and removed as pages come and go.
			container.addView(mDatas.get(position).getRootView());
			return mDatas.get(position).getRootView();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mDatas.get(position).getRootView());
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mButtons.get(position).getName();
		}
	}

	// 刷新待处理列表
	private void eventRefreshPendList() {
		if (waitcomplain.equals(has_pending) && mDatas.size() > 0) {
			mDatas.get(0).refresh();
		}
	}

	// 刷新处理中
	private void eventRefreshHandList() {
		// Without the pending tab the in-progress page is first; with it, the in-progress page is
		// at index 1 and needs at least three pages.
		if (waitcomplain.equals(not_pending) && mDatas.size() > 0) {
			mDatas.get(0).refresh();
		} else if (waitcomplain.equals(has_pending) && mDatas.size() > 2) {
			mDatas.get(1).refresh();
		}
	}

	// 已完成
	private void eventRefreshFinishList() {
		if (waitcomplain.equals(not_pending)) {
			// Finished page: index 1 when pending is hidden (more than two pages), index 2 when it
			// is shown (more than three).
			if (mDatas.size() > 2) {
				mDatas.get(1).refresh();
			}
		} else if (waitcomplain.equals(has_pending) && mDatas.size() > 3) {
			mDatas.get(2).refresh();
		}

	}

	// 已取消
	private void eventRefreshCancelList() {
		if (waitcomplain.equals(not_pending)) {
			// Cancelled page is last: index 2 of exactly three pages, or index 3 of exactly four.
			if (mDatas.size() == 3) {
				mDatas.get(2).refresh();
			}
		} else if (waitcomplain.equals(has_pending) && mDatas.size() == 4) {
			mDatas.get(3).refresh();
		}
	}
}
