/*
 * Shows the staff of one section as a list sorted by pinyin with a letter index, lets the user
 * pick one person, and sends that person to the server as handler of a repair or a complaint. The
 * extras supply the section id and name, the action type and the record id, and may seed the
 * selection with one person. loadData fetches the staff, requestSuccess parses them, and setUI
 * sorts them into mAllLists and builds or refreshes the list adapter. onCheck keeps mSelectDatas
 * at one entry at most; the head strip shows that entry and the confirm button sends it through
 * appoint, exchange or comAppoint, chosen by type.
 */
package com.welvolix.property.ui.activity.repair;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.group_inner.DataSectionList;
import com.welvolix.property.api.entity.repair.group_inner.SectionStaffEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.SelectPersonEntity;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.home_connector.StaffActivity;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.repairgrouInner.RepairGroupInnerAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.utils.pinyin.CharacterParser;
import com.welvolix.property.utils.pinyin.PinyinRepairStaffComparator;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairGroupInnerActivity extends BaseActivity implements CheckedCallBack{
    @InjectView(R.id.tvGroup)
    TextView tvGroup;
    @InjectView(R.id.rvContactor)
    RecyclerView rvContactor;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;
    @InjectView(R.id.tvContactDialog)
    TextView tvContactDialog;
    @InjectView(R.id.sbContact)
    SideBar sbContact;
    @InjectView(R.id.rvHead)
    RecyclerView rvHead;

    /**
     * refresh and loadMore are the two status values. stautus records which kind of load is
     * running, so the error and success paths know whether the pull spinner has to be stopped.
     */
    int refresh = 0;
    int loadMore = 1;
    int stautus = refresh;

    private String sectionid;
    private String sebasename;
    private String type;

    private RepairGroupInnerAdapter mAdapter;
    private CharacterParser mCharacterParser;
    private PinyinRepairStaffComparator mPinyinComparator;
    private ImageView ivRound;
    private String repairId;
    /**
     * Holds the chosen staff, one entry at most: getBundleExtras adds only the first passed
     * person, and onCheck clears the list before adding. The head strip adapter is built on this
     * list, and every confirm request sends the staff id of entry 0.
     */
    private List<SectionStaffEntity> mSelectDatas = new ArrayList<>();
    /**
     * The full passed-in list is kept as is, so the search screen receives the same seed data this
     * screen got.
     */
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDeliverDatas = new ArrayList<>();
    private List<SectionStaffEntity> mContacts = new ArrayList<>();
    /**
     * This is the list the row adapter is built on. Positions from onItemClick and onCheck index
     * into it, so it must stay in the same order as the adapter's rows.
     */
    private List<SectionStaffEntity> mAllLists = new ArrayList<>();
    @Override
    protected void getBundleExtras(Bundle extras) {
        // repairId is read further down and is reused as the complaint id in sureComAppoint.
        sectionid = extras.getString("repairGroupSectionId");
        sebasename = extras.getString("repairGroupSectionName");
        type = extras.getString("repair_appoint_type");

        SelectPersonEntity entity = (SelectPersonEntity) extras.get("repair_point");

        List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDatas = entity.getmDatas();
        // Only the first passed person becomes a SectionStaffEntity, copying id, name, phone,
        // picture and work. This gives the head strip and the confirm requests a starting
        // selection before the user checks anyone.
        if (mDatas != null && mDatas.size()>0){
            mDeliverDatas.addAll(mDatas);
            SectionStaffEntity sectionStaffEntity = new SectionStaffEntity();
            sectionStaffEntity.setStaffid(mDatas.get(0).staffid);
            sectionStaffEntity.setStaffname(mDatas.get(0).staffname);
            sectionStaffEntity.setStaffphone(mDatas.get(0).staffphone);
            sectionStaffEntity.setStaffpicurl(mDatas.get(0).staffpicurl);
            sectionStaffEntity.setStaffwork(mDatas.get(0).staffwork);
            mSelectDatas.add(sectionStaffEntity);
        }
        repairId = extras.getString("repairId");
    }

    @Override
    protected void initVariables() {
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new PinyinRepairStaffComparator();
    }

    @Override
    protected void initViews() {
        // initRefreshView creates ivRound, which the load callbacks animate. initHeadRv reads
        // mSelectDatas, so the seeded person shows only if getBundleExtras has already filled it.
        setUpTitle();
        initRefreshView();
        sbContact.setTextView(tvContactDialog);
        tvGroup.setText(sebasename);
        initHeadRv();
    }

    @Override
    protected void loadData() {
        // Serves both the first load and every pull refresh; refresh() sets stautus first. The
        // section id is AES-encoded before sending. Status 100 is taken as success and its datas
        // string goes to requestSuccess; any other status shows the server's message.
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Section/StaffListBySectionId");
        Map<String,String> params = new HashMap<>();
        params.put("sectionId", AESUtils.encode(sectionid));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(str);
                if (jsonBaseEntity.getStatus() == 100) {
                    String msg = jsonBaseEntity.getDatas();
                    requestSuccess(msg);
                }else {
                    Tools.showToast(RepairGroupInnerActivity.this,jsonBaseEntity.getMsg());
                }
            }
            // A failed pull-refresh stops the spinner.
            @Override
            public void error() {
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                }
            }
        });
        post(entity);

    }

    /**
     * A null bean or an empty list returns without touching the views. Any exception thrown while
     * parsing or reading the nested section list is caught and printed, so a malformed reply
     * leaves the previous list on screen.
     */
    private void requestSuccess(String msg) {
        try {
            JsonParserHelper<DataSectionList> jsonParserHelper = new JsonParserHelper<>(DataSectionList.class);
            DataSectionList dataSectionList = jsonParserHelper.getBean(msg);
            // 请求成功
            if (Tools.isNull(dataSectionList)) {
                return;
            }
            List<SectionStaffEntity> list = dataSectionList.getSectionList().getList();
            if (Tools.isNull(list) || list.size() == 0){
                return;
            }
            setUI(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_group_inner;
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

    /**
     * The three codes here are the ones the success paths of sureComAppoint, sureAppoint and
     * sureExchange post. Any screen posting one of them closes this one too.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.complainHomeList_refreshPendList){
            finish();
        }else if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshPendList){
            //指派成功，关闭
            finish();
        }else if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshHandList){
            //流转成功，关闭
            finish();
        }
    }

    /**
     * llSearch opens the search screen with the same point list, type and record id, so the
     * selection can be made there instead. llAllGroup just returns to the previous screen. tvSure
     * dispatches on type "0", "1" or "2"; a null, empty or other type does nothing.
     */
    @OnClick({R.id.llSearch,R.id.llAllGroup,R.id.tvSure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.llSearch:
                SelectPersonEntity searchEntity = new SelectPersonEntity();
                searchEntity.setmDatas(mDeliverDatas);
                Bundle bundleSearch = new Bundle();
                bundleSearch.putSerializable("repair_point",searchEntity);
                bundleSearch.putString("repair_appoint_type",type);
                bundleSearch.putString("repairId", repairId);
                readyGo(RepariSearchPersonActivity.class,bundleSearch);
                break;
            case R.id.llAllGroup:
                finish();
                break;
            case R.id.tvSure:
                if (!StrUtils.isEmpty(type)) {
                    if (type.equals("0")) {
                        appoint();
                    } else if (type.equals("1")){
                        exchange();
                    }else if (type.equals("2")) {
                        comAppoint();
                    }
                }

                break;
            default:break;
        }
    }

    /**
     * Without a selection it only shows a toast. Otherwise a confirm dialog is shown; its negative
     * button dismisses it and its positive button sends the request.
     */
    private void appoint() {
        if (mSelectDatas.size()==0){
            Tools.showToast(this,"请选择相关人员!");
        }else {
            DialogEntity dialogEntity = new DialogEntity();
            dialogEntity.setContent(getString(R.string.repair_appoint));
            dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sureAppoint();
                }
            });
            showTip(dialogEntity);
        }
    }

    /**
     * Sends repairId and the staff id of entry 0, both AES-encoded, with the loading indicator on.
     * On status 100 it shows a toast, posts the pending-list refresh event and closes the screen;
     * any other status shows a failure toast. A network error is ignored here.
     */
    private void sureAppoint() {
        RequestEntity entity  = new RequestEntity();
        entity.setUrl("/Api/Repair/Appoint");
        entity.setShow_loading(true);
        Map<String,String> params = new HashMap<>();
        params.put("repairId",AESUtils.encode(repairId));
        params.put("staffId",AESUtils.encode(mSelectDatas.get(0).getStaffid()));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity baseXkMsg = new JsonBaseEntity(str);
                if (baseXkMsg.getStatus() == 100){
                    Tools.showToast(RepairGroupInnerActivity.this,"指派成功!");
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshPendList));
                    finish();
                }else {
                    Tools.showToast(RepairGroupInnerActivity.this,"指派失败!");
                }

            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * Same checks and confirm dialog as appoint, but the positive button calls sureExchange and
     * the dialog text is given inline.
     */
    private void exchange() {
        if (mSelectDatas.size()==0){
            Tools.showToast(this,"请选择相关人员!");
        }else {
            DialogEntity dialogEntity = new DialogEntity();
            dialogEntity.setContent("确定流转给该人员处理吗？");
            dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sureExchange();
                }
            });
            showTip(dialogEntity);
        }
    }

    /**
     * Posts to the transfer endpoint with the same two encoded ids. On success it posts the
     * handled-list refresh event before the toast and before finishing.
     */
    private void sureExchange() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/TrueOut");
        Map<String,String> params = new HashMap<>();
        params.put("repairId", AESUtils.encode(repairId));
        params.put("staffId",AESUtils.encode(mSelectDatas.get(0).getStaffid()));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity baseXkMsg = new JsonBaseEntity(str);
                if (baseXkMsg.getStatus() == 100){
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshHandList));
                    Tools.showToast(RepairGroupInnerActivity.this,"流转成功!");
                    finish();
                }else {
                    Tools.showToast(RepairGroupInnerActivity.this,"流转失败!");
                }
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * The header view comes from createHeaderView, which also captures ivRound. The listener
     * drives that icon: it rotates with the pull and spins while a refresh runs.
     */
    private void initRefreshView() {
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // The animation is reloaded on each refresh. The linear interpolator keeps the
                // spin speed even, and clearAnimation in error() or setUpAdapter stops it.
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);
            }

            @Override
            public void onPullDistance(int i) {
                // The pull distance is used directly as degrees; for example a value of 90 turns
                // the icon a quarter turn.
                ivRound.setRotation(i);
            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });
    }

    private void refresh() {
        stautus = refresh;
        loadData();
    }

    /**
     * The inflated header is not attached to a parent here; slRefresh.setHeaderView adds it.
     * ivRound must be assigned before any refresh callback runs.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }

    private void setUpTitle() {
        mTitleManager.setTitle("按组织架构查看");
    }

    /**
     * The letter listener is set again on every successful load, replacing the one before.
     */
    private void setUI(List<SectionStaffEntity> list) {
        sbContact.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. -1 means no row has that
                // section, so the list is not scrolled.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    rvContactor.scrollToPosition(position);
                }
            }
        });

        seperateLists(list);
        setUpAdapter();
    }

    /**
     * A null or empty list returns early and leaves the previous contents in place.
     */
    private void seperateLists(List<SectionStaffEntity> list) {

        if (list == null || list.size() <= 0) {
            return;
        }
        mContacts.clear();
        for (int i = 0; i < list.size(); i++) {
            SectionStaffEntity sectionStaffEntity = list.get(i);
            // The first pinyin letter of the name picks its section; e.g. a name starting with "张"
            // gives "Z". A name whose first letter is not A-Z, or an empty name, keeps whatever sort
            // letter it had.
            String pinyin = mCharacterParser.getSelling(sectionStaffEntity.getStaffname());
            String sortString = pinyin.length() == 0 ? "" : pinyin.substring(0,1).toUpperCase();
            // Only a single Latin capital passes, so digits and symbols never become a section
            // letter.
            if (sortString.matches("[A-Z]")) {
                sectionStaffEntity.setSortLetters(sortString.toUpperCase());
            }
            mContacts.add(sectionStaffEntity);
        }
        // The sorted result is copied into mAllLists in place rather than assigning a new list.
        // mAllLists is the object passed to the adapter constructor, and position lookups
        // elsewhere read from it.
        Collections.sort(mContacts, mPinyinComparator);
        mAllLists.clear();
        mAllLists.addAll(mContacts);

    }

    /**
     * The first call builds the adapter, layout manager and decorations. Later calls only stop the
     * spinner (when the load was a refresh) and notify, so decorations are never added twice.
     */
    private void setUpAdapter() {
        if (mAdapter == null) {
            mAdapter = new RepairGroupInnerAdapter(this, mAllLists);
            mAdapter.setCheckCallBack(this);
            int orientation = LinearLayoutManager.VERTICAL;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
            rvContactor.setLayoutManager(layoutManager);
            rvContactor.setAdapter(mAdapter);
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            rvContactor.addItemDecoration(headersDecor);
            rvContactor.addItemDecoration(new DividerDecoration(this));

            // The sticky-header decoration caches its headers. Clearing them on every full change
            // keeps the letters in line with the newly sorted rows.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
            mAdapter.setOnItemClickListener(new com.welvolix.property.interfaces.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // position is taken as an index into mAllLists, the same list the adapter
                    // shows. It opens the staff details screen with that person's id.
                    bundle.putString("staffId", mAllLists.get(position).getStaffid());
                    readyGo(StaffActivity.class, bundle);
                }
            });
        } else {
            if (stautus == refresh) {
                ivRound.clearAnimation();
                slRefresh.setRefreshing(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    QuickAdapter<SectionStaffEntity> mPicAdapter;
    /**
     * Builds the horizontal strip of selected staff pictures on mSelectDatas, so the notify calls
     * in onCheck redraw it.
     */
    private void initHeadRv() {
        mPicAdapter = new QuickAdapter<SectionStaffEntity>(this, R.layout.item_add_friend_sv ,mSelectDatas) {

            @Override
            protected void convert(BaseAdapterHelper helper, SectionStaffEntity item) {
                helper.setImage(R.id.add_item_sv,item.getStaffpicurl());
            }
        };
        rvHead.setLayoutManager(new LinearLayoutManager(mContext,OrientationHelper.HORIZONTAL,false));
        rvHead.setAdapter(mPicAdapter);
        mPicAdapter.notifyDataSetChanged();
    }

    /**
     * Checking a row replaces the selection, which gives single choice. For example: check row 2
     * gives [row 2]; check row 5 gives [row 5]; uncheck row 5 gives []. Unchecking a row that is
     * not in the selection leaves the selection unchanged.
     */
    @Override
    public void onCheck(int position, boolean isChecked) {
        mAdapter.getItem(position).setSelect(isChecked);


            if (isChecked){

                mSelectDatas.clear();
                mSelectDatas.add(mAllLists.get(position));
                mPicAdapter.notifyDataSetChanged();
            } else if (!isChecked && mSelectDatas.contains(mAllLists.get(position))){
                mSelectDatas.remove(mAllLists.get(position));
                mPicAdapter.notifyDataSetChanged();
            }

    }


    /**
     * Same flow as appoint, with the same dialog text resource, but the positive button calls
     * sureComAppoint.
     */
    private void comAppoint() {
        if (mSelectDatas.size()==0){
            Tools.showToast(this,"请选择相关人员!");
        }else {
            DialogEntity dialogEntity = new DialogEntity();
            dialogEntity.setContent(getString(R.string.repair_appoint));
            dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sureComAppoint();
                }
            });
            showTip(dialogEntity);
        }
    }

    /**
     * repairId is sent as the complaint id. The staff id goes through String.valueOf before being
     * encoded. On success it posts the complaint pending-list refresh event, then shows a toast
     * and closes the screen.
     */
    private void sureComAppoint() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Complain/Appoint");
        Map<String,String> params = new HashMap<>();
        params.put("complainId", AESUtils.encode(repairId));
        params.put("staffId", AESUtils.encode(String.valueOf(mSelectDatas.get(0).getStaffid())));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity baseXkMsg = new JsonBaseEntity(str);
                if (baseXkMsg.getStatus() == 100){
                    EventBus.getDefault().post(new EventCenter<>(EventCode.complainHomeList_refreshPendList));
                    Tools.showToast(RepairGroupInnerActivity.this,"指派成功!");
                    finish();
                }else {
                    Tools.showToast(RepairGroupInnerActivity.this,"指派失败!");
                }

            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }
}
