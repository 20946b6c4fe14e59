/*
 * Lets the user search staff by keyword, page through the results and tick contacts, then send the
 * chosen contacts back through EventBus. Each search posts the page index and the trimmed keyword,
 * both AES-encoded, to the staff list endpoint. A successful reply fills mDatas, which is shown in
 * historyLv. A failed reply goes to recoverRefreshOrLoadMore. The shared stautus field decides
 * whether a reply replaces or extends the list and which loading indicator to stop. Ticks made in
 * the search list and deletions made in the horizontal row of avatars both change mDeliverDatas,
 * and that list is posted when the user confirms.
 */
package com.welvolix.property.ui.activity.mail;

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

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.mail.staff_list.DataStaffList;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailSelectPersonEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.adapter.mail_searchperson.MailSearchPersonAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailSearchPersonActivity extends BaseActivity implements View.OnKeyListener ,CheckedCallBack{

    @InjectView(R.id.search_text_et)
    ClearEditText searchTextEt;
    @InjectView(R.id.history_lv)
    RecyclerView historyLv;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;
    @InjectView(R.id.tvSure)
    TextView tvSure;
    @InjectView(R.id.rvHead)
    RecyclerView rvHead;
    /**
     * Shows mDeliverDatas directly, so every change to that list must be followed by a notify call
     * on this adapter.
     */
    private QuickAdapter<MailStaffEntity> mHeadsAdapter;
    /**
     * The footer views and ivRound are assigned in createFooterView and createHeaderView, so they
     * stay null until initRefreshView has run.
     */
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView ivRound;
    /**
     * Created lazily by the first successful search, which is why recoverRefreshOrLoadMore and
     * deletePic check it for null.
     */
    MailSearchPersonAdapter mAdapter;
    /**
     * Current result page, reset by refresh, advanced by loadMore and stepped back when a
     * load-more request fails.
     */
    Page page = new Page();
    /**
     * refresh and loadMore are mode constants, and stautus holds the current mode.
     */
    int refresh = 0, loadMore = 1, stautus = refresh;
    /**
     * The search results, handed by reference to mAdapter, so the list is cleared and appended in
     * place and never replaced.
     */
    List<MailStaffEntity> mDatas = new ArrayList<>();
    /**
     * Also handed to mHeadsAdapter, and it is the list posted when the user confirms.
     */
    private List<MailStaffEntity> mDeliverDatas = new ArrayList<>();//已经选择的联系人
    /**
     * Picks the event posted on confirm: 0 posts select_receive_person and 1 posts
     * copy_receive_person. Any other value posts nothing, but the screen still closes.
     */
    private int type;

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_search;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The "selecttype" extra must hold a MailSelectPersonEntity, because the next call is made
        // on it without a null check.
        MailSelectPersonEntity entity= (MailSelectPersonEntity) extras.get("selecttype");
        List<MailStaffEntity> mDatas = entity.getmDatas();
        // The local mDatas hides the field of the same name, so contacts chosen earlier go only
        // into mDeliverDatas.
        if(mDatas!=null&&mDatas.size()>0){
            mDeliverDatas.addAll(mDatas);
        }
        type = entity.getType();
    }

    @Override
    protected void initViews() {
        searchTextEt.setOnKeyListener(this);
        initRefreshView();
        initBottomRv();
        // Has to run after initBottomRv, because it calls notify on mHeadsAdapter.
        updateReceive();
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean isBindEventBusHere() {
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
        // Only the key-down event starts a search, so one Enter press sends one request instead of
        // two. Returning false still lets the key go to its default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            refresh();
        }
        return false;
    }

    /**
     * Builds a request for the current page and keyword. A reply is passed to requestSuccess and
     * an error to recoverRefreshOrLoadMore, so every path ends the loading state that the current
     * mode started.
     */
    private void toSearch() {
        String key = searchTextEt.getText().toString().trim();
        if (checkInputKey(key)) {
            RequestEntity entity = new RequestEntity();
            entity.setShow_loading(true);
            entity.setUrl("/Api/Section/StaffList");
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("page", AESUtils.encode(String.valueOf(page.getP())));
            paramsMap.put("search", AESUtils.encode(key));
            entity.setParamsMap(paramsMap);
            entity.setCallback(new MyStringCallBack() {

                @Override
                public void strLoaded(String url) {
                    requestSuccess(url);
                }

                @Override
                public void error() {
                    recoverRefreshOrLoadMore();
                }
            });
            post(entity);
        }
    }

    /**
     * When the keyword is empty, this method resets the loading UI itself before showing the
     * toast, so callers can simply skip the request.
     */
    private boolean checkInputKey(String key) {
        boolean isCanUse = true;
        if (Tools.isNull(key)) {
            recoverRefreshOrLoadMore();
            Tools.showToast(this, "搜索关键字不能为空，请输入");
            isCanUse = false;
        }
        return isCanUse;
    }

    /**
     * Undoes the state of the running mode. A refresh stops the header spinner and empties the
     * list. A load-more hides the footer progress and reverses the page increment made in
     * loadMore, so the next pull asks for the same page again.
     */
    private void recoverRefreshOrLoadMore() {
        if (stautus == refresh) {
            ivRound.clearAnimation();//停止动画
            slRefresh.setRefreshing(false);
            // In refresh mode a failed or empty-key request also drops the current results.
            mDatas.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (stautus == loadMore) {
            footerProgressBar.setVisibility(View.GONE);
            slRefresh.setLoadMore(false);
            page.pBack();
        }
    }

    /**
     * Exceptions thrown while parsing are caught here and only printed.
     */
    private void requestSuccess(String url) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(url);
            // Status 100 marks a successful response. Any other status shows the server
            // message and ends the running refresh or load-more.
            if (jsonBaseEntity.getStatus() == 100) {
                //用请求的bean去解析返回的data
                JsonParserHelper<DataStaffList> parserHelper = new JsonParserHelper<DataStaffList>(DataStaffList.class);
                DataStaffList dataStaffList = parserHelper.getBean(jsonBaseEntity.getDatas());

                // An empty or null list is allowed, because setUI only appends when there are
                // items.
                setUI(dataStaffList.getStaffList().getList());


            } else {
                recoverRefreshOrLoadMore();
                Tools.showToast(mContext, jsonBaseEntity.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A refresh replaces the results and a load-more appends to them. For example, 10 rows plus a
     * load-more that returns 10 gives 20 rows, and a refresh that returns 5 then leaves 5. A
     * load-more that returns nothing leaves the rows unchanged and keeps the advanced page index.
     */
    private void setUI(List<MailStaffEntity> list) {
        if (stautus == refresh) {
            mDatas.clear();
        }
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        setUpAdapter();

    }

    /**
     * The first call creates the adapter on mDatas, registers this activity for check callbacks
     * and attaches a vertical layout. Later calls only notify the adapter. Both paths stop the
     * indicator of the current mode.
     */
    private void setUpAdapter() {

        if (mAdapter == null) {
            mAdapter = new MailSearchPersonAdapter(this, mDatas);
            mAdapter.setCheckCallBack(this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            historyLv.setLayoutManager(layoutManager);
            historyLv.setAdapter(mAdapter);

        }
        if (stautus == refresh) {
            ivRound.clearAnimation();//停止动画
            slRefresh.setRefreshing(false);
        } else if (stautus == loadMore) {
            footerProgressBar.setVisibility(View.GONE);
            slRefresh.setLoadMore(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setFooterView(createFooterView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner started below keeps turning until setUpAdapter or
                // recoverRefreshOrLoadMore clears its animation.
                refresh();
                //刷新动画
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // While the user pulls, the icon turns by one degree for each unit of pull
                // distance.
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
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                // The footer text shows whether letting go now would start a load.
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }
        });
    }

    /**
     * Sets the mode before searching, because the reply handlers read stautus to decide what to
     * do.
     */
    private void refresh() {
        stautus = refresh;
        page.pZero();
        toSearch();
    }

    private void loadMore() {
        stautus = loadMore;
        // Advances one page before requesting; a failed request steps it back.
        page.pAdd();
        toSearch();
    }


    // ==============================添加底部view=====================================
    private View createFooterView() {
        // The footer views are kept in fields so that the load-more listener and the recovery code
        // can change them later.
        View footerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    // ==============================添加头部view=====================================
    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }

    /**
     * One handler serves the search button, the confirm text and the cancel area.
     */
    @OnClick({R.id.search_button, R.id.tvSure, R.id.llCancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                refresh();
                break;
            case R.id.tvSure:
                // 发送已选联系人事件，返回上个界面
                if (type == 0) {
                    // Posts mDeliverDatas itself, including contacts passed in through the extras
                    // and any later changes to the selection.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.select_receive_person,mDeliverDatas));
                } else if (type == 1) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.copy_receive_person,mDeliverDatas));
                }

                finish();
                break;
            case R.id.llCancle:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * 更新接收人选择内容
     */
    private void updateReceive() {
        // Only when some contacts were passed in does this refresh the avatar row and set the
        // confirm text.
        if (mDeliverDatas.size() != 0) {
            mHeadsAdapter.notifyDataSetChanged();
            tvSure.setText("确定");
        }

    }

    /**
     * 初始化底部recycleview
     */
    private void initBottomRv() {

        // Each item shows the contact's picture and a delete icon. The adapter is backed by
        // mDeliverDatas, so removing an item from that list removes its avatar.
        mHeadsAdapter = new QuickAdapter<MailStaffEntity>(mContext, R.layout.item_add_friend_sv, mDeliverDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, MailStaffEntity item) {
                helper.setImage(R.id.add_item_sv,item.getStaffpicurl());
                // The position is read when the row is bound. deletePic notifies the whole row, so
                // the remaining avatars are bound again and get their new positions.
                final int position=helper.getPosition();
                helper.setOnClickListener(R.id.ivDeletePic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePic(position);
                    }
                });
            }

        };

        rvHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHead.setAdapter(mHeadsAdapter);
        mHeadsAdapter.notifyDataSetChanged();

    }

    /**
     * Removes the contact from the selection and clears its tick in the search list when that list
     * exists.
     */
    private void deletePic(int position) {
        // 将已选区域的删除，同时修改头像含删除标记的状态
        MailStaffEntity removed = mDeliverDatas.remove(position);
        mHeadsAdapter.notifyDataSetChanged();
        if (mAdapter != null) {
            mAdapter.setCheck(removed,false);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCheck(int position, boolean isChecked) {
        if (isChecked && !mDeliverDatas.contains(mDatas.get(position))) {
            mDeliverDatas.add(mDatas.get(position));
            mHeadsAdapter.notifyDataSetChanged();
        } else if (!isChecked && mDeliverDatas.contains(mDatas.get(position))) {
            mDeliverDatas.remove(mDatas.get(position));
            mHeadsAdapter.notifyDataSetChanged();
        }

    }
}
