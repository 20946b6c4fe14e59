/*
 * Shows a paged list of mail drafts fetched from the Outbox endpoint with type 1 and grouped under
 * sticky date headers. A pull on the swipe layout reloads from the first page, and a push appends
 * the next page. The stautus field records which gesture started the current request, so the
 * shared callback knows whether to stop the header spin and clear the list or to hide the footer
 * spinner. refresh() and loadMore() set it and move the page counter before calling loadData.
 * Deleting a draft posts a delete request and then reloads, and matching event-bus codes also
 * reload.
 */
package com.welvolix.property.ui.activity.mail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailOutboxEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.interfaces.delete.DeleteCallBack;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.mailDraft.MailDraftAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：草稿箱
 *
 */

public class MailDraftActivity extends BaseActivity implements DeleteCallBack {

	@InjectView(R.id.llEmptyView)
	LinearLayout llEmptyView;
	@InjectView(R.id.ll_empty_retry)
	LinearLayout ll_empty_retry;
	@InjectView(R.id.rlContent)
	RelativeLayout rlContent;
	@InjectView(R.id.rvInboxList)
	public RecyclerView rvInboxList;
	@InjectView(R.id.slRefresh)
	public SuperSwipeRefreshLayout slRefresh;

	MailDraftAdapter mAdapter;
	private ImageView ivRound;
    /** 上拉加载的TextView */
    private TextView footerTextView;
    /**上拉加载ProgressBar*/
    private ProgressBar footerProgressBar;
    
    /**
     * Shared by refresh, loadMore and the error path; its getP value is sent as the page parameter
     * and compared with totalPages.
     */
    Page page = new Page();
	/**
	 * refresh (0) and loadMore (1) are mode tags. A request sent without refresh() or loadMore()
	 * runs under the last mode set, which starts as refresh.
	 */
	int refresh = 0;
	int loadMore = 1;
	int stautus = refresh;
	
	@Override
	protected void initVariables() {

	}

	@Override
	protected void initViews() {

		setUpTitle();
		// Order matters: initRecyclerView creates mAdapter and initRefreshView creates ivRound and
		// the footer views, and the listeners and callbacks use all of these.
		initRecyclerView();
		initRefreshView();
	}

