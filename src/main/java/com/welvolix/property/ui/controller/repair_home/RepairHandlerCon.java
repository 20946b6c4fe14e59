/*
 * Drives a paged list of repair orders being handled, using the same request, parse and append
 * cycle as the other repair list controllers. Each successful reply also carries a turn-out flag.
 * requestSuccess stores it in turnOut, and setItemData reads it to show or hide every row's
 * transfer button. onClick sends row taps to the handling detail screen and transfer taps to the
 * person-selection screen with appoint type "1". Finish taps go to the situation screen with both
 * the repair id and the repair order id.
 */
package com.welvolix.property.ui.controller.repair_home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.handlelist.DataHanleList;
import com.welvolix.property.api.entity.repair.handlelist.HandleListItemEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.repair.RepairHandDetailActivity;
import com.welvolix.property.ui.activity.repair.RepairPersonSelectActivity;
import com.welvolix.property.ui.activity.repair.RepairSituationActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairHandlerCon extends BasePageListController<HandleListItemEntity> implements
        View.OnClickListener {

    /**
     * Turn-out flag from the latest successful reply, shared by all rows; "1" makes the transfer
     * button visible. It stays unset until the first successful reply.
     */
    private String turnOut;

    public RepairHandlerCon(BaseActivity context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_repair_handle;
    }

    @Override
    public void setItemData(BaseAdapterHelper helper, HandleListItemEntity item) {
        helper.setText(R.id.tvTitle, item.getRepairtypeid());
        helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));
        helper.setImage(R.id.svMarks, item.getRepairtypepic());
        helper.setTextHtml(R.id.tvMarks, item.getRepairremarks());
        // The flag belongs to the whole reply, not to each item, so every row shows or hides the
        // transfer button together.
        helper.setVisible(R.id.tvExchange, turnOut.equals("1"));//1:可转单
        helper.setTag(R.id.rlContent, item.getRepairid());
        helper.setOnClickListener(R.id.rlContent, this);

        helper.setTag(R.id.tvExchange, item.getRepairid());
        helper.setOnClickListener(R.id.tvExchange, this);
        // Unlike the String tags on the other buttons, the finish button carries the whole item,
        // because onClick sends both its repair id and its repair order id.
        helper.setTag(R.id.tvFinish, item);
        helper.setOnClickListener(R.id.tvFinish, this);
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/HandleList");
        Map<String, String> params = new HashMap<String, String>();
        // The inherited page number is sent as an AES-encoded string, so page 4 is sent as the
        // encoding of "4".
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        // Passes true only until a non-empty page has set init data in requestSuccess.
        toggleLoading(!isInitData());
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                toggleEmpty(false);
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    // A refresh clears old rows before the new page is appended, while load-more
                    // keeps them and only stops the footer spinner.
                    mDatas.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                // This notify runs before requestSuccess reads the new turnOut, so rows rebound
                // here still use the previous flag; the notify after appending uses the new one.
                mQuickAdapter.notifyDataSetChanged();
                requestSuccess(str);
            }

            @Override
            public void error() {
                loadFailed();
            }
        });
        mContext.post(entity);
    }

    /*
    * 网络请求回调
    * */
    private void requestSuccess(String str) {
        try {
            JsonBaseEntity commonXkMsg = new JsonBaseEntity(str);
            if (commonXkMsg.getStatus() == 100) {
                JsonParserHelper<DataHanleList> helper = new JsonParserHelper<>(DataHanleList.class);
                DataHanleList entity = helper.getBean(commonXkMsg.getDatas());
                // Stored before the rows are appended, so the notify below binds them with this
                // reply's flag.
                turnOut = entity.getHandleList().getTurnOut();
                List<HandleListItemEntity> list = entity.getHandleList().getList();
                if (null != list && 0 < list.size()) {
                    mDatas.addAll(list);
                    setInitData(true);
                    mQuickAdapter.notifyDataSetChanged();
                } else {
                    // Only an empty refresh shows the empty view; an empty load-more page changes
                    // nothing.
                    if (stautus == refresh) {
                        showEmpty();
                    }
                }
            } else {
                Tools.showToast(mContext, commonXkMsg.getMsg());
            }
        } catch (Exception e) {
            // Any parse failure, including a reply without getHandleList(), is caught here and
            // shown as the json_empty toast.
            Tools.showToast(mContext, mContext.getString(R.string.json_empty));
            e.printStackTrace();
        }
    }

    /*
     * 无数据的图片
     * */
    private void showEmpty() {
        toggleEmpty(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlContent:
                String repairId = (String) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairId);
                Intent intent = new Intent(mContext, RepairHandDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            // Transfer taps read the repair id tag set in setItemData and pass it on with the
            // fixed appoint type "1".
            case R.id.tvExchange:
                String repairIdEx = (String) v.getTag();
                Bundle bundleEX = new Bundle();
                bundleEX.putString("repairId", repairIdEx);
                bundleEX.putString("repair_appoint_type", "1");
                Intent intentRx = new Intent(mContext, RepairPersonSelectActivity.class);
                intentRx.putExtras(bundleEX);
                mContext.startActivity(intentRx);
                break;
            case R.id.tvFinish://完工
                // Cast to the item because setItemData tagged this button with the whole entity
                // rather than an id.
                HandleListItemEntity itemEntity = (HandleListItemEntity) v.getTag();
                Intent intentFi = new Intent(mContext, RepairSituationActivity.class);
                Bundle bundleFi = new Bundle();
                bundleFi.putString("repairId", itemEntity.getRepairid());
                bundleFi.putString("repairOrdersId", itemEntity.getRepairordersid());
                intentFi.putExtras(bundleFi);
                mContext.startActivity(intentFi);
                break;
        }
    }
}
