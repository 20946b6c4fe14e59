/*
 * Searches published notices by a typed keyword and shows the results in a pull-to-refresh list.
 * Enter in the text field, the search button and a pull-down all go through refresh, while a
 * push-up goes through loadMore; each sets stautus and moves the shared page counter before
 * toSearch posts the encrypted keyword and page number. The response callbacks read stautus to
 * know which indicator to stop and whether to clear the list, then requestSuccess parses the JSON
 * and flattens its nested groups into mDatas for the adapter. Tapping a row opens that notice's
 * detail page in WebViewShowActivity.
 */
package com.welvolix.property.ui.activity.publicnews;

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
import com.welvolix.property.entity.NoticeListEntity;
import com.welvolix.property.entity.NoticeListInnerEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.activity.WebViewShowActivity;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：新闻资讯_------->搜索界面
 */
public class PublicSearchActivity extends BaseActivity implements View.OnKeyListener {
    @InjectView(R.id.search_text_et)
    ClearEditText searchTextEt;
    @InjectView(R.id.history_lv)
    RecyclerView historyLv;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;


    /**
     * These header and footer child views are built by createFooterView and createHeaderView, so
     * they stay null until initRefreshView has run, and the request callbacks rely on them.
     */
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    private ImageView ivRound;

    /**
     * mAdapter is built over mDatas in initRecyclerView, and results are added to or cleared from
     * that same list before notifyDataSetChanged is called.
     */
    QuickAdapter<NoticeListInnerEntity> mAdapter;
    List<NoticeListInnerEntity> mDatas;

    /**
     * Shared page counter: refresh calls pZero, loadMore calls pAdd, a failed load-more calls
     * pBack, and toSearch sends getP as the page parameter.
     */
    Page page = new Page();

    /**
     * refresh (0) and loadMore (1) are the two values stautus takes, and each response path checks
     * it to decide between stopping the header animation and clearing the list, or hiding the
     * footer spinner.
     */
    int refresh = 0;
    int loadMore = 1;
    int stautus = refresh;

