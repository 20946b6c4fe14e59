/*
 * Shows the staff of one section passed in by ConnectGroupActivity, sorted by the pinyin of their
 * names, with sticky letter headers, a side letter bar and pull-to-refresh. getBundleExtras stores
 * the section in mData, which initViews and setUI both read, so it must be set first. loadData
 * calls setUI, which rebuilds mContacts and mAllLists from mData.stafflist. It then either creates
 * the adapter over mAllLists or, on later calls, ends the refresh state and notifies the adapter.
 * A pull runs this same path again through refresh(), rebuilding from the passed-in data rather
 * than making a new request.
 */
package com.welvolix.property.ui.activity.home_connector;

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

import butterknife.InjectView;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.GroupEntity;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.homegroupInner.HomeGroupInnerAdapter;
import com.welvolix.property.utils.pinyin.CharacterParser;
import com.welvolix.property.utils.pinyin.PinyinGroupComparator;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConnectGroupInnerActivity extends BaseActivity {

    @InjectView(R.id.rvContactor)
    RecyclerView rvContactor;
    @InjectView(R.id.tvGroup)
    TextView tvGroup;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;
    @InjectView(R.id.tvContactDialog)
    TextView tvContactDialog;
    @InjectView(R.id.sbContact)
    SideBar sbContact;

    //用来记录是刷新的当前状态
    int refresh = 0;
    int loadMore = 1;
    /**
     * setUpAdapter resets the pull header only while stautus equals refresh.
     */
    int stautus = refresh;
    //下拉刷新头部
    private ImageView ivRound;


    // 根据拼音来排列列表里面的数据类
    private PinyinGroupComparator mPinyinComparator;
    private CharacterParser mCharacterParser;
    private HomeGroupInnerAdapter mAdapter;

    //这个是转递过来的数据
    GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity mData;
    /**
     * mContacts is the working list that gets sorted; mAllLists is the list the adapter and the
     * click handler index. Both are cleared and refilled in place, so the adapter's reference
     * stays valid.
     */
    private List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> mContacts = new ArrayList<>();
    private List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> mAllLists = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        try {
            // mData must be set here, since initViews reads mData.sectionname and setUI reads
            // mData.stafflist.
            mData = (GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity)extras.getSerializable("goGroupInnerData");
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void initVariables() {
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinGroupComparator();
    }

    @Override
    protected void initViews() {
        initRefreshView();
        sbContact.setTextView(tvContactDialog);
        // 这里设置传入的分组的信息
        tvGroup.setText(mData.sectionname);
        setUpTitle();
    }

    @Override
    protected void loadData() {
         setUI();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_connct_group_inner;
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

    @OnClick({R.id.llSearch,R.id.llAllGroup})
    public void onClick(View view){
        switch(view.getId()) {
            case R.id.llSearch:
                readyGo(ConnectorSearchActivity.class);
                break;
            case R.id.llAllGroup:
                finish();
                break;
        }
    }
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.gray_C4));
        slRefresh.setHeaderView(createHeaderView());

        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // 开始转动
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                // ivRound was assigned by createHeaderView during initRefreshView, so it exists by
                // the time any pull callback fires.
                ivRound.startAnimation(operatingAnim);
            }
            @Override
            public void onPullDistance(int distance) {
                // The pulled distance is used directly as degrees, so the ring turns one degree
                // per unit pulled; a distance of 90 gives a quarter turn.
                ivRound.setRotation(distance);
            }
            @Override
            public void onPullEnable(boolean enable) {
            }
        });
    }

    private void refresh() {
        stautus = refresh;
        loadData();
    }

    private View createHeaderView() {
        // The header is inflated without a parent; slRefresh attaches it through setHeaderView.
        View view = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) view.findViewById(R.id.ivRound);
        return view;
    }

    private void setUpTitle() {
        mTitleManager.setTitle("按组织架构查看");
    }

    private void setUI(){
        //设置右侧SideBar触摸监听
        this.sbContact.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up. A result of -1
                // means no contact is filed under it, so the list stays where it is.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    rvContactor.scrollToPosition(position);
                }
            }
        });

        seperateLists(mData.stafflist);
        setUpAdapter();
    }

    private void seperateLists(List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> list) {
        // 刷新时重新填充,避免重复
        mContacts.clear();
        mAllLists.clear();
        // Both lists are cleared before this check, so a null or empty staff list leaves the
        // screen empty instead of keeping the previous rows.
        if (list == null || list.size() <= 0)return;
        for (int i = 0; i < list.size();i++){
            GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity stafflistIndexEntity = list.get(i);
            // getSelling turns the staff name into its pinyin spelling, whose first letter picks
            // the section header.
            String pinyin = mCharacterParser.getSelling(stafflistIndexEntity.staffname);
            // An empty staff name gives no sort letter.
            String  sortString = pinyin.length() == 0 ? "" : pinyin.substring(0,1).toUpperCase();
            // For example, a pinyin of "zhang" gives "Z", which matches, so the sort letter is
            // set. A name whose pinyin starts with a digit gives "1", which fails the match and
            // leaves the letter unset here. Either way the entry is still added.
            if(sortString.matches("[A-Z]")){
                stafflistIndexEntity.setSortLetters(sortString.toUpperCase());
            }
            mContacts.add(stafflistIndexEntity);
        }
        // The sort runs before the copy, so the adapter's list is in comparator order.
        Collections.sort(mContacts, mPinyinComparator);
        mAllLists.addAll(mContacts);
    }

    private void setUpAdapter(){
        // The adapter, layout manager, decorations and observer are set up only on the first call.
        // Later calls only notify, so decorations and observers are not added twice.
        if (mAdapter == null){
            mAdapter = new HomeGroupInnerAdapter(ConnectGroupInnerActivity.this,mAllLists);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            rvContactor.setLayoutManager(mLayoutManager);
            rvContactor.setAdapter(mAdapter);

            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvContactor.addItemDecoration(headersDecor);
            rvContactor.addItemDecoration(new DividerDecoration(this));
            //adapter注册数据改变监听
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
            //点击事件
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes mAllLists, the same list the adapter was built on.
                    bundle.putString("staffId",mAllLists.get(position).staffid);
                    readyGo(StaffActivity.class,bundle);
                }
            });
        }else{
            // A refresh reaches this branch because mAdapter already exists. Here the spinning
            // ring is stopped and the refreshing state is turned off.
            if (stautus == refresh){
                //恢复刷新头部
                ivRound.clearAnimation();
                slRefresh.setRefreshing(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

}
