/*
 * Runs the inbox list through one request path. Pull-to-refresh, the refresh_mail event, a
 * successful delete and the empty-view retry all call refresh, while push-to-load calls loadMore.
 * Both set the shared stautus flag and the page before loadData posts the encrypted page number.
 * The callback reads stautus when the reply arrives, not when the request was sent, to choose
 * which indicator to stop and whether to clear the adapter first. requestSuccess then flattens
 * each day group's letters into the adapter.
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
import com.welvolix.property.ui.adapter.mailInbox.MailInboxAdapter;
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
 * 收件箱: the received letters of /Api/Letter/Inbox grouped by day, unread ones marked, with pull
 * to refresh and push to load more. A tap opens the letter with its reply actions; a swipe shows
 * delete, which moves the letter to the deleted box and reloads from the first page.
 */
public class MailInboxActivity extends BaseActivity implements DeleteCallBack {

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
     * Holds the flat list of letters. Both the tap handler and delete read it through
     * getItem(position), so positions always refer to the adapter's current contents.
     */
    MailInboxAdapter mAdapter;

    /**
     * Created in createFooterView and changed by the load-more listener and the loadData callback.
     */
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    /**
     * Header circle: rotated by the pull distance while dragging, spun by refresh_anim during a
     * refresh, and stopped by the loadData callback on both success and error.
     */
    private ImageView ivRound;

    /**
     * Page sent as "page". refresh calls pZero, loadMore calls pAdd, and a failed load-more calls
     * pBack.
     */
    Page page = new Page();

    /**
     * refresh and loadMore are the two values stautus takes, not the methods of the same names.
     * They are compared as ints in the callbacks.
     */
    int refresh = 0;
    int loadMore = 1;
    /** 当前请求是刷新还是加载更多 */
    int stautus = refresh;

    @Override
    protected void initVariables() {

    }

    /**
     * The title, the list and then the refresh layout are set up; loadData is not called here.
     */
    @Override
    protected void initViews() {
        setUpTitle();
        initRecyclerView();
        initRefreshView();
    }

