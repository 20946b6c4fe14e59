/*
 * Lets the user pick staff from a list fetched from the server, sorted by pinyin initial, with
 * sticky letter headers and a side bar that jumps to a letter. Checking a row adds that staff
 * member to selectLists, which backs a horizontal strip of pictures whose delete button unchecks
 * the row again. Confirming posts selectLists on EventBus with a code chosen by the "selecttype"
 * extra and closes the screen. The search and group buttons pass the current selection on to
 * MailGroupSelectActivity instead, and this screen closes itself when a copy_receive_person or
 * select_receive_person event arrives. Pull-to-refresh reloads the list and drives a spinning
 * header image until the request finishes.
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
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.mail.staff_list.DataStaffList;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailSelectPersonEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.MailStaff.MailStaffAdapter;
import com.welvolix.property.utils.Tools;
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
 * 选择联系人页面
 */
public class MailPersonSelectActivity extends BaseActivity implements CheckedCallBack {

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
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser mCharacterParser;
    /**
     * 根据拼音来排列字母的类
     */
    private PinyinMailStaffComparator mPinyinComparator;

    /**
     * mAdapter is built on this list object, and later loads refill it in place rather than
     * replacing it, so the adapter keeps working on the same list.
     */
    private List<MailStaffEntity> mAllLists = new ArrayList<>();
    QuickAdapter<MailStaffEntity> mPicAdapter;
    private MailStaffAdapter mAdapter;

    /**
     * Backs mPicAdapter; onCheck and deletePic keep it in step with the check marks in mAdapter,
     * and it is the payload sent on confirm or to group selection.
     */
    private List<MailStaffEntity> selectLists = new ArrayList<>();

    /**
     * Set by createHeaderView; it spins while a refresh runs and is stopped by the success and
     * error handlers.
     */
    private ImageView ivRound;

