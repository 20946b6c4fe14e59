/*
 * Shows a paged list of notices under sticky headers, with pull-down refresh and push-up load-more
 * on a SuperSwipeRefreshLayout. refresh() and loadMore() set the shared stautus field and move the
 * shared page, then call loadData, which posts the request. The callback reads stautus to decide
 * whether to stop the header spinner and empty the adapter, or to hide the footer progress.
 * requestSuccess parses a successful response with Gson, and initNoticeList flattens it into rows
 * appended to NoticeAdapter. Tapping a row opens its detail page in WebViewShowActivity.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.network_observer.NetUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.NoticeListEntity;
import com.welvolix.property.entity.NoticeListInnerEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.activity.SplashActivity;
import com.welvolix.property.ui.activity.WebViewShowActivity;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.RecyclerItemClickListener;
import com.welvolix.property.ui.adapter.notice.NoticeAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicHomeActivity extends BaseActivity {
    @InjectView(R.id.rvContent)
    public RecyclerView rvContent;
    @InjectView(R.id.slRefresh)
    public SuperSwipeRefreshLayout slRefresh;

    NoticeAdapter mAdapter;
    Page page = new Page();
    /**
     * refresh and loadMore are the two status codes. stautus holds whichever one started the
     * latest request, and the loadData callbacks read it, so it must be set before loadData is
     * called.
     */
    int refresh = 0; // 刷新状态
    int loadMore = 1; // 加载更多状态
    int stautus = refresh; // 保存每次加载状态

    /**
     * Spinner image in the pull-down header. createHeaderView assigns it; it rotates while pulling
     * and animates during a refresh.
     */
    private ImageView ivRound;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_public_home;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle(getString(R.string.public_home_act_title));
        mTitleManager.setOperating(R.mipmap.mail_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPublic();
            }
        });
        initRecyclerView();
        initRefreshView();
    }

    /**
     * Sets up a vertical list with a sticky-header decoration, item taps and a divider. The data
     * observer invalidates the cached headers on each onChanged, so the headers are rebuilt after
     * every notifyDataSetChanged.
     */
    private void initRecyclerView() {
        mAdapter = new NoticeAdapter(this);
        rvContent.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(layoutManager);
        // Add the sticky headers decoration
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        rvContent.addItemDecoration(headersDecor);
        // Add touch listeners
        rvContent.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the detail URL from the session id and the tapped row's wuyenoticeid.
                // Both are URL-encoded so that characters such as & or spaces cannot break the
                // query string.
                String wuyenoticeid = mAdapter.getItem(position).wuyenoticeid;
                String url = "http://pms.estate.example/Api/Notice/NoticeDetails?appKey=" + encodeQueryValue(getSid()) + "&wuyeNoticeId=" + encodeQueryValue(wuyenoticeid);
                WebViewShowActivity.actionStart(PublicHomeActivity.this, "详情", url);
            }
        }));
        // Invalidate headers when data changes
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        rvContent.addItemDecoration(new DividerDecoration(this));
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Encodes a value as UTF-8 form data, e.g. "a b&c" becomes "a+b%26c". A null value becomes an
     * empty string. If the charset is unsupported, the raw value is returned unchanged.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * createHeaderView and createFooterView assign ivRound and the footer views, so they must run
     * before any listener below can fire.
     */
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());// add headerView
        slRefresh.setFooterView(createFooterView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // refresh() sends the request first. The spin animation then runs until the
                // callback clears it for the refresh status.
                refresh();

                // 设置动画
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // Rotation follows the pull, e.g. a distance of 90 turns the spinner 90 degrees.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // 正在加载
                footerTextView.setText("正在加载...");
                footerProgressBar.setVisibility(View.VISIBLE);
                loadMore();
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }

            @Override
            public void onPushDistance(int distance) {

            }

        });
    }

    private ProgressBar footerProgressBar;
    private TextView footerTextView;

    /**
     * Inflates the footer without a parent and keeps its progress bar and text view in fields for
     * the load-more listener and the loadData callbacks. The progress bar starts hidden.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = ((ImageView) headerView.findViewById(R.id.ivRound));

        return headerView;

    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
    }

    @Override
    protected void protectApp() {
        readyGoThenKill(SplashActivity.class);
    }


    /**
     * Requests one page of notices. The page number is turned into a string and passed through
     * AESUtils.encode before being sent as the page parameter. Both callbacks first end the
     * indicator that stautus names.
     */
    @Override
    protected void loadData() {

        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Notice/Index");
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                // A refresh replaces the list, so the adapter is emptied before the new rows
                // arrive. A load-more keeps the existing rows and appends.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    mAdapter.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                requestSuccess(response);
            }

            @Override
            public void error() {
                // On failure a refresh still empties the list. A failed load-more calls pBack,
                // pairing with the pAdd made in loadMore before this request.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    mAdapter.clear();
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
     * Only status 100 counts as success, and its nested wuyeNoticeList is passed on. Any other
     * status shows a toast and leaves the list unchanged.
     */
    private void requestSuccess(String response) {
        Gson gson = new Gson();
        NoticeListEntity noticeListEntity = gson.fromJson(response, NoticeListEntity.class);
        if (noticeListEntity.status == 100) {
            List<NoticeListEntity.DatasIndexEntity.IndexIndexEntity.WuyeNoticeListIndexEntity> wuyeNoticeList = noticeListEntity.datas.Index.wuyeNoticeList;
            initNoticeList(wuyeNoticeList);
        } else {
            Tools.showToast(this, "数据加载有误!");
        }
    }


    private void initNoticeList(List<NoticeListEntity.DatasIndexEntity.IndexIndexEntity.WuyeNoticeListIndexEntity> wuyeNoticeList) {

        // && binds before ||, so rows are shown when the list is non-empty or when this is not a
        // refresh. A refresh returning a null or empty list shows the empty view with a retry and
        // returns. A load-more returning an empty list falls through and adds nothing.
        if (wuyeNoticeList != null && wuyeNoticeList.size() != 0 || stautus != refresh) {
            toggleShowLoading(false);
        } else {
            toggleShowEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryNet();
                }
            });
            return;
        }
        List<NoticeListInnerEntity> mDatas = new ArrayList<>();

        // 加载更多时列表可能为空
        for (int i = 0; wuyeNoticeList != null && i < wuyeNoticeList.size(); i++) {
            NoticeListEntity.DatasIndexEntity.IndexIndexEntity.WuyeNoticeListIndexEntity wuyeNoticeListIndexEntity = wuyeNoticeList.get(i);
            List<NoticeListEntity.DatasIndexEntity.IndexIndexEntity.WuyeNoticeListIndexEntity.ListIndexEntity> list = wuyeNoticeListIndexEntity.list;
            if (list != null && list.size() != 0) {
                for (int x = 0; x < list.size(); x++) {
                    NoticeListEntity.DatasIndexEntity.IndexIndexEntity.WuyeNoticeListIndexEntity.ListIndexEntity listIndexEntity = list.get(x);
                    NoticeListInnerEntity entity = new NoticeListInnerEntity();
                    entity.setWuyenoticeid(listIndexEntity.wuyenoticeid);
                    entity.setWuyenoticetitle(listIndexEntity.wuyenoticetitle);
                    entity.setWuyenoticecontent(listIndexEntity.wuyenoticecontent);
                    entity.setCreatetime(listIndexEntity.createtime);
                    entity.setStaffid(listIndexEntity.staffid);
                    entity.setStaffwork(listIndexEntity.staffwork);
                    entity.setStaffname(listIndexEntity.staffname);
                    entity.setStaffphone(listIndexEntity.staffphone);
                    entity.setStaffpicurl(listIndexEntity.staffpicurl);
                    entity.setType(listIndexEntity.timestamp);
                    entity.setTypeName(listIndexEntity.time);
                    mDatas.add(entity);
                }
            }
        }
        // New rows are appended after any existing ones. notifyDataSetChanged also triggers the
        // header invalidation registered in initRecyclerView.
        mAdapter.addAll(mDatas);
        mAdapter.notifyDataSetChanged();
    }

    private void retryNet() {
        refresh();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // An event with code refresh_public reloads the list from the start via refresh().
        if (eventCenter.getEventCode() == EventCode.refresh_public)
            refresh();
    }


    public void sendPublic() {
        readyGo(PublicSendActivity.class);
    }

    @OnClick(R.id.llSearch)
    public void onClick() {
        readyGo(PublicSearchActivity.class);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Calls pZero and marks the load as a refresh, so the callback empties the adapter before
        // adding rows.
        stautus = refresh;
        page.pZero();
        loadData();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Advances the page before loading. If the request fails, the error callback calls pBack
        // for this status.
        stautus = loadMore;
        page.pAdd();
        loadData();
    }

}