    /**
     * Returning false from these flags turns off the base class's network watcher, title, loading
     * layout and event-bus registration for this screen.
     */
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        // Listening for keys on the text field is what lets Enter start a search.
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
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter starts a search, so the matching key-up does not send a
        // second request; returning false leaves the event to the field's other handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            refresh();
            return false;
        }
        return false;
    }

    /**
     * Builds the request from the current stautus and page. With an empty key nothing is sent: the
     * indicator for the current mode is stopped, in refresh mode the old results are also cleared,
     * and a toast asks for a keyword.
     */
    private void toSearch() {
        String key = searchTextEt.getText().toString().trim();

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
            // The loading indicator is shown while the request runs, and the keyword and page
            // number are each passed through AESUtils.encode before they go into the parameter
            // map.
            RequestEntity entity = new RequestEntity();
            entity.setShow_loading(true);
            entity.setUrl("/Api/Notice/Index");

            Map<String, String> params = new HashMap<>();

            /*加密*/
            params.put("search", AESUtils.encode(key));

            params.put("page", AESUtils.encode(String.valueOf(page.getP())));

            entity.setParamsMap(params);
            entity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String str) {
                    // In refresh mode the old rows are cleared before requestSuccess appends, so a
                    // new search replaces the results; in load-more mode the rows are kept and the
                    // next page is appended after them.
                    if (stautus == refresh) {
                        ivRound.clearAnimation();
                        slRefresh.setRefreshing(false);
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (stautus == loadMore) {
                        footerProgressBar.setVisibility(View.GONE);
                        slRefresh.setLoadMore(false);
                    }

                    requestSuccess(str);
                }

                @Override
                public void error() {
                    // On error in refresh mode the list is emptied; in load-more mode pBack is
                    // paired with the pAdd that loadMore made before this request.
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
    }

    /**
     * Parses the body with Gson; status 100 counts as success and sends the groups under
     * datas.Index.wuyeNoticeList to initNoticeList, and any other status shows a load-error toast.
     */
    private void requestSuccess(String str) {
        Gson gson = new Gson();
        NoticeListEntity noticeListEntity = gson.fromJson(str, NoticeListEntity.class);
        if (noticeListEntity.status == 100) {
            List<NoticeListEntity.DatasIndexEntity.IndexIndexEntity.WuyeNoticeListIndexEntity> wuyeNoticeList = noticeListEntity.datas.Index.wuyeNoticeList;
            initNoticeList(wuyeNoticeList);
        } else {
            Tools.showToast(this, "数据加载有误!");
        }
    }

    /**
     * Flattens the grouped response: the list entries of each group become NoticeListInnerEntity
     * rows in group order, groups with a null or empty list are skipped, and the rows are appended
     * to mDatas. Example: groups holding 2, 0 and 3 entries add 5 rows. A null or empty outer list
     * only shows a no-results toast and leaves mDatas as the callback left it.
     */
    private void initNoticeList(List<NoticeListEntity.DatasIndexEntity.IndexIndexEntity.WuyeNoticeListIndexEntity> wuyeNoticeList) {
        if (wuyeNoticeList == null || wuyeNoticeList.size() == 0) {
            Tools.showToast(this, "抱歉，没有找到相关内容");
        } else {
            List<NoticeListInnerEntity> datas = new ArrayList<>();

            for (int i = 0; i < wuyeNoticeList.size(); i++) {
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

                        datas.add(entity);
                    }
                }
            }

            mDatas.addAll(datas);

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each row shows the title, content and creation time, plus the staff line built as
     * staffname[staffwork], so name A with work B renders "A[B]".
     */
    private void initRecyclerView() {
        mDatas = new ArrayList<>();

        mAdapter = new QuickAdapter<NoticeListInnerEntity>(this, R.layout.item_rv_public_home, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, NoticeListInnerEntity item) {
                helper.setText(R.id.tvTitle, item.wuyenoticetitle);
                helper.setText(R.id.tvContent, item.wuyenoticecontent);
                helper.setText(R.id.tvTime, item.createtime);
                helper.setText(R.id.tvName, item.staffname + "[" + item.staffwork + "]");
            }

        };

        historyLv.setAdapter(mAdapter);
        historyLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyLv.addItemDecoration(new DividerDecoration(this));

        // The adapter's click is forwarded to the activity's own onItemClick with the row
        // position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PublicSearchActivity.this.onItemClick(position);
            }
        });
    }

    /**
     * Looks up the tapped row's wuyenoticeid and opens a detail page whose query carries getSid()
     * as appKey and that id as wuyeNoticeId.
     */
    private void onItemClick(int position) {
        String wuyenoticeid = mAdapter.getItem(position).wuyenoticeid;
        String url = "https://pms.estate.example/Api/Notice/NoticeDetails?appKey=" + getSid() + "&wuyeNoticeId="
                + wuyenoticeid;
        WebViewShowActivity.actionStart(this, "详情", url);
    }

    /**
     * Installs the custom header and footer, then wires the pull-down to refresh and the push-up
     * to loadMore, with each gesture driving its own indicator.
     */
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setFooterView(createFooterView());

        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

                // The linear interpolator keeps the spin at a steady speed, and the animation runs
                // until a response path calls ivRound.clearAnimation.
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // While pulling, the header icon's rotation in degrees follows the pull distance,
                // so a distance of 90 turns it 90 degrees.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer spinner shown here is hidden again by the response callbacks, or by
                // the empty-key branch in load-more mode.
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

    /**
     * stautus must be set before toSearch because the callbacks read it; refresh mode plus pZero
     * makes the next response replace the list.
     */
    private void refresh() {
        stautus = refresh;

        page.pZero();

        toSearch();
    }

    /**
     * Load-more mode advances the page with pAdd, so the next response is appended to the rows
     * already shown.
     */
    private void loadMore() {
        stautus = loadMore;

        page.pAdd();

        toSearch();
    }

    /**
     * Inflates the footer and keeps its spinner and text for later updates, with the spinner
     * hidden until a push-up starts loading.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(slRefresh.getContext())
                .inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");

        return footerView;
    }


    /**
     * Keeps the header's ivRound so that both the pull progress and the refresh animation can
     * rotate it.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext())
                .inflate(R.layout.refresh_head, null);

        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);

        return headerView;
    }

    /**
     * Both bound views share this handler, and the llCancle view closes the screen.
     */
    @OnClick({R.id.search_button, R.id.llCancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                // A button search starts over in refresh mode from the first page.
                refresh();
                break;
            case R.id.llCancle:
                finish();
                break;
        }
    }
}
