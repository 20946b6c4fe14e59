/*
 * Repair home screen that builds one tab page per button returned by the index endpoint.
 * requestSuccess passes the data to setUpData, which reads the waitrepair flag and filters the
 * button list into mButtons. showContent then turns each button id into a page controller in
 * mDatas. mButtons supplies the tab titles and mDatas supplies the page views, both by position,
 * and each controller loads its data only when its page is first selected.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.index.ButtonIndexEntity;
import com.welvolix.property.api.entity.repair.index.RepairHomeEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageController;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.controller.repair_home.RepairExchangeCon;
import com.welvolix.property.ui.controller.repair_home.RepairFinishCon;
import com.welvolix.property.ui.controller.repair_home.RepairHandlerCon;
import com.welvolix.property.ui.controller.repair_home.RepairPendingCon;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.smartlayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

//维修的全流程列表：有待处理界面
public class RepairCompleteActivity extends BaseActivity {
    @InjectView(R.id.slIndicator)
    SmartTabLayout slIndicator;

    @InjectView(R.id.vpList)
    ViewPager vpList;

    /**
     * Starts at 0, so showContent's explicit first load always targets the first controller.
     */
    private int currPosition=0;
    /**
     * One page controller per recognised button, in tab order; the adapter reads both page count
     * and views from it.
     */
    private ArrayList<BasePageController> mDatas=new ArrayList<>();

    /**
     * Defaults to not_pending and is replaced only by a server value equal to "0" or "1"; any
     * other value keeps the default, so the first button is dropped.
     */
    private String mWaitrepair="0";
    private String not_pending="0";
    private String has_pending="1";

    private List<ButtonIndexEntity> mButtons=new ArrayList<>();


    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
       setUpTitle();

    }

    @Override
    protected void loadData() {
        // This request sets no loading flag and sends no parameters.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl("/Api/Repair/Index");
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                requestSuccess(str);
            }

            // Network errors are ignored, so the screen stays without tabs.
            @Override
            public void error() {

            }
        });
        post(requestEntity);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_list;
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

    private void setUpTitle(){
        mTitleManager.setTitle("保修");
    }

    private void requestSuccess(String str) {
        try {
            JsonBaseEntity JsonBaseEntity = new JsonBaseEntity(str);
            if (JsonBaseEntity.getStatus() == 100) {
                setUpData(JsonBaseEntity.getDatas());
            }else{
                Tools.showToast(this, JsonBaseEntity.getMsg());
            }
        } catch (Exception e) {
            // A parse failure anywhere in setUpData ends here with the json_empty message.
            Tools.showToast(this, getString(R.string.json_empty));
            e.printStackTrace();
        }
    }

    private void setUpData(String datas) throws Exception {
        JsonParserHelper<RepairHomeEntity> jsonParserHelper=new JsonParserHelper<>(RepairHomeEntity.class);
        RepairHomeEntity repairHomeEntity=jsonParserHelper.getBean(datas);

        String waitrepair=repairHomeEntity.getIndex().getWaitrepair();
        if(!StrUtils.isEmpty(waitrepair)&&(waitrepair.equals(has_pending)||waitrepair.equals(not_pending))){
            mWaitrepair=waitrepair;
        }

        //list of buttons 该owner需要显示的所有button
        List<ButtonIndexEntity> buttons=repairHomeEntity.getIndex().getButton();
        // A null or empty button list returns before showContent, leaving the pager without an
        // adapter.
        if(Tools.isNull(buttons)||buttons.size()==0){
            return;
        }

        //根据waitRepair过滤
        if(mWaitrepair.equals(has_pending)){
            mButtons.addAll(buttons);
        }else if(mWaitrepair.equals(not_pending)){
            mButtons.addAll(buttons);
            // For example, buttons with ids 0,1,2,3 and waitrepair "0" give tabs 1,2,3. A single
            // button with "0" leaves mButtons empty, so showContent returns at once.
            mButtons.remove(0);
        }
        showContent();

    }

    private void showContent() {
        if(mButtons.size()==0){return;}
        for(int i=0;i<mButtons.size();i++){
            String id=mButtons.get(i).getId();
            addTab(id);
        }

        // The adapter is attached only after every controller has been added, so its page count
        // reflects the full list.
        adapter=new ListPageAdapter();
        vpList.setAdapter(adapter);
        slIndicator.setViewPager(vpList);
        // Pages load lazily: selecting a page initialises its controller once. The initial page is
        // not reported through onPageSelected, so showContent loads it explicitly at the end.
        slIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currPosition=position;

                if(!mDatas.get(position).isInitData()){
                    mDatas.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //主动请求第一页数据
        mDatas.get(currPosition).initData();

    }

    private void addTab(String id) {
        // Ids "3" and "4" both create a RepairFinishCon. An id outside 0–4 adds no controller
        // while its button stays in mButtons.
        switch (id){
            case "0":
                mDatas.add(new RepairPendingCon(this));
                break;
            case "1":
                mDatas.add(new RepairHandlerCon(this));
                break;
            case "2":
                mDatas.add(new RepairExchangeCon(this));
                break;
            case "3":
                mDatas.add(new RepairFinishCon(this));
                break;
            case "4":
                mDatas.add(new RepairFinishCon(this));
                break;
        }

    }



    ListPageAdapter adapter;
    /**
     * The page object for each position is the controller's root view itself, which is why
     * isViewFromObject can compare by identity.
     */
    class ListPageAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view==o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The same root view that is added to the container is returned as the page key and
            // removed again in destroyItem.
            container.addView(mDatas.get(position).getRootView());
            return mDatas.get(position).getRootView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mDatas.get(position).getRootView());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from mButtons at the same position as the pages in mDatas, so they match
            // only while every button id produced a controller.
            return mButtons.get(position).getName();
        }
    }
}
