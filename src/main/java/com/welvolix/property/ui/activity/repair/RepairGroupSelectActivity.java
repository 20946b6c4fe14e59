/*
 * Screen that lists organisation sections and forwards the staff already chosen for a repair or
 * complaint. loadData fetches the sections into mDatas for the vertical list. The staff picked
 * earlier arrive in the extras as mDeliverDatas; their pictures fill the horizontal head list.
 * Tapping a section or the search bar passes the same staff, type and repairId on to the next
 * screen. tvSure confirms with a dialog, then posts an appoint, transfer or complaint-appoint
 * request chosen by type, using the first staff entry. Success broadcasts an EventBus code and
 * closes the screen.
 */
package com.welvolix.property.ui.activity.repair;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseQuickAdapter;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.PLog;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.GroupEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.SelectPersonEntity;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按组织结构查看--选择组织
 */
public class RepairGroupSelectActivity extends BaseActivity {
	
	@InjectView(R.id.rvContactor)
	RecyclerView rvContactor;
	@InjectView(R.id.tvSure)
	TextView tvSure;
	@InjectView(R.id.rvHead)
	RecyclerView rvHead;
	
	/**
	 * Adapter for the upper section list. It reads mDatas directly, so changes to that list only
	 * show after notifyDataSetChanged.
	 */
	private QuickAdapter<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity> mQuickAdapter;
	
	private List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity> mDatas = new ArrayList<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity>();
	
	/**
	 * Adapter for the lower head strip. Each string in heads is a picture value taken from one
	 * entry of mDeliverDatas.
	 */
	private QuickAdapter<String> mHeadsAdapter;
	private List<String> heads = new ArrayList<String>();
	private String repairId;
	private String type; // 操作类型：0 指派，1 流转，2 投诉指派
	/**
	 * Staff already picked on an earlier screen. Every later screen and request takes this list as
	 * is, and the requests only read entry 0.
	 */
	private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDeliverDatas = new ArrayList<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>(); 

	@Override
	protected void getBundleExtras(Bundle extras) {
		// Only a non-empty staff list is copied. A null or empty one leaves mDeliverDatas empty,
		// and updateReceive then shows no heads.
		SelectPersonEntity entity = (SelectPersonEntity) extras.get("repair_point");
		List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDatas = entity.getmDatas();
		if (mDatas != null && mDatas.size() > 0) {
			mDeliverDatas.addAll(mDatas);
		}

		repairId = extras.getString("repairId");
		type = extras.getString("repair_appoint_type");
	}

	@Override
	protected void initVariables() {
		
	}

	/**
	 * initBottomRv has to come before updateReceive, because updateReceive calls
	 * mHeadsAdapter.notifyDataSetChanged and the adapter is only created in initBottomRv. Heads
	 * appear only if mDeliverDatas is already filled when this runs.
	 */
	@Override
	protected void initViews() {
		// title
		setUpTitle();
		// 上面list
		initContentRv();
		// 下面list
		initBottomRv();
		// 更新流转人或被指派人
		updateReceive();
	}

	/**
	 * Requests the section list with type "1", passed through AESUtils.encode like every parameter
	 * here. The raw response string goes to requestSuccess, and error() leaves the list as it is.
	 */
	@Override
	protected void loadData() {
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Section/SectionList");
		final Map<String,String> params = new HashMap<String, String>();
		params.put("type", AESUtils.encode("1"));
		entity.setParamsMap(params);
		entity.setCallback(new MyStringCallBack(){
			@Override
			public void strLoaded(String str) {
				requestSuccess(str);
			}

			@Override
			public void error() {
				
			}});
		post(entity);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_repair_select_group;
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
		return true;
	}
	
	/**
	 * All three codes close this screen, including the codes this activity posts itself after a
	 * successful request.
	 */
	@Override
	protected void onEventComming(EventCenter eventCenter) {
		switch (eventCenter.getEventCode()) {
		case EventCode.select_repair_group:
			finish();
			break;
		case EventCode.complainHomeList_refreshPendList:
			// 结束页面
			finish();
			break;
		case EventCode.repairHomeList_refreshPendList:
			finish();
			break;

		default:
			break;
		}
	}

