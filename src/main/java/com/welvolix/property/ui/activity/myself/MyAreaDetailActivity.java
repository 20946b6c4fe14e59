/*
 * Shows one residential area's details: the area name as title, an occupancy ratio with a progress
 * bar, and six labelled rows for location, land area, building count, house count, takeover time
 * and phone. initViews registers a MySelfRowUB block for each row container, and loadData posts a
 * RegionDetails request. On status 100, requestSuccess parses the payload and passes each field to
 * a setter that looks up its block by the same container id. The title button opens
 * MyAreaListActivity, and picking an area there comes back as a select_area_refresh event that
 * stores the regionId and reloads.
 */
package com.welvolix.property.ui.activity.myself;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.myself.myself_area_detail.DataMyArea;
import com.welvolix.property.api.entity.myself.myself_area_detail.RegionDetailContent;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.myself.MySelfRowUB;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区详情
 */
public class MyAreaDetailActivity extends BaseBlockUiActivity {

    /**
     * Package-private rather than private because MyAreaDetailActivity$$ViewInjector assigns these
     * fields directly from outside the class.
     */
    @InjectView(R.id.tvInRate)
    TextView tvInRate;
    @InjectView(R.id.progressBar)
    MagicProgressBar progressBar;
    /**
     * Stays null until an area is picked in MyAreaListActivity; loadData adds a regionId parameter
     * only while this is non-empty.
     */
    private String regionId;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setUpTitle();

