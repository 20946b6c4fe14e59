/*
 * Shows the sent-mail list one page at a time from the outbox endpoint, with sticky group headers.
 * A pull-down calls refresh, which resets the page, and a push-up calls loadMore, which advances
 * it; both then call loadData. The response callback reads the shared stautus field to decide
 * which spinner to stop, and whether to clear the list or roll the page back. requestSuccess
 * parses the JSON with Gson and either appends the rows or shows the empty view. The adapter's
 * delete callback posts a draft delete and then refreshes, and a refresh_mail event also triggers
 * a refresh.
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
import com.welvolix.property.ui.adapter.mailSend.MailSendAdapter;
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
 * Passes itself to MailSendAdapter as the DeleteCallBack, so delete(position) is called from
 * inside the adapter.
 */
public class MailSendActivity extends BaseActivity implements DeleteCallBack {

    @InjectView(R.id.rvInboxList)
    public RecyclerView rvInboxList;
    @InjectView(R.id.slRefresh)
    public SuperSwipeRefreshLayout slRefresh;
    @InjectView(R.id.rlContent)
    RelativeLayout rlContent;
    @InjectView(R.id.ll_empty_retry)
    LinearLayout ll_empty_retry;
    @InjectView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    /**
     * Set by createHeaderView, so it stays null until initRefreshView has run; the refresh
     * callbacks rotate it and animate it.
     */
    private ImageView ivRound;// 刷新的imageview
    /**
     * Set by createFooterView; shown while a load-more request is in flight and hidden again in
     * both outcomes of the callback.
     */
    private ProgressBar footerProgressBar;
    private TextView footerTextView;

    /**
     * Current page cursor, shared by refresh (pZero), loadMore (pAdd), the load-more error
     * rollback (pBack) and the request parameter in loadData.
     */
    Page page = new Page();
    /**
     * 进入当前页面的状态（刷新or加载更多）
     */
    int refresh = 0, loadMore = 1, stautus = refresh;

    MailSendAdapter mAdapter;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        setUpTitle();

        initRecyclerView();
        initRefreshView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new MailSendAdapter(this, this);
        rvInboxList.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvInboxList.setLayoutManager(layoutManager);

        // The decoration caches header views, so it has to be invalidated whenever the data
        // changes. requestSuccess ends with notifyDataSetChanged, which reaches the onChanged
        // observer below.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        rvInboxList.addItemDecoration(headersDecor);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        // Add decoration for dividers between list items
        rvInboxList.addItemDecoration(new DividerDecoration(this));

