/*
 * Shows a paged list of repair orders from the user-delete-list endpoint. The list follows the
 * usual cycle: loadData, then reset of the refresh or load-more indicator, then requestSuccess,
 * which appends the parsed items. Rows open a cancel-detail screen by repair id. The delete button
 * first checks the id, then asks for confirmation in a dialog, and only on confirm does sureDelete
 * post the delete request and reload the list.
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
import com.welvolix.property.api.entity.repair.cancel_list.CancelListItemEntity;
import com.welvolix.property.api.entity.repair.cancel_list.DataCancelList;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.repair.RepairCancelDetailActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairCancelCon extends BasePageListController<CancelListItemEntity> implements View.OnClickListener{

	public RepairCancelCon(BaseActivity context) {
		super(context);
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_repair_cancel;
	}

	@Override
	public void setItemData(BaseAdapterHelper helper,
			CancelListItemEntity item) {
		// Each row shows the repair type, a formatted creation time, the type picture and the
		// remarks rendered as HTML.
		helper.setText(R.id.tvTitle, item.getRepairtypeid());
		helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));

		helper.setImage(R.id.svMarks, item.getRepairtypepic());
        helper.setTextHtml(R.id.tvMarks, item.getRepairremarks());

		// The row body and the delete button both carry the repair id as their tag, which onClick
		// reads back as a String.
		helper.setTag(R.id.rlContent, item.getRepairid());
		helper.setOnClickListener(R.id.rlContent, this);

		helper.setTag(R.id.tvDelete, item.getRepairid());
		helper.setOnClickListener(R.id.tvDelete, this);
	}

	@Override
	protected void loadData() {
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Repair/UserDeleteList");
		Map<String,String > map = new HashMap<>();
		map.put("page", AESUtils.encode(String.valueOf(page.getP())));
		entity.setParamsMap(map);
		// The loading view is shown only before the first non-empty page, because
		// setInitData(true) is set in requestSuccess.
		toggleLoading(!isInitData());
		entity.setCallback(new MyStringCallBack(){
			@Override
			public void strLoaded(String response) {
				toggleEmpty(false);

				// A refresh clears the existing rows before the new page is appended, while a
				// load-more keeps them so the next page follows the last row.
				if (stautus == refresh){
					ivRound.clearAnimation();
					slRefresh.setRefreshing(false);
					mDatas.clear();
				}else if (stautus == loadMore){
					footerProgressBar.setVisibility(View.GONE);
					slRefresh.setLoadMore(false);
				}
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
			// Only status 100 is treated as success. Any other status shows the server's message
			// and leaves the rows unchanged.
			if (commonXkMsg.getStatus() == 100){
				JsonParserHelper<DataCancelList> helper = new JsonParserHelper<DataCancelList>(DataCancelList.class);
				DataCancelList entity = helper.getBean(commonXkMsg.getDatas());
				List<CancelListItemEntity> list = entity.getUserDeleteList().getList();
				// An empty page during load-more leaves the list as it is. Only an empty refresh
				// switches to the empty view.
				if(list!=null && list.size()>0){
					mDatas.addAll(list);
					setInitData(true);
					mQuickAdapter.notifyDataSetChanged();
				}else if (stautus == refresh){
					showEmpty();
				}
			}else {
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
		switch (v.getId()){
			case R.id.rlContent:
				String repairId = (String) v.getTag();
				Bundle bundle = new Bundle();
				bundle.putString("repairId",repairId);
				Intent intent = new Intent(mContext,RepairCancelDetailActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				break;
			case R.id.tvDelete:
				String repairIdEx = (String) v.getTag();
				// A tap on delete sends no request by itself; deleteOrder only opens the
				// confirmation dialog.
				deleteOrder(repairIdEx);
				break;
			default:
				break;
		}
	}

	private void deleteOrder(final String orderId){
		// A null or empty id stops here with a toast, and no dialog is shown.
		if (StrUtils.isEmpty(orderId)){
			Tools.showToast(mContext, "参数有误，无法删除！");
			return;
		}
		DialogEntity dialogEntity = new DialogEntity();
		dialogEntity.setContent("确定删除工单？");
		// Cancel only closes the dialog. The request is sent only from the positive button, after
		// that dialog is dismissed.
		dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//确定删除
				sureDelete(orderId);
			}
		});
		mContext.showTip(dialogEntity);
	}

	/**
	 * Posts the AES-encoded repair id with the loading indicator on. On status 100 it clears the
	 * rows and notifies the adapter before calling refresh, so the list is empty while the new
	 * page loads. Other statuses and the error callback change nothing.
	 */
	private void sureDelete(String orderId) {
		RequestEntity entity = new RequestEntity();
		entity.setShow_loading(true);
		entity.setUrl("/Api/Repair/DeleteRevokeRepair");
		Map<String,String> params = new HashMap<>();
		params.put("repairId", AESUtils.encode(orderId));
		entity.setParamsMap(params);
		entity.setCallback(new MyStringCallBack(){
			@Override
			public void strLoaded(String response) {
				JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
				if (jsonBaseEntity.getStatus() == 100){
					Tools.showToast(mContext, "删除成功!");
					mDatas.clear();
					mQuickAdapter.notifyDataSetChanged();
					refresh();
				}
			}

			@Override
			public void error() {

			}
		});
		mContext.post(entity);
	}

}