    /**
     * Only 0 and 1 choose an event code in onClick; any other value posts nothing on confirm,
     * though the screen still finishes.
     */
    private int type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt gives 0 when the key is missing, so a missing extra behaves like type 0.
        type = extras.getInt("selecttype");
    }

    @Override
    protected void initVariables() {
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinMailStaffComparator();
    }

    @Override
    protected void initViews() {
        setUpTitle();
        initRefreshView();
        initHeadRv();
        // While a letter on the side bar is touched, it is shown in tvContactDialog.
        sbContact.setTextView(tvContactDialog);
    }

    //初始化刷新
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setTargetScrollWithLayout(true);
        // onRefresh marks the load as a refresh before starting it, so the response handlers know
        // to stop the spinner and the refresh indicator.
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int distance) {
                //下拉时旋转头部图片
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

    /**
     * ivRound must be captured here, before any refresh callback runs, because those callbacks use
     * it without a null check.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(
                R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }

    private void initHeadRv() {
        mPicAdapter = new QuickAdapter<MailStaffEntity>(this, R.layout.item_add_friend_sv, selectLists) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MailStaffEntity item) {
                // The position is taken when the row is bound, and the delete button removes that
                // index from selectLists.
                final int position = helper.getPosition();
                helper.setImage(R.id.add_item_sv, item.getStaffpicurl());
                helper.setOnClickListener(R.id.ivDeletePic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePic(position);
                    }
                });
            }
        };
        rvHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHead.setAdapter(mPicAdapter);
        mPicAdapter.notifyDataSetChanged();
    }

    private void deletePic(int position) {
        // The entity is read from selectLists before it is removed, so mAdapter can uncheck the
        // same object first.
        mAdapter.setCheck(selectLists.get(position), false);
        mAdapter.notifyDataSetChanged();
        selectLists.remove(position);
        mPicAdapter.notifyDataSetChanged();
    }

    int refresh = 0;
    int loadMore = 1;

    /**
     * Only error and requestSuccess read this; in the refresh state they stop the animation and
     * the indicator.
     */
    int stautus = refresh;

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Section/StaffList");
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {
                // On failure nothing is shown besides ending the refresh; the list keeps its
                // earlier contents.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                }
            }
        });
        post(entity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_person_select;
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
        // Either event closes this screen; other event codes are ignored.
        switch (eventCenter.getEventCode()) {
            case EventCode.copy_receive_person:
            case EventCode.select_receive_person:
                finish();
                break;
        }
    }

    private void setUpTitle() {
        mTitleManager.setTitle("选择联系人");
    }

    private void requestSuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);

            // Status 100 is the only success case; any other status only shows the server's
            // message.
            if (jsonBaseEntity.getStatus() == 100) {
                JsonParserHelper<DataStaffList> parserHelper = new JsonParserHelper<DataStaffList>(DataStaffList.class);
                DataStaffList dataStaffList = parserHelper.getBean(jsonBaseEntity.getDatas());
                // A null anywhere in this chain throws, which the catch below only prints.
                setUI(dataStaffList.getStaffList().getList());
            } else {
                Tools.showToast(mContext, jsonBaseEntity.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success, a non-100 status and a parse failure alike, so a refresh always
            // ends once a response arrives.
            if (stautus == refresh) {
                ivRound.clearAnimation();
                slRefresh.setRefreshing(false);
            }
        }
    }


    private void setUI(List<MailStaffEntity> list) {

        // A new listener is set on each successful load. getPositionForSection gives -1 when no
        // staff name starts with the touched letter, for example "B" with no B names, and then the
        // list does not scroll.
        sbContact.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    rvContactor.scrollToPosition(position);
                }

            }
        });

        seperateLists(list);
        setUpAdapter();
    }

    private void seperateLists(List<MailStaffEntity> list) {

        // A null or empty list leaves mAllLists untouched, so the previous staff stay on screen.
        if (list != null && list.size() > 0) {
            List<MailStaffEntity> mContacts = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                MailStaffEntity entity = list.get(i);
                //汉字转换成拼音
                String pinyin = mCharacterParser.getSelling(list.get(i).getStaffname());
                // For example, a name whose pinyin begins "zhang" gives "Z". A name with empty
                // pinyin gives no sort letter.
                String sortString = pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    // When the initial is not A to Z, setSortLetters is not called, and the entity
                    // keeps whatever sort letter it already had.
                    entity.setSortLetters(sortString.toUpperCase());
                }
                mContacts.add(entity);
            }
            //根据a-z进行排序源数据
            Collections.sort(mContacts, mPinyinComparator);
            // The list that the adapter shows is refilled, so a refresh lists each staff member once.
            mAllLists.clear();
            mAllLists.addAll(mContacts);
        }
    }


    private void setUpAdapter() {
        // Only the first load builds the adapter, its decorations and its observer; later loads
        // just notify the existing adapter about the refilled mAllLists.
        if (mAdapter == null) {
            mAdapter = new MailStaffAdapter(MailPersonSelectActivity.this, mAllLists);
            mAdapter.setCheckCallBack(this);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(MailPersonSelectActivity.this, LinearLayoutManager.VERTICAL, false);
            rvContactor.setLayoutManager(layoutManager);
            rvContactor.setAdapter(mAdapter);
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvContactor.addItemDecoration(headersDecor);

            rvContactor.addItemDecoration(new DividerDecoration(this));

            // Sticky headers are cached by the decoration, so each notifyDataSetChanged must
            // invalidate them or old letters would stay on screen after a reload.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        } else {
            // requestSuccess also stops the spinner once a load is handled, whether or not an
            // adapter already exists.
            if (stautus == refresh) {
                ivRound.clearAnimation();
                slRefresh.setRefreshing(false);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.tvSure, R.id.llSearch, R.id.llGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
            case R.id.llGroup:
                MailSelectPersonEntity entity = new MailSelectPersonEntity();
                entity.setmDatas(selectLists);
                // Only types 0 and 1 are copied; other values leave the entity's type as
                // MailSelectPersonEntity sets it by default.
                if (type == 0) {
                    entity.setType(0);
                } else if (type == 1) {
                    entity.setType(1);
                }
                Bundle bundle = new Bundle();
                // Under this key the next screen gets the whole entity, not the int this screen
                // reads from the same key.
                bundle.putSerializable("selecttype", entity);
                readyGo(MailGroupSelectActivity.class, bundle);
                break;
            case R.id.tvSure:
                // Type 0 posts event code 1 and type 1 posts event code 4, both carrying
                // selectLists.
                if (type == 0) {
                    EventBus.getDefault().post(new EventCenter<List<MailStaffEntity>>(1, selectLists));
                } else if (type == 1) {
                    EventBus.getDefault().post(new EventCenter<List<MailStaffEntity>>(4, selectLists));
                }
                finish();
                break;
        }
    }

    @Override
    public void onCheck(int position, boolean isChecked) {
        // The adapter item and mAllLists.get(position) are treated as the same row, so positions
        // in mAdapter must match indexes in mAllLists.
        mAdapter.getItem(position).setSelect(isChecked);
        // The contains checks keep selectLists free of duplicates: checking an already selected
        // row adds nothing, and unchecking an unselected row removes nothing.
        if (isChecked && !selectLists.contains(mAllLists.get(position))) {
            selectLists.add(mAllLists.get(position));
            mPicAdapter.notifyDataSetChanged();
        } else if (!isChecked && selectLists.contains(mAllLists.get(position))) {
            selectLists.remove(mAllLists.get(position));
            mPicAdapter.notifyDataSetChanged();
        }
    }

}
