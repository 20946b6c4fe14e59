/*
 * Searches staff by keyword and lists the matches in a RecyclerView with pull-to-refresh and
 * push-to-load-more. The Enter key, the search button and the pull gesture all call refresh, which
 * resets the page and sets stautus to refresh. The push gesture sets stautus to loadMore. Both
 * paths then run toSearch, which posts the encrypted keyword and page number. The response
 * callback reads stautus to decide whether to clear the list or advance the page. requestSuccess
 * then parses the JSON and appends rows to mDatas, the list the adapter shares. Tapping a row
 * opens StaffActivity with that staff member's id.
 */
package com.welvolix.property.ui.activity.home_connector;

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
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.StaffEntity;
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

public class ConnectorSearchActivity extends BaseActivity implements View.OnKeyListener {
    @InjectView(R.id.history_lv)
    RecyclerView historyLv;
    @InjectView(R.id.search_text_et)
    ClearEditText searchTextEt;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;

    private ImageView ivRound;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;

    /**
     * Paging state shared by refresh and load-more; toSearch reads it through getP and builds the
     * page parameter from it.
     */
    Page page = new Page();
    /**
     * refresh (0) and loadMore (1) are the two mode values, and stautus holds the current one; the
     * callbacks read stautus when the response arrives, not when the request is sent.
     */
    int refresh = 0, loadMore = 1, stautus = refresh;
    /**
     * Backing list handed to mAdapter; it is only cleared and appended in place, never reassigned
     * after initRecyclerView, so the adapter keeps seeing it.
     */
    List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDatas;
    QuickAdapter<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mAdapter;
    StaffEntity staffEntity;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        searchTextEt.setOnKeyListener(this);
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter starts a search, so one press runs one search; returning
        // false leaves the key unconsumed for the edit text.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            refresh();
        }
        return false;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    private void toSearch() {
        final String key = searchTextEt.getText().toString().trim();
        // When Tools.isNull rejects the trimmed keyword, no request is sent; whichever indicator
        // the gesture started is stopped, and on refresh the old results are also cleared.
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
            Tools.showToast(this, "搜索关键字不能为空，请输入");
        } else {
            RequestEntity entity = new RequestEntity();
            entity.setShow_loading(true);
            entity.setUrl("/Api/Section/StaffList");
            Map<String, String> params = new HashMap<>();
            params.put("search", AESUtils.encode(key));
            // Both values are AES-encoded; if getP() returns "1", refresh sends "1" and load more
            // sends "2" without touching page, and getP must hold a decimal integer or parseInt
            // throws.
            params.put("page", AESUtils.encode(stautus == loadMore ? String.valueOf(Integer.parseInt(page.getP()) + 1) : page.getP()));
            entity.setParamsMap(params);
            entity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String response) {
                    // Clearing here, after success, rather than before sending keeps the old rows
                    // visible until the new ones arrive.
                    if (stautus == refresh) {
                        ivRound.clearAnimation();
                        slRefresh.setRefreshing(false);
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (stautus == loadMore) {
                        footerProgressBar.setVisibility(View.GONE);
                        slRefresh.setLoadMore(false);
                        page.pAdd();
                    }
                    requestSuccess(response);
                }

                @Override
                public void error() {
                    // On failure only the indicator is stopped; the list and the page stay as they
                    // were.
                    if (stautus == refresh) {
                        ivRound.clearAnimation();
                        slRefresh.setRefreshing(false);
                    } else if (stautus == loadMore) {
                        footerProgressBar.setVisibility(View.GONE);
                        slRefresh.setLoadMore(false);
                    }
                }
            });
            post(entity);
        }
    }

    private void requestSuccess(String response) {
        Gson gson = new Gson();
        // datas and StaffList are dereferenced without checks, so the response must contain both
        // objects.
        StaffEntity staffEntity = gson.fromJson(response, StaffEntity.class);
        seperateLists(staffEntity.datas.StaffList.list);
    }

    /**
     * Copies each returned row into mDatas, keeping id, work, name, phone, picture URL and status.
     * A null or empty list only shows a no-matching-staff toast and leaves mDatas as the caller
     * left it, which on refresh is already empty.
     */
    private void seperateLists(List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> list) {
        if (list == null) {
            Tools.showToast(this, "没有相关人员！");
        } else if (list.size() == 0) {
            Tools.showToast(this, "没有相关人员！");
        } else {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity entity = new StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity();
                    entity.staffid = list.get(i).staffid;
                    entity.staffwork = list.get(i).staffwork;
                    entity.staffname = list.get(i).staffname;
                    entity.staffphone = list.get(i).staffphone;
                    entity.staffpicurl = list.get(i).staffpicurl;
                    entity.staffstatus = list.get(i).staffstatus;
                    entity.staffid = list.get(i).staffid;
                    mDatas.add(entity);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        // Each row shows the item's name, work and picture URL; all three go straight to the
        // helper with no null checks.
        mAdapter = new QuickAdapter<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>(this, R.layout.item_home_contact, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
                helper.setText(R.id.tvName, item.staffname);
                helper.setText(R.id.tvWork, item.staffwork);
                helper.setImage(R.id.svImg, item.staffpicurl);
            }
        };
        historyLv.setAdapter(mAdapter);
        historyLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyLv.addItemDecoration(new DividerDecoration(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ConnectorSearchActivity.this.onItemClick(position);
            }
        });
    }

    /**
     * Passes the tapped row's staffid under "staffId", the key StaffActivity reads in
     * getBundleExtras.
     */
    private void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("staffId", mAdapter.getItem(position).staffid);
        readyGo(StaffActivity.class, bundle);
    }


    //初始化下拉刷新相关
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.gray_9F));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setFooterView(createFooterView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
                // The header icon keeps spinning until a response, an error or the empty-keyword
                // path calls clearAnimation on ivRound.
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // While the user drags, the header icon turns by the pull distance read as
                // degrees, so a 90 px pull rotates it a quarter turn.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer text and spinner are set before the request; the toSearch callbacks
                // hide the spinner again.
                footerTextView.setText("正在加载...");
                footerProgressBar.setVisibility(View.VISIBLE);
                loadMore();
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                // The hint flips as the push crosses the load threshold: release-to-load when
                // enabled, pull-up-to-load otherwise.
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }
        });

    }

    private void refresh() {
        // pZero resets paging, so a new keyword starts from the first page instead of continuing
        // the old one.
        stautus = refresh;
        page.pZero();
        toSearch();
    }

    /**
     * Asks for the page after the one already shown; the page only advances once that response
     * arrives.
     */
    private void loadMore() {
        stautus = loadMore;
        toSearch();
    }


    //创建加载view
    private View createFooterView() {
        // footerProgressBar and footerTextView are captured here, so this must run before any
        // load-more or empty-keyword path touches them.
        View footerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    //创建刷新View
    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        // ivRound is the icon that onPullDistance rotates and that the refresh paths animate and
        // stop.
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }

    @OnClick({R.id.search_button, R.id.llCancle})
    public void onClick(View view) {
        // search_button starts a fresh search just as Enter does; llCancle closes the screen.
        switch (view.getId()) {
            case R.id.search_button:
                refresh();
                break;
            case R.id.llCancle:
                finish();
                break;
        }
    }
}
