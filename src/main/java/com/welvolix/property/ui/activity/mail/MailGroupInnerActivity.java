/*
 * Shows the staff of one group, read from the launching bundle, as a pinyin-sorted list with
 * sticky letter headers and a side bar that jumps to a letter. Checking a row adds that person to
 * a horizontal avatar strip and updates the count on the confirm button; confirming posts the
 * selection on the EventBus and closes the screen. getBundleExtras must run before initViews and
 * setUI, which read mData, and initVariables before loadData, whose sorting needs the pinyin
 * parser and comparator. Pull-to-refresh runs loadData again on the same staff list from mData,
 * refilling the list the adapter already holds and stopping the header spinner.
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
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.mail.group_list.GroupListEntity;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailSelectPersonEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.groupcontactor.GroupInnerContactAdapter;
import com.welvolix.property.utils.pinyin.CharacterParser;
import com.welvolix.property.utils.pinyin.PinyinMailStaffComparator;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 组织架构
 */
public class MailGroupInnerActivity extends BaseActivity implements CheckedCallBack {

    @InjectView(R.id.llSearch)
    LinearLayout llSearch;
    @InjectView(R.id.rvContactor)
    RecyclerView rvContactor;
    @InjectView(R.id.sbContact)
    SideBar sbContact;
    @InjectView(R.id.tvContactDialog)
    TextView tvContactDialog;
    @InjectView(R.id.rvHead)
    RecyclerView rvHead;
    /**
     * Set by createHeaderView during initRefreshView; the pull and refresh callbacks and
     * setUpAdapter rotate, animate and clear it.
     */
    private ImageView ivRound;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;
    @InjectView(R.id.llGroup)
    LinearLayout llGroup;
    @InjectView(R.id.tvGroup)
    TextView tvGroup;
    @InjectView(R.id.tvSure)
    TextView tvSure;

    private GroupInnerContactAdapter mAdapter;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser mCharacterParser;


    /**
     * 根据拼音来排列列表里面的数据类
     */
    private PinyinMailStaffComparator mPinyinComparator;
    /**
     * Not read or written by any method here.
     */
    private List<MailStaffEntity> mResultDatas = new ArrayList<>();
    /**
     * 分割 状态集合
     */
    private List<MailStaffEntity> mContacts = new ArrayList<MailStaffEntity>();
    /**
     * 所有集合
     */
    private List<MailStaffEntity> mAllLists = new ArrayList<MailStaffEntity>();
    /**
     * 选择的联系人的结果集
     */
    private List<MailStaffEntity> selectLists = new ArrayList<>();
    /**
     * 选择的联系人的结果集的adatper
     */
    QuickAdapter<MailStaffEntity> mPicAdapter;
    GroupListEntity mData;

