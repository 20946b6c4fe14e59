/*
 * Screen where a complaint is marked finished with a remark. The complaint id arrives in the
 * launch extras, the user types the remark, and tapping the confirm button sends both to the
 * server. On status 100 it shows a success toast, posts an event asking the complaint list to
 * refresh its in-progress tab, and closes.
 */
package com.welvolix.property.ui.activity.complain;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理完成内容编辑界面
 * 
 */
public class ComplainFinishEditAct extends BaseActivity {
	@InjectView(R.id.etFinishContent)
	EditText etFinishContent;
	private String complainId;

	@Override
	protected void getBundleExtras(Bundle extras) {
		// comFinish sends this value, so the launching screen must supply "complainId".
		complainId = extras.getString("complainId");
	}

	@Override
	protected void initVariables() {

	}

	@Override
	protected void initViews() {
		mTitleManager.setTitle("处理完成");
	}

	@Override
	protected void loadData() {

	}



	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_complain_finish_eidt;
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
		return false;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@OnClick(R.id.tvSure)
	public void onClick() {
		comFinish();
	}

	private void comFinish() {
		RequestEntity entity = new RequestEntity();
		entity.setShow_loading(true);
		// Trimmed, so leading and trailing spaces are not sent; an empty remark is still sent.
		String complainOrdersRemarks = etFinishContent.getText().toString().trim();
		entity.setUrl("/Api/Complain/SueecssOver");
		Map<String, String> params = new HashMap<String, String>();
		// Both values go through AESUtils.encode before being placed in the form parameters.
		params.put("complainId", AESUtils.encode(complainId));
		params.put("complainOrdersRemarks", AESUtils.encode(complainOrdersRemarks));
		entity.setParamsMap(params);
		entity.setCallback(new MyStringCallBack() {
			@Override
			public void strLoaded(String response) {
				try {
					JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
					if (jsonBaseEntity.getStatus() == 100) {
						Tools.showToast(ComplainFinishEditAct.this, "处理成功!");
						// ComplainListActivity maps this code to eventRefreshHandList, which
						// reloads its in-progress page.
						EventBus.getDefault().post(new EventCenter<String>(EventCode.complainHomeList_refreshHandList));
						ComplainFinishEditAct.this.finish();
					} else {
						Tools.showToast(ComplainFinishEditAct.this, jsonBaseEntity.getMsg());
					}
				} catch (Exception e) {
					// A response that fails to parse shows no message and leaves the screen open.
					e.printStackTrace();
				}
			}

			@Override
			public void error() {

			}
		});
		post(entity);
	}

}
