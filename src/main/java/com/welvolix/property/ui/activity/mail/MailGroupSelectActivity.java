/*
 * Lists departments loaded from the server so the user can check whole departments, and shows a
 * horizontal strip of staff heads built from the checked departments' staff. Three other sources
 * also feed the strip: staff passed in through the "selecttype" extra, staff picked inside one
 * department and sent back as an event, and removals from the strip itself. mDatas backs the
 * department list, mSelectDatas holds its checked subset and heads backs the strip; updateHead
 * rebuilds heads from all of them. Confirming merges these sources into mResultDatas, posts it
 * under an event code chosen by type, and closes the screen. The extras must be read before
 * initViews, because updateReceive copies mDeliverDatas into the strip there.
 */
package com.welvolix.property.ui.activity.mail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseQuickAdapter;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.mail.group_list.DataMailStaffGroupList;
import com.welvolix.property.api.entity.mail.group_list.GroupListEntity;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.MailSelectPersonEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择组织架构员工
 */
public class MailGroupSelectActivity extends BaseActivity {
    @InjectView(R.id.tvSure)
    TextView tvSure;
    /**
     * Adapter for the bottom strip; heads is its backing list, so every change to heads must be
     * followed by a notify call on it.
     */
    private QuickAdapter<MailStaffEntity> mHeadsAdapter;
    @InjectView(R.id.rvHead)
    RecyclerView rvHead;
    @InjectView(R.id.scAllCheck)
    SmoothCheckBox scAllCheck;
    @InjectView(R.id.llAllGroup)
    LinearLayout llAllGroup;
    /**
     * Department rows from the server and the backing list of mQuickAdapter, so addAll plus
     * notifyDataSetChanged is enough to show them.
     */
    private List<GroupListEntity> mDatas = new ArrayList<>();
    /**
     * Staff shown in the bottom strip; updateHead clears and refills it, while updateReceive and
     * select_inner_group events append to it directly.
     */
    private List<MailStaffEntity> heads = new ArrayList<>();
    @InjectView(R.id.llSearch)
    LinearLayout llSearch;
    @InjectView(R.id.rvContactor)
    RecyclerView rvContactor;
    private QuickAdapter<GroupListEntity> mQuickAdapter;
    /**
     * Checked subset of mDatas; each check path tests contains before adding, so a department
     * appears at most once.
     */
    private List<GroupListEntity> mSelectDatas = new ArrayList<>();
    /**
     * Staff handed in by the previous screen; they stay in every rebuild and confirm until removed
     * from the strip or cleared by unchecking all.
     */
    private List<MailStaffEntity> mDeliverDatas = new ArrayList<>();
    /**
     * Staff picked inside a department arrive here from events; on confirm the other sources are
     * appended and the whole list is posted.
     */
    private List<MailStaffEntity> mResultDatas = new ArrayList<>();
    /**
     * Selects the confirm event: 0 posts select_receive_person, 1 posts copy_receive_person, and
     * any other value posts nothing but still closes.
     */
    private int type;
    /**
     * Flipped by taps on the all-group row and pushed into scAllCheck; taps on the box itself do
     * not change it.
     */
    public boolean selextAll = false;
    /**
     * Set once any department or the all box has been checked; before that, uncheck events leave
     * heads and the passed-in staff alone.
     */
    public boolean init = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The same "selecttype" key and entity type are used when this screen opens the search
        // screen.
        MailSelectPersonEntity entity = (MailSelectPersonEntity) extras.get("selecttype");
        List<MailStaffEntity> mDatas = entity.getmDatas();
        // A null or empty list leaves mDeliverDatas empty, so updateReceive returns without
        // touching the strip.
        if (mDatas != null && mDatas.size() > 0) {
            mDeliverDatas.addAll(mDatas);
        }
        type = entity.getType();

    }

    @Override
    protected void initViews() {
        // Both adapters are built here, before updateReceive notifies the strip adapter and before
        // the server response notifies the department adapter.
        setUpTitle();
        initContentRv();
        initBottomRv();
        updateReceive();
        scAllCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // With no departments loaded, toggling the box changes nothing, and init stays
                // false.
                if (mDatas.size() > 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        GroupListEntity listIndexEntity = mDatas.get(i);
                        listIndexEntity.setIsSelect(isChecked);
                    }
                    mSelectDatas.clear();
                    // Checking selects every row. Example: three departments with staff [A,B],
                    // [B,C] and [D] give heads A, B, C, D, then any passed-in or picked staff not
                    // already present.
                    if (isChecked) {
                        mSelectDatas.addAll(mDatas);
                        mQuickAdapter.notifyDataSetChanged();
                        updateHead(isChecked);
                        init=true;
                    }else{
                        // Unchecking after a check also empties the passed-in and picked lists, so
                        // those staff no longer return on later rebuilds or confirms.
                        if (init) {
                            heads.clear();
                            mDeliverDatas.clear();
                            mResultDatas.clear();
                            mHeadsAdapter.notifyDataSetChanged();
                            mQuickAdapter.notifyDataSetChanged();
                            tvSure.setText("确定");
                            mSelectDatas.clear();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Section/SectionList");
        // On error nothing happens, so the department list stays empty.
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {

            }
        });
        // The URL is a relative path; post comes from BaseActivity.
        post(entity);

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
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_select_group;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registering on the event bus is what lets onEventComming receive select_inner_group and
        // the confirm events.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        // sureSelectPerson and sureCopyPerson post these same codes, so a confirm made on any
        // screen, such as search, also closes this one.
        if (eventCode == EventCode.copy_receive_person
                || eventCode == EventCode.select_receive_person) {
            this.finish();
        } else if (eventCode == EventCode.select_inner_group) {
            try {
                // Expects the staff list picked inside one department; a payload of another type
                // is caught below and ignored.
                List<MailStaffEntity> selectLists = (List<MailStaffEntity>) eventCenter.getData();
                if (selectLists != null && selectLists.size() > 0) {
                    // Appended without a duplicate check; the next updateHead rebuild drops
                    // duplicates, because it clears heads and tests contains.
                    for (int i = 0; i < selectLists.size(); i++) {
                        mResultDatas.add(selectLists.get(i));
                        heads.add(selectLists.get(i));
                    }
                    mHeadsAdapter.notifyDataSetChanged();
                    tvSure.setText("确定" + "(" + heads.size() + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setUpTitle() {
        mTitleManager.setTitle("按组织架构查看");
        // The right title icon closes the screen without posting any event.
        mTitleManager.setOperating(R.mipmap.mail_perso_cancle,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    private void initContentRv() {
        mQuickAdapter = new QuickAdapter<GroupListEntity>(mContext,
                R.layout.item_select_group, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, GroupListEntity item) {
                // convert runs on every bind; rows are recycled, so the listener and the check
                // state are set again for the current item each time.
                helper.setText(R.id.tvGroupName, item.getSectionname());
                helper.setText(R.id.tvGroupNum, item.getSectionnum());
                final SmoothCheckBox scGroupCheck = (SmoothCheckBox) helper.getView(R.id.scGroupCheck);
                final ImageView ivGroupLabel = (ImageView) helper.getView(R.id.ivGroupLabel);
                scGroupCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                        // The contains tests keep mSelectDatas free of duplicates when the same
                        // state is reported twice.
                        if (isChecked && !mSelectDatas.contains(item)) {
                            mSelectDatas.add(item);
                        } else if (!isChecked && mSelectDatas.contains(item)) {
                            mSelectDatas.remove(item);
                        }
                        if (isChecked) {
                            init = true;
                        }
                        // Example: opening with two passed-in staff, an uncheck before any check
                        // leaves the strip at two; checking a department with three others then
                        // rebuilds it to five.
                        if (init)
                            updateHead(isChecked);
                        item.setIsSelect(isChecked);
                        ivGroupLabel.setImageResource(isChecked?R.mipmap.group_ico_select:R.mipmap.group_ico);
                    }
                });
                // The stored flag restores the box and the icon on a recycled row.
                scGroupCheck.setChecked(item.isSelect());
                ivGroupLabel.setImageResource(item.isSelect()?R.mipmap.group_ico_select:R.mipmap.group_ico);
                // Tapping the icon opens the department's inner screen rather than toggling the
                // row.
                ivGroupLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goInnerGroup(item);
                    }
                });
            }
        };

        rvContactor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GroupListEntity entity = mQuickAdapter.getItem(position);
                // Only the flag, icon and box change here; mSelectDatas and heads change only
                // through the box's own listener.
                entity.isSelect = !entity.isSelect;
                ImageView ivGroupLabel = (ImageView) view.findViewById(R.id.ivGroupLabel);
                if(entity.isSelect())
                    ivGroupLabel.setImageResource(R.mipmap.group_ico_select);
                else
                    ivGroupLabel.setImageResource(R.mipmap.group_ico);
                SmoothCheckBox checkBox = (SmoothCheckBox) view.findViewById(R.id.scGroupCheck);
                checkBox.setChecked(entity.isSelect, true);
            }
        });

        rvContactor.setAdapter(mQuickAdapter);
        rvContactor.addItemDecoration(new DividerDecoration(this));
    }

    private void goInnerGroup(GroupListEntity item) {
        Bundle bundle=new Bundle();
        // The whole department entity is passed serialized under "goGroupInnerData"; picks made
        // there come back as select_inner_group events.
        bundle.putSerializable("goGroupInnerData",item);
        readyGo(MailGroupInnerActivity.class,bundle);
    }

    private void initBottomRv() {
        mHeadsAdapter = new QuickAdapter<MailStaffEntity>(mContext, R.layout.item_add_friend_sv, heads) {
            @Override
            protected void convert(BaseAdapterHelper helper, MailStaffEntity item) {
                // The position captured at bind time goes to deletePic; each removal calls
                // notifyDataSetChanged, which rebinds items and captures fresh positions.
                final int position = helper.getPosition();
                helper.setImage(R.id.add_item_sv,
                        item.getStaffpicurl());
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
     * Removes one head, then unselects the first department that lists that staff member. The scan
     * stops at the first match, so other departments holding the same person stay selected.
     * That department is also dropped from mSelectDatas, and the person from the passed-in and
     * search lists.
     */
    private void deletePic(int position) {
        MailStaffEntity picEntity = heads.get(position);
        heads.remove(position);
        mDeliverDatas.remove(picEntity);
        mResultDatas.remove(picEntity);
        mHeadsAdapter.notifyDataSetChanged();
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                List<MailStaffEntity> stafflist = mDatas.get(i).getStafflist();
                if (stafflist != null && stafflist.size() > 0) {
                    for (int x = 0; x < stafflist.size(); x++) {
                        MailStaffEntity staffEntity = stafflist.get(x);
                        if (staffEntity.equals(picEntity)) {
                            // heads is not rebuilt here, so other staff of the department just
                            // unselected stay in the strip until the next updateHead.
                            mDatas.get(i).setIsSelect(false);
                            mSelectDatas.remove(mDatas.get(i));
                            mQuickAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }


    private void requestSuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            // Only status 100 is treated as success; any other status shows the server message as
            // a toast.
            if (jsonBaseEntity.getStatus() == 100) {
                JsonParserHelper<DataMailStaffGroupList> parserHelper = new JsonParserHelper<>(DataMailStaffGroupList.class);
                DataMailStaffGroupList groupList = parserHelper
                        .getBean(jsonBaseEntity.getDatas());
                // Rows are appended to what mDatas already holds. A parse failure or a missing
                // section list is caught below, and the list stays unchanged.
                mDatas.addAll(groupList.getSectionList().getList());
                mQuickAdapter.notifyDataSetChanged();
            } else {
                Tools.showToast(mContext, jsonBaseEntity.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once from initViews. Example: two passed-in staff give two heads and the label "确定(2)".
     */
    private void updateReceive() {
        if (mDeliverDatas.size() == 0)
            return;
        for (int i = 0; i < mDeliverDatas.size(); i++) {
            MailStaffEntity entity = mDeliverDatas.get(i);
            heads.add(entity);
        }
        mHeadsAdapter.notifyDataSetChanged();
        tvSure.setText("确定" + "(" + heads.size() + ")");

    }


    @OnClick({R.id.tvSure, R.id.llSearch,R.id.llAllGroup})
    public void onClick(View view) {
        Bundle bundle;
        MailSelectPersonEntity entity;
        switch (view.getId()) {
            case R.id.tvSure://确定选择；
                // The screen closes after confirming even when the chosen method posts nothing
                // because its list is empty.
                if (type == 0) {
                    sureSelectPerson();
                } else if (type == 1) {
                    sureCopyPerson();
                }
                finish();
                break;
            case R.id.llSearch://搜索
                // Passes the search screen the passed-in staff plus the staff of checked
                // departments, with no duplicates: passed-in [A] and a checked department [A,B]
                // give [A,B]. Staff picked inside a department are not included.
                List<MailStaffEntity> deleverDatas = new ArrayList<>();
                if (mDeliverDatas.size() > 0) {
                    deleverDatas.addAll(mDeliverDatas);
                }
                if (mSelectDatas.size() != 0) {
                    for (int i = 0; i < mSelectDatas.size(); i++) {
                        GroupListEntity listIndexEntity = mSelectDatas.get(i);
                        if (listIndexEntity.getStafflist() != null && listIndexEntity.getStafflist().size() > 0) {
                            for (int x = 0; x < listIndexEntity.getStafflist().size(); x++) {
                                MailStaffEntity stafflistIndexEntity = listIndexEntity.getStafflist().get(x);
                                if (!deleverDatas.contains(stafflistIndexEntity))
                                    deleverDatas.add(stafflistIndexEntity);
                            }
                        }
                    }
                }

                entity = new MailSelectPersonEntity();
                // Only types 0 and 1 are copied onto the new entity; any other value is left unset
                // there.
                if (type == 0) {
                    entity.setType(0);
                } else if (type == 1) {
                    entity.setType(1);
                }
                entity.setmDatas(deleverDatas);
                bundle = new Bundle();
                bundle.putSerializable("selecttype", entity);
                readyGo(MailSearchPersonActivity.class, bundle);
                break;
            case R.id.llAllGroup:
                selextAll = !selextAll;
                // The box's own listener does the selection work; this row only flips the flag and
                // drives the box.
                scAllCheck.setChecked(selextAll);
                break;
        }
    }

    /**
     * Builds the posted list in this order: earlier picks, passed-in staff, then each checked
     * department's staff, with no duplicate check. Example: passed-in [A] and a checked department
     * [A,B] post [A, A, B].
     */
    private void sureCopyPerson() {
        if (mDeliverDatas.size() > 0) {
            mResultDatas.addAll(mDeliverDatas);
        }
        if (mSelectDatas.size() != 0) {
            for (int i = 0; i < mSelectDatas.size(); i++) {
                GroupListEntity listIndexEntity = mSelectDatas.get(i);
                if (listIndexEntity.getStafflist() != null && listIndexEntity.getStafflist().size() > 0) {
                    for (int x = 0; x < listIndexEntity.getStafflist().size(); x++) {
                        MailStaffEntity stafflistIndexEntity = listIndexEntity.getStafflist().get(x);
                        mResultDatas.add(stafflistIndexEntity);
                    }
                }
            }
        }
        // Nothing is posted when the merged list is empty, but onClick still closes the screen.
        if (mResultDatas.size() > 0) {
            EventBus.getDefault().post(new EventCenter(EventCode.copy_receive_person, mResultDatas));
        }
    }

    /**
     * Merges the same sources as sureCopyPerson; the only difference is the select_receive_person
     * code.
     */
    private void sureSelectPerson() {
        if (mDeliverDatas.size() > 0) {
            mResultDatas.addAll(mDeliverDatas);
        }
        if (mSelectDatas.size() != 0) {
            for (int i = 0; i < mSelectDatas.size(); i++) {
                GroupListEntity listIndexEntity = mSelectDatas.get(i);
                if (listIndexEntity.getStafflist() != null && listIndexEntity.getStafflist().size() > 0) {
                    for (int x = 0; x < listIndexEntity.getStafflist().size(); x++) {
                        MailStaffEntity stafflistIndexEntity = listIndexEntity.getStafflist().get(x);
                        mResultDatas.add(stafflistIndexEntity);
                    }
                }
            }
        }
        if (mResultDatas.size() > 0) {
            EventBus.getDefault().post(new EventCenter(EventCode.select_receive_person, mResultDatas));
        }
    }


    /**
     * Rebuilds the head strip from scratch. heads is cleared first and refilled from the selected
     * departments, the passed-in staff and the staff picked inside a department, whatever
     * isChecked is.
     * The button shows the count only when it is nonzero.
     */
    private void updateHead(boolean isChecked) {
        // Clearing first is what drops duplicates that earlier direct appends left in heads.
        heads.clear();
        if (mSelectDatas.size() != 0) {
            for (int i = 0; i < mSelectDatas.size(); i++) {
                GroupListEntity listIndexEntity = mSelectDatas.get(i);
                if (listIndexEntity.getStafflist() != null && listIndexEntity.getStafflist().size() > 0) {
                    for (int x = 0; x < listIndexEntity.getStafflist().size(); x++) {
                        MailStaffEntity stafflistIndexEntity = listIndexEntity.getStafflist().get(x);
                        if (!heads.contains(stafflistIndexEntity))
                            heads.add(stafflistIndexEntity);
                    }
                }
            }
        }
        if (mDeliverDatas.size() > 0) {
            for (int i = 0; i < mDeliverDatas.size(); i++) {
                MailStaffEntity staffEnttiy = mDeliverDatas.get(i);
                if (!heads.contains(staffEnttiy))
                    heads.add(staffEnttiy);
            }
        }
        // Staff picked inside a department are added last, so they remain in the strip after a
        // rebuild even when their department is unchecked.
        for (int i = 0; i < mResultDatas.size(); i++) {
            if (!heads.contains(mResultDatas.get(i)))
                heads.add(mResultDatas.get(i));
        }
        mHeadsAdapter.notifyDataSetChanged();
        if (heads.size() > 0) {
            tvSure.setText("确定" + "(" + heads.size() + ")");
        } else {
            tvSure.setText("确定");
        }
    }
}
