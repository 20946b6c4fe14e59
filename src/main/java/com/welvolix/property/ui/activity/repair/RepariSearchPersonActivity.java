/*
 * Lets the user choose a staff member to take over a repair or complaint record. The user types a
 * keyword, matching staff are fetched page by page into historyLv, and checking a row makes that
 * row the single selection, whose picture appears in rvHead. The Enter key, the search button or a
 * pull-down resets the page and replaces the results, while a push-up fetches the next page and
 * appends it. stautus records which of these two is running, so the shared callbacks stop the
 * right indicator. Pressing tvSure confirms through a dialog, then posts the first selected staff
 * id with the record id to one of three endpoints picked by the type extra.
 */
package com.welvolix.property.ui.activity.repair;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.SelectPersonEntity;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.net.Page;
import com.welvolix.property.ui.adapter.repairSearch.RepairSearchAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepariSearchPersonActivity extends BaseActivity implements View.OnKeyListener, CheckedCallBack {

    /**
     * Id of the record being assigned, read from the extras and sent encoded with every assignment
     * request.
     */
    private String repairId;

    @InjectView(R.id.search_text_et)
    ClearEditText searchTextEt;

    @InjectView(R.id.history_lv)
    RecyclerView historyLv;
    @InjectView(R.id.slRefresh)
    SuperSwipeRefreshLayout slRefresh;

    @InjectView(R.id.tvSure)
    TextView tvSure;
    /**
     * 头像显示Rv
     */
    @InjectView(R.id.rvHead)
    RecyclerView rvHead;
    /**
     * Rows shown in historyLv: cleared by a reset search, appended to by load-more, then the
     * adapter is notified.
     */
    List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDatas = new ArrayList<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>();
    RepairSearchAdapter mAdapter;
    Page page = new Page();
    /**
     * refresh and loadMore are the two values stautus takes: 0 for a reset search, 1 for a
     * next-page load.
     */
    int refresh = 0;
    int loadMore = 1;
    /**
     * Set by refresh() or loadMore() before each request. toSearch, its error callback and
     * setUpAdapter read it when they run, so a reply is handled in the mode last set.
     */
    int stautus = refresh;

    private ProgressBar  footerProgressBar;
    private TextView     footerTextView;
    private ImageView    ivRound;
    StaffEntity staffEntity;
    /**
     * Selected staff. It starts with the entries passed in the extras, and checking a row replaces
     * the whole list with that one entry. The assignment requests send only its first entry.
     */
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDeliverDatas = new ArrayList<>();
    private String type;
    private QuickAdapter<String> mHeadsAdapter;
    /**
     * Picture URLs shown by mHeadsAdapter in rvHead. updateReceive fills it from mDeliverDatas at
     * start and onCheck rebuilds it.
     */
    private List<String> heads = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The repair_point extra must hold a SelectPersonEntity; its list, which may be empty,
        // seeds the pre-selection.
        SelectPersonEntity entity = (SelectPersonEntity) extras.get("repair_point");
        List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDatas = entity.getmDatas();
        if (mDatas != null && mDatas.size() > 0) {
            mDeliverDatas.addAll(mDatas);
        }
        // type decides which endpoint tvSure uses; see onClick for the values 0, 1 and 2.
        repairId = extras.getString("repairId");
        type = extras.getString("repair_appoint_type");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

        // Lets onKey start a search when Enter is pressed in the keyword box.
        searchTextEt.setOnKeyListener(this);

        // Must run before any search, because it creates the header and footer that set ivRound,
        // footerProgressBar and footerTextView.
        initRefreshView();

        // initBottomRv builds mHeadsAdapter and updateReceive notifies it, so this order is
        // required.
        initBottomRv();
        updateReceive();
    }

    /**
     * No request is made at start; the result list stays empty until the user searches.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isShowTitle() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_search;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (i){
            case KeyEvent.KEYCODE_ENTER:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    refresh();
                }
                break;
        }
        return false;
    }

    /**
     * Sends one staff search for the trimmed keyword. An empty keyword sends nothing: the current
     * mode's indicator is stopped and a toast asks for a keyword.
     */
    private void toSearch(){
        String s = searchTextEt.getText().toString().trim();
        if (Tools.isNull(s)){
            if(stautus == refresh) {
                ivRound.clearAnimation();
                slRefresh.setRefreshing(false);
                // The list is cleared and mAdapter, once attached, is told so the rows go away.
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }else if(stautus == loadMore){
                footerProgressBar.setVisibility(View.GONE);
                slRefresh.setLoadMore(false);
            }
            Tools.showToast(this, "搜索关键字不能为空，请输入");
        }else {
            RequestEntity entity = new RequestEntity();
            entity.setShow_loading(true);
            // The URL is built by page, the same object that refresh and loadMore move with pZero
            // and pAdd.
            entity.setUrl(page.initUrl("/Api/Section/StaffList"));
            Map<String, String> params = new HashMap<>();
            // Both values go through AESUtils.encode. The type parameter is always the constant 1
            // here, whatever the type field holds.
            params.put("search", AESUtils.encode(s));
            params.put("type", AESUtils.encode("1"));
            entity.setParamsMap(params);
            entity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String s) {
                    requestSuccess(s);

                }

                // A failed request stops the refresh or load-more indicator.
                @Override
                public void error() {
                    if(stautus == refresh) {
                        ivRound.clearAnimation();
                        slRefresh.setRefreshing(false);
                    }else if(stautus == loadMore){
                        footerProgressBar.setVisibility(View.GONE);
                        slRefresh.setLoadMore(false);
                        // pBack pairs with the pAdd that loadMore made for this failed page.
                        page.pBack();
                    }
                }
            });
            post(entity);
        }
    }
    /**
     * Parses the reply with Gson and hands datas.StaffList.list to setUI. A reply without those
     * nested objects throws before setUI runs, leaving the indicator running.
     */
    private void requestSuccess(String s){
        Gson gson = new Gson();
        StaffEntity staffEntity = gson.fromJson(s, StaffEntity.class);
        setUI(staffEntity.datas.StaffList.list);

    }

    /**
     * Copies the listed fields of each result into a fresh entry appended to mDatas. A null or
     * empty list adds nothing but still reaches setUpAdapter, so the indicators stop. Example: a
     * refresh returning 3 staff leaves 3 rows, and a following load-more returning 2 leaves 5.
     */
    private void setUI(List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> list){
        // a refresh replaces the previous results instead of appending to them
        if(stautus == refresh) {
            mDatas.clear();
        }
        if(list == null || list.size()<=0){
        }else {
            for (int i=0;i<list.size();i++) {
                StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity staff = new StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity();
                staff.staffid = list.get(i).staffid;
                staff.staffwork = list.get(i).staffwork;
                staff.staffname = list.get(i).staffname;
                staff.staffphone = list.get(i).staffphone;
                staff.staffpicurl = list.get(i).staffpicurl;
                staff.staffstatus = list.get(i).staffstatus;
                staff.staffid = list.get(i).staffid;
                mDatas.add(staff);
            }
        }
        setUpAdapter();
    }
    private void setUpAdapter(){
        // The refresh and load-more indicators are reset on every pass, the first one included.
        if(stautus == refresh) {
            ivRound.clearAnimation();
            slRefresh.setRefreshing(false);
        }else if(stautus == loadMore){
            footerProgressBar.setVisibility(View.GONE);
            slRefresh.setLoadMore(false);
        }
        // The adapter is created with the first result and bound with a vertical layout. Its check
        // callback sends row toggles to onCheck.
        if(mAdapter == null){
            mAdapter = new RepairSearchAdapter(this, mDatas);
            mAdapter.setCheckCallBack(this);
            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            historyLv.setLayoutManager(layoutManager);
            historyLv.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the pull-down header and the push-up footer. Pulling down starts a reset search and
     * spins ivRound until setUpAdapter or an error clears the animation. During the pull,
     * ivRound's rotation in degrees follows the pull distance.
     */
    private void initRefreshView(){
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setFooterView(createFooterView());
        slRefresh.setTargetScrollWithLayout(true);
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
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer shows progress until setUpAdapter, an empty keyword or an error hides
                // it again.
                footerTextView.setText("正在加载...");
                footerProgressBar.setVisibility(View.VISIBLE);
                loadMore();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                // The footer hint switches between release and pull texts as the layout reports
                // whether letting go would load.
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }
        });
    }

    /**
     * Resets the page and searches; setUI will replace the current rows.
     */
    private void refresh(){
        stautus = refresh;
        page.pZero();
        toSearch();
    }
    /**
     * Advances the page and searches; setUI will append to the current rows.
     */
    private void loadMore() {
        stautus = loadMore;
        page.pAdd();
        toSearch();
    }

    /**
     * Inflates the footer and keeps its progress bar and text for the load-more paths. The bar
     * starts hidden.
     */
    private View createFooterView() {
        View footer = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("上拉加载更多...");
        return footer;
    }

    /**
     * 创建头部刷新图标
     */
    private View createHeaderView() {

        // Keeps ivRound, which the pull listener rotates and animates and the search paths stop.
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView) headerView.findViewById(R.id.ivRound);
        return headerView;
    }

    @OnClick({R.id.search_button,R.id.tvSure,R.id.llCancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                refresh();
                break;
            case R.id.tvSure:
                if (!StrUtils.isEmpty(type)){
                    if (type.equals("0")){
                        appoint();
                    }else if (type.equals("1")){
                        exchange();
                    }else if (type.equals("2")){
                        comAppoint();
                    }
                }
                break;
            case R.id.llCancle:
                finish();
                break;
        }
    }
    /**
     * Shows the pre-selected staff. Each passed-in entry adds its picture URL to heads and
     * tvSure's label changes; with none, heads stays empty and the label is untouched.
     */
    private void updateReceive(){
        if (mDeliverDatas.size() == 0){

        }else {
            for (int i=0;i<mDeliverDatas.size();i++){
                StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity entity = mDeliverDatas.get(i);
                heads.add(entity.staffpicurl);
            }
            mHeadsAdapter.notifyDataSetChanged();
            tvSure.setText("确定");
        }
    }
    /**
     * 设置被选中的用户头像
     */
    private void initBottomRv() {
        mHeadsAdapter = new QuickAdapter<String>(mContext, R.layout.item_add_friend_sv, heads) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                // Loads each URL into the item's image view through BaseAdapterHelper.setImage.
                helper.setImage(R.id.add_item_sv, item);
            }
        };
        // The chosen heads scroll in one horizontal row.
        rvHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHead.setAdapter(mHeadsAdapter);
        mHeadsAdapter.notifyDataSetChanged();

    }

    /**
     * Asks for confirmation before sureAppoint; with nobody selected only a toast is shown. The
     * positive button sends the request and closes the dialog, the negative one only closes it.
     */
    private void appoint(){
        if (mDeliverDatas.size() == 0) {
            Tools.showToast(this, "请选择相关人员!");
        } else {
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
                    dialog.dismiss();
                }
            });
            showTip(dialogEntity);
        }
    }

    private void sureAppoint(){
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/Appoint");
        Map<String, String> map = new HashMap<>();
        map.put("repairId", AESUtils.encode(repairId));
        // Only the first selected staff id is sent, even when several entries were passed in.
        map.put("staffId", AESUtils.encode(mDeliverDatas.get(0).staffid));

        entity.setParamsMap(map);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String s) {
                JsonBaseEntity baseXkMsg = new JsonBaseEntity(s);
                // A status of 100 counts as success: a toast, an event asking the repair home list
                // to refresh its pending list, then the screen closes. Any other status shows a
                // failure toast and leaves the screen open.
                if (baseXkMsg.getStatus() == 100) {

                    Tools.showToast(RepariSearchPersonActivity.this, "指派成功!");
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshPendList));
                    RepariSearchPersonActivity.this.finish();


                } else {
                    Tools.showToast(RepariSearchPersonActivity.this, "指派失败!");
                }
            }

            // A network error changes nothing on this screen.
            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * Same flow as appoint with its own prompt, confirmed through sureExchange.
     */
    private void exchange(){
        if (mDeliverDatas.size() == 0) {
            Tools.showToast(this, "请选择相关人员!");
        } else {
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
                    dialog.dismiss();
                }
            });
            showTip(dialogEntity);
        }
    }

    private void sureExchange(){
        RequestEntity entity = new RequestEntity();
        // On success this endpoint's event asks the repair home list to refresh its handled list
        // rather than the pending list.
        entity.setUrl("/Api/Repair/TrueOut");
        Map<String, String> map = new HashMap<>();
        map.put("repairId", AESUtils.encode(repairId));
        map.put("staffId", AESUtils.encode(mDeliverDatas.get(0).staffid));

        entity.setParamsMap(map);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String s) {
                JsonBaseEntity baseXkMsg = new JsonBaseEntity(s);
                if (baseXkMsg.getStatus() == 100) {

                    Tools.showToast(RepariSearchPersonActivity.this, "指派成功!");
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshHandList));
                    RepariSearchPersonActivity.this.finish();


                } else {
                    Tools.showToast(RepariSearchPersonActivity.this, "指派失败!");
                }
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    @Override
    public void onCheck(int position, boolean isCheck) {
        if (mAdapter.getItemCount() == 0){
        }else {
            // The same position indexes the adapter item and mDatas.
            mAdapter.getItem(position).setSelect(isCheck);
            if (isCheck){
                mDeliverDatas.clear();
                mDeliverDatas.add(mDatas.get(position));
                heads.clear();
                heads.add(mDatas.get(position).staffpicurl);
                mHeadsAdapter.notifyDataSetChanged();
            }else if (!isCheck && mDeliverDatas.contains(mDatas.get(position))) {
                mDeliverDatas.remove(mDatas.get(position));
                heads.clear();
                mHeadsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Complaint counterpart of appoint, confirmed through sureComAppoint.
     */
    private void comAppoint() {
        if (mDeliverDatas.size() == 0) {
            Tools.showToast(this, "请选择相关人员!");
        } else {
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

    private void sureComAppoint(){
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Complain/Appoint");
        Map<String, String> map = new HashMap<>();
        // The record id is sent as complainId here. On success the complaint home list is asked to
        // refresh its pending list.
        map.put("complainId", AESUtils.encode(repairId));
        map.put("staffId", AESUtils.encode(mDeliverDatas.get(0).staffid));

        entity.setParamsMap(map);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String s) {
                JsonBaseEntity baseXkMsg = new JsonBaseEntity(s);
                if (baseXkMsg.getStatus() == 100) {

                    EventBus.getDefault().post(new EventCenter<>(EventCode.complainHomeList_refreshPendList));
                    Tools.showToast(RepariSearchPersonActivity.this, "指派成功!");
                    RepariSearchPersonActivity.this.finish();

                } else {
                    Tools.showToast(RepariSearchPersonActivity.this, "指派失败!");
                }
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }
}