        // Each container id registered here is the key a setter later passes to
        // findUiBlockByContainId, so a row left out here has no block for its setter to find.
        getUiBlockManager()
                .add(R.id.ub_area_location, new MySelfRowUB())
                .add(R.id.ub_area_acreage, new MySelfRowUB())
                .add(R.id.ub_area_floor_num, new MySelfRowUB())
                .add(R.id.ub_area_home_num, new MySelfRowUB())
                .add(R.id.ub_area_time, new MySelfRowUB())
                .add(R.id.ub_area_phone, new MySelfRowUB());
    }

    @Override
    protected void loadData() {
        RequestEntity requestEntity = new RequestEntity();
        // With no area chosen, the request carries no parameters; after a selection, the id is
        // sent under regionId after encoding by AESUtils.encode.
        if (StrUtils.isEmpty(regionId)) {
            requestEntity.setUrl("/Api/Region/RegionDetails");
        } else {
            requestEntity.setUrl("/Api/Region/RegionDetails");
            Map<String, String> params = new HashMap<>();
            params.put("regionId", AESUtils.encode(regionId));
            requestEntity.setParamsMap(params);
        }
        requestEntity.setShow_loading(true);
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String strJson) {
                try {
                    JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(strJson);
                    // Status 100 is the only path to requestSuccess; any other status shows the
                    // server message as a toast and leaves the screen as it was. Exceptions from
                    // parsing or from requestSuccess are only printed, so a field that throws
                    // stops every row after it from being filled.
                    if (jsonBaseEntity.getStatus() == 100) {
                        requestSuccess(jsonBaseEntity.getDatas());
                    } else {
                        Tools.showToast(MyAreaDetailActivity.this, jsonBaseEntity.getMsg());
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
        return R.layout.act_myself_area;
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
        // Returns true, unlike MyAreaListActivity, so this screen opts in to the event delivery
        // that onEventComming relies on for the area selection.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventCode.select_area_refresh:
                // The event data is stored through toString, so the region id posted by
                // MyAreaListActivity becomes the parameter of the reload that follows.
                regionId = eventCenter.getData().toString();
                loadData();
                break;
        }
    }

    /**
     * 切换小区
     */
    private void changeArea() {
        // The chosen area does not come back as an activity result; it arrives later through
        // onEventComming.
        readyGo(MyAreaListActivity.class);
    }

    /**
     * 请求成功
     *
     * @param data
     */
    private void requestSuccess(String data) throws Exception {
        JsonParserHelper<DataMyArea> parserHelper = new JsonParserHelper<DataMyArea>(DataMyArea.class, 1);
        DataMyArea dataMyArea = parserHelper.getBean(data);
        // A missing RegionDetails or content object throws here and is caught in strLoaded, which
        // leaves the title and all rows untouched.
        RegionDetailContent content = dataMyArea.getRegionDetails().getContent();

        //小区名称
        mTitleManager.setTitle(content.getRegionname());

        //入住率
        String rate = content.getRate();
        String total = content.getTotal();
        setRate(rate, total);

        //地址
        String address = content.getRegionaddr();
        setAddress(address);

        //占地面积
        String Regionarea = content.getRegionarea();
        setRegionArea(Regionarea);

        //总幢数
        String Regionbuildsum = content.getRegionbuildsum();
        setRegionBuildsNum(Regionbuildsum);

        //总套数
        String Regionhousesum = content.getRegionhousesum();
        setRegionHousesNum(Regionhousesum);

        //接盘时间
        String Regiondisktime = content.getRegiondisktime();
        setRegionDiskTime(Regiondisktime);

        //公司电话
        String Regionphone = content.getRegionphone();
        setRegionPhone(Regionphone);
    }

    /**
     * 设置标题栏的切换小区按钮
     */
    private void setUpTitle() {
        mTitleManager.setOperating("切换小区", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeArea();
            }
        });
    }

    /**
     * 设置入住率
     *
     * @param rate
     */
    private void setRate(String rate, String total) {
        try {
            if (!StrUtils.isEmpty(rate)) {
                // The rate text is expected to look like 85%; the number before the percent sign
                // is divided by 100 to give the bar's fraction.
                int postion = rate.indexOf("%");
                String tmp = rate.substring(0, postion);
                float progress = Float.parseFloat(tmp) / 100;

                int totalTmp = Integer.parseInt(total);
                // Example: a rate of 85% with a total of 200 gives 0.85 * 200 = 170, shown as
                // 170/200. Math.rint rounds halves to even, so 50% of 5 gives 2, not 3.
                int inPerson = (int) Math.rint(totalTmp * progress);
                String indoorPerson = inPerson + "/" + totalTmp;
                tvInRate.setText(indoorPerson);
                // Animates the bar's percent property from 0 to the fraction over 2000 ms, so
                // every reload starts the bar from empty again.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(progressBar, "percent", 0, progress));
                animatorSet.setDuration(2000);
                animatorSet.start();
            } else {
                // An empty rate only resets the bar; tvInRate keeps whatever text it already had.
                progressBar.setSmoothPercent(0.0f);
            }
        } catch (NumberFormatException e) {
            // A non-numeric rate or total throws before setText, so neither the text nor the bar
            // changes.
            e.printStackTrace();
        }
    }

    /**
     * 设置电话
     *
     * @param regionphone
     */
    private void setRegionPhone(String regionphone) {
        // Depends on the block added for ub_area_phone in initViews; each row setter below follows
        // the same lookup-then-fill pattern.
        MySelfRowUB mySelfNameUB = (MySelfRowUB) getUiBlockManager().
                findUiBlockByContainId(R.id.ub_area_phone);
        assert mySelfNameUB != null;
        mySelfNameUB.setTvTypeLabel("公司电话");
        mySelfNameUB.setTvTypeContent(regionphone);
    }

    /**
     * 设置接盘时间
     *
     * @param regiondisktime
     */
    private void setRegionDiskTime(String regiondisktime) {
        MySelfRowUB mySelfNameUB = (MySelfRowUB) getUiBlockManager().
                findUiBlockByContainId(R.id.ub_area_time);
        assert mySelfNameUB != null;
        mySelfNameUB.setTvTypeLabel("接盘时间");
        // Unlike the other rows, this value passes through Tools.showTimeFormatDay before it is
        // displayed.
        mySelfNameUB.setTvTypeContent(Tools.showTimeFormatDay(regiondisktime));
    }

    /**
     * 设置总套数
     *
     * @param regionhousesum
     */
    private void setRegionHousesNum(String regionhousesum) {
        MySelfRowUB mySelfNameUB = (MySelfRowUB) getUiBlockManager().
                findUiBlockByContainId(R.id.ub_area_home_num);
        assert mySelfNameUB != null;
        mySelfNameUB.setTvTypeLabel("总套数");
        mySelfNameUB.setTvTypeContent(regionhousesum);
    }

    /**
     * 设置总幢数
     *
     * @param regionbuildsum
     */
    private void setRegionBuildsNum(String regionbuildsum) {
        MySelfRowUB mySelfNameUB = (MySelfRowUB) getUiBlockManager().
                findUiBlockByContainId(R.id.ub_area_floor_num);
        assert mySelfNameUB != null;
        mySelfNameUB.setTvTypeLabel("总幢数");
        mySelfNameUB.setTvTypeContent(regionbuildsum);
    }

    /**
     * 设置占地面积
     *
     * @param regionarea
     */
    private void setRegionArea(String regionarea) {
        MySelfRowUB mySelfNameUB = (MySelfRowUB) getUiBlockManager().
                findUiBlockByContainId(R.id.ub_area_acreage);
        assert mySelfNameUB != null;
        mySelfNameUB.setTvTypeLabel("占地面积");
        mySelfNameUB.setTvTypeContent(regionarea);
    }

    /**
     * 设置小区地址
     *
     * @param address
     */
    private void setAddress(String address) {
        MySelfRowUB mySelfNameUB = (MySelfRowUB) getUiBlockManager().
                findUiBlockByContainId(R.id.ub_area_location);
        assert mySelfNameUB != null;
        mySelfNameUB.setTvTypeLabel("小区位置");
        mySelfNameUB.setTvTypeContent(address);
    }
}
