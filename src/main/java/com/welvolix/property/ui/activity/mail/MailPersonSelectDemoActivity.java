/*
 * Shows a pinyin-sorted, letter-indexed list of staff fetched from the server, lets the user tick
 * contacts, and sends the ticked ones out over the event bus on confirm. A successful response
 * from loadData is parsed into mData, copied and sorted into mAllLists by seperateLists, and then
 * shown through setUpAdapter. Ticks arrive through onCheck, which keeps selectLists and the
 * horizontal avatar strip in step. Pulling down repeats the same request. Selections survive a
 * reload because restoreSelection marks the new copies and links them back into selectLists.
 */
package com.welvolix.property.ui.activity.mail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.home_connector.ConnectorSearchActivity;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.contactor.ContactAdapter;
import com.welvolix.property.utils.pinyin.CharacterParser;
import com.welvolix.property.utils.pinyin.PinyinComparator;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MailPersonSelectDemoActivity extends BaseActivity implements CheckedCallBack {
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
     * Holds the most recent parsed response and is replaced on each successful load.
     */
    StaffEntity mData;
    private ContactAdapter mAdapter;
    private CharacterParser mCharacterParser;//汉字转换成拼音的类
    private PinyinComparator mPinyinComparator;//根据拼音来排列列表里面的数据类
    /**
     * mContacts is the working list rebuilt on each load. mAllLists is refilled in place rather
     * than replaced, so the list handed to ContactAdapter is the same object that later loads
     * update.
     */
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mContacts = new ArrayList<>();
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mAllLists = new ArrayList<>();
    /**
     * Ticked contacts in the order they were ticked. This list backs the avatar strip and is the
     * payload posted on confirm.
     */
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> selectLists = new ArrayList<>();
    QuickAdapter<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mPicAdapter;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private int type;

    /**
     * refresh and loadMore are mode values. stautus records the current mode, and setUpAdapter
     * stops the pull spinner only while it equals refresh.
     */
    int refresh = 0;
    int loadMore = 1;

    int stautus = refresh;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // selecttype picks which event tvSure posts: 0 posts select and 1 posts copy. getInt
        // yields 0 when the key is missing, so the select event is the default.
        type = extras.getInt("selecttype");
    }

    @Override
    protected void initVariables() {
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinComparator();
    }

    @Override
    protected void initViews() {
        initRefreshView();
        initHeadRv();
        // While the SideBar is touched, it uses tvContactDialog to show the letter under the
        // finger.
        sbContact.setTextView(tvContactDialog);
        setUpTitle();
    }

    /**
     * createHeaderView runs before the listener is set. The pull callbacks and error() use the
     * progressBar, textView and imageView fields that it assigns.
     */
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.gray_C4));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                refresh();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable turns true once the pull passes the release point. The arrow then flips
                // 180 degrees and the text asks the user to let go; otherwise both return to the
                // pull-down state.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
    }

    private void refresh() {
        // Marks refresh mode so that the response path knows to stop the spinner.
        stautus = refresh;
        loadData();
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);

        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    private void initHeadRv() {
        // The strip adapter is built over selectLists itself, and onCheck calls
        // notifyDataSetChanged after each change to that list.
        mPicAdapter = new QuickAdapter<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>(
                this, R.layout.item_add_friend_sv, selectLists) {
            @Override
            protected void convert(BaseAdapterHelper helper, StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
                helper.setImage(R.id.add_item_sv, item.staffpicurl);
            }
        };
        rvHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHead.setAdapter(mPicAdapter);
        mPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        // Both the first load and every pull refresh request the same endpoint, with no extra
        // parameters.
        entity.setUrl("/Api/Section/StaffList");
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String resp) {
                requestSuccess(resp);
            }

            // A failed request stops the refresh spinner and shows a message.
            @Override
            public void error() {
                progressBar.setVisibility(View.GONE);
                slRefresh.setRefreshing(false);
                Toast.makeText(MailPersonSelectDemoActivity.this, "刷新失败", Toast.LENGTH_SHORT).show();
            }
        });
        get(entity);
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
        // Either selection code closes this screen, whichever screen posted it.
        int event = eventCenter.getEventCode();
        switch (event) {
            case EventCode.copy_receive_person:
            case EventCode.select_receive_person:
                finish();
                break;
        }
    }


    private void setUpTitle() {
        mTitleManager.setTitle("选择联系人");
        mTitleManager.setOperating(R.mipmap.mail_perso_cancle,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void requestSuccess(String resp) {
        Gson gson = new Gson();
        mData = gson.fromJson(resp, StaffEntity.class);
        setUI();
    }

    private void setUI() {
        // The letter listener is set again on each successful load and reads mAdapter only when
        // touched. A position of -1 means no contact starts with that letter, so no scroll
        // happens.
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
        // seperateLists must run before setUpAdapter, because the adapter shows mAllLists and
        // seperateLists is what fills it.
        seperateLists(mData.datas.StaffList.list);
        setUpAdapter();
    }


    /**
     * 复制联系人，设置拼音首字母并排序
     */
    private void seperateLists(List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> list) {
        // A null or empty list leaves the earlier contacts and the adapter's data unchanged.
        if (list != null && list.size() > 0) {
            mContacts.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each load makes new objects rather than reusing the response's. This is why
                // restoreSelection has to link the selected ones back into selectLists.
                StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity ent = new StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity();
                ent.staffid = list.get(i).staffid;
                ent.staffwork = list.get(i).staffwork;
                ent.staffname = list.get(i).staffname;
                ent.staffphone = list.get(i).staffphone;
                ent.staffpicurl = list.get(i).staffpicurl;
                ent.staffstatus = list.get(i).staffstatus;
                ent.staffid = list.get(i).staffid;
                String pinyin = mCharacterParser.getSelling(list.get(i).staffname);
                // The first pinyin character is upper-cased; for example, a name whose pinyin
                // starts with "z" gets "Z". A name with empty pinyin gets no sort letter.
                String sortString = pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase();
                // For example, pinyin starting with a digit gives "1", which fails [A-Z], so the
                // entry's sort letter is never set.
                if (sortString.matches("[A-Z]")) {
                    ent.setSortLetters(sortString.toUpperCase());
                }
                restoreSelection(ent);
                mContacts.add(ent);
            }
            // Sorting happens before the copy into mAllLists. This keeps the shown list in pinyin
            // order, with same-letter runs grouped for the sticky headers and
            // getPositionForSection.
            Collections.sort(mContacts, mPinyinComparator);
            mAllLists.clear();
            mAllLists.addAll(mContacts);
        }
    }

    /**
     * Ids are compared as strings. A match marks the new copy selected and puts it in selectLists
     * in place of the old object, so the ticked list and the shown list share objects and
     * onCheck's contains and remove keep matching after a reload.
     */
    private void restoreSelection(StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity ent) {
        for (int j = 0; j < selectLists.size(); j++) {
            if (String.valueOf(selectLists.get(j).staffid).equals(String.valueOf(ent.staffid))) {
                ent.setSelect(true);
                selectLists.set(j, ent);
            }
        }
    }

    private void setUpAdapter() {
        // The first successful load builds the list view, decorations and callbacks once. Later
        // loads only refresh the data.
        if (mAdapter == null) {
            mAdapter = new ContactAdapter(this, mAllLists);
            mAdapter.setCheckCallBack(this);
            final int orientation = LinearLayoutManager.VERTICAL;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, orientation, false);
            rvContactor.setLayoutManager(mLayoutManager);
            rvContactor.setAdapter(mAdapter);

            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvContactor.addItemDecoration(headersDecor);
            rvContactor.addItemDecoration(new DividerDecoration(this));
            // Any full data change invalidates the sticky headers so they are rebuilt for the new
            // letters.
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
            // Only on a later load in refresh mode does this code stop the pull spinner and hide
            // its progress bar.
            if (stautus == refresh) {
                progressBar.setVisibility(View.GONE);
                slRefresh.setRefreshing(false);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.llSearch, R.id.llGroup, R.id.tvSure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                // Any type other than 0 or 1 posts nothing, but the screen still closes.
                if (type == 0) {
                    // selectLists itself is posted as the event's payload.
                    EventBus.getDefault().post(new EventCenter(EventCode.select_receive_person, selectLists));
                } else if (type == 1) {
                    EventBus.getDefault().post(new EventCenter(EventCode.copy_receive_person, selectLists));
                }
                finish();
                break;
            case R.id.llSearch:
                // Search opens another screen and leaves this one open beneath it.
                readyGo(ConnectorSearchActivity.class);
                break;
        }
    }


    @Override
    public void onCheck(int position, boolean checked) {
        // The same position indexes both the adapter and mAllLists, so the two must be in the same
        // order. The contains checks stop duplicates and removals of absent entries; for example,
        // ticking position 3 twice adds its contact only once.
        mAdapter.getItem(position).setSelect(checked);
        if (checked && !selectLists.contains(mAllLists.get(position))) {
            selectLists.add(mAllLists.get(position));
            mPicAdapter.notifyDataSetChanged();
        } else if (!checked && selectLists.contains(mAllLists.get(position))) {
            selectLists.remove(mAllLists.get(position));
            mPicAdapter.notifyDataSetChanged();
        }
    }
}