	private void setUpTitle() {
		mTitleManager.setTitle("按组织架构查看");
		mTitleManager.setOperating(R.mipmap.mail_perso_cancle, new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}});
	}

	private void initContentRv() {
		// Rows show the section name and, when it has staff, their count. A tap on a row goes
		// through itemClick with the adapter's item at that position.
		mQuickAdapter = new QuickAdapter<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity>(mContext,R.layout.item_connect_group,mDatas) {
			@Override
			protected void convert(BaseAdapterHelper helper, GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity item) {
				helper.setText(R.id.tvGroupName, item.sectionname);
				// A null stafflist counts as zero, as itemClick also allows for it being
				// null. A zero count leaves tvGroupNum unset, so a recycled row can keep
				// an earlier group's number.
				int groupPersonNum = item.stafflist == null ? 0 : item.stafflist.size();
				if (groupPersonNum > 0) {
					helper.setText(R.id.tvGroupNum, String.valueOf(groupPersonNum));
				}
			}
		};
		rvContactor.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
		mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				final GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity entity =  mQuickAdapter.getItem(position);
				itemClick(entity);
			}
		});
		rvContactor.setAdapter(mQuickAdapter);
		rvContactor.addItemDecoration(new DividerDecoration(this));
	}
	
	/**
	 * Opens the inner group screen only for a section with at least one staff member. It passes
	 * the section id and name plus the unchanged type, repairId and mDeliverDatas, so the next
	 * screen can carry on with the same operation.
	 */
	private void itemClick(GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity entity) {
		final List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> stafflist = entity.stafflist;
		if (stafflist != null && stafflist.size() != 0) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("repairGroupSectionId", entity.sectionid);
			bundle.putSerializable("repairGroupSectionName", entity.sectionname);
			bundle.putString("repair_appoint_type", type);
			SelectPersonEntity selectPersonEntity = new SelectPersonEntity();
			PLog.i("员工长度" + mDeliverDatas.size());
			selectPersonEntity.setmDatas(mDeliverDatas);
			bundle.putSerializable("repair_point", selectPersonEntity);
			bundle.putString("repairId", repairId);
			readyGo(RepairGroupInnerActivity.class, bundle);
		} else {
			Tools.showToast(this, "该部门暂且没有相关人员!");
		}
	}
	
	/**
	 * Lays out the horizontal picture strip. heads is normally still empty at this point, so the
	 * refresh here shows nothing until updateReceive fills the list.
	 */
	private void initBottomRv() {
		mHeadsAdapter = new QuickAdapter<String>(mContext,R.layout.item_add_friend_sv,heads) {

			@Override
			protected void convert(BaseAdapterHelper helper, String item) {
				helper.setImage(R.id.add_item_sv, item);
			}
		};
		rvHead.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
		rvHead.setAdapter(mHeadsAdapter);

		mHeadsAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Parses the body with Gson and appends the sections, not replacing them. A second response
	 * would list every group again. The chain entity.datas.SectionList.list has to be present for
	 * the add to succeed.
	 */
	private void requestSuccess(String result) {
		Gson gson = new Gson();
		GroupEntity entity = gson.fromJson(result, GroupEntity.class);
		// 加载数据
		List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity> groupList = entity.datas.SectionList.list;
		mDatas.addAll(groupList);
		mQuickAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 更新流转人或者被指派人
	 */
	private void updateReceive() {
		// Adds one head per picked staff member, in list order. With two picked staff, heads gets
		// two picture values and tvSure's text changes. With none, tvSure keeps its layout text.
		if (mDeliverDatas.size() != 0) {
			for (int i = 0; i < mDeliverDatas.size(); i++) {
				StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity entity = mDeliverDatas.get(i);
				heads.add(entity.staffpicurl);
			}
			mHeadsAdapter.notifyDataSetChanged();
			tvSure.setText("确定");
		}
	}
	
	/**
	 * Handles both the search bar and the confirm button, wired through the ViewInjector.
	 */
	@OnClick({R.id.tvSure, R.id.llSearch})
	public void onClick(View view) {
		switch (view.getId()) {
			// 搜索跳转
			case R.id.llSearch:
				SelectPersonEntity searchEntity = new SelectPersonEntity();
				searchEntity.setmDatas(mDeliverDatas);
				Bundle bundleSearch = new Bundle();
				bundleSearch.putSerializable("repair_point", searchEntity);
				bundleSearch.putString("repair_appoint_type", type);
				bundleSearch.putString("repairId", repairId); 
				readyGo(RepariSearchPersonActivity.class, bundleSearch);
				break;

			case R.id.tvSure:
				// A null or empty type, or any value other than "0", "1" or "2", makes the confirm
				// tap do nothing.
				if (!StrUtils.isEmpty(type)) {
					if (type.equals("0")) {
						appoint();
					} else if (type.equals("1")) {
						exchange();
					} else if (type.equals("2")) {
						comAppoint();
					} 
				}
				break;

			default:
				break;
		}
	}

	/**
	 * 确定指派
	 */
	private void appoint() {
		// Nothing is sent without a picked staff member. Otherwise the request only goes out from
		// the dialog's positive button.
		if (mDeliverDatas.size() == 0) {
			Tools.showToast(this, "请选择相关人员!");
		} else {
			DialogEntity dialogEntity = new DialogEntity();
			dialogEntity.setContent(getString(R.string.repair_appoint));
			dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					sureAppoint();
				}
			});
			showTip(dialogEntity);
		}
	}

	/**
	 * 确认指派网络请求
	 */
	private void sureAppoint() {
		// Sends repairId and the first picked staff id. Only a status of exactly 100 counts as
		// success. That case posts repairHomeList_refreshPendList, which this activity also
		// listens for, and then closes the screen.
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Repair/Appoint");
		final Map<String,String> params = new HashMap<String, String>();
		params.put("repairId", AESUtils.encode(repairId));
		params.put("staffId", AESUtils.encode(mDeliverDatas.get(0).staffid));
		entity.setParamsMap(params);
		entity.setShow_loading(true);
		entity.setCallback(new MyStringCallBack(){

			@Override
			public void strLoaded(String str) {
				JsonBaseEntity baseXkMsg = new JsonBaseEntity(str);
				if (baseXkMsg.getStatus() == 100) {
					Tools.showToast(RepairGroupSelectActivity.this, "指派成功!");
					EventBus.getDefault().post(new EventCenter<String>(EventCode.repairHomeList_refreshPendList));
					finish();
				} else {
					Tools.showToast(RepairGroupSelectActivity.this, "指派失败!");
				}
			}

			@Override
			public void error() {
				
			}});
		post(entity);
	}
	
	/**
	 * 流转
	 */
	private void exchange() {
		// Same guard and confirm flow as appoint, but with its own prompt text, and it leads to
		// sureExchange.
		if (mDeliverDatas.size() == 0) {
			Tools.showToast(this, "请选择相关人员!");
		} else {
			DialogEntity dialogEntity = new DialogEntity();
			dialogEntity.setContent("确定流转给该人员处理吗？");
			dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					sureExchange();
				}
			});
			showTip(dialogEntity);
		}
	}
	
	/**
	 * 确认流转
	 */
	private void sureExchange() {
		// Posts to the transfer endpoint with the same two parameters as sureAppoint. On success
		// it broadcasts repairHomeList_refreshHandList instead, a code that onEventComming does
		// not handle.
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Repair/TrueOut");
		final Map<String,String> params = new HashMap<String, String>();
		params.put("repairId", AESUtils.encode(repairId));
		params.put("staffId", AESUtils.encode(mDeliverDatas.get(0).staffid));
		entity.setParamsMap(params);
		entity.setShow_loading(true);
		entity.setCallback(new MyStringCallBack(){
			@Override
			public void strLoaded(String str) {
				JsonBaseEntity baseXkMsg = new JsonBaseEntity(str);
				if (baseXkMsg.getStatus() == 100) {
					Tools.showToast(RepairGroupSelectActivity.this, "流转成功!");
					EventBus.getDefault().post(new EventCenter<String>(EventCode.repairHomeList_refreshHandList));
					finish();
				} else {
					Tools.showToast(RepairGroupSelectActivity.this, "流转失败!");
				}
			}
			@Override
			public void error() {
				
			}});
		post(entity);
	}
	
	/**
	 * 投诉指派
	 */
	private void comAppoint() {
		// Uses the same prompt string as appoint, but the confirmed request is for a complaint.
		if (mDeliverDatas.size() == 0) {
			Tools.showToast(this, "请选择相关人员!");
		} else {
			DialogEntity dialogEntity = new DialogEntity();
			dialogEntity.setContent(getString(R.string.repair_appoint));
			dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					sureComAppoint();
				}
			});
			showTip(dialogEntity);
		}
	}
	
	/**
	 * 确认投诉指派网络请求
	 */
	private void sureComAppoint() {
		// Here repairId is sent under the complainId key, so for type "2" the incoming repairId
		// extra holds a complaint id. On status 100 it posts complainHomeList_refreshPendList
		// before the toast and the finish.
		RequestEntity entity = new RequestEntity();
		entity.setUrl("/Api/Complain/Appoint");
		final Map<String,String> params = new HashMap<String, String>();
		params.put("complainId", AESUtils.encode(repairId));
		params.put("staffId", AESUtils.encode(mDeliverDatas.get(0).staffid));
		entity.setParamsMap(params);
		entity.setShow_loading(true);
		entity.setCallback(new MyStringCallBack(){

			@Override
			public void strLoaded(String str) {
				JsonBaseEntity baseXkMsg = new JsonBaseEntity(str);
				if (baseXkMsg.getStatus() == 100) {
					// 通知相关页面结束
					EventBus.getDefault().post(new EventCenter(EventCode.complainHomeList_refreshPendList));
					Tools.showToast(RepairGroupSelectActivity.this, "指派成功!");
					finish();
				} else {
					Tools.showToast(RepairGroupSelectActivity.this, "指派失败!");
				}
			}

			@Override
			public void error() {
				
			}});
		post(entity);
	}
}
