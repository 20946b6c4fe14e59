/*
 * Drives the paged list of repair orders waiting to be accepted. loadData posts the current page
 * number, encrypted with AESUtils, to the wait-accept endpoint. requestSuccess parses the reply
 * into the shared mDatas list, which the base adapter renders through setItemData. The reply also
 * carries two list-wide flags, cancelrepair and isAppiont, which are kept in fields and read for
 * each row to show or hide the cancel and reschedule buttons. Taps on a row or its buttons reach
 * onClick, which tells the order by the repair id stored as the view tag; accepting or cancelling
 * an order posts its own request and, on status 100, calls refresh to reload the list.
 */
package com.welvolix.property.ui.controller.repair_home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.pendlist.PendListIndexEntity;
import com.welvolix.property.api.entity.repair.pendlist.RepairPendListEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.repair.RepairPendDetailActivity;
import com.welvolix.property.ui.activity.repair.RepairPersonSelectActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairPendingCon extends BasePageListController<PendListIndexEntity> implements View.OnClickListener {
    /**
     * Flag from the last successful list reply; the string "1" shows the cancel button on every
     * row.
     */
    private String cancelrepair;
    /**
     * Flag from the last successful list reply; the string "1" shows the reschedule button on
     * every row.
     */
    private String isAppiont;
    public RepairPendingCon(BaseActivity context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_repair_pending;
    }

    @Override
    public void setItemData(BaseAdapterHelper helper, PendListIndexEntity item) {
        helper.setText(R.id.tvTitle, item.getRepairtypeid());
        helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));
        helper.setImage(R.id.svMarks, item.getRepairtypepic());
        helper.setTextHtml(R.id.tvMarks, item.getRepairremarks());
        // Both flags come from the list reply, not from each item, so all rows show or hide these
        // buttons together.
        helper.setVisible(R.id.tvExchange, isAppiont.equals("1")); // 是否可修改预约
        helper.setVisible(R.id.tvCancel, cancelrepair.equals("1")); // 能否删除
        // Each clickable view carries the row's repair id as its tag and shares this controller as
        // listener, so onClick picks the action by view id and the order by tag.
        helper.setTag(R.id.rlContent, item.getRepairid());
        helper.setOnClickListener(R.id.rlContent, this);
        helper.setTag(R.id.tvExchange, item.getRepairid());
        helper.setOnClickListener(R.id.tvExchange, this);
        helper.setTag(R.id.tvCancel, item.getRepairid());
        helper.setOnClickListener(R.id.tvCancel, this);
        helper.setTag(R.id.tvRush, item.getRepairid());
        helper.setOnClickListener(R.id.tvRush, this);
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/WaitAcceptList");
        Map<String, String> params = new HashMap<String, String>();
        // The page number comes from the base class pager and is sent encrypted, like every
        // request parameter in this class.
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        // The full loading view shows only until a non-empty page has been stored and
        // setInitData(true) has run; later loads rely on the pull or footer indicators.
        toggleLoading(!isInitData());
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                toggleLoading(false);
                // On refresh, mDatas is cleared only once the reply has arrived, so the old rows
                // stay visible while the request is in flight; a load-more reply keeps them and
                // appends.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    mDatas.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                // This notify shows the cleared or unchanged list at once; requestSuccess notifies
                // again after appending.
                mQuickAdapter.notifyDataSetChanged();
                requestSuccess(response);
            }

            @Override
            public void error() {
                loadFailed();
            }
        });
        mContext.post(entity);
    }

    private void requestSuccess(String response) {
        try {
            JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
            // Status 100 marks success in every reply this class handles; any other status shows
            // the server message and leaves the list as it was left above.
            if (commonXkMsg.getStatus() == 100) {
                JsonParserHelper<RepairPendListEntity> helper = new JsonParserHelper<RepairPendListEntity>(RepairPendListEntity.class);
                RepairPendListEntity entity = helper.getBean(commonXkMsg.getDatas());
                // The flags are updated from each successful reply, even an empty page, and before
                // rows are added, so rows bound by the next notify read the new values.
                cancelrepair = entity.getWaitAcceptList().getCancelrepair();
                isAppiont = entity.getWaitAcceptList().getIsAppiont();
                List<PendListIndexEntity> list = entity.getWaitAcceptList().getList();
                // An empty page shows the empty view only on refresh; on load-more it just adds
                // nothing, and initData is left as it was.
                if (list != null && list.size() > 0) {
                    mDatas.addAll(list);
                    setInitData(true);
                    mQuickAdapter.notifyDataSetChanged();
                } else {
                    if (stautus == refresh) {
                        showEmpty();
                    }
                }
            } else {
                Tools.showToast(mContext, commonXkMsg.getMsg());
            }
        } catch (Exception e) {
            // Any exception while parsing, such as a null field in the reply, shows the empty view
            // and a toast in either load mode.
            showEmpty();
            Tools.showToast(mContext, mContext.getString(R.string.json_empty));
            e.printStackTrace();
        }
    }

    private void showEmpty() {
        toggleEmpty(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 待受理详情
            case R.id.rlContent:
                String repairId = (String) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairId);
                Intent intent = new Intent(mContext, RepairPendDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            // 动态修改预约时间
            case R.id.tvExchange:
                final String repairIdEx = (String) v.getTag();
                Bundle bundleEX = new Bundle();
                bundleEX.putString("repairId", repairIdEx);
                bundleEX.putString("repair_appoint_type","0");
                Intent intentRx = new Intent(mContext, RepairPersonSelectActivity.class);
                intentRx.putExtras(bundleEX);
                mContext.startActivity(intentRx);
                break;
            //抢单
            case R.id.tvRush:
                String repairIdRu = (String) v.getTag();
                rushOrder(repairIdRu);
                break;
            // 删除待受理
            case R.id.tvCancel:
                // Declared final so the dialog's positive listener can capture it; the delete
                // request is sent only after the user confirms.
                final String repairIdCan  = (String) v.getTag();
                DialogEntity dialogEntity = new DialogEntity();
                dialogEntity.setContent("是否确定撤销？");
                dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request is posted, so the request's
                        // own loading indicator is not covered by it.
                        dialog.dismiss();
                        deleteRepair(repairIdCan);
                    }
                });
                dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mContext.showTip(dialogEntity);
                break;
        }
    }

    private void deleteRepair(final String repairIdCan) {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/DeleteRepair");
        Map<String, String> params = new HashMap<String, String>();
        // Same encrypted repairId parameter as rushOrder; show_loading asks for the request-level
        // loading indicator instead of the list's own.
        params.put("repairId", AESUtils.encode(repairIdCan));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                try {
                    JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
                    //请求成功
                    if (commonXkMsg.getStatus() == 100) {
                        Tools.showToast(mContext,"撤销成功!");
                        // Reloading through refresh drops the cancelled order from the list.
                        refresh();
                    }else {
                        Tools.showToast(mContext,"撤销失败!");
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is only logged, and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void error() {

            }
        });

        mContext.post(entity);

    }

    private void rushOrder(String repairIdRu) {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/Acceptance");
        Map<String, String> params = new HashMap<String, String>();
        // The acceptance request sends only the encrypted repair id of the tapped row.
        params.put("repairId", AESUtils.encode(repairIdRu));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                try {
                    JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
                    //请求成功
                    if (commonXkMsg.getStatus() == 100) {
                        Tools.showToast(mContext,"抢单成功!");
                        // Reloading through refresh drops the accepted order from the pending
                        // list.
                        refresh();
                    }else {
                        Tools.showToast(mContext,"抢单失败!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error() {

            }
        });

        mContext.post(entity);

    }

}
