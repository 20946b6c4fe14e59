/*
 * Lists the sections returned by the section-list endpoint and opens the staff of whichever
 * section is tapped. loadData posts the request, and requestSuccess parses the reply with Gson and
 * appends it to mDatas, the same list the adapter renders. requestSuccess relies on initContentRv
 * having already created mQuickAdapter. A tap goes through itemClick, which picks one of three
 * outcomes from the section's staff count: a toast, a staff dialog, or ConnectGroupInnerActivity.
 * The search bar opens ConnectorSearchActivity.
 */
package com.welvolix.property.ui.activity.home_connector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseQuickAdapter;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.GroupEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.stafflist.StaffListDialog;
import com.xkproperty.dialoglibrary.listdialog.listener.OnOperItemClickL;

import java.util.ArrayList;
import java.util.List;

public class ConnectGroupActivity extends BaseActivity {

    @InjectView(R.id.rvGroup)
    RecyclerView rvGroup;
    @InjectView(R.id.llSearch)
    LinearLayout llSearch;
    /**
     * The adapter holds this exact list, so it is filled in place; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity> mDatas = new ArrayList<>();
    private QuickAdapter<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity> mQuickAdapter;
    /**
     * This is the largest staff count that still opens a dialog. With 10, a section of 10 staff
     * gets a dialog and a section of 11 opens the inner screen.
     */
    public int showNumDialog = 10;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setUpTitle();
        initContentRv();
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Section/SectionList");
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_connect_group;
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

    private void setUpTitle() {
        mTitleManager.setTitle("按组织架构查看");
    }

    private void initContentRv(){
        mQuickAdapter = new QuickAdapter<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity>(mContext, R.layout.item_connect_group, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity item) {
                helper.setText(R.id.tvGroupName, item.sectionname);
                // A null stafflist counts as zero people, as in itemClick.
                int groupPersonNum = item.stafflist == null ? 0 : item.stafflist.size();
                // Rows with no staff leave tvGroupNum untouched rather than writing 0.
                if (groupPersonNum > 0) {
                    helper.setText(R.id.tvGroupNum, String.valueOf(groupPersonNum));
                }
            }
        };

        rvGroup.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // getItem maps the clicked adapter position straight into mDatas.
                GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity entity = ConnectGroupActivity.this.mQuickAdapter.getItem(position);
                itemClick(entity);
            }

        });
        rvGroup.setAdapter(mQuickAdapter);
    }

    private void itemClick(GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity entity) {
        final  List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> stafflist = entity.stafflist;
        // A null list and an empty list both count as a section with nobody in it, so the user
        // sees a toast and nothing opens.
        if (stafflist == null || stafflist.size() == 0) {
            Tools.showToast(this, "该部门暂且没有相关人员!");
        } else {
           // The size checked here has already been found positive, so the dialog branch covers 1
           // to showNumDialog staff.
           if (stafflist.size() <= showNumDialog) {
               final StaffListDialog dialog = new StaffListDialog(mContext, stafflist);
                 dialog.title(entity.sectionname).show();
               dialog.setOnOperItemClickL(new OnOperItemClickL() {
                   @Override
                   public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                       dialog.dismiss();
                       Intent intent = new Intent(ConnectGroupActivity.this, StaffActivity.class);
                       Bundle bundle = new Bundle();
                       // The dialog was built from stafflist, so the clicked position indexes that
                       // same list to find the staffid passed as "staffId".
                       bundle.putString("staffId",stafflist.get(position).staffid);
                       intent.putExtras(bundle);
                       startActivity(intent);
                   }
               });
           } else {
               Bundle bundle = new Bundle();
               // ConnectGroupInnerActivity reads the whole section back under this same key, so
               // both sides must keep it unchanged.
               bundle.putSerializable("goGroupInnerData",entity);
               readyGo(ConnectGroupInnerActivity.class,bundle);
           }
        }
    }
    private void requestSuccess(String response) {
        Gson gson = new Gson();
        GroupEntity entity = gson.fromJson(response, GroupEntity.class);
        // This chain assumes datas, SectionList and list are all present in the reply; if any is
        // missing, a NullPointerException is thrown before the list changes.
        List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity> groupList = entity.datas.SectionList.list;
        // Rows are appended, not replaced, so each successful load adds to what is already shown.
        mDatas.addAll(groupList);
        mQuickAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.llSearch)
    public void onClick() {
        readyGo(ConnectorSearchActivity.class);
    }
}