    private void initRecyclerView() {
        mAdapter = new MailInboxAdapter(this);
        rvInboxList.setAdapter(mAdapter);
        rvInboxList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Sticky day headers come from the adapter. The observer invalidates the decoration's
        // cached headers on every notifyDataSetChanged, so headers drawn for letters that clear or
        // addAll replaced are not reused.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        rvInboxList.addItemDecoration(headersDecor);
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        rvInboxList.addItemDecoration(new DividerDecoration(this));

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the flattened list built by requestSuccess, so entity is a
                // single letter, not a day group.
                MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The same letterreceiveid field is what delete sends to /Api/Letter/InboxDelete.
                bundle.putString("letterReceiveId", entity.letterreceiveid);
                // 收件箱的信件可以回复
                bundle.putBoolean("showResponse", true);
                readyGo(MailInboxDetailActivity.class, bundle);
            }
        });
    }

    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        // Creating these views also fills ivRound, footerProgressBar and footerTextView, which the
        // listeners below dereference.
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setFooterView(createFooterView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The request starts before the spin animation; the loadData callback clears the
                // animation whether the reply succeeds or fails.
                refresh();
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                operatingAnim.setInterpolator(new LinearInterpolator());
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // The pull distance is used directly as the rotation in degrees, so the circle
                // turns as the list is dragged.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The callback hides the spinner when the load ends, but this text stays until
                // onPushEnable sets it again.
                footerTextView.setText("正在加载...");
                footerProgressBar.setVisibility(View.VISIBLE);
                loadMore();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }
        });
    }

    /**
     * Back to the first page. Because strLoaded empties the adapter in this mode before adding,
     * the list is replaced rather than appended.
     */
    private void refresh() {
        stautus = refresh;
        page.pZero();
        loadData();
    }

    /**
     * pAdd moves the page forward before the request. If it fails, the error callback's pBack
     * undoes it, so the next push asks for the same page again.
     */
    private void loadMore() {
        stautus = loadMore;
        page.pAdd();
        loadData();
    }

    private View createFooterView() {
        // Inflated with a null parent, so the root's layout_ attributes in layout_footer are not
        // applied here.
        View view = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return view;
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) view.findViewById(R.id.ivRound);
        return view;
    }

    /**
     * 请求收件箱列表
     */
    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Letter/Inbox");
        Map<String, String> params = new HashMap<>();
        // The page number is sent as text through AESUtils.encode, as are the ids the other
        // requests in this file send.
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                // Refresh mode stops the header spinner and empties the adapter before
                // requestSuccess adds the new page. Load-more mode only stops the footer, so new
                // letters are appended to the existing ones.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    mAdapter.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                requestSuccess(result);
            }

            @Override
            public void error() {
                // A failed refresh keeps the old list on screen. A failed load-more rolls the page
                // back with pBack.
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

    private void requestSuccess(String result) {
        MailInboxEntity entity = new Gson().fromJson(result, MailInboxEntity.class);
        // Any status other than 100 stops here: nothing is added and the empty view is left as it
        // was, although in refresh mode strLoaded has already cleared the adapter.
        if (entity.status != 100) {
            return;
        }
        MailInboxEntity.DatasIndexEntity.InboxIndexEntity inbox = entity.datas.Inbox;
        // String.equals compares totalPages with the current page as text, so page 3 matches "3".
        // The toast shows when the last page has just been loaded, and that page's letters are
        // still added below.
        if (stautus == loadMore && String.valueOf(page.getP()).equals(inbox.totalPages)) {
            // 最后一页
            Tools.showToast(this, getString(R.string.no_more));
        }
        List<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity> letterReList = inbox.letterReList;
        // Each element is one day group whose list holds that day's letters. They are appended in
        // group order so the adapter positions follow the groups. Groups with a null or empty list
        // are skipped.
        if (letterReList != null && letterReList.size() != 0) {
            showEmpty(false, null);
            for (int i = 0; i < letterReList.size(); i++) {
                List<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity> list = letterReList.get(i).list;
                if (list != null && list.size() != 0) {
                    mAdapter.addAll(list);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (stautus == refresh) {
            // Redraws the list that strLoaded just cleared, so old rows do not stay behind the
            // empty view.
            mAdapter.notifyDataSetChanged();
            showEmpty(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    /**
     * 显示空页面
     */
    private void showEmpty(boolean b, View.OnClickListener onClickListener) {
        // true hides the content and shows the empty view. A null listener keeps whatever retry
        // listener was set before. false restores the content, which requestSuccess does whenever
        // a page has letters.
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_inbox;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    /**
     * onEventComming receives events only because this returns true.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 23: 信件有变化（读过、删除、回复），从第一页重新加载
        if (eventCenter.getEventCode() == EventCode.refresh_mail) {
            refresh();
        }
    }

    private void setUpTitle() {
        mTitleManager.setTitle("收件箱");
        mTitleManager.setOperating(R.mipmap.mail_title_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoThenKill(MailHomeActivity.class);
            }
        });
    }

    /**
     * 侧滑删除的回调
     */
    @Override
    public void delete(int position) {
        // The id is read from the adapter before the request is posted, so the list reloading
        // while the request is out does not change which letter is deleted.
        String letterReceiveId = mAdapter.getItem(position).letterreceiveid;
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

            @Override
            public void error() {

            }
        });
        post(requestEntity);
    }

    private void deleteSuccess(String result) {
        try {
            // The reply is read with org.json rather than Gson. Only status 100 leads to the
            // reload from the first page and the toast. A malformed reply is printed and nothing
            // else happens.
            JSONObject object = new JSONObject(result);
            if (Tools.getJNum(object, "status").intValue() == 100) {
                refresh();
                Tools.showToast(this, "删除成功!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from both listeners the view injector installs. The switch on the id picks the
     * screen, and any other id falls through and does nothing.
     */
    @OnClick({R.id.llSearch, R.id.ibCreate})
    public void onClick(View v) {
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