	private void initRecyclerView() {

		mAdapter = new MailDraftAdapter(this);
		rvInboxList.setAdapter(mAdapter);

		int orientation = LinearLayoutManager.VERTICAL;
		LinearLayoutManager layoutManager = new LinearLayoutManager(this,
				orientation, false);
		rvInboxList.setLayoutManager(layoutManager);

		// Add the sticky headers decoration
		final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(
				mAdapter);
		rvInboxList.addItemDecoration(headersDecor);
		// Only onChanged is overridden, so the sticky header cache is invalidated on
		// notifyDataSetChanged but not on range notifications.
		mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				headersDecor.invalidateHeaders();
			}
		});
		rvInboxList.addItemDecoration(new DividerDecoration(this));

		// 设置item点击事件
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// 获取被点击草稿的数据
				MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity entity = mAdapter
						.getItem(position);
				// 获取draft所需的id
				String letterSendId = entity.lettersendid;
				// MailEditActivity receives the draft's send id under the key "letterSendId".
				Bundle bundle = new Bundle();
				bundle.putString("letterSendId", letterSendId);
				readyGo(MailEditActivity.class, bundle);
			}
		});
	}
	
    private void initRefreshView() {
		
		slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.gray_CC));
		slRefresh.setHeaderView(createHeaderView());//设置刷新Headerview
		slRefresh.setFooterView(createFooterView());// 设置加载Footerview
		slRefresh.setTargetScrollWithLayout(true);
		slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
			
			@Override
			public void onRefresh() {
				
				refresh();
				Animation operatingAnim = AnimationUtils.loadAnimation(
						mContext, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				// The spin runs until the load callback clears it in either strLoaded or error.
				ivRound.startAnimation(operatingAnim);
			}
			
			// 下拉时随距离旋转刷新图标
			@Override
			public void onPullDistance(int distance) {
				// Rotation is in degrees and equals the pull distance, so a distance of 90 turns
				// the icon a quarter turn.
				ivRound.setRotation(distance);
				
			}
			
			@Override
			public void onPullEnable(boolean enable) {
				
			}
		});
		
		slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

			@Override
			public void onLoadMore() {
				footerTextView.setText("正在加载...");
	                footerProgressBar.setVisibility(View.VISIBLE);
	                loadMore();
			}

			@Override
			public void onPushEnable(boolean enable) {
				// The prompt toggles between release and pull text as the push crosses the
				// threshold; onLoadMore then replaces it with the loading text.
				footerTextView.setText(enable ? "松开加载" : "上拉加载");
			}

			@Override
			public void onPushDistance(int distance) {
				
			}
		});
	}
    
    private void refresh() {
		// The mode must be set before loadData so the callback resolves which UI to reset.
		stautus = refresh;
        page.pZero();
        loadData();
	}
	
	private void loadMore() {
		stautus = loadMore;
        // If this page fails to load, error calls pBack to undo the move.
        page.pAdd();
        loadData();
	}
	
	/**
	 * 加载更多时候的底部文字
	 * @return
	 */
	private View createFooterView() {
        View footerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
	
	/**
	 * 下拉刷新时候的头部
	 * @return
	 */
	private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }
	
	@Override
	protected void loadData() {
		
		RequestEntity entity = new RequestEntity();// 发请求
		entity.setUrl("/Api/Letter/Outbox");
		entity.setShow_loading(true);// 加载框
		// 定义一个map集合里放要放的参数
		Map<String, String> params = new HashMap<>();
		// Both parameters pass through AESUtils.encode; type is always "1" here.
		params.put("type", AESUtils.encode("1"));
		params.put("page", AESUtils.encode(String.valueOf(page.getP())));
		entity.setParamsMap(params);
		
		entity.setCallback(new MyStringCallBack() {

			@Override
			public void error() {
                 // error() does the same per-mode reset as strLoaded: a failed refresh stops the
                 // header spin and empties the list, and a failed load-more hides the footer
                 // spinner and steps the page back.
                 if (stautus ==refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);//刷新完成
                    mAdapter.clear();
				} else if (stautus == loadMore){
					footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);//加载完成
                    page.pBack();
				}
			}

			@Override
			public void strLoaded(String response) {
				// On refresh the adapter is cleared before requestSuccess appends, so the fetched
				// page replaces the old rows. On load-more, rows are appended after the existing
				// ones.
				if (stautus ==refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);//刷新完成
                    mAdapter.clear();
				} else if (stautus == loadMore){
					footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);//加载完成
				}
				// Runs in both modes, after the spinner state has already been reset.
				requestSuccess(response);
			}
		});
		post(entity);
	}
	/**
	 * 成功后执行的操作
	 * @param responsestr 返回的字符串
	 */
	private void requestSuccess(String responsestr) {
		Gson gson = new Gson();
		//解析json
		MailOutboxEntity InboxEntity = gson.fromJson(responsestr,
				MailOutboxEntity.class);
		// totalPages is compared with equals against page.getP(), so the toast fires only when
		// both values are of the same boxed type and equal, and only when the status is 100.
		if (InboxEntity.status == 100 && InboxEntity.datas.Outbox.totalPages.equals(page.getP())) {
			Tools.showToast(this, getString(R.string.no_more));
		}
		// When status is not 100 nothing is added and the empty view is not changed.
		if (InboxEntity.status == 100) {
			// 获取按日期分组的草稿列表
			List<MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity> letterReList = InboxEntity.datas.Outbox.letterSeList;
			// 当返回信息有数据时执行
			if (letterReList != null && letterReList.size() != 0) {
				showEmpty(false, null);
				// for set加载数据
				for (int i = 0; i < letterReList.size(); i++) {
					// 当前是以日期分开的所以下面是上面的接口的每天的数据
					List<MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity> list = letterReList.get(i).list;
					// Each day's entries are flattened into the adapter in order, and days with a
					// null or empty list add nothing.
					if (list != null && list.size() != 0) {
						mAdapter.addAll(list);
					}
				}
				// A single notify for the whole batch also triggers the header-invalidating
				// observer.
				mAdapter.notifyDataSetChanged();
			} else {// 当没有数据时执行
				// The empty view appears only for a refresh. An empty load-more result leaves the
				// rows already shown, and its retry click calls retryNet, which refreshes.
				if (stautus ==refresh) {
				showEmpty(true, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						retryNet();
					}
				});
			} 
		}
	} }
	/**
	 * 切换空数据视图与内容视图
	 * @param b
	 * @param onClickListener
	 */
	private void showEmpty(boolean b, View.OnClickListener onClickListener) {
		// When b is true, content is hidden and the empty view shown. A null listener keeps
		// whatever retry listener was set before.
		if (b) {
			rlContent.setVisibility(View.GONE);
			llEmptyView.setVisibility(View.VISIBLE);
			if (onClickListener != null) {
				ll_empty_retry.setOnClickListener(onClickListener);
			}
		} else {
			rlContent.setVisibility(View.VISIBLE);
			llEmptyView.setVisibility(View.GONE);
		}
	}

	private void retryNet() {
		refresh();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_mail_draft;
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
		
		 // Both event codes trigger the same reload from the first page.
		 if (eventCenter.getEventCode() == EventCode.refresh_draft) {
			refresh();
		} else if (eventCenter.getEventCode() == EventCode.refresh_mail) {
			refresh();
		}
	}

	private void setUpTitle() {
		mTitleManager.setTitle("草稿箱");
		mTitleManager.setOperating(R.mipmap.mail_title_home,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						readyGoThenKill(MailHomeActivity.class);
					}
				});
	}

	@OnClick({ R.id.llSearch, R.id.ibCreate })
	public void onClick(View view) {
		// Ids other than the two bound ones fall to default and do nothing.
		switch (view.getId()) {
		case R.id.llSearch:
			// 搜索
			readyGo(MailSearchInboxActivity.class);
			break;
		case R.id.ibCreate:
			// 写信
			readyGo(MailCreateActivity.class);
			break;

		default:
			break;
		}
	}
	@Override
	public void delete(final int position) {
		// 获取要删除草稿的数据
		MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity entity = mAdapter
				.getItem(position);

		// 获取draft所需的id
		String lettersendid = entity.lettersendid;
		// 删除草稿箱
		RequestEntity requestEntity = new RequestEntity();
		requestEntity.setShow_loading(true);
		requestEntity.setUrl("/Api/Letter/DraftDelete");
		Map<String, String> params = new HashMap<>();
		// Only the encoded send id of the chosen draft is sent.
		params.put("letterSendId", AESUtils.encode(lettersendid));
		requestEntity.setParamsMap(params);
		requestEntity.setCallback(new MyStringCallBack() {

			@Override
			public void error() {
			}

			@Override
			public void strLoaded(String responsestr) {
				deleteSuccess(responsestr);
			}
		});
		post(requestEntity);
		
	}
	/**
	 * 删除的数据请求结果解析
	 * 
	 * @param responsestr
	 */
	private void deleteSuccess(String responsestr) {
		JSONObject deleJb;
		try {
			deleJb = new JSONObject(responsestr);
			int status = Tools.getJNum(deleJb, "status");
			// Both branches call refresh, so the list reloads after any parsed reply and only the
			// toast differs. If parsing throws, the trace is printed with no reload and no toast.
			if (status == 100) {
				refresh();
				Tools.showToast(this, "删除成功!");
			} else {
				refresh();
				Tools.showToast(this, "删除失败!");
			}
		} catch (JSONException e) {
			e.printStackTrace();
}
	}
}