        //-----------------列表点击事件，进入详情
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked row's lettersendid is handed to the detail screen. showResponse is
                // false because these are sent letters.
                MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity entity = mAdapter.getItem(position);
                String letterSendId = entity.lettersendid;
                Bundle bundle = new Bundle();
                bundle.putString("letterSendId", letterSendId);
                bundle.putBoolean("showResponse", false);
                readyGo(MailOutboxDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(
                getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setFooterView(createFooterView());
        //设置是否追踪滚动
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The request starts before the spinner animation. The animation is cleared in the
                // loadData callback on both success and error.
                refresh();
                //---------------------------------------刷新动画
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                //---------------------------------------设置图片动态效果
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
                // The footer shows "loading" first, so the progress bar is visible until the
                // callback hides it.
                loadMore();
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                // enable switches the hint between "release to load" and "pull up to load".
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Sets stautus before loadData so the callback clears the adapter and replaces the list
        // instead of appending to it.
        stautus = refresh;
        page.pZero();
        loadData();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Advances the page before the request. If the request fails, the error callback calls
        // pBack, so the next push retries the same page.
        stautus = loadMore;
        page.pAdd();
        loadData();
    }

    private View createFooterView() {
        // Inflated with no parent; SuperSwipeRefreshLayout attaches it through setFooterView.
        View footerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Letter/Outbox");

        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string passed through AESUtils.encode. For example, after
        // two load-mores from a fresh refresh, the value encoded is whatever page.getP() returns
        // at that point.
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                // stautus is read when the response arrives, not when the request was sent, so it
                // reflects the most recent refresh or loadMore call.
                if (stautus == refresh) {
                    //下拉刷新的动画
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    // The list is cleared only after the new response arrives, so old rows stay
                    // visible during the pull. requestSuccess then fills the adapter again.
                    mAdapter.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                requestSuccess(response);
            }

            @Override
            public void error() {
                if (stautus == refresh) {
                    //下拉刷新的动画
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    // A failed refresh still empties the list, and the empty view is not shown on
                    // this path.
                    mAdapter.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                    // Undoes the pAdd from loadMore so the page cursor matches the last page that
                    // actually loaded.
                    page.pBack();
                }
            }
        });
        post(entity);
    }

    private void requestSuccess(String response) {
        Gson gson = new Gson();
        MailOutboxEntity inboxEntity = gson.fromJson(response, MailOutboxEntity.class);

        //----------------------------------已经是最后一页
        if (inboxEntity.status == 100 && inboxEntity.datas.Outbox.totalPages.equals(page.getP())) {
            Tools.showToast(this, getString(R.string.no_more));
        }

        // Any status other than 100 leaves the screen unchanged. After a refresh, the adapter has
        // already been cleared in strLoaded.
        if (inboxEntity.status == 100) {
            List<MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity> letterReList = inboxEntity.datas.Outbox.letterSeList;

            // The response is grouped: each group's inner list is flattened into the adapter in
            // order, and null or empty groups are skipped.
            if (letterReList != null && letterReList.size() != 0) {
                //--------------------------------------不是空的显示数据
                showEmpty(false, null);
                for (int i = 0; i < letterReList.size(); i++) {
                    List<MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity> list = letterReList.get(i).list;
                    if (list != null && list.size() != 0) {
                        mAdapter.addAll(list);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                //-----------------------------------是空的显示暂无数据
                if (stautus == refresh) {
                    showEmpty(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryNet();
                        }
                    });
                }
            }
        }
    }

    /**
     * 显示空布局
     *
     * @param b               是否显示
     * @param onClickListener 重试的点击事件
     */
    private void showEmpty(boolean b, View.OnClickListener onClickListener) {
        if (b) {
            rlContent.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            // A null listener keeps whatever retry listener was set before.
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
        return R.layout.act_mail_send;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        // These three flags tell BaseActivity what to set up. Only the event bus is enabled, which
        // is what makes onEventComming receive EventCenter events.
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
        switch (eventCenter.getEventCode()) {
            // Reloads from the first page, for example after another screen changes the mail data.
            case EventCode.refresh_mail:
                refresh();
                break;
            default:
                break;
        }
    }

    private void setUpTitle() {
        mTitleManager.setTitle("已发送");

        // The title's action icon opens MailHomeActivity through readyGoThenKill instead of
        // readyGo.
        mTitleManager.setOperating(R.mipmap.mail_title_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoThenKill(MailHomeActivity.class);
            }
        });
    }

    /**
     * Wired to both ids by the view injector's listeners.
     */
    @OnClick({R.id.llSearch, R.id.ibCreate})
    public void onClick(View view) {
        switch (view.getId()) {
            //-----------搜索
            case R.id.llSearch:
                readyGo(MailSearchOutBoxActivity.class);
                break;

            //------------写邮件
            case R.id.ibCreate:
                readyGo(MailCreateActivity.class);
                break;

        }
    }

    /**
     * 草稿删除
     *
     * @param position 列表中的位置
     */
    @Override
    public void delete(int position) {
        // The item is looked up by the adapter position given by the callback. Its lettersendid is
        // encoded and posted to the draft delete endpoint; a request error is ignored.
        MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity entity = mAdapter.getItem(position);
        String lettersendid = entity.lettersendid;
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setShow_loading(true);
        requestEntity.setUrl("/Api/Letter/DraftDelete");
        Map<String, String> params = new HashMap<>();
        params.put("letterSendId", AESUtils.encode(lettersendid));
        requestEntity.setParamsMap(params);
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                deleteSuccess(response);
            }

            @Override
            public void error() {
            }
        });
        post(requestEntity);
    }

    private void deleteSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both outcomes reload the list from the first page, so the rows follow the server
            // state. If the body is not valid JSON, only the stack trace is printed and nothing is
            // refreshed.
            if (Tools.getJNum(jsonObject, "status").intValue() == 100) {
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
