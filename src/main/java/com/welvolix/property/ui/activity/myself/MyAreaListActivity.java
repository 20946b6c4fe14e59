/*
 * Lists the residential areas returned by the RegionList request and lets the user pick one for
 * the detail screen. initViews binds a QuickAdapter over mDatas, loadData posts the request, and
 * on status 100 requestSuccess appends the parsed entries to mDatas and refreshes the adapter. A
 * tap posts a select_area_refresh event on the default EventBus carrying that item's region id,
 * then closes this screen so MyAreaDetailActivity can reload with it.
 */
package com.welvolix.property.ui.activity.myself;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseQuickAdapter;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.myself.myself_area_list.AreaEntity;
import com.welvolix.property.api.entity.myself.myself_area_list.DataAreaList;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区列表
 *
 */
public class MyAreaListActivity extends BaseActivity {

    protected RecyclerView rvContent;
    protected QuickAdapter<AreaEntity> mQuickAdapter;
    /**
     * This same list instance is handed to the adapter, so it has to be changed in place rather
     * than replaced for the adapter to see new items.
     */
    protected List<AreaEntity> mDatas;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setUpTitle();

        rvContent = (RecyclerView) findViewById(R.id.rvContent);
        mDatas = new ArrayList<>();

        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mQuickAdapter = new QuickAdapter<AreaEntity>(mContext, R.layout.item_rv_my_area_list, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaEntity item) {
                helper.setText(R.id.tvName, item.getRegionname());
            }
        };
        rvContent.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDatas directly, which holds because the adapter renders that
                // very list.
                EventBus.getDefault().post(new EventCenter<>(EventCode.select_area_refresh,
                        mDatas.get(position).getRegionid()));
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl("/Api/Region/RegionList");
        requestEntity.setShow_loading(true);
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String strJson) {
                try {
                    JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(strJson);
                    // Any status other than 100 shows the server message as a toast, and a thrown
                    // exception is only printed; either way the list stays as it was.
                    if (jsonBaseEntity.getStatus() == 100) {
                        requestSuccess(jsonBaseEntity.getDatas());
                    } else {
                        Tools.showToast(MyAreaListActivity.this, jsonBaseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error() {

            }
        });
        post(requestEntity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_myself_arealist;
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
        // Returns false because this screen only posts the selection event and never handles one,
        // which matches the empty onEventComming.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 设置标题栏
     *
     */
    private void setUpTitle() {
        mTitleManager.setTitle("小区列表");
    }

    /**
     * 请求成功
     *
     * @param datas
     */
    private void requestSuccess(String datas) {
        try {
            JsonParserHelper<DataAreaList> parserHelper = new JsonParserHelper<DataAreaList>(DataAreaList.class);
            DataAreaList dataStaffList = parserHelper.getBean(datas);
            List<AreaEntity> list = dataStaffList.getRegionList().getList();

            // A null or empty list leaves the adapter untouched. Otherwise items are appended
            // rather than replacing earlier ones, so entries from any further load are added to
            // those already shown.
            if (!Tools.isNull(list) && list.size() != 0) {
                mDatas.addAll(list);
                mQuickAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Parse errors are caught here rather than in strLoaded, so a bad payload simply
            // leaves the screen unchanged.
            e.printStackTrace();
        }
    }
}
