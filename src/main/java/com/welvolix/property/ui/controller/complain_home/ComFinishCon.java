/*
 * Drives a paged list of finished complaints through BasePageListController, sharing its mDatas,
 * page, stautus, adapter and refresh-layout state. loadData requests one page and passes the reply
 * to requestSuccess, which appends rows; setItemData binds each row with the complaint id for
 * opening details and the complaint order id for deleting. A delete goes through a confirmation
 * dialog to sureDelete, and a successful delete clears the list and reloads it via refresh.
 */
package com.welvolix.property.ui.controller.complain_home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.complain.finish_item.ComFinishListEntity;
import com.welvolix.property.api.entity.complain.finish_item.DataFinishItem;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.complain.detail.ComFinishDetailActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 功能:投诉管理-已完成的投诉列表
 * <p/>
 */

public class ComFinishCon extends BasePageListController<ComFinishListEntity> implements View.OnClickListener {

    public ComFinishCon(BaseActivity context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_complain_finish;
    }

    @Override
    public void setItemData(BaseAdapterHelper helper, ComFinishListEntity item) {

        helper.setText(R.id.tvTitle, item.getComplaintypeid());  //标题
        helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));//时间

        helper.setImage(R.id.svMarks, item.getComplaintypepic());  //图片
        helper.setTextHtml(R.id.tvMarks, item.getComplainremarks());   //内容

        // Row and delete button carry different ids: a row tap needs the complaint id for the
        // detail screen, while deletion works on the complaint order id.
        helper.setTag(R.id.rlContent, item.getComplainid());  //背景
        helper.setOnClickListener(R.id.rlContent, this);

        helper.setTag(R.id.tvDelete, item.getComplainordersid());           //是否删除
        helper.setOnClickListener(R.id.tvDelete, this);

    }

    @Override
    protected void loadData() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Complain/SuccessOverList");

        Map<String, String> params = new HashMap<>();
        // Encrypting the page number means page 3 goes out as the AES encoding of "3".
        params.put("page", AESUtils.encode(String.valueOf(page.getP())));
        entity.setParamsMap(params);
        // Only before any data has loaded does this show the full loading state; requestSuccess
        // sets the init flag once a non-empty page arrives.
        toggleLoading(!isInitData());
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(final String response) {
                toggleEmpty(false);
                // Refresh replies replace the list, so the old rows are cleared first; load-more
                // replies keep them and only stop the footer spinner and load-more state.
                if (stautus == refresh) {
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                    mDatas.clear();
                } else if (stautus == loadMore) {
                    footerProgressBar.setVisibility(View.GONE);
                    slRefresh.setLoadMore(false);
                }
                // Notifying here, before parsing, keeps the adapter in step with the just-cleared
                // list even if parsing then fails.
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
            // A status other than 100 shows the server's message and adds nothing; any exception
            // during parsing shows the json_empty text instead.
            if (commonXkMsg.getStatus() == 100) {
                JsonParserHelper<DataFinishItem> helper = new JsonParserHelper<DataFinishItem>(DataFinishItem.class, 1);
                DataFinishItem entity = helper.getBean(commonXkMsg.getDatas());

                List<ComFinishListEntity> list = entity.getSuccessOverList().getList();
                // A null or empty list only shows the empty view on refresh; on load-more the
                // shown rows stay and nothing is added.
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
            case R.id.rlContent:
                // The tag is the complaint id set in setItemData; it goes to the detail screen as
                // the complainId extra.
                String repairId = (String) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("complainId", repairId);
                Intent intent = new Intent(mContext, ComFinishDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                //跳转到已完成的界面
                break;
            case R.id.tvDelete:
                // This tag is the complaint order id, not the complaint id.
                String repairIdCan = (String) v.getTag();
                deleteOrder(repairIdCan);
                break;
            default:
                break;
        }
    }

    private void deleteOrder(final String complainOrdersId) {
        // Null or empty ids end in a toast with no dialog; otherwise the delete only happens if
        // the positive button is pressed.
        if (StrUtils.isEmpty(complainOrdersId)) {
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
                    // The delete request is started first and the dialog closed after.
                    sureDelete(complainOrdersId);
                    dialog.dismiss();

                }
            });
            mContext.showTip(dialogEntity);
        }
    }

    // 点击确定的进行网络请求数据的操作
    private void sureDelete(String complainOrdersId) {

        // Sends the encrypted order id with a loading box shown. A reply of status 100 shows the
        // success toast and reloads; other statuses and network errors change nothing in the list.
        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setUrl("/Api/Complain/DeleteComplainOrder");//请求接口路由
        Map<String, String> params = new HashMap<>();
        params.put("complainOrdersId", AESUtils.encode(complainOrdersId));

        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(final String response) {

                JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
                if (jsonBaseEntity.getStatus() == 100) {
                    Tools.showToast(mContext, "删除成功!");

                    // Clearing first takes the deleted row off screen before the reload fills the
                    // list again.
                    mDatas.clear();
                    mQuickAdapter.notifyDataSetChanged();
                    refresh();      //重新请求列表
                }
            }

            @Override
            public void error() {

            }
        });
        mContext.post(entity);


    }


}
