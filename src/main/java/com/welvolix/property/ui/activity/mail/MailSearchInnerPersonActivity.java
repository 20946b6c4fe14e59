/*
 * Lets the user search staff by keyword and pick mail recipients, showing the picks as a
 * horizontal strip of photos above a vertical result list. Pressing Enter, tapping the search
 * button or pulling down runs refresh(); pushing up runs loadMore(). Both set the stautus mode and
 * adjust page before toSearch() posts the request, and that mode later decides whether setUI
 * replaces or appends mDatas and which indicator stopLoading() ends. Picks come in from the Bundle
 * into mDeliverDatas, change through onCheck from the result list and through deletePic from the
 * strip, and are posted over EventBus when tvSure is tapped.
 */
package com.welvolix.property.ui.activity.mail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.mail.staff_list.DataStaffList;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailSelectPersonEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.adapter.mail_searchperson.MailSearchPersonAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮件内部人员搜索选择
 */
public class MailSearchInnerPersonActivity extends BaseActivity implements
		View.OnKeyListener, CheckedCallBack {

	@InjectView(R.id.search_text_et)
	ClearEditText searchTextEt;
	@InjectView(R.id.history_lv)
	RecyclerView historyLv;
	@InjectView(R.id.slRefresh)
	SuperSwipeRefreshLayout slRefresh;
	@InjectView(R.id.tvSure)
	TextView tvSure;
	@InjectView(R.id.rvHead)
	RecyclerView rvHead;

	/**
	 * 页码
	 */
	Page page = new Page();

	/** 列表数据源 **/
	List<MailStaffEntity> mDatas = new ArrayList<MailStaffEntity>();

	/**
	 * Created lazily by setUpAdapter on the first successful response, so it stays null until a
	 * search has returned.
	 */
	MailSearchPersonAdapter mAdapter;

	/** 下拉刷新图片 **/
	private ImageView ivRound;
	/** 上拉加载描述 **/
	private TextView footerTextView;
	/** 上拉加载圆圈 **/
	private ProgressBar footerProgressBar;

	/** 下拉刷新 **/
	int refresh = 0;
	/** 上拉加载 **/
	int loadMore = refresh + 1;
	/** 状态 **/
	int stautus = refresh;

	/**
	 * Selected staff shared by the photo strip, the result checkboxes and the EventBus post; it
	 * starts with whatever the caller passed in.
	 */
	private List<MailStaffEntity> mDeliverDatas = new ArrayList<MailStaffEntity>();
	/**
	 * Built in initBottomRv over mDeliverDatas, so every change to that list must be followed by a
	 * notify on this adapter.
	 */
	private QuickAdapter<MailStaffEntity> mHeadsAdapter;

	@Override
	protected void getBundleExtras(Bundle extras) {
		// Assumes the caller always put a MailSelectPersonEntity under "selecttype"; its list is
		// copied element by element, so later edits here do not touch the caller's list object.
		MailSelectPersonEntity entity = (MailSelectPersonEntity) extras
				.get("selecttype");
		List<MailStaffEntity> datas = entity.getmDatas();
		if (datas != null && datas.size() > 0) {
			mDeliverDatas.addAll(datas);
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_mail_search;
	}

	@Override
	protected boolean isRegisterNetChanger() {
		return false;
	}

	@Override
	protected boolean isShowTitle() {
		return false;
	}

	@Override
	protected boolean isShowLoadingLayout() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void initVariables() {

	}

	@Override
	protected void initViews() {
		// initBottomRv has to run before updateReceive, because updateReceive calls
		// notifyDataSetChanged on mHeadsAdapter, which initBottomRv creates.
		searchTextEt.setOnKeyListener(MailSearchInnerPersonActivity.this);
		initRefreshView();
		initBottomRv();
		updateReceive();
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Checking ACTION_DOWN makes one Enter press start one search instead of two, since the
		// key-up event would otherwise match too.
		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			refresh();
		}
		// Returning false lets the edit text go on handling the key as it normally would.
		return false;
	}

	/**
	 * 执行搜索
	 */
	private void toSearch() {
		String search = searchTextEt.getText().toString().trim();
		// A blank keyword sends no request but still ends whichever indicator the current mode
		// started, so a pull or push gesture does not spin forever.
		if (Tools.isNull(search)) {
			if (stautus == refresh) {
				ivRound.clearAnimation();
				slRefresh.setRefreshing(false);
				// In refresh mode a blank search also empties the result list, while load-more
				// mode leaves the rows already shown.
				mDatas.clear();
				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
			} else if (stautus == loadMore) {
				footerProgressBar.setVisibility(View.GONE);
				slRefresh.setLoadMore(false);
			}
			Tools.showToast(this, "搜索关键字不能为空，请输入");
		} else {
			RequestEntity entity = new RequestEntity();
			entity.setShow_loading(true);
			entity.setUrl("/Api/Section/StaffList");
			Map<String, String> paramsMap = new HashMap<String, String>();
			// The page number and the keyword are both passed through AESUtils.encode before they
			// go into the form parameters.
			paramsMap.put("page", AESUtils.encode(String.valueOf(page.getP())));
			paramsMap.put("search", AESUtils.encode(search));
			entity.setParamsMap(paramsMap);
			entity.setCallback(new MyStringCallBack() {

				@Override
				public void strLoaded(String result) {
					requestSuccess(result);
				}

				// Network errors stop the refresh or load-more indicator.
				@Override
				public void error() {
					if (stautus == loadMore) {
						// pBack undoes the pAdd that loadMore made before this request, so the
						// next push asks for the same page again.
						page.pBack();
					}
					stopLoading();
				}
			});
			post(entity);
		}
	}

	/**
	 * 处理列表数据
	 * 
	 * @param str
	 */
	private void requestSuccess(String str) {
		try {
			JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(str);
			// Only status 100 is treated as success; any other status shows the server's message
			// and ends the indicator without touching the list.
			if (jsonBaseEntity.getStatus() == 100) {
				JsonParserHelper<DataStaffList> jsonParserHelper = new JsonParserHelper<DataStaffList>(
						DataStaffList.class);
				DataStaffList bean = jsonParserHelper.getBean(jsonBaseEntity
						.getDatas());
				// A missing staff list or any parse failure throws here and falls into the catch
				// below, which also ends the indicator.
				setUI(bean.getStaffList().getList());
			} else {
				Tools.showToast(mContext, jsonBaseEntity.getMsg());
				stopLoading();
			}
		} catch (Exception e) {
			e.printStackTrace();
			stopLoading();
		}
	}

	private void stopLoading() {
		if (stautus == refresh) {
			ivRound.clearAnimation();
			slRefresh.setRefreshing(false);
		} else if (stautus == loadMore) {
			footerProgressBar.setVisibility(View.GONE);
			slRefresh.setLoadMore(false);
		}
	}

	private void setUI(List<MailStaffEntity> datas) {
		if (stautus == refresh) {
			// Refresh replaces the rows and load-more appends to them; an empty or null page adds
			// nothing but still redraws the list.
			mDatas.clear();
		}
		if (datas != null && datas.size() > 0) {
			mDatas.addAll(datas);

		}
		setUpAdapter();
	}

	/**
	 * 设置适配器
	 */
	private void setUpAdapter() {
		// The first response builds the adapter and also stops the refresh spinner and footer.
		if (mAdapter == null) {
			mAdapter = new MailSearchPersonAdapter(MailSearchInnerPersonActivity.this,
					mDatas);
			mAdapter.setCheckCallBack(this);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
					MailSearchInnerPersonActivity.this,
					LinearLayoutManager.VERTICAL, false);
			historyLv.setLayoutManager(linearLayoutManager);
			historyLv.setAdapter(mAdapter);
			stopLoading();

		} else {
			if (stautus == refresh) {
				ivRound.clearAnimation();
				slRefresh.setRefreshing(false);

			} else if (stautus == loadMore) {
				footerProgressBar.setVisibility(View.GONE);
				slRefresh.setLoadMore(false);
			}
			// This later-response branch repeats stopLoading inline, then redraws from the same
			// mDatas list the adapter already holds.
			mAdapter.notifyDataSetChanged();
		}
	}

	private void initRefreshView() {
		slRefresh.setHeaderViewBackgroundColor(getResources().getColor(
				R.color.pull_bg));
		slRefresh.setHeaderView(createHeaderView());
		slRefresh.setFooterView(createFooterView());
		slRefresh.setTargetScrollWithLayout(true);
		slRefresh
				.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

					@Override
					public void onRefresh() {
						// refresh() runs before the spin animation starts, so a blank keyword
						// clears the animation on an ivRound that is not yet spinning and the new
						// animation is then left running.
						refresh();

						Animation operatingAnim = AnimationUtils
								.loadAnimation(mContext,
										R.anim.refresh_anim);

						LinearInterpolator lin = new LinearInterpolator();
						operatingAnim.setInterpolator(lin);
						ivRound.startAnimation(operatingAnim);
					}

					@Override
					public void onPullEnable(boolean enable) {

					}

					@Override
					public void onPullDistance(int distance) {
						// The pull distance in pixels is used as the rotation in degrees, so
						// pulling 90 px turns the arrow a quarter turn.
						ivRound.setRotation(distance);
					}

				});

		slRefresh
				.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

					@Override
					public void onLoadMore() {

						footerTextView.setText("正在加载...");
						footerProgressBar.setVisibility(View.VISIBLE);
						loadMore();
					}

					@Override
					public void onPushEnable(boolean enable) {
						// enable reports whether the push has gone far enough to trigger loading,
						// and the footer text switches between release and pull prompts to match.
						footerTextView
								.setText(enable ? "松开加载" : "上拉加载");

					}

					@Override
					public void onPushDistance(int distance) {

					}
				});
	}

	/**
	 * 下拉刷新
	 */

	private void refresh() {
		// Setting the mode before toSearch matters because every callback in the request reads
		// stautus to choose which indicator to stop.
		stautus = refresh;
		page.pZero();
		toSearch();
	}

	/**
	 * 上拉加载数据
	 */
	private void loadMore() {
		stautus = loadMore;
		// Page advances before the request; the error callback steps it back with pBack if the
		// request fails.
		page.pAdd();
		toSearch();
	}

	/**
	 * 加载更多布局
	 * 
	 * @return
	 */
	private View createFooterView() {

		View footerView = LayoutInflater.from(slRefresh.getContext())
				.inflate(R.layout.layout_footer, null);
		footerProgressBar = (ProgressBar) footerView
				.findViewById(R.id.footer_pb_view);
		footerTextView = (TextView) footerView
				.findViewById(R.id.footer_text_view);

		// The footer starts with the spinner hidden; onLoadMore shows it and stopLoading hides it
		// again.
		footerProgressBar.setVisibility(View.GONE);
		footerTextView.setText("上拉加载更多...");

		return footerView;
	}

	/**
	 * 下拉刷新
	 * 
	 * @return
	 */
	private View createHeaderView() {

		View headerView = LayoutInflater.from(slRefresh.getContext())
				.inflate(R.layout.refresh_head, null);
		// ivRound is kept so the pull listener can rotate and animate it and the stop paths can
		// clear its animation.
		ivRound = (ImageView) headerView.findViewById(R.id.ivRound);

		return headerView;
	}

	@OnClick({ R.id.search_button,R.id.tvSure,R.id.llCancle })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			refresh();
			break;
		case R.id.tvSure:
			// Posts the current selection with event code 6, even when nothing is selected, and
			// then closes the screen.
			EventBus.getDefault().post(
					new EventCenter<List<MailStaffEntity>>(
							6,
							mDeliverDatas));
			finish();
			break;
		case R.id.llCancle:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 更新已选择人员列表
	 */
	private void updateReceive() {

		// With no preselected staff the strip stays empty and tvSure keeps its layout text.
		if (mDeliverDatas.size() != 0) {
			mHeadsAdapter.notifyDataSetChanged();
			tvSure.setText("确定");
		}
	}

	/**
	 * 初始化底部图片
	 */
	private void initBottomRv() {
		mHeadsAdapter = new QuickAdapter<MailStaffEntity>(
				mContext, R.layout.item_add_friend_sv,
				mDeliverDatas) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					MailStaffEntity item) {
				helper.setImage(R.id.add_item_sv, item.getStaffpicurl());
				// The position is taken when the row is bound and is the index that deletePic
				// later removes from mDeliverDatas.
				final int position = helper.getPosition();
				helper.setOnClickListener(R.id.ivDeletePic,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								deletePic(position);
							}
						});
			}
		};
		rvHead.setLayoutManager(new LinearLayoutManager(mContext,
				LinearLayoutManager.HORIZONTAL, false));
		rvHead.setAdapter(mHeadsAdapter);
		mHeadsAdapter.notifyDataSetChanged();
	}

	/**
	 * 选中列表中删除图片
	 * 
	 * @param normalPosition
	 */
	private void deletePic(int normalPosition) {
		// the search list may not exist yet when only preselected people are shown
		if (mAdapter != null) {
			// The checkbox is cleared through the entity while it is still in mDeliverDatas, so
			// this step has to come before the remove below.
			mAdapter.setCheck(mDeliverDatas.get(normalPosition), false);
			mAdapter.notifyDataSetChanged();
		}
		mDeliverDatas.remove(normalPosition);
		mHeadsAdapter.notifyDataSetChanged();

	}

	@Override
	public void onCheck(int position, boolean check) {
		// The contains checks stop a person from being added twice or removed when absent; for
		// example, checking the row at index 2 of mDatas appends that entity only if it is not
		// already in the strip.
		if (check && !mDeliverDatas.contains(mDatas.get(position))) {
			mDeliverDatas.add(mDatas.get(position));
			mHeadsAdapter.notifyDataSetChanged();
		} else if (!check && mDeliverDatas.contains(mDatas.get(position))) {
			mDeliverDatas.remove(mDatas.get(position));
			mHeadsAdapter.notifyDataSetChanged();
		}
	}

}
