/*
 * A search screen for inbox letters. The Enter key, the search button and pull-to-refresh all call
 * refresh(), which resets the page and calls toSearch. Pushing up at the end of the list calls
 * loadMore(), which advances the page first. toSearch posts the page and the keyword to the inbox
 * endpoint. Its callbacks stop whichever spinner the stautus field names, and on a refresh they
 * clear the list. requestSuccess then parses the JSON with Gson and appends each group's letters
 * to mDatas, the list behind mAdapter. Tapping a row opens MailInboxDetailActivity with that
 * letter's receive id.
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
import com.welvolix.property.entity.MailInboxEntity;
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

/**
 * 搜索收件箱
 */

public class MailSearchInboxActivity extends BaseActivity implements View.OnKeyListener{
    @InjectView(R.id.search_text_et)
    ClearEditText searchTextEt;
    @InjectView(R.id.history_lv)
    RecyclerView historyLv;
    /**
     * page is reset by pZero in refresh(), advanced by pAdd in loadMore(), and moved back by pBack
     * when a load-more request fails.
     */
    Page page = new Page();
    /**
     * refresh and loadMore are the two mode values, 0 and 1, that stautus is compared against.
     */
    int refresh = 0;
    int loadMore = 1;
    /**
     * stautus picks which spinner toSearch and its callbacks stop: the header animation and
     * refresh state for refresh, the footer progress bar and load-more state for loadMore. It is
     * set by refresh() and loadMore() before each search; a search started by the key or button
     * goes through refresh().
     */
    int stautus = refresh;
    /**
     * These three views are created only by createFooterView and createHeaderView during
     * initRefreshView. They are null before that runs.
     */
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    private ImageView ivRound;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;
    QuickAdapter<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity> mAdapter;

    /**
     * mDatas is handed to mAdapter when the adapter is built. The code changes mDatas and then
     * calls notifyDataSetChanged to redraw the list.
     */
    List<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity> mDatas;

    /**
     * These overrides set BaseActivity's flags: no network-change or event-bus registration, this
     * content layout, no title bar and no loading layout.
     */
    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_search_mail_inbox;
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
    protected void initVariables() {

    }

