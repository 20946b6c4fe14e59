/*
 * Lets the user search sent mail by keyword and shows the matches in a pull-to-refresh list. A
 * refresh resets the page and replaces the list; it can be started by the Enter key, the search
 * button or a pull down. A push up advances the page and appends to the list. Both paths run
 * toSearch, which posts the AES-encoded page and keyword; on reply, stautus decides which
 * indicator to stop before requestSuccess flattens the reply into mDatas. Tapping a row opens the
 * detail screen for that letter.
 */
package com.welvolix.property.ui.activity.mail;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseQuickAdapter;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailOutboxEntity;
import com.welvolix.property.entity.MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity;
import com.welvolix.property.entity.MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailSearchOutBoxActivity extends BaseActivity implements View.OnKeyListener {

	@InjectView(R.id.search_text_et)
	ClearEditText searchTextEt;

	@InjectView(R.id.history_lv)
	RecyclerView historyLv;

	@InjectView(R.id.slRefresh)
	SuperSwipeRefreshLayout slRefresh;
	private TextView footerTextView;
	private ProgressBar footerProgressBar;
	private ImageView ivRound;//旋转刷新的图片

	QuickAdapter<ListIndexEntity> mAdapter;
	List<ListIndexEntity> mDatas;

	Page page = new Page();


	/**
	 * stautus takes one of these two values and tells the shared callbacks whether the pending
	 * request was a refresh or a load-more.
	 */
	int refresh = 0;
	int loadMore = 1;
	int stautus = refresh;

	@Override
	protected void initVariables() {


	}

	@Override
	protected void initViews() {
		searchTextEt.setOnKeyListener(this);
		// The list and adapter are built before the refresh view, and both before any search can
		// start, because toSearch and its callbacks use mDatas, mAdapter, ivRound and the footer
		// views.
		initRecyclerView();
		initRefreshView();
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_search_mail_inbox;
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
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-down half of an Enter press starts a refresh, so one press sends one
		// request; returning false leaves the event to the edit text's normal handling.
		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			refresh();
		}
		return false;
	}

	private void toSearch() {
		String key = searchTextEt.getText().toString().trim();
		// A blank keyword sends no request but still stops whichever indicator is running; on a
		// refresh it also empties the list.
		if (Tools.isNull(key)) {
			if (stautus == refresh) {
				ivRound.clearAnimation();
				slRefresh.setRefreshing(false);
				mDatas.clear();
				mAdapter.notifyDataSetChanged();
			} else if (stautus == loadMore) {
				footerProgressBar.setVisibility(View.GONE);
				slRefresh.setLoadMore(false);
			}
			Tools.showToast(MailSearchOutBoxActivity.this, "搜索关键字不能为空，请输入");
			return;
		}

		RequestEntity entity = new RequestEntity();
		entity.setShow_loading(true);
		entity.setUrl("/Api/Letter/Outbox");
		Map<String, String> params = new HashMap<String, String>();
		// Both values are encrypted with AESUtils before they go into the form, and the page
		// number is turned into text first.
		params.put("page", AESUtils.encode(String.valueOf(page.getP())));
		params.put("search", AESUtils.encode(key));
		entity.setParamsMap(params);
		entity.setCallback(new MyStringCallBack() {

			@Override
			public void strLoaded(String json) {
				// On a refresh the old results are cleared before requestSuccess appends the new
				// ones, so the list is replaced; on a load-more nothing is cleared and the new
				// page is added after the rows already shown.
				if (stautus == refresh) {
					ivRound.clearAnimation();
					slRefresh.setRefreshing(false);
					mDatas.clear();
					mAdapter.notifyDataSetChanged();
				} else if (stautus == loadMore) {
					footerProgressBar.setVisibility(View.GONE);
					slRefresh.setLoadMore(false);
				}
				requestSuccess(json);

			}

			@Override
			public void error() {
				// On failure the indicators are still reset. A failed refresh also empties the
				// list.
				if (stautus == refresh) {
					ivRound.clearAnimation();
					slRefresh.setRefreshing(false);
					mDatas.clear();
					mAdapter.notifyDataSetChanged();
				} else if (stautus == loadMore) {
					footerProgressBar.setVisibility(View.GONE);
					slRefresh.setLoadMore(false);
					page.pBack();
				}
			}
		});
		post(entity);



	}

	private void requestSuccess(String json) {
		Gson gson = new Gson();
		MailOutboxEntity inboxEntity = gson.fromJson(json,
				MailOutboxEntity.class);
		// A toast appears when the server's totalPages equals the current page, meaning the last
		// page was just fetched. This check only runs when the status code is a success.
		if (inboxEntity.status == 100 && inboxEntity.datas.Outbox.totalPages.equals(page.getP())) {
			Tools.showToast(MailSearchOutBoxActivity.this,
					getString(R.string.no_more));
		}
		// Each group in letterSeList carries its own list, and the loop flattens the non-empty
		// ones in order into mDatas. A null letterSeList returns with no toast, an empty one shows
		// a toast, and any status other than 100 shows the server's msgs instead.
		if (inboxEntity.status == 100) {
			List<LetterSeListIndexEntity> letterReList = inboxEntity.datas.Outbox.letterSeList;
			if (letterReList == null) {
				return;
			} 
			if (letterReList.size() == 0) {
				Tools.showToast(MailSearchOutBoxActivity.this, "没有相关邮件！");
				return;
			}
			for (int i = 0; i < letterReList.size(); i++) {
				List<ListIndexEntity> list = letterReList.get(i).list;
				if (list == null) {
					continue;
				}
				if (list.size() == 0) {
					continue;
				}
				mDatas.addAll(list); 
			}

			mAdapter.notifyDataSetChanged();

		} else {
			Tools.showToast(MailSearchOutBoxActivity.this, inboxEntity.msgs);
		}
	}
	private void initRecyclerView() {
		mDatas = new ArrayList<ListIndexEntity>();
		mAdapter = new QuickAdapter<ListIndexEntity>(this, R.layout.item_search_inboxlist, mDatas) {

			@Override
			protected void convert(BaseAdapterHelper helper, ListIndexEntity item) {
				helper.setText(R.id.tvItemName, item.staffname);
				helper.setText(R.id.tvItemSimpleNews, item.lettersendcontent);
				helper.setText(R.id.tvItemTime, item.createtime);
				helper.setImage(R.id.svItemHeadImg, item.staffpicurl);
			}
		};

		historyLv.setAdapter(mAdapter);
		historyLv.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false));
		historyLv.addItemDecoration(new DividerDecoration(this));

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				onItemClickListener(position);

			}
		});
	}

	private void onItemClickListener(int position) {
		// The position indexes mAdapter, which renders mDatas, and the row's lettersendid goes to
		// MailOutboxDetailActivity under the key letterSendId.
		ListIndexEntity entity = mAdapter.getItem(position);
		String letterSendId = entity.lettersendid;
		Bundle bundle = new Bundle();
		bundle.putString("letterSendId", letterSendId);
		Intent intent = new Intent(this, MailOutboxDetailActivity.class);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);

	}

	private void initRefreshView() {
		// 顶部刷新
		slRefresh.setHeaderViewBackgroundColor(getResources().getColor(
				R.color.gray_9F));
		slRefresh.setHeaderView(createHeaderView());// 自定义头部
		slRefresh.setFooterView(createFooterView());// 自定义脚布局

		// 设置滑动view是否跟着一起移动
		slRefresh.setTargetScrollWithLayout(true);

		slRefresh
				.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
					@Override
					public void onRefresh() {
						// The request is started first and the spinning animation on the header
						// icon second; the reply or error callback clears the animation.
						refresh();
						Animation operatingAnim = AnimationUtils
								.loadAnimation(mContext,
										R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						operatingAnim.setInterpolator(lin);
						ivRound.startAnimation(operatingAnim);
					}

					@Override
					public void onPullDistance(int distance) {
						// The pull distance is used directly as degrees, so a distance of 90 turns
						// the icon 90 degrees, a quarter turn.
						ivRound.setRotation(distance);
					}

					@Override
					public void onPullEnable(boolean enable) {

					}

				});
		slRefresh
				.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
					@Override
					public void onLoadMore() {
						// The footer shows its progress bar here, and the callbacks in toSearch
						// hide it again.
						footerTextView.setText("正在加载...");
						footerProgressBar.setVisibility(View.VISIBLE);
						loadMore();
					}

					@Override
					public void onPushDistance(int distance) {
					}

					@Override
					public void onPushEnable(boolean enable) {
						// When enable is true the footer shows the release prompt, otherwise the
						// pull-up prompt.
						footerTextView.setText(enable ? "松开加载" : "上拉加载");
					}

				});
	}

	private void refresh() {
		stautus = refresh;
		// Resetting with pZero restarts paging from whatever value pZero sets, regardless of how
		// many pages were loaded before.
		page.pZero();
		toSearch();
	}

	/**
	 * Load-more advances the page before the request; error() steps it back if the request
	 * fails.
	 */
	private void loadMore() {
		stautus = loadMore;
		// 计算页数
		page.pAdd();
		toSearch();
	}

	/**
	 * 自定义脚布局
	 * 
	 * @return 布局
	 */
	private View createFooterView() {
		// Inflating with a null parent gives an unattached view that the layout then adds as its
		// footer; the progress bar starts hidden until a load-more begins.
		View view = LayoutInflater.from(slRefresh.getContext()).inflate(
				R.layout.layout_footer, null);
		footerProgressBar = (ProgressBar) view
				.findViewById(R.id.footer_pb_view);
		footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
		footerProgressBar.setVisibility(View.GONE);
		footerTextView.setText("上拉加载更多...");
		return view;
	}

	/**
	 * 自定义头部
	 * 
	 * @return 布局
	 */
	private View createHeaderView() {
		View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(
				R.layout.refresh_head, null);
		// ivRound is kept in a field because the pull listener rotates it and the search callbacks
		// stop its animation.
		ivRound = (ImageView) headerView
				.findViewById(R.id.ivRound);
		return headerView;
	}
	@OnClick({ R.id.search_button, R.id.llCancle })
	public void onClick(View view) {
		// search_button runs the same refresh path as Enter; llCancle closes the screen.
		switch (view.getId()) {
			case R.id.search_button:
				refresh();
				break;
			case R.id.llCancle:
				finish();
				break;
		default:
			break;
		}
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected boolean isShowTitle() {
		return false;
	}

}
