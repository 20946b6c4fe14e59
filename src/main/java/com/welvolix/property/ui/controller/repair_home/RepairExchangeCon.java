/*
 * Drives a paged list of transferred-out repair orders inside a BaseActivity. loadData posts an
 * AES-encoded page request. Its callback resets the inherited refresh or load-more UI, then passes
 * the reply to requestSuccess, which appends rows to mDatas for setItemData to bind one at a time.
 * Taps go through onClick: the row body opens the detail screen with the repair id, while the
 * delete button goes through a confirm dialog to sureDelete. On success, sureDelete empties the
 * list and calls refresh.
 */
package com.welvolix.property.ui.controller.repair_home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.turnout_list.DataTurnOutList;
import com.welvolix.property.api.entity.repair.turnout_list.TurnOutListItemEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.repair.RepairExchangeDetailActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the row binder and the click listener for every row, so all taps land in onClick
 * and are told apart by view id.
 */
public class RepairExchangeCon extends BasePageListController<TurnOutListItemEntity> implements
        View.OnClickListener {

    public RepairExchangeCon(BaseActivity context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_repair_turn_out;
    }

    @Override
    public void setItemData(BaseAdapterHelper helper, TurnOutListItemEntity item) {
        helper.setText(R.id.tvTitle, item.getRepairtypeid());
        helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));
        helper.setImage(R.id.svMarks, item.getRepairtypepic());
        helper.setTextHtml(R.id.tvMarks, item.getRepairremarks());
        // The row body carries the repair id as its tag while the delete button below carries the
        // repair order id; onClick reads whichever tag belongs to the tapped view.
        helper.setTag(R.id.rlContent, item.getRepairid());
        helper.setOnClickListener(R.id.rlContent, this);

        helper.setTag(R.id.tvDelete, item.getRepairordersid());
        helper.setOnClickListener(R.id.tvDelete, this);
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/TurnOutList");
        Map<String, String> params = new HashMap<String, String>();
        // The current page number from the inherited page object is turned into a string and
        // AES-encoded, so page 3 is sent as the encoding of "3".
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        // Passes true only until a non-empty page has called setInitData(true) in requestSuccess,
        // so later loads pass false.
        toggleLoading(!isInitData());
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                // Hides any empty view left by an earlier refresh before the new reply is judged;
                // requestSuccess turns it back on if a refresh comes back empty.
                toggleEmpty(false);
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    // A refresh replaces the list, so old rows are dropped here before
                    // requestSuccess appends the new page; load-more keeps them and only stops the
                    // footer spinner.
                    mDatas.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                // Notifying before parsing makes the cleared list visible even if parsing then
                // fails and nothing is appended.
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
        // Any exception while parsing, including a reply without the expected nested list, is
        // caught and shown as the generic json_empty toast, leaving mDatas as the callback left
        // it.
        try {
            JsonBaseEntity commonXkMsg = new JsonBaseEntity(str);
            // Status 100 is the success code; any other status shows the server's own message and
            // adds no rows.
            if (commonXkMsg.getStatus() == 100) {
                JsonParserHelper<DataTurnOutList> helper = new JsonParserHelper<>(DataTurnOutList.class);
                DataTurnOutList entity = helper.getBean(commonXkMsg.getDatas());
                List<TurnOutListItemEntity> list = entity.getTurnOutList().getList();
                if (null != list && 0 < list.size()) {
                    mDatas.addAll(list);
                    setInitData(true);
                    mQuickAdapter.notifyDataSetChanged();
                } else {
                    // An empty page shows the empty view only on a refresh; an empty load-more
                    // page leaves the rows already shown untouched.
                    if (stautus == refresh) {
                        showEmpty();
                    }
                }
            } else {
                Tools.showToast(mContext, commonXkMsg.getMsg());
            }
        } catch (Exception e) {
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
            case R.id.tvDelete:
                // setItemData tagged this button with a String order id, so the cast matches.
                String repairId = (String) v.getTag();
                deleteOrder(repairId);
                break;
            case R.id.rlContent:
                String repairIdD = (String) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairIdD);
                Intent intent = new Intent(mContext, RepairExchangeDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 删除工单弹出框
     */
    private void deleteOrder(final String orderId) {
        // A missing or empty order id stops here with a toast, before any dialog or request.
        if (StrUtils.isEmpty(orderId)) {
            Tools.showToast(mContext, "参数有误，无法删除！");
            return;
        }
        DialogEntity dialogEntity = new DialogEntity();
        dialogEntity.setContent("确定删除工单？");
        dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming sends the delete request first and then closes the dialog; cancelling
                // only closes it.
                sureDelete(orderId);
                dialog.dismiss();
            }
        });
        mContext.showTip(dialogEntity);
    }

    /**
     * 删除工单
     */
    private void sureDelete(String orderId) {
        RequestEntity entity = new RequestEntity();
        // Asks the post call to show its loading indicator while the delete runs.
        entity.setShow_loading(true);
        entity.setUrl("/Api/Repair/DeleteRepairOrder");
        Map<String, String> params = new HashMap<String, String>();
        params.put("repairOrdersId", AESUtils.encode(orderId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void error() {

            }

            @Override
            public void strLoaded(String str) {
                JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(str);
                if (jsonBaseEntity.getStatus() == 100) {
                    Tools.showToast(mContext, "删除成功!");
                    // On status 100 the rows are cleared and the adapter notified before refresh()
                    // runs, so the deleted order is gone from screen at once.
                    mDatas.clear();
                    mQuickAdapter.notifyDataSetChanged();
                    refresh();
                }

            }
        });
        mContext.post(entity);
    }
}