    @Override
    protected void getBundleExtras(Bundle extras) {
        try {
            // If the bundle is null or the value is not a GroupListEntity, the exception is only
            // printed and mData stays null.
            mData = (GroupListEntity) extras.getSerializable("goGroupInnerData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initVariables() {
        // 实例化汉字转拼音类
        mCharacterParser = CharacterParser.getInstance();

        mPinyinComparator = new PinyinMailStaffComparator();

    }


    @Override
    protected void initViews() {
        // Runs first because it creates the refresh header and assigns ivRound, which later code
        // animates.
        initRefreshView();
        initHeadRv();
        // The side bar writes the letter being touched into tvContactDialog.
        sbContact.setTextView(tvContactDialog);
        tvGroup.setText(mData.getSectionname());
        setUpTitle();
    }


    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Rebuilds the list from mData before the spin animation starts on the header
                // icon.
                refresh();
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                // The icon turns by as many degrees as the reported pull distance, for example 90
                // gives a quarter turn.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enabled) {

            }
        });
    }

    private void refresh() {
        // Marking the mode as refresh is what makes setUpAdapter stop the spinner and end the
        // refreshing state.
        stautus = refresh;
        loadData();
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }


    private void initHeadRv() {
        // The adapter is built over selectLists itself, so onCheck only changes that list and
        // calls notifyDataSetChanged.
        mPicAdapter = new QuickAdapter<MailStaffEntity>(MailGroupInnerActivity.this, R.layout.item_add_friend_sv, selectLists) {
            @Override
            protected void convert(BaseAdapterHelper helper, MailStaffEntity item) {
                // Each avatar in the strip is loaded from the staff member's picture URL.
                helper.setImage(R.id.add_item_sv, item.getStaffpicurl());

            }
        };
        rvHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHead.setAdapter(mPicAdapter);
        mPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        setUI();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_group_inner;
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
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // All three listed codes close this screen; other codes are ignored.
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            case EventCode.select_inner_group:
                finish();
                break;
            case EventCode.copy_receive_person:
            case EventCode.select_receive_person:
                finish();
                break;
            default:
                break;
        }
    }

    private void setUpTitle() {
        mTitleManager.setTitle("按组织架构查看");
        // The right-hand title icon closes the screen without posting any selection.
        mTitleManager.setOperating(R.mipmap.mail_perso_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * stautus holds one of these two mode values; setUpAdapter stops the pull spinner only when it
     * equals refresh.
     */
    int refresh = 0, loadMore = 1;
    int stautus = refresh;

    private void setUI() {
        // The listener is set again on every loadData; it uses mAdapter, which setUpAdapter
        // creates below.
        sbContact.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first row whose section matches the touched letter; -1 means no row
                // has it, and the list is left where it is.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    rvContactor.scrollToPosition(position);
                }
            }
        });


        // A null or empty staff list leaves both lists empty, so the adapter shows no rows.
        seperateLists(mData.getStafflist());
        setUpAdapter();

    }

    private void seperateLists(List<MailStaffEntity> results) {
        // 刷新时重新填充，避免重复添加
        mContacts.clear();
        mAllLists.clear();
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                MailStaffEntity stafflistIndexEntity = results.get(i);
                String pinyin = mCharacterParser.getSelling(results.get(i).getStaffname());
                // Only the first pinyin character decides the section; a blank name gives none.
                String sortString = pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase();
                // Only a letter A to Z is stored, for example a pinyin of "zhang" gives "Z"; for
                // digits or other symbols sortLetters is left as it was.
                if (sortString.matches("[A-Z]")) {
                    stafflistIndexEntity.setSortLetters(sortString.toUpperCase());
                }
                mContacts.add(stafflistIndexEntity);
            }

            // 根据a-z进行排序源数据
            Collections.sort(mContacts, mPinyinComparator);
            // mAllLists is refilled in place rather than replaced, because setUpAdapter hands this
            // same list object to the adapter only once.
            mAllLists.addAll(mContacts);
        }

    }


    private void setUpAdapter() {
        // The first call wires up the list; each later call comes from a refresh and only redraws
        // the rows.
        if (mAdapter == null) {
            mAdapter = new GroupInnerContactAdapter(this, mAllLists);
            mAdapter.setCheckCallBack(this);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvContactor.setLayoutManager(layoutManager);
            rvContactor.setAdapter(mAdapter);
            // Headers come from the adapter's sections; the observer below discards cached headers
            // on every full data change so they match the re-sorted rows.
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvContactor.addItemDecoration(headersDecor);
            rvContactor.addItemDecoration(new DividerDecoration(this));
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });

            mAdapter.setOnItemClickListener(new com.welvolix.property.interfaces.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        } else {
            // Ends the refresh state that the pull listener started.
            if (stautus == refresh) {
                ivRound.clearAnimation();
                slRefresh.setRefreshing(false);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCheck(int position, boolean isChecked) {
        // The same position indexes both the adapter's items and mAllLists.
        mAdapter.getItem(position).setSelect(isChecked);
        if (isChecked == true) {
            // The contains check keeps a person from being added twice when the same row is
            // checked again.
            if (!selectLists.contains(mAllLists.get(position))) {
                selectLists.add(mAllLists.get(position));
                mPicAdapter.notifyDataSetChanged();
            }

        } else {
            if (selectLists.contains(mAllLists.get(position))) {
                selectLists.remove(mAllLists.get(position));
                mPicAdapter.notifyDataSetChanged();
            }

        }
        // The button shows the count, for example three selected people give "确定(3)", and plain
        // "确定" when none are selected.
        if (selectLists.size() > 0) {
            tvSure.setText("确定" + "(" + selectLists.size() + ")");
        } else {
            tvSure.setText("确定");
        }

    }

    @OnClick({R.id.tvSure, R.id.llSearch, R.id.llAllGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                // The selection list is posted with select_inner_group and then the screen closes.
                EventBus.getDefault().post(new EventCenter<>(EventCode.select_inner_group, selectLists));
                finish();
                break;
            case R.id.llAllGroup:
                finish();
                break;
            case R.id.llSearch:
                // The search screen receives the current selection, wrapped under the key
                // "selecttype".
                MailSelectPersonEntity entity2 = new MailSelectPersonEntity();
                entity2.setmDatas(selectLists);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("selecttype", entity2);
                readyGo(MailSearchInnerPersonActivity.class, bundle2);
                break;
            default:
                break;
        }
    }
}
