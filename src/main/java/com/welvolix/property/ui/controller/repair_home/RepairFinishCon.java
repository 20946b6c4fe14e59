/*
 * Drives a paged list of finished repair orders with a load, parse and append cycle, plus a
 * per-row remind button. loadData posts an AES-encoded page request. Its callback resets the
 * refresh or load-more UI and hands the reply to requestSuccess, which appends rows for
 * setItemData to bind. setItemData sets the remind button from each item's push-view code. onClick
 * sends row taps to the detail screen and remind taps to remindUser, while delete taps go through
 * a confirm dialog to sureDelete. A successful remind or delete ends in refresh.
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
import com.welvolix.property.api.entity.repair.finishlist.DataFinishList;
import com.welvolix.property.api.entity.repair.finishlist.FinishListItemEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.repair.RepairFinishDetailActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairFinishCon extends BasePageListController<FinishListItemEntity> implements
        View.OnClickListener {

    /**
     * Push-view codes compared with each item's getIsPushView() in setItemData: "0" already
     * reminded, "1" may remind, "2" may evaluate.
     */
    private String remind_over = "0";//已提醒
    private String remind = "1";//可提醒
    private String evaluate = "2";//可评价
    private String isPushView;//0:已提醒；1:可提醒；2：可评价

    public RepairFinishCon(BaseActivity context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_repair_finish;
    }

    @Override
    public void setItemData(BaseAdapterHelper helper, FinishListItemEntity item) {
        helper.setText(R.id.tvTitle, item.getRepairtypeid());
        helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));
        helper.setImage(R.id.svMarks, item.getRepairtypepic());
        helper.setTextHtml(R.id.tvMarks, item.getRepairremarks());
        // Already reminded: the button stays visible with fixed text and is given a null listener,
        // so tapping it starts no request.
        if (item.getIsPushView().equals(remind_over)) {
            helper.setVisible(R.id.tvRemind, true);
            helper.setText(R.id.tvRemind, "已提醒");
            helper.setOnClickListener(R.id.tvRemind, null);
        }else if (item.getIsPushView().equals(remind)){
            helper.setVisible(R.id.tvRemind, true);
            helper.setText(R.id.tvRemind, "提醒业主");
            helper.setTag(R.id.tvRemind, item.getRepairordersid());
            helper.setOnClickListener(R.id.tvRemind, this);
        }else if (item.getIsPushView().equals(evaluate)){
            helper.setVisible(R.id.tvRemind, false);
        }
        // The row body is tagged with the repair id and the delete button with the repair order
        // id; onClick reads the tag of whichever view was tapped.
        helper.setTag(R.id.rlContent, item.getRepairid());
        helper.setOnClickListener(R.id.rlContent, this);

        helper.setTag(R.id.tvDelete, item.getRepairordersid());
        helper.setOnClickListener(R.id.tvDelete, this);
    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/SuccessOverList");
        Map<String, String> params = new HashMap<String, String>();
        // The inherited page number is sent as an AES-encoded string, so page 2 goes out as the
        // encoding of "2".
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        // Passes true only until a non-empty page has called setInitData(true) in requestSuccess.
        toggleLoading(!isInitData());
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                // Clears any empty view from an earlier refresh; requestSuccess shows it again
                // only if this refresh is empty.
                toggleEmpty(false);
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    // A refresh drops the old rows before requestSuccess appends the new page,
                    // while load-more keeps them and only stops the footer spinner.
                    mDatas.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                // Notifying here shows the cleared list even if parsing below fails.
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
            // Status 100 is the success code; other statuses toast the server message and add
            // nothing.
            if (commonXkMsg.getStatus() == 100) {
                JsonParserHelper<DataFinishList> helper = new JsonParserHelper<>(DataFinishList.class);
                DataFinishList entity = helper.getBean(commonXkMsg.getDatas());
                // The finished list sits under getSuccessOverList(); a reply without it throws and
                // lands in the catch below.
                List<FinishListItemEntity> list = entity.getSuccessOverList().getList();
                if (null != list && 0 < list.size()) {
                    mDatas.addAll(list);
                    setInitData(true);
                    mQuickAdapter.notifyDataSetChanged();
                } else {
                    // Only an empty refresh shows the empty view; an empty load-more page leaves
                    // the current rows as they are.
                    if (stautus == refresh) {
                        showEmpty();
                    }
                }
            } else {
                Tools.showToast(mContext, commonXkMsg.getMsg());
            }
        } catch (Exception e) {
            // Any parse failure ends here with the generic json_empty toast and no rows added.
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
                // The detail screen receives the repair id under the key "repairId".
                String repairId = (String) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairId);
                Intent intent = new Intent(mContext, RepairFinishDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.tvDelete://删除工单
                String repairIdCan = (String) v.getTag();
                deleteOrder(repairIdCan);
                break;
            case R.id.tvRemind://提醒业主（提醒工单）
                // This tag is set only in the remindable branch of setItemData, where the button
                // also gets this listener.
                String repairIdRe = (String) v.getTag();
                remindUser(repairIdRe);
                break;
        }
    }

    /**
     * 提醒业主（提醒工单）
     */
    private void remindUser(String orderId) {
        // A missing or empty order id shows a toast and sends nothing.
        if (StrUtils.isEmpty(orderId)) {
            Tools.showToast(mContext, "参数有误，无法提醒！");
        } else {
            RequestEntity entity = new RequestEntity();
            entity.setShow_loading(true);
            entity.setUrl("/Api/Repair/RemindRepairUser");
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
                        Tools.showToast(mContext, "提醒成功!");
                        // On status 100 the current rows are not cleared first, unlike a delete;
                        // refresh() is called directly.
                        refresh();
                    }

                }
            });
            mContext.post(entity);
        }
    }


    /**
     * 删除工单弹出框
     */
    private void deleteOrder(final String orderId) {
        // An empty order id stops with a toast before the confirm dialog is built.
        if (StrUtils.isEmpty(orderId)) {
            Tools.showToast(mContext, "参数有误，无法删除！");
        } else {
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
                    // Confirming sends the delete request and then closes the dialog; the negative
                    // button only closes it.
                    sureDelete(orderId);
                    dialog.dismiss();
                }
            });
            mContext.showTip(dialogEntity);
        }
    }

    /**
     * 删除工单
     */
    private void sureDelete(String orderId) {
        RequestEntity entity = new RequestEntity();
        // Asks the post call to show its loading indicator during the delete.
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
                    // On status 100 the list is emptied and the adapter notified before refresh(),
                    // so the removed order disappears at once.
                    mDatas.clear();
                    mQuickAdapter.notifyDataSetChanged();
                    refresh();
                }

            }
        });
        mContext.post(entity);
    }

}
