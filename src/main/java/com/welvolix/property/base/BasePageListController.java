/*
 * Generic paged list page: a RecyclerView fed by a QuickAdapter, inside a SuperSwipeRefreshLayout
 * where a pull calls refresh and a push calls loadMore. Both set stautus, move the shared Page
 * counter and call the subclass's loadData. loadFailed and toggleEmpty let that method report the
 * outcome. The status tells loadFailed whether to stop the header animation or the footer spinner.
 * toggleEmpty and toggleLoading switch between the list, the empty view and the ProgressWheel.
 */
package com.welvolix.property.base;

import android.content.Context;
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
import android.widget.TextView;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.property.R;
import com.welvolix.property.net.Page;
import com.welvolix.property.widget.ProgressWheel;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageListController<T> extends BasePageController {


    /**
     * Backing list handed to the adapter. It is created during the super constructor and has no
     * initialiser, so that value survives.
     */
    protected List<T> mDatas;
    protected QuickAdapter<T> mQuickAdapter;
    protected ProgressBar footerProgressBar;
    protected TextView footerTextView;

    protected SuperSwipeRefreshLayout slRefresh;
    protected RecyclerView rvContent;
    public ImageView ivRound;

    protected LinearLayout llEmpty;

    /**
     * Assigned only after the super constructor returns, so it is still null while initContentView
     * runs; it is used later, from refresh, loadMore and loadFailed.
     */
    protected Page page = new Page();

    /**
     * refresh and loadMore are the two values stautus takes; stautus records which kind of load is
     * in flight so loadFailed can undo the right one.
     */
    protected int refresh = 0;
    protected int loadMore = 1;
    protected int stautus = refresh;

    private ProgressWheel progressWheel;

    public BasePageListController(BaseActivity context) {
        super(context);
    }

    @Override
    protected View initContentView(Context context) {
        // Runs from the super constructor, before this class's field initialisers. The view fields
        // assigned here have no initialisers, so they keep these values.
        View view = LayoutInflater.from(context).inflate(R.layout.con_base_list, null);
        rvContent = (RecyclerView) view.findViewById(R.id.rvContent);
        slRefresh = (SuperSwipeRefreshLayout) view.findViewById(R.id.slRefresh);
        llEmpty = (LinearLayout) view.findViewById(R.id.llEmpty);
        llEmpty.setVisibility(View.GONE);
        // Tapping the empty view retries with a full refresh.
        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        progressWheel=(ProgressWheel)view.findViewById(R.id.progressWheel);
        progressWheel.setVisibility(View.GONE);

        initRecyclerView();
        initRefreshView();
        return view;
    }

    protected void initRecyclerView() {
        mDatas = new ArrayList<T>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Rows are bound through setItemData, so subclasses supply only the row layout id and the
        // binding.
        mQuickAdapter = new QuickAdapter<T>(mContext, getItemLayoutId(), mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, T item) {
                BasePageListController.this.setItemData(helper, item);

            }
        };
        rvContent.setAdapter(mQuickAdapter);

    }

    private void initRefreshView() {

        slRefresh.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());//自定义头
        slRefresh.setFooterView(createFooterView());//自定义脚
        slRefresh.setTargetScrollWithLayout(true);//滑动剩余控件
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts the reload and turns the header icon with a linear animation; loadFailed
                // clears it when the refresh fails.
                refresh();
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onPullDistance(int distance) {
                // The icon turns one degree per unit of pull distance, e.g. a distance of 90 shows
                // it a quarter turn round.
                ivRound.setRotation(distance);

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
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
    }

    protected abstract void loadData();


    public abstract int getItemLayoutId();

    public abstract void setItemData(BaseAdapterHelper helper, T item);

    /**
     * Puts the page back with pZero before loadData, so the load starts from the first page.
     */
    public void refresh() {
        stautus = refresh;
        page.pZero();
        loadData();
    }

    /**
     * pAdd moves the page forward before loadData; loadFailed undoes it with pBack if this load
     * fails.
     */
    public void loadMore() {
        stautus = loadMore;
        page.pAdd();
        loadData();
    }

    private View createFooterView() {
        View footer = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footer;
    }


    private View createHeaderView() {
        View header = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) header.findViewById(R.id.ivRound);
        return header;
    }

    @Override
    public void initData() {
        refresh();
    }

    /**
     * A failed load: the pull or push spinner stops. A failed next page steps the page number back
     * and keeps the rows on screen; a failed first page shows the empty view.
     */
    protected void loadFailed() {
        if (stautus == refresh) {
            ivRound.clearAnimation();
            slRefresh.setRefreshing(false);
        } else if (stautus == loadMore) {
            footerProgressBar.setVisibility(View.GONE);
            slRefresh.setLoadMore(false);
            page.pBack();
            return;
        }
        toggleEmpty(true);
    }

    /**
     * true shows only the empty view, false shows only the list; the ProgressWheel is hidden
     * either way.
     */
    protected void toggleEmpty(boolean isEmpty) {
        if (isEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            slRefresh.setVisibility(View.INVISIBLE);
            progressWheel.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            slRefresh.setVisibility(View.VISIBLE);
            progressWheel.setVisibility(View.GONE);
        }
    }

    /**
     * true shows only the ProgressWheel and hides the list with INVISIBLE, which keeps its layout
     * space; false restores the list.
     */
    protected void toggleLoading(boolean isEmpty){
        if (isEmpty) {
            llEmpty.setVisibility(View.GONE);
            slRefresh.setVisibility(View.INVISIBLE);
            progressWheel.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            slRefresh.setVisibility(View.VISIBLE);
            progressWheel.setVisibility(View.GONE);
        }
    }
}