    /**
     * Both init helpers must run before any search, because toSearch and its callbacks use mDatas,
     * mAdapter, ivRound and the footer views.
     */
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Pressing Enter sends both ACTION_DOWN and ACTION_UP, so checking for DOWN runs one
        // search per press. Returning false leaves the event to the edit text's own handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
            //执行搜索操作
            refresh();
        }
        return false;
    }

    @OnClick({R.id.search_button,R.id.llCancle})
    public void onClick(View v) {
        // Any id other than these two is ignored.
        switch (v.getId()) {
            case R.id.llCancle:
                finish();
                break;
            case R.id.search_button:
                refresh();
                break;
        }
    }

    /**
     * 执行搜索操作
     */
    private void toSearch() {
        // The text is trimmed before the Tools.isNull check.
        String key = searchTextEt.getText().toString().trim();
        if (Tools.isNull(key)) {
            // A blank key still stops whichever spinner is running. In refresh mode it also
            // empties the displayed results, then shows the toast.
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
            entity.setUrl("/Api/Letter/Inbox");
            Map<String, String> params = new HashMap<>();
            // The page number, as a string, and the keyword are each passed through
            // AESUtils.encode before they go into the request parameters.
            params.put("page", AESUtils.encode(String.valueOf(page.getP())));
            params.put("search", AESUtils.encode(key));
            entity.setParamsMap(params);
            entity.setCallback(new MyStringCallBack() {

                @Override
                public void strLoaded(String response) {
                    // After a refresh, old results are cleared before requestSuccess appends the
                    // new ones. In loadMore mode they are kept, so the next page is added below
                    // them.
                    if (stautus == refresh) {
                        ivRound.clearAnimation();
                        slRefresh.setRefreshing(false);
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (stautus == loadMore) {
                        footerProgressBar.setVisibility(View.GONE);
                        slRefresh.setLoadMore(false);
                    }
                    requestSuccess(response);
                }

                @Override
                public void error() {
                    // A failed refresh leaves the list empty. A failed load-more calls pBack to
                    // undo loadMore's pAdd, so the next push asks for the same page again.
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
     * requestSuccess only appends rows. Any clearing has already been done by the success callback
     * before this is called.
     */
    private void requestSuccess(String response) {
        Gson gson = new Gson();
        MailInboxEntity inboxEntity = gson.fromJson(response,MailInboxEntity.class);

        // totalPages is compared with page.getP() through equals, so the "no more" toast shows
        // only when both hold the same type and value, and only on a success status.
        if (inboxEntity.status == 100 && inboxEntity.datas.Inbox.totalPages.equals(page.getP()))
        {
            Tools.showToast(this,getString(R.string.no_more));
        }
        // A status of 100 takes the data branch. Any other status shows the server's msgs text as
        // a toast.
        if (inboxEntity.status == 100)
        {
            List<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity> letterReList= inboxEntity.datas.Inbox.letterReList;
            // A null letterReList shows nothing and no toast. An empty list shows a toast.
            // Otherwise each group's list is flattened into mDatas, skipping null or empty groups.
            // For example, groups of 2 items, null and 3 items add 5 rows.
            if (letterReList != null){
                if (letterReList.size() == 0)
                {
                    Tools.showToast(this,"没有相关邮件！");
                }else {
                    for (int i=0; i<letterReList.size(); i++)
                    {
                        List<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity> list = letterReList.get(i).list;
                        if (list != null)
                        {
                            if (list.size() != 0)
                            {
                                mDatas.addAll(list);
                            }
                        }
                    }
                    // notifyDataSetChanged is called once, after every group has been appended.
                    mAdapter.notifyDataSetChanged();
                }
            }

        }else {
            Tools.showToast(this, inboxEntity.msgs);
        }
    }

    /**
     * retryNet repeats toSearch with the current page and stautus, without resetting either.
     */
    private void retryNet() {
        toSearch();
    }

    private void initRecyclerView(){


        mDatas = new ArrayList<>();
        // convert fills each item_search_inboxlist row with the item's staff name, send content,
        // creation time and head image URL.
        mAdapter = new QuickAdapter<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity>(MailSearchInboxActivity.this, R.layout.item_search_inboxlist,mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity item) {
                //绑定数据到控件上
                helper.setText(R.id.tvItemName, item.staffname);
                helper.setText(R.id.tvItemSimpleNews,item.lettersendcontent);
                helper.setText(R.id.tvItemTime,item.createtime);
                helper.setImage(R.id.svItemHeadImg,item.staffpicurl);

            }
        };
        historyLv.setAdapter(mAdapter);
        historyLv.setLayoutManager(new LinearLayoutManager(MailSearchInboxActivity.this,LinearLayoutManager.VERTICAL,false));
        historyLv.addItemDecoration(new DividerDecoration(MailSearchInboxActivity.this));
        // Row clicks are forwarded by adapter position to the activity's onItemClick.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                MailSearchInboxActivity.this.onItemClick(position);
            }
        });


    }

    private void onItemClick(final int position) {
        // The row is read back from the adapter by position. Its letterreceiveid goes to the
        // detail screen as the "letterReceiveId" extra.
        MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity  entity = mAdapter.getItem(position);
        String letterReceiveId = entity.letterreceiveid;
        Bundle bundle = new Bundle();
        bundle.putString("letterReceiveId", letterReceiveId);
        Intent intent = new Intent(MailSearchInboxActivity.this, MailInboxDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }



    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        // Building the header and footer here is what sets ivRound, footerProgressBar and
        // footerTextView.
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setFooterView(createFooterView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // refresh() is called before the rotation starts on ivRound. The request callbacks
                // later clear that animation.
                refresh();

                //view旋转
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // While the user drags, the icon's rotation follows the pull distance. A distance
                // of 90 turns it 90 degrees.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer shows its progress bar and loading text before the request starts.
                // The callbacks hide the bar again.
                footerTextView.setText("正在加载...");
                footerProgressBar.setVisibility(View.VISIBLE);
                loadMore();
            }

            @Override
            public void onPushEnable(boolean enable) {
                // The hint changes depending on whether releasing now would trigger a load.
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    /**
     * Setting stautus before toSearch makes the callbacks treat this as a refresh: stop the header
     * animation and clear the list.
     */
    private void refresh() {
        stautus = refresh;
        page.pZero();
        toSearch();
    }

    private void loadMore() {
        stautus = loadMore;
        // pAdd runs before the request, so the request carries the next page number.
        page.pAdd();
        toSearch();
    }

    private View createFooterView() {
        // The footer is inflated with no parent. Its progress bar stays hidden until onLoadMore
        // shows it.
        View footerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    private View createHeaderView() {
        // ivRound is kept from the header so the pull callbacks can rotate and animate it.
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }


}
