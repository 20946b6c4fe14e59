/*
 * Shows a paged list of letters with sticky group headers, pull-to-refresh and push-to-load-more,
 * and lets an item be opened or deleted. Pull, the empty-page retry, the refresh_mail event and a
 * successful delete all go through refresh(), which resets the page, while load-more advances it;
 * both then call loadData, which posts to /Api/Letter/Inbox. The shared stautus field tells the
 * request callback which kind of request is in flight, so it either clears the adapter and stops
 * the header spinner or stops the footer. requestSuccess flattens the grouped letters into the
 * adapter, and delete posts one item's id, then reloads.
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
import com.welvolix.property.entity.MailInboxEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.interfaces.delete.DeleteCallBack;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.maildelete.MailDeleteAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MailDeleteActivity extends BaseActivity implements DeleteCallBack {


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

    MailDeleteAdapter mAdapter;

    /**
     * These footer and header widgets are created in createFooterView and createHeaderView. They
     * stay null until initRefreshView has run, and the refresh callbacks rely on them.
     */
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView ivRound;

    /**
     * Holds the current page number. refresh, loadMore and the load-more error path move it, and
     * loadData sends getP as the page parameter.
     */
    Page page = new Page();

    int refresh = 0;
    int loadMore = 1;
    /**
     * Starts as refresh (0). loadMore (1) is set only by loadMore(). It is written before each
     * loadData and read when that request's response or error arrives.
     */
    int stautus = refresh;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setUpTitle();//设置AppBar 相关
        initRecyclerView();//初始化RecyclerView
        initRefreshView();//初始化SwipeRefresh 相关
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The activity is passed to the adapter. It also implements DeleteCallBack, whose
        // delete(position) is defined below.
        mAdapter = new MailDeleteAdapter(this);

        rvInboxList.setAdapter(mAdapter);
        int orientation = LinearLayoutManager.VERTICAL;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
        rvInboxList.setLayoutManager(layoutManager);

        // The decoration draws sticky headers from the adapter. It is final so the data observer
        // below can reach it.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        rvInboxList.addItemDecoration(headersDecor);
        //adapter 监听器
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Cached headers are rebuilt on every full data change, such as the
                // notifyDataSetChanged in requestSuccess, so the headers match the new groups.
                headersDecor.invalidateHeaders();
            }
        });

        //RV item 间的偏移量
        rvInboxList.addItemDecoration(new DividerDecoration(this));

        //adapter 的 item 监听
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is an index into the adapter's flattened items. The detail screen gets
                // that item's letterreceiveid under the key "letterReceiveId".
                MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = mAdapter.getItem(position);
                String letterReceiveId = entity.letterreceiveid;
                Bundle bundle = new Bundle();
                bundle.putString("letterReceiveId", letterReceiveId);
                //showResponse 为false
                bundle.putBoolean("showResponse", false);
                readyGo(MailInboxDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化SwipRefreshLayout
     */
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());// add headerView
        slRefresh.setFooterView(createFooterView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // The spinner animation is started only after the request is sent. It is stopped
                // in strLoaded's refresh branch, and also in error().
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // pull distance
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });

        slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer shows its loading state before the request goes out. strLoaded or
                // error hides the progress bar again.
                footerTextView.setText("正在加载...");
                footerProgressBar.setVisibility(View.VISIBLE);
                loadMore();
            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                // The prompt switches as the push crosses the load threshold: true gives "松开加载"
                // and false gives "上拉加载".
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // stautus must be set before loadData, because the callback created there reads it to
        // decide how to finish.
        stautus = refresh;
        page.pZero();
        loadData();
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        stautus = loadMore;
        // The page advances before the request. If the request fails, error() calls page.pBack to
        // pair with this step.
        page.pAdd();
        loadData();
    }


    private View createFooterView() {
        View view = LayoutInflater.from(slRefresh.getContext()).inflate(
                R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return view;
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = ((ImageView) view.findViewById(R.id.ivRound));
        return view;
    }

    /**
     * 请求已删除邮件列表
     */
    @Override
    protected void loadData() {

        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Letter/Inbox");

        Map<String, String> params = new HashMap<>();
        // Both parameters are sent through AESUtils.encode as strings. For example, page 3 is sent
        // as the encoding of "3".
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        params.put("type", AESUtils.encode("2"));
        entity.setParamsMap(params);

        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                // Only a refresh clears the adapter, so a load-more response is appended to the
                // items already shown.
                if (stautus == refresh) {
                    //状态为刷新
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    mAdapter.clear();
                } else if (stautus == loadMore) {
                    //状态为加载更多
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                requestSuccess(result);
            }

            @Override
            public void error() {
                // The error path stops the same indicator the success path would. Only load-more
                // also moves the page back, so the list keeps its content.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                    page.pBack();
                }
            }
        });

        post(entity);

    }

    /**
     * 处理列表请求成功返回的数据
     */
    private void requestSuccess(String result) {
        Gson gson = new Gson();
        // The whole response is parsed before its status is checked. The paging and list handling
        // below run only when status is 100.
        MailInboxEntity entity = gson.fromJson(result, MailInboxEntity.class);
        MailInboxEntity.DatasIndexEntity.InboxIndexEntity inboxEntity = null;

        // The "no more" toast appears only when status is 100. equals() compares totalPages with
        // the page number, so it only matches when both are the same boxed type and value.
        if (entity.status == 100 && entity.datas.Inbox.totalPages.equals(page.getP())) {
            //最后一页
            Tools.showToast(this, getString(R.string.no_more));
        }


        if (entity.status == 100) {
            inboxEntity = entity.datas.Inbox;
            // Letters arrive in groups, and each group holds its own list of items.
            List<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity> letterReList = inboxEntity.letterReList;

            if (letterReList != null && letterReList.size() != 0) {
                //有数据，不显示空页面，显示刷新页面
                showEmpty(false, null);
                // The groups are flattened in order. For example, groups holding 3 and 2 items add
                // 5 adapter items, with the first group's items first.
                for (int i = 0; i < letterReList.size(); i++) {
                    List<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity> list = letterReList.get(i).list;
                    if (list != null && list.size() != 0) {
                        mAdapter.addAll(list);
                    }
                }
                // A single notify follows all the adds, which also triggers the header
                // invalidation registered in initRecyclerView.
                mAdapter.notifyDataSetChanged();
            } else if (stautus == refresh) {
                //显示空页面
                showEmpty(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
            }
        }
    }

    /**
     * 显示空页面
     *
     * @param b 是否显示
     */
    private void showEmpty(boolean b, View.OnClickListener onClickListener) {
        if (b) {
            rlContent.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            // Passing null keeps whatever retry listener was set before. The retry area is not
            // cleared.
            if (onClickListener != null) {
                ll_empty_retry.setOnClickListener(onClickListener);
            }
        } else {
            rlContent.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 重新加载
     */
    private void retryNet() {
        refresh();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_delete;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        // No network-change handling and no loading layout are used by this screen; the request
        // itself asks for a loading indicator through setShow_loading.
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true lets onEventComming receive events, which the refresh_mail reload depends
        // on.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.refresh_mail) {
            // Another screen can post refresh_mail to make this list reload from the first page.
            refresh();
        }
    }

    /**
     * 设置AppBar 相关
     */
    private void setUpTitle() {

        mTitleManager.setTitle("已删除");
        mTitleManager.setOperating(R.mipmap.mail_title_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's operating icon leads to MailHomeActivity through readyGoThenKill.
                readyGoThenKill(MailHomeActivity.class);
            }
        });
    }

    /**
     * adapter 中删除事件的回调
     *
     * @param position 当前item的下标
     */
    @Override
    public void delete(int position) {
        // position comes from the adapter, so it indexes the same flattened items as the click
        // listener.
        MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = mAdapter.getItem(position);
        String letterReceiveId = entity.letterreceiveid;
        //这里发起请求即可
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setShow_loading(true);
        requestEntity.setUrl("/Api/Letter/InboxDelete");

        Map<String, String> params = new HashMap<>();
        params.put("letterReceiveId", AESUtils.encode(letterReceiveId));
        requestEntity.setParamsMap(params);

        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                deleteSuccess(result);
            }

            // On failure nothing changes here, and the item stays in the list.
            @Override
            public void error() {

            }
        });

        post(requestEntity);
    }

    /**
     * 请求删除成功后的回调
     */
    private void deleteSuccess(String result) {
        JSONObject object = null;
        try {
            object = new JSONObject(result);
            // On status 100 the whole list reloads through refresh rather than removing the single
            // item. Any other status shows nothing. A JSONException is only printed.
            if (Tools.getJNum(object, "status").intValue() == 100) {
                refresh();
                Tools.showToast(MailDeleteActivity.this, "删除成功!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.llSearch, R.id.ibCreate})
    public void onClick(View v) {
        // Both ids are also wired by the view injector, which forwards their clicks to this
        // method.
        switch (v.getId()) {
            case R.id.llSearch:
                readyGo(MailSearchInboxActivity.class);
                break;
            case R.id.ibCreate:
                readyGo(MailCreateActivity.class);
                break;
        }
    }
}
