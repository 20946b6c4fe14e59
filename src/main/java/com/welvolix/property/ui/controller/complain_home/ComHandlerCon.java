/*
 * Shows a paged list of complaints that are being handled. loadData sends the current page number,
 * AES-encoded, to the handle-list endpoint. Its callback first resets the refresh or load-more
 * indicator, then requestSuccess parses the reply and appends the items to mDatas, which the
 * adapter draws through setItemData. Each row stores its complaint id as the tag of its clickable
 * views, and onClick reads that tag back to open the detail screen or the finish-edit screen.
 */
package com.welvolix.property.ui.controller.complain_home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.complain.hand_item.ComHandListEntity;
import com.welvolix.property.api.entity.complain.hand_item.DataHandItem;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.base.BasePageListController;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.complain.ComplainFinishEditAct;
import com.welvolix.property.ui.activity.complain.detail.ComHandDetailActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComHandlerCon extends BasePageListController<ComHandListEntity> implements View.OnClickListener{

	public ComHandlerCon(BaseActivity context) {
		super(context);
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_complain_handle;
	}

	@Override
	public void setItemData(BaseAdapterHelper helper,
			ComHandListEntity item) {
		// Each row shows the complaint type, a formatted creation time, the type picture and the
		// remarks rendered as HTML.
		helper.setText(R.id.tvTitle, item.getComplaintypeid());
		helper.setText(R.id.tvTime, Tools.showTimeFormat(item.getCreatetime()));
		helper.setImage(R.id.svMarks, item.getComplaintypepic());
		helper.setTextHtml(R.id.tvMarks, item.getComplainremarks());

		// The row body and the finish button both carry the complaint id as their tag, so one
		// onClick can serve every row and tell the rows apart by tag alone.
		helper.setTag(R.id.rlContent, item.getComplainid());
		helper.setOnClickListener(R.id.rlContent, this);

		helper.setTag(R.id.tvFinish, item.getComplainid());
		helper.setOnClickListener(R.id.tvFinish, this);
	}

	@Override
	protected void loadData() {
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Complain/HandleList");
		Map<String,String> params = new HashMap<>();
		params.put("page", AESUtils.encode(String.valueOf(page.getP())));
		entity.setParamsMap(params);
		// The full loading view is shown only until the first non-empty page has arrived, because
		// setInitData(true) is set only when rows are added.
		toggleLoading(!isInitData());
		entity.setCallback(new MyStringCallBack(){
			@Override
			public void strLoaded(String response) {
				// The empty view is hidden first, and requestSuccess shows it again only when a
				// refresh returns no rows.
				toggleEmpty(false);

				// A refresh replaces the list, so old rows are cleared before the new page is
				// appended. A load-more keeps them, so page 2's rows land after page 1's.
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
			// Only status 100 counts as success. Any other status shows the server's message and
			// leaves the list as it is.
			if (commonXkMsg.getStatus() == 100){
				JsonParserHelper<DataHandItem> helper = new JsonParserHelper<DataHandItem>(DataHandItem.class,1);
				DataHandItem entity = helper.getBean(commonXkMsg.getDatas());
				List<ComHandListEntity> list = entity.getHandleList().getList();
				// An empty page during load-more changes nothing, because earlier pages are still
				// valid. Only an empty refresh means there is nothing to show.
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
				// The tag is the String complain id set in setItemData, and it is passed on under
				// the key "complainId".
				String repairId = (String) v.getTag();
				Bundle bundle = new Bundle();
				bundle.putString("complainId", repairId);
				Intent intent = new Intent(mContext, ComHandDetailActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				break;
			case R.id.tvFinish:
				String repairIdFinish = (String) v.getTag();
				Intent intentFi = new Intent(mContext,ComplainFinishEditAct.class);
				Bundle bundleFi = new Bundle();
				bundleFi.putString("complainId", repairIdFinish);
				intentFi.putExtras(bundleFi);
				mContext.startActivity(intentFi);
				break;
			default:
				break;
		}
	}
}
