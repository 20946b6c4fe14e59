/*
 * Shows the details of one closed repair order and lets the user delete it. The order id comes
 * from the "repairId" extra, which getBundleExtras reads before loadData uses it. loadData posts
 * the AES-encoded id to the details endpoint. requestSuccess either switches to the error view
 * with a retry or hands the data to showDetailContent, which fills each block registered in
 * initViews by looking it up by tag. The single "删除" button asks for confirmation and then calls
 * the delete endpoint. On success it posts a refresh event and closes the screen.
 */
package com.welvolix.property.ui.activity.repair;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.detail_cancel.CancelDetialEntity;
import com.welvolix.property.api.entity.repair.detail_cancel.DataCancelDetail;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
import com.welvolix.property.ui.block.repair_detail.FinishTimeUB;
import com.welvolix.property.ui.block.repair_detail.FowardTimeUB;
import com.welvolix.property.ui.block.repair_detail.HandlerContentUB;
import com.welvolix.property.ui.block.repair_detail.OrdernumUB;
import com.welvolix.property.ui.block.repair_detail.OwnerUB;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairCancelDetailActivity extends BaseBlockUiActivity {

    /**
     * Kept raw so loadData and deleteOrder can check it for emptiness, and AES-encoded separately
     * in each request that sends it.
     */
    private String repairId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the extra is missing; the empty checks in loadData and deleteOrder then stop
        // before any request is made.
        repairId = extras.getString("repairId");
    }

    @Override
    protected void initVariables() {
        
    }

    @Override
    protected void initViews() {
        // Registers one block per layout container. The show* methods later find these blocks by
        // tag, so this registration has to happen before a details response is handled.
        mTitleManager.setTitle("报修处理");

        //设置uiblock
        getUiBlockManager()
                .add(R.id.ub_address,new AddressUB())
                .add(R.id.ub_owner,new OwnerUB())
                .add(R.id.ub_forwordtime,new FowardTimeUB())
                .add(R.id.ub_handle_content,new HandlerContentUB())
                .add(R.id.ub_ordernum,new OrdernumUB())
                .add(R.id.ub_createtime,new CreateTimeUB())
                .add(R.id.ub_finishtime,new FinishTimeUB())
                .add(R.id.ub_buttons,new ButtonsUB());
    }

    @Override
    protected void loadData() {
        // With no id there is no request and the loading state is never switched on, so the screen
        // only shows the toast.
        if(StrUtils.isEmpty(repairId)){
            Tools.showToast(this,"参数有误，无法查看!");
            return;
        }

        // The loading state switched on here is cleared only in requestSuccess when data is
        // present; every failure path replaces it with the error view.
        toggleShowLoading(true);


        RequestEntity requestEntity=new RequestEntity();
        requestEntity.setShow_loading(true);
        requestEntity.setUrl("/Api/Repair/RepairGoneDetails");
        Map<String,String> params=new HashMap<String,String>();
        // The server receives the id only in AES-encoded form; sureDelete encodes it the same way.
        params.put("repairId", AESUtils.encode(repairId));
        requestEntity.setParamsMap(params);
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                requestSuccess(str);
            }

            // A network failure shows the error layout with a retry in place of the loading state.
            @Override
            public void error() {
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
            }
        });
        post(requestEntity);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_cancel_detail;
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

    //加载成功
    private void requestSuccess(String result){
        // There are four outcomes: status 100 with data fills the content; status 100 with null
        // data, or any other status, shows the error view with a retry. Any exception also shows
        // the error view, including a parse failure thrown out of showDetailContent.
        try{
            JsonBaseEntity JsonBaseEntity=new JsonBaseEntity(result);
            // Only status 100 is treated as success; every other status goes to the else branch
            // below.
            if(JsonBaseEntity.getStatus()==100){
                if(Tools.isNull(JsonBaseEntity.getDatas())){
                    toggleShowError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryNet();
                        }
                    });
                }else{
                    // The loading state is cleared before parsing, so a parse exception after this
                    // point still ends on the error view through the catch.
                    toggleShowLoading(false);
                    showDetailContent(JsonBaseEntity.getDatas());
                }
            }else{
                // On a non-success status the server message is toasted and the error view offers
                // a retry.
                Tools.showToast(this, JsonBaseEntity.getMsg());
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
            }
            

        }catch(Exception e){
            toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryNet();
                }
            });
            e.printStackTrace();
        }

    }

    private void showDetailContent(String datas) throws Exception{
        JsonParserHelper<DataCancelDetail> jsonParserHelper=new JsonParserHelper<>(DataCancelDetail.class);
        DataCancelDetail dataCancelDetail=jsonParserHelper.getBean(datas);
        // If either level of the parsed object is null, the resulting NullPointerException is
        // caught in requestSuccess and shown as the error view.
        CancelDetialEntity cancelDetialEntity=dataCancelDetail.getRepairGoneDetails().getContent();
        //筛选出需要显示的数据

        //按钮显示
        showButtons();

        //基本信息展示
        String address=cancelDetialEntity.getRegionname()+cancelDetialEntity.getBuildwuyename()+"栋"+cancelDetialEntity.getHouseunit()+"单元"+cancelDetialEntity.getHousewuyename();
        String typePic=cancelDetialEntity.getRepairtypepic();
        // The same creation time feeds both the address block and the separate create-time block
        // further down.
        String createTime=cancelDetialEntity.getCreatetime();
        // The address is the region name followed by building + "栋", unit + "单元" and the house
        // name; for example region "A", building "3", unit "2" and house "101" give "A3栋2单元101".
        showAddress(address,typePic,createTime);

        String ownerName=cancelDetialEntity.getRepairusername();
        String phone=cancelDetialEntity.getRepairuserphone();
        showOwner(ownerName,phone);

        String repairhopetime=cancelDetialEntity.getRepairhopetime();
        showForwardTime(repairhopetime);

        String remarks=cancelDetialEntity.getRepairremarks();
        // The picture list is passed as it is; showHandleContent decides whether to use it.
        showHandleContent(remarks,cancelDetialEntity.getRepairpic());

        String repairOrder=cancelDetialEntity.getRepairorder();
        showOrderNum(repairOrder);

        showCreateTime(createTime);


        // The order's overtime value is shown in the finish-time block under the label set in
        // showFinishTime.
        String finishTime=cancelDetialEntity.getOvertime();
        showFinishTime(finishTime);


    }

    private void showFinishTime(String finishTime) {
        // Each show* helper casts the block found under its tag to the concrete block class
        // registered in initViews.
        FinishTimeUB finishTimeUB=(FinishTimeUB) getUiBlockManager().findUiBlockByTag("FinishTimeUB");
        assert finishTimeUB!=null;
        finishTimeUB.setFinishTime(finishTime);
        finishTimeUB.setFinishTimeLabel("结束时间");
    }

    private void showForwardTime(String repairhopetime) {
        FowardTimeUB fowardTimeUB=(FowardTimeUB)getUiBlockManager().findUiBlockByTag("ForwardTimeUB");
        assert fowardTimeUB!=null;
        fowardTimeUB.setForwardTime(repairhopetime);
    }

    private void showButtons() {
        ButtonsUB buttonsUB=(ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        assert buttonsUB!=null;
        // Only the first button is visible. It has white text on an orange background, and
        // clicking it goes through deleteOrder's confirmation; the second and third buttons are
        // hidden.
        buttonsUB.setTvOne(true, "删除", getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                deleteOrder();
            }
        });
        buttonsUB.setTvTwo(false);
        buttonsUB.setTvThree(false);
    }
    private void showAddress(String address,String typePic,String createTime){
        AddressUB addressUB=(AddressUB) getUiBlockManager().findUiBlockByTag("AddressUB");
        assert addressUB!=null;
        addressUB.setAddress(address);
        addressUB.setRepairTypePic(typePic);
        addressUB.setTimeCreate(createTime);
        // The status label and icon are fixed for this screen and do not depend on any field of
        // the response.
        addressUB.setType("已关闭",R.mipmap.cancel_type);
    }
    private void showOwner(String ownerName,String phone){
        OwnerUB ownerUB=(OwnerUB)getUiBlockManager().findUiBlockByTag("OwnerUB");
        assert ownerUB!=null;
        ownerUB.setOwner(ownerName);
        ownerUB.setPhone(phone);
    }
    private void showHandleContent(String remarks,List<RepairDetailPicEntity> repairpic){
        HandlerContentUB handlerContentUB=(HandlerContentUB)getUiBlockManager().findUiBlockByTag("HandleContentUB");
        assert handlerContentUB!=null;
        handlerContentUB.setRemark(remarks);
        // A null or empty picture list leaves the block's pictures unset instead of passing an
        // empty list.
        if(repairpic!=null&&repairpic.size()>0){
            handlerContentUB.setPics(repairpic);
        }
    }
    private void showOrderNum(String orderNum){
        OrdernumUB ordernumUB=(OrdernumUB)getUiBlockManager().findUiBlockByTag("OrderNumUB");
        assert ordernumUB!=null;
        ordernumUB.setOrderNum(orderNum);
    }
    private void showCreateTime(String createTime){
        CreateTimeUB createTimeUB=(CreateTimeUB)getUiBlockManager().findUiBlockByTag("CreateTimeUB");
        assert createTimeUB!=null;
        createTimeUB.setCreateTime(createTime);
    }

    //删除工单
    private void deleteOrder(){
        // The id is checked again because this is reached from a button click independently of
        // loadData. The negative button only dismisses the dialog, while the positive one
        // dismisses it and then calls sureDelete.
        if(StrUtils.isEmpty(repairId)){
            Tools.showToast(mContext,"参数有误，无法删除！");
        }else{
            DialogEntity dialogEntity=new DialogEntity();
            dialogEntity.setContent("确定删除工单？");
            dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    sureDelete();
                }
            });
            showTip(dialogEntity);
        }
    }

    /**
     * Sends the delete request for the same encoded id; this runs only after the user confirms in
     * deleteOrder.
     */
    private void sureDelete() {
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.setShow_loading(true);
        requestEntity.setUrl("/Api/Repair/DeleteRevokeRepair");
        Map<String,String> params=new HashMap<String,String>();
        params.put("repairId", AESUtils.encode(repairId));
        requestEntity.setParamsMap(params);
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity JsonBaseEntity=new JsonBaseEntity(str);
                // On status 100 the screen toasts, notifies subscribers and finishes. Any other
                // status, like a network error, produces no message and leaves the screen open.
                if(JsonBaseEntity.getStatus()==100){
                    Tools.showToast(mContext,"删除成功!");
                    // Posted on the default EventBus so that any subscriber to this code can
                    // refresh its list of cancelled repairs before this screen closes.
                    EventBus.getDefault().post(new EventCenter(EventCode.repairHomeList_refreshCancelList));
                    finish();
                }
            }

            @Override
            public void error() {

            }
        });
        post(requestEntity);
    }

    //重试网络
    private void retryNet(){
        // Retrying repeats the whole of loadData, including the empty-id check and switching the
        // loading state back on.
        loadData();
    }


}
