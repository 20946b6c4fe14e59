/*
 * Shows the staff directory as one list split into letter sections, with sticky letter headers and
 * a side letter bar for jumping. loadData posts to the staff list endpoint, and Gson parses the
 * reply into mData. seperateLists then copies each staff record, tags it with the first letter of
 * its name's pinyin, sorts the copies with PinyinComparator and refills mAllLists, which backs the
 * adapter. The adapter and its decorations are built once per view and only notified after that;
 * onDestroyView drops the adapter so the next view builds a fresh one. Pulling down sets stautus
 * to refresh and reloads, and the spinning header icon stops when the reply or an error comes
 * back.
 */
package com.welvolix.property.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.home_connector.ConnectGroupActivity;
import com.welvolix.property.ui.activity.home_connector.ConnectorSearchActivity;
import com.welvolix.property.ui.activity.home_connector.StaffActivity;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.RecyclerItemClickListener;
import com.welvolix.property.ui.adapter.homeConnect.HomeContactAdapter;
import com.welvolix.property.utils.pinyin.CharacterParser;
import com.welvolix.property.utils.pinyin.PinyinComparator;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HomeConnFragment extends BaseHomeFragment {
    @InjectView(R.id.rvContactor)
    RecyclerView rvContactor;
    @InjectView(R.id.tvContactDialog)
    TextView tvContactDialog;
    @InjectView(R.id.sbContact)
    SideBar sbContact;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;
    private HomeContactAdapter mAdapter;
    /**
     * Sorted copies built from the last reply; cleared and rebuilt on every load.
     */
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mContacts = new ArrayList<>();
    private HashMap<String, View> mAddViews = new HashMap<>();
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> selectLists = new ArrayList<>();
    /**
     * The list the adapter is built on. It is refilled in place rather than replaced, so the
     * adapter created on the first load keeps seeing current data.
     */
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mAllLists = new ArrayList<>();
    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;

    /**
     * Rotating icon inside the pull header, set by createHeaderView; it turns while the user pulls
     * and spins during a refresh.
     */
    private ImageView ivRound;
    /**
     * refresh and loadMore are mode codes held in stautus; only refresh is assigned in this class,
     * so the refresh branches reset the pull header.
     */
    int refresh = 0;
    int loadMore = 1;
    int stautus = refresh;
    /**
     * Last parsed reply; setUI reads the staff list from datas.StaffList.list.
     */
    StaffEntity mData;

    @Override
    protected void initVariables() {
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinComparator();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_home_connect;
    }

    @Override
    protected void initViewsAndEvents() {
        // Lets the side bar show the touched letter in tvContactDialog.
        sbContact.setTextView(tvContactDialog);
        initRefreshView();
    }

    @Override
    public void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);

        entity.setUrl("/Api/Section/StaffList");
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {
                // On failure only the pull indicators are stopped; the list keeps whatever it
                // showed before.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                }
            }
        });

        mContext.post(entity);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void requestSuccess(String response) {
        Gson gson = new Gson();
        mData = gson.fromJson(response, StaffEntity.class);
        setUI();
    }

    private void setUI() {
        // Returns once the injected views have been nulled by onDestroyView, since a reply can
        // arrive after the view is gone.
        if (sbContact == null) {
            return;
        }
        // The listener is set again on each load and reads mAdapter when a letter is touched, not
        // when it is set.
        sbContact.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is looked up; -1 means no section
                // has that letter, and the list does not move.
                int position = mAdapter.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    rvContactor.scrollToPosition(position);
                }

            }
        });

        // The lists are rebuilt before the adapter is created or notified, so it only ever sees
        // sorted, tagged data.
        seperateLists(mData.datas.StaffList.list);
        setUpAdapter();
    }

    //separate by alphabets
    private void seperateLists(List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> list) {
        // Both lists are emptied first, so a null or empty staff list leaves the directory empty.
        mContacts.clear();
        mAllLists.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each row is a fresh copy, so setting sort letters does not touch the parsed
                // reply in mData.
                StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity entity = new StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity();
                entity.staffid = list.get(i).staffid;
                entity.staffwork = list.get(i).staffwork;
                entity.staffname = list.get(i).staffname;
                entity.staffphone = list.get(i).staffphone;
                entity.staffpicurl = list.get(i).staffpicurl;
                entity.staffstatus = list.get(i).staffstatus;
                entity.staffid = list.get(i).staffid;

                // The first pinyin letter, upper-cased, picks the section. For example, a name
                // whose pinyin starts with "zhang" goes under "Z". Anything outside A-Z is left
                // without a sort letter, as is an empty or missing name.
                String selling = list.get(i).staffname == null ? "" : mCharacterParser.getSelling(list.get(i).staffname);
                String sortString = selling == null || selling.length() == 0 ? "" : selling.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    entity.setSortLetters(sortString.toUpperCase());
                }
                mContacts.add(entity);
            }
            // Sorting runs once, after every row is tagged; mAllLists then takes the rows in that
            // order for the adapter.
            Collections.sort(mContacts, mPinyinComparator);
            mAllLists.addAll(mContacts);
        }
    }

    private void setUpAdapter() {
        // Stops the pull spinner started in onRefresh.
        if (stautus == refresh) {
            slRefresh.setRefreshing(false);
            ivRound.clearAnimation();
        }
        // The adapter, layout manager, decorations and touch listener are added only once per
        // view; adding them again would stack duplicate decorations and listeners.
        if (mAdapter == null) {
            mAdapter = new HomeContactAdapter(mContext, mAllLists);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvContactor.setLayoutManager(layoutManager);
            rvContactor.setAdapter(mAdapter);
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvContactor.addItemDecoration(headersDecor);
            rvContactor.addItemDecoration(new DividerDecoration(mContext));
            // The sticky headers are cached by the decoration, so they are recomputed whenever
            // notifyDataSetChanged reports new data.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });

            rvContactor.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // The touch position is used directly as an index into the adapter, and the
                    // staff id of that row is passed to StaffActivity.
                    bundle.putString("staffId", mAdapter.getItem(position).staffid);
                    readyGo(StaffActivity.class, bundle);
                }
            }));
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, and with them the guard in setUI, and drops the adapter so a
        // new view gets new decorations.
        ButterKnife.reset(this);
        mAdapter = null;
    }

    @OnClick({R.id.llSearch, R.id.llGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                readyGo(ConnectorSearchActivity.class);
                break;
            case R.id.llGroup:
                readyGo(ConnectGroupActivity.class);
                break;
        }
    }

    /**
     * 滑动刷新
     */
    private void initRefreshView() {
        // 设置下拉进度的背景颜色
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        // 设置下拉刷新的视图内容
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setTargetScrollWithLayout(true);

        // 下拉刷新的监听
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted first, and the spin animation starts while the request
                // runs; setUpAdapter or error stops it.
                refresh();
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // The pull distance is used directly as degrees of rotation, so a distance of 90
                // turns the icon a quarter turn.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }

        });
    }

    private void refresh() {
        // Setting the mode before loading makes the reply handlers stop the pull header.
        stautus = refresh;
        loadData();
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        // ivRound is set only here, so the pull header must be built before any reply or error
        // reaches the code that stops its animation.
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }
}
