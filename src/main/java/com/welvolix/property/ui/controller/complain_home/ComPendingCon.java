/*
 * Shows a paged list of complaints waiting to be accepted, loaded through loadData and
 * requestSuccess in the same way as the other list controllers. Each reply also carries a flag,
 * kept in isAppiont, that decides whether rows show the appoint button. Tapping a row opens its
 * detail screen, appoint opens person selection, and accept posts an acceptance request and then
 * reloads the list through refresh.
 */
package com.welvolix.property.ui.controller.complain_home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.complain.pend_item.ComPendListEntity;
import com.welvolix.property.api.entity.complain.pend_item.DataPendItem;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.complain.detail.ComPendDetailActivity;
import com.welvolix.property.ui.activity.repair.RepairPersonSelectActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComPendingCon extends BasePageListController<ComPendListEntity> implements View.OnClickListener{

	/**
	 * Assigned from every successful reply before its rows are added, so it always holds the value
	 * from the latest page. setItemData compares it with "1" for every row.
	 */
	private String isAppiont ;

	public ComPendingCon(BaseActivity context) {
		super(context);
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_complain_pending;
	}

	@Override
	public void setItemData(BaseAdapterHelper helper,
			 ComPendListEntity item) {
		helper.setText(R.id.tvTitle, item.getComplaintypeid());
		helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));
		helper.setImage(R.id.svMarks, item.getComplaintypepic());
		helper.setTextHtml(R.id.tvMarks, item.getComplainremarks());
		// 是否设置指派
		helper.setVisible(R.id.tvAppoint, isAppiont.equals("1"));

		helper.setTag(R.id.rlContent, item.getComplainid());
		helper.setOnClickListener(R.id.rlContent, this);

		helper.setTag(R.id.tvAppoint, item.getComplainid());
		helper.setOnClickListener(R.id.tvAppoint, this);


		helper.setTag(R.id.tvAccept, item.getComplainid());
		helper.setOnClickListener(R.id.tvAccept, this);


	}

	@Override
	protected void loadData() {
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Complain/WaitAcceptList");
		Map<String,String> params = new HashMap<>();
		params.put("page", AESUtils.encode(String.valueOf(page.getP())));
		entity.setParamsMap(params);
		toggleLoading(!isInitData());
		entity.setCallback(new MyStringCallBack(){
			@Override
			public void strLoaded(String response) {
				// Here the loading view is turned off, and the empty view is shown by
				// requestSuccess only when a refresh returns no rows or parsing fails.
				toggleLoading(false);
				// A refresh clears the old rows before the new page is appended, while a load-more
				// keeps them and only hides the footer spinner.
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
			if (commonXkMsg.getStatus() == 100){
				JsonParserHelper<DataPendItem> helper = new JsonParserHelper<DataPendItem>(DataPendItem.class,1);
				DataPendItem entity = helper.getBean(commonXkMsg.getDatas());
				// The flag and the list are read from the same wait-accept block of the reply.
				isAppiont = entity.getWaitAcceptList().getIsAppiont();
				List<ComPendListEntity> list = entity.getWaitAcceptList().getList();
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
			// If parsing fails, the empty view is shown together with the toast, even when earlier
			// rows are still in mDatas.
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
		switch (v.getId()){
			case R.id.rlContent:
				String complainId = (String) v.getTag();
				Bundle bundle = new Bundle();
				bundle.putString("complainId",complainId);
				Intent intent = new Intent(mContext, ComPendDetailActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				break;
			case R.id.tvAppoint:
				//跳转到人员选择页面
				String repairIdEx = (String) v.getTag();

				Bundle bundleEX = new Bundle();
				// The complaint id is sent under the key "repairId", together with appoint type
				// "2", so the person selection screen can tell this case apart.
				bundleEX.putString("repairId", repairIdEx);
				bundleEX.putString("repair_appoint_type", "2");//托管投诉，传2

				Intent intentRx = new Intent(mContext, RepairPersonSelectActivity.class);
				intentRx.putExtras(bundleEX);
				mContext.startActivity(intentRx);
				break;
			case R.id.tvAccept:
				//接收
				String repairIdRu = (String) v.getTag();
				// After acceptOrder the accept case falls into default, which only breaks.
				acceptOrder(repairIdRu);

			default:
				break;
		}
	}

	/**
	 * Posts the AES-encoded complaint id with the loading indicator on. A status of 100 shows a
	 * success toast and calls the base refresh to reload the list, and any other status shows a
	 * failure toast. Parse exceptions are only printed, and the error callback does nothing.
	 */
	private void acceptOrder(final String repairIdRu) {
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Complain/Acceptance");
		Map<String,String > params = new HashMap<>();
		params.put("complainId", AESUtils.encode(repairIdRu));
		entity.setParamsMap(params);
		entity.setShow_loading(true);
		entity.setCallback(new MyStringCallBack(){
			@Override
			public void strLoaded(String response) {
				try {
					JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
					if (commonXkMsg.getStatus() == 100){
						Tools.showToast(mContext, "受理成功!");
						refresh();
					}else {
						Tools.showToast(mContext, "受理失败!");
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
