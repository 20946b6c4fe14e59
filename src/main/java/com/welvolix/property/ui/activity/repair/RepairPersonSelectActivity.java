/*
 * Lets the user pick one staff member for a repair or complaint order, then appoints or transfers
 * the order to that person. loadData posts for the staff list, and the response is parsed into
 * mData. The entries are copied, sorted by pinyin initial into mAllLists, and shown in rvContactor
 * with sticky letter headers and a SideBar for jumping. Checking a row through onCheck replaces
 * selectLists with that one person and refreshes the avatar strip in rvHead. The confirm button
 * picks appoint, exchange or comAppoint from the type extra; each shows a confirm dialog, posts
 * its request and, on status 100, broadcasts a refresh event and finishes.
 */
package com.welvolix.property.ui.activity.repair;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.SelectPersonEntity;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.repair_contactor.RepairContactAdapter;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.utils.pinyin.CharacterParser;
import com.welvolix.property.utils.pinyin.PinyinComparator;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人主界面
 */
public class RepairPersonSelectActivity extends BaseActivity implements
		CheckedCallBack{

	@InjectView(R.id.llSearch)LinearLayout llSearch;//搜索
	@InjectView(R.id.rvContactor)RecyclerView rvContactor;
	@InjectView(R.id.sbContact)SideBar sbContact;//侧滑条
	@InjectView(R.id.tvContactDialog)TextView tvContactDialog;
	@InjectView(R.id.rvHead)RecyclerView rvHead;

	/**
	 * Working list of copies built by seperateLists; it is sorted in place before being appended
	 * to mAllLists.
	 */
	private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mContacts=new ArrayList<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>();
	
	/**
	 * Backing list handed to RepairContactAdapter, so positions from the adapter's callbacks index
	 * straight into this list.
	 */
	private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mAllLists=new ArrayList<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>();
    
    private PinyinComparator mPinyinComparator;
	private CharacterParser mCharacterParser;
	
	private RepairContactAdapter mAdapter;
	
	/**
	 * Id of the order being handled; it is sent as repairId or, for complaints, as complainId.
	 */
	private String repairId;
	
	/**
	 * Chooses the action on confirm: "0" repair appoint, "1" transfer, "2" complaint appoint. Any
	 * other value, or an empty one, makes the confirm button do nothing.
	 */
	private String type;
	
	
	/**
	 * Current selection. mPicAdapter uses it as its data, and it is passed on to the search and
	 * group screens. onCheck keeps it at no more than one person, and each submit sends only its
	 * first element's staffid.
	 */
	private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> selectLists=new ArrayList<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>();
	QuickAdapter<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mPicAdapter;
	/**
	 * Parsed staff-list response; it stays null until the first response arrives.
	 */
	StaffEntity mData;
	@Override
	protected void initVariables() {
		mCharacterParser = CharacterParser.getInstance();
		mPinyinComparator = new PinyinComparator();
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// Both values are passed on unchanged to the search and group screens in onClick, so the
		// same order and action carry over to them.
		repairId = extras.getString("repairId");
		type= extras.getString("repair_appoint_type");
	}
	
	@Override
	protected void initViews() {
		initHeadRv();
		sbContact.setTextView(tvContactDialog);
		setUpTitle();
	}
	
	private void initHeadRv(){
		// The adapter is built over selectLists itself, so changes made in onCheck only need a
		// notifyDataSetChanged to appear in rvHead.
		mPicAdapter=new QuickAdapter<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity>(this, R.layout.item_add_friend_sv, selectLists) {
			protected void convert(BaseAdapterHelper helper,StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity item) {
				helper.setImage(R.id.add_item_sv, item.staffpicurl);
			}
	    };
		rvHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		rvHead.setAdapter(mPicAdapter);
		mPicAdapter.notifyDataSetChanged();
	}

	@Override
	protected void loadData() {
		RequestEntity entity=new RequestEntity();
		entity.setUrl("/Api/Section/StaffList");
		Map<String, String> params=new HashMap<String, String>();
		// This type parameter is the constant "1", encoded with AESUtils like every request
		// parameter in this class; it is unrelated to the type field.
		params.put("type", AESUtils.encode("1"));
		entity.setParamsMap(params);
		entity.setShow_loading(true);
		entity.setCallback(new MyStringCallBack() {
			
			@Override
			public void strLoaded(String response) {
				requestSuccess(response);
			}
			
			@Override
			public void error() {
				
			}
		});
		post(entity);
	}
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.act_repair_person_select;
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
	
	@Override
	protected void onEventComming(EventCenter eventCenter) {
		// Closes this screen once another screen completes the job. A confirmed group selection is
		// answered by posting select_repair_group_refresh with 1 before finishing. Each
		// list-refresh event just finishes.
		switch (eventCenter.getEventCode()) {
		case EventCode.select_repair_group:
			EventBus.getDefault().post(new EventCenter(EventCode.select_repair_group_refresh,1));
			finish();
			break;
		case EventCode.complainHomeList_refreshPendList:
			finish();
			break;
		case EventCode.repairHomeList_refreshPendList:
			finish();
			break;
		case EventCode.repairHomeList_refreshHandList:
			finish();
			break;
		}
	}
	
	/**
	 * 设置标题
	 */
	private void setUpTitle(){
		mTitleManager.setTitle("选择联系人");
		mTitleManager.setOperating(R.mipmap.mail_perso_cancle, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * 请求成功
	 */
	private void requestSuccess(String response){
		Gson gson=new Gson();
		// mData is read straight after this as mData.datas.StaffList.list; a response missing
		// those levels leaves the list empty.
		mData = gson.fromJson(response,StaffEntity.class);
		setUI();
	}
	
	/**
	 * 设置界面
	 */
	 private void setUI(){
		//设置右侧SideBar触摸监听
	        sbContact.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
	            @Override
	            public void onTouchingLetterChanged(String s) {
	                //该字母首次出现的位置
	                int position = mAdapter.getPositionForSection(s.charAt(0));
	                // A result of -1 means no row carries that letter; the list then stays where
	                // it is.
	                if (position != -1) {
	                	rvContactor.scrollToPosition(position);
	                }
	            }
	        });
	        if (mData != null && mData.datas != null && mData.datas.StaffList != null) {
	        	seperateLists(mData.datas.StaffList.list);
	        }
	        // setUpAdapter runs even when nothing was parsed, so the list is attached even when it
	        // is empty.
	        setUpAdapter();
	 }
	 
	 /*
	     * 设置mAdapter
	     */
	    private void setUpAdapter() {
	        // The adapter and its decorations are set up once only. Later calls just refresh the
	        // data, so the header and divider decorations are never added a second time.
	        if (mAdapter == null) {
	            mAdapter = new RepairContactAdapter(this, mAllLists);
	            mAdapter.setCheckCallBack(this);
	            LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
	            rvContactor.setLayoutManager(layoutManager);
	            rvContactor.setAdapter(mAdapter);
	            // 实现吸顶效果
	            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
	            rvContactor.addItemDecoration(headersDecor);
	            rvContactor.addItemDecoration(new DividerDecoration(this));
	            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
	                @Override
	                public void onChanged() {
	                    // The sticky-header decoration keeps its header views, so they are
	                    // invalidated after each full data change to match the new letters.
	                    headersDecor.invalidateHeaders();
	                }
	            });
	            
	            mAdapter.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {//选中状态通过 onCheck 回调处理
						
					}
				});
	        } else {
	            mAdapter.notifyDataSetChanged();
	        }
	    }
	    
	    /*
	     * 复制人员数据，设置拼音首字母并排序
	     */
	    private void seperateLists(List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> in) {
	        // A null or empty list adds nothing, leaving mAllLists unchanged.
	        if (in != null && in.size() > 0) {
	            for (int i = 0; i < in.size(); i++) {
	            	// Each entry is copied into a new object, so sort letters and the selection
	            	// flags set in onCheck go on the copies, not on the parsed mData entries.
	            	StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity contact=new StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity();
	            	contact.staffid=in.get(i).staffid;
	            	contact.staffwork=in.get(i).staffwork;
	            	contact.staffname=in.get(i).staffname;
	            	contact.staffphone=in.get(i).staffphone;
	            	contact.staffpicurl=in.get(i).staffpicurl;
	            	contact.staffstatus=in.get(i).staffstatus;
	            	contact.staffid=in.get(i).staffid;
	                // 姓名转拼音，取大写首字母
	                String pinyin = mCharacterParser.getSelling(in.get(i).staffname);
	                // Example: a name whose pinyin is "zhang" gives "Z". An empty pinyin gives "",
	                // which fails the A-Z test below, so that entry's sort letter is never set.
	                String sortString = pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase();
	                if (sortString.matches("[A-Z]")) {
	                	contact.setSortLetters(sortString.toUpperCase());
	                }
	                mContacts.add(contact);
	            }
	            // 根据 a-z 进行排序源数据
	            Collections.sort(mContacts, mPinyinComparator);
	            // Appending after the sort makes mAllLists, and so the adapter positions, follow
	            // the sorted order.
	            mAllLists.addAll(mContacts);
	        }
	    }
	    
	    /**
		 * 选择不同的选项
		 */
		@OnClick({R.id.tvSure, R.id.llSearch, R.id.llGroup})
		public void onClick(View v) {
			Bundle bundle;
			SelectPersonEntity selectEntity;
			switch (v.getId()) {
			case R.id.llSearch://搜索
				selectEntity=new SelectPersonEntity();
				selectEntity.setmDatas(selectLists);
				bundle = new Bundle();
				bundle.putSerializable("repair_point", selectEntity);
				bundle.putString("repair_appoint_type",type);
				bundle.putString("repairId",repairId);
				readyGo(RepariSearchPersonActivity.class, bundle);
				break;
			case R.id.llGroup://跳到群圈选择联系人
				selectEntity=new SelectPersonEntity();
				selectEntity.setmDatas(selectLists);
				bundle = new Bundle();
				bundle.putSerializable("repair_point", selectEntity);
				bundle.putString("repair_appoint_type", type);
				bundle.putString("repairId",repairId);
				readyGo(RepairGroupSelectActivity.class, bundle);
				break;
			case R.id.tvSure://确定
				// A null or empty type skips all three actions, so nothing happens on confirm.
				if (!StrUtils.isEmpty(type)) {
					if (type.equals("0")) {
						appoint();
					}else if(type.equals("1")){
						exchange();
					}else if(type.equals("2")){
						comAppoint();
					}
				}
				break;
			default:
				break;
			}
		}
		
		 /**
	     * 流转
	     */
	    private void exchange(){
	    	// The empty check comes before the dialog because sureExchange reads
	    	// selectLists.get(0) when the dialog is confirmed.
	    	if (selectLists.size() == 0) {
	    		Tools.showToast(RepairPersonSelectActivity.this, "请选择相关人员!");
			}else {
				DialogEntity dialogEntity = new DialogEntity();
				dialogEntity.setContent("确定流转给该人员处理吗？");
				dialogEntity
						.setNegativeListener(new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								
							}
						});

				dialogEntity
						.setPositiveListener(new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								sureExchange();
							}
						});
				
				showTip(dialogEntity);
			}
	    }
	    
	    /**
	     * 确定流转
	     */
		private void sureExchange() {
			RequestEntity entity=new RequestEntity();
			entity.setUrl("/Api/Repair/TrueOut");
			Map<String, String> params=new HashMap<String, String>();
			params.put("repairId", AESUtils.encode(repairId));
			// Only the first selected person is sent; with onCheck's single selection, that is the
			// one checked row.
			params.put("staffId", AESUtils.encode(selectLists.get(0).staffid));
			entity.setParamsMap(params);
			entity.setShow_loading(true);
			entity.setCallback(new MyStringCallBack() {
				
				@Override
				public void strLoaded(String response) {
					JsonBaseEntity baseXkMsg=new JsonBaseEntity(response);
					// On status 100 it posts repairHomeList_refreshHandList so listening screens
					// can reload, then closes. Any other status only shows a failure toast and
					// keeps the screen open.
					if (baseXkMsg.getStatus()==100) {//成功
						  EventBus.getDefault().post(new EventCenter(EventCode.repairHomeList_refreshHandList));
						  Tools.showToast(RepairPersonSelectActivity.this, "流转成功!");
						  finish();
					}else{
						  Tools.showToast(RepairPersonSelectActivity.this, "流转失败!");
					}
				}
				
				@Override
				public void error() {
					
				}
			});
			post(entity);
		}
		
	    /**
	     * 指派
	     */
	    private void appoint(){
	    	// Same flow as exchange, but the dialog text comes from the repair_appoint string and
	    	// confirming calls sureAppoint.
	    	if (selectLists.size() == 0) {
	    		Tools.showToast(RepairPersonSelectActivity.this, "请选择相关人员!");
			}else {
				DialogEntity dialogEntity = new DialogEntity();
				dialogEntity.setContent(getString(R.string.repair_appoint));
				dialogEntity
						.setNegativeListener(new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								
							}
						});

				dialogEntity
						.setPositiveListener(new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								sureAppoint();
							}
						});
				
				showTip(dialogEntity);
			}
	    }
	    
	    /**
	     * 确定指派
	     */
		private void sureAppoint() {
			RequestEntity entity=new RequestEntity();
			entity.setUrl("/Api/Repair/Appoint");
			Map<String, String> params=new HashMap<String, String>();
			params.put("repairId", AESUtils.encode(repairId));
			params.put("staffId", AESUtils.encode(selectLists.get(0).staffid));
			entity.setParamsMap(params);
			entity.setShow_loading(true);
			entity.setCallback(new MyStringCallBack() {
				
				@Override
				public void strLoaded(String response) {
					JsonBaseEntity baseXkMsg=new JsonBaseEntity(response);
					if (baseXkMsg.getStatus()==100) {//成功
						  // A successful appoint posts repairHomeList_refreshPendList, where a
						  // transfer posts the hand-list event.
						  EventBus.getDefault().post(new EventCenter(EventCode.repairHomeList_refreshPendList));
						  Tools.showToast(RepairPersonSelectActivity.this, "指派成功!");
						  finish();
					}else{
						  Tools.showToast(RepairPersonSelectActivity.this, "指派失败!");
					}
				}
				
				@Override
				public void error() {
					
				}
			});
			post(entity);
		}
		
		/**
		 * 投诉指派
		 */
		private void comAppoint(){
			// Uses the same dialog text as appoint; only the request sent on confirm differs.
			if (selectLists.size() == 0) {
	    		Tools.showToast(RepairPersonSelectActivity.this, "请选择相关人员!");
			}else {
				DialogEntity dialogEntity = new DialogEntity();
				dialogEntity.setContent(getString(R.string.repair_appoint));
				dialogEntity
						.setNegativeListener(new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								
							}
						});

				dialogEntity
						.setPositiveListener(new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								sureComAppoint();
							}
						});
				
				showTip(dialogEntity);
			}
		}
		
	    private void sureComAppoint() {
				RequestEntity entity=new RequestEntity();
				entity.setUrl("/Api/Complain/Appoint");
				Map<String, String> params=new HashMap<String, String>();
				// The order id held in repairId is sent under the complainId key to the complaint
				// endpoint. On success, complainHomeList_refreshPendList is posted instead of a
				// repair event.
				params.put("complainId", AESUtils.encode(repairId));
				params.put("staffId", AESUtils.encode(selectLists.get(0).staffid));
				entity.setParamsMap(params);
				entity.setShow_loading(true);
				entity.setCallback(new MyStringCallBack() {
					
					@Override
					public void strLoaded(String response) {
						JsonBaseEntity baseXkMsg=new JsonBaseEntity(response);
						if (baseXkMsg.getStatus()==100) {//成功
							EventBus.getDefault().post(new EventCenter(EventCode.complainHomeList_refreshPendList));
							Tools.showToast(RepairPersonSelectActivity.this, "指派成功!");
							finish();
						}else{
							Tools.showToast(RepairPersonSelectActivity.this, "指派失败!");
						}
					}
					
					@Override
					public void error() {
						
					}
				});
				post(entity);
			}
	    
		@Override
		public void onCheck(int position,boolean isCheck) {
			mAdapter.getItem(position).setSelect(isCheck);
			if (isCheck) {
				// Checking replaces any earlier choice, so selectLists never holds more than one
				// person. Example: check row 2 then row 5, and selectLists holds only row 5's
				// entry.
				selectLists.clear();
				selectLists.add(mAllLists.get(position));
				mPicAdapter.notifyDataSetChanged();
			}else{
				if (!isCheck) {
					// Unchecking removes the entry only if it is the one currently selected;
					// otherwise the avatar strip is left untouched.
					if (selectLists.contains(mAllLists.get(position))) {
						selectLists.remove(mAllLists.get(position));
						mPicAdapter.notifyDataSetChanged();
					}
				}
			}
			
		}
	
}
