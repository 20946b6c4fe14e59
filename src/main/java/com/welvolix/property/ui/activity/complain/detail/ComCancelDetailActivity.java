/*
 * Shows one closed complaint. loadData posts the encoded id to the closed-details endpoint, and
 * requestSuccess checks the status and payload. showDetailContent then parses the reply and fills
 * each UI block that initViews registered. The show* methods look those blocks up again by tag, so
 * initViews must have run before a reply is handled. Every failure path in the detail request
 * offers a retry that reruns loadData. The single delete button goes through a confirm dialog to
 * sureDelete, which on a success status posts a refresh event and closes the page.
 */
package com.welvolix.property.ui.activity.complain.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.complain.cancel_detail.ComCancelDetailContentEntity;
import com.welvolix.property.api.entity.complain.cancel_detail.DataCancelComDetail;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
import com.welvolix.property.ui.block.repair_detail.FinishTimeUB;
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

/**
 * 已关闭的投诉详情页
 */
public class ComCancelDetailActivity extends BaseBlockUiActivity {

    /**
     * Complaint id taken from the launching extras. It is the key for both the detail request and
     * the delete request, and deleteOrder checks it again before offering deletion.
     */
    private String complainId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        complainId = extras.getString("complainId");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("投诉详情");

        // Each block is bound to a view id in act_complain_cancel_detail. The show* methods later
        // fetch these same instances by tag, so a block that is not added here makes its show*
        // method fail.
        this.getUiBlockManager()
                .add(R.id.ub_address,new AddressUB())
                .add(R.id.ub_owner,new OwnerUB())
                .add(R.id.ub_handle_content,new HandlerContentUB())
                .add(R.id.ub_ordernum,new OrdernumUB())
                .add(R.id.ub_createtime,new CreateTimeUB())
                .add(R.id.ub_finishtime,new FinishTimeUB())
                .add(R.id.ub_buttons,new ButtonsUB())
        ;
    }

    @Override
    protected void loadData() {

        if(StrUtils.isEmpty(complainId)){
            Tools.showToast(this,"参数有误，无法查看!");
        }

        // The loading view stays up until requestSuccess either hides it on a usable payload or
        // replaces it with the error view.
        toggleShowLoading(true);
        RequestEntity entity = new RequestEntity();

        entity.setUrl("/Api/Complain/ComplainGoneDetails");
        Map<String,String> params = new HashMap<>();
        // The id is sent encoded with AESUtils.encode, the same encoding sureDelete applies to the
        // same id.
        params.put("complainId", AESUtils.encode(complainId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                requestSuccess(str);
            }

            @Override
            public void error() {
                // A network failure gets the same retry error view as a bad reply; clicking it
                // goes through retryNet back into loadData.
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
            }
        });
        post(entity);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_complain_cancel_detail;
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

    /**
     * 详情接口返回成功
     * @param str
     */
    private void requestSuccess(String str) {
        try {
            JsonBaseEntity entity = new JsonBaseEntity(str);
            // Status 100 is the success code. Any other status shows the server's message as a
            // toast and switches to the error view with a retry.
            if(entity.getStatus() == 100){
                // A success status with an empty payload is still treated as a failure. It shows
                // the retry view with no toast, unlike the non-100 branch below.
                if(Tools.isNull(entity.getDatas())){
                    toggleShowError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryNet();
                        }
                    });
                }else{
                    // Loading is hidden before parsing starts. If showDetailContent throws
                    // partway, the catch below replaces the partly filled page with the retry
                    // view.
                    toggleShowLoading(false);
                    showDetailContent(entity.getDatas());
                }

            }else{
                Tools.showToast(this,entity.getMsg());
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
            }
        } catch (Exception e) {
            // Reached by any exception from parsing or block filling, for example a reply without
            // the complainGoneDetails or content object, which makes the getter chain in
            // showDetailContent throw.
            toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryNet();
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * Parses the payload into DataCancelComDetail and reads complainGoneDetails.content; a missing
     * level throws back to requestSuccess. Buttons are set first, then each block is filled from
     * fields of that one content object.
     */
    private void showDetailContent(String datas) throws Exception {
        JsonParserHelper<DataCancelComDetail> helper = new JsonParserHelper<>(DataCancelComDetail.class);
        DataCancelComDetail bean = helper.getBean(datas);

        ComCancelDetailContentEntity content = bean.getComplainGoneDetails().getContent();

        showButtons();
        //content
        String address = content.getRegionname()+content.getBuildwuyename()+"栋"+content.getHouseunit()+"单元"+content.getHousewuyename();
        String repairType = content.getComplaintypepic();
        String createTime = content.getCreatetime();
        showAddress(address,repairType,createTime);

        String owner = content.getComplainusername();
        String phone = content.getComplainuserphone();
        showOwner(owner,phone);

        String remark = content.getComplainremarks();
        showHandleContent(remark,content.getComplainpic());

        String repairOrder = content.getComplainorder();
        showOrderNum(repairOrder);

        // The same createtime value fills both the address block's time and this block.
        showCreateTime(createTime);
        String finishTime = content.getOvertime();
        showFinishTime(finishTime);

    }

    /**
     * 显示结束时间
     * @param finishTime
     */
    private void showFinishTime(String finishTime) {
        FinishTimeUB ub = (FinishTimeUB) getUiBlockManager().findUiBlockByTag("FinishTimeUB");
        // assert is only checked when assertions are enabled; otherwise a missing block shows up
        // as a NullPointerException on the next call.
        assert ub != null;
        ub.setFinishTime(finishTime);
        ub.setFinishTimeLabel("结束时间");
    }

    /**
     * 只显示第一个按钮（删除），背景为common_orange，其余按钮隐藏
     */
    private void showButtons() {
        ButtonsUB ub = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        assert ub != null;
        ub.setTvOne(true, "删除", this.getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                // The button does not delete directly; deleteOrder first asks for confirmation.
                deleteOrder();
            }
        });
        ub.setTvTwo(false);
        ub.setTvThree(false);

    }

    /**
     * 设置地址相关
     * @param address
     * @param typePic
     * @param createTime
     */
    private void showAddress(String address, String typePic, String createTime) {
        AddressUB addressUB = (AddressUB) getUiBlockManager().findUiBlockByTag("AddressUB");
        assert addressUB != null;
        addressUB.setAddress(address);
        addressUB.setRepairTypePic(typePic);
        addressUB.setTimeCreate(createTime);
        // The status text and icon are fixed values, not read from the reply.
        addressUB.setType("已关闭", R.mipmap.cancel_type);
    }


    /**
     * 显示业主信息
     * @param owner
     * @param phone
     */
    private void showOwner(String owner,String phone) {
        OwnerUB ub = (OwnerUB) getUiBlockManager().findUiBlockByTag("OwnerUB");
        assert ub != null;
        ub.setOwner(owner);
        ub.setPhone(phone);
    }

    /**
     * 显示业主提交的处理内容
     * @param remark
     * @param repairpic
     */
    private void showHandleContent(String remark, List<RepairDetailPicEntity> repairpic) {
        HandlerContentUB ub = (HandlerContentUB) getUiBlockManager().findUiBlockByTag("HandleContentUB");
        assert ub != null;
        ub.setRemark(remark);
        // Pictures are passed only for a non-empty list; null or empty leaves the block's picture
        // area as it was.
        if(repairpic != null && repairpic.size() > 0){
            ub.setPics(repairpic);
        }
    }

    /**
     * 显示订单编号
     * @param orderNum
     */
    private void showOrderNum(String orderNum) {
        OrdernumUB ub = (OrdernumUB) getUiBlockManager().findUiBlockByTag("OrderNumUB");
        assert ub != null;
        ub.setOrderNum(orderNum);
    }

    /**
     * 显示创建时间
     * @param createTime
     */
    private void showCreateTime(String createTime) {
        CreateTimeUB ub = (CreateTimeUB) getUiBlockManager().findUiBlockByTag("CreateTimeUB");
        assert ub != null;
        ub.setCreateTime(createTime);
    }


    /**
     * 删除工单
     */
    private void deleteOrder() {
        // With no id, only a toast is shown and no dialog opens.
        if(StrUtils.isEmpty(complainId)){
            Tools.showToast(mContext,"参数有误，无法删除！");
        }else{

            //显示提示框
            DialogEntity entity = new DialogEntity();
            entity.setContent("确定删除工单？");
            entity.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            entity.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, so the request's own
                    // loading display is not hidden behind it.
                    sureDelete();
                }
            });
            showTip(entity);
        }
    }

    /**
     * Sends the delete request with setShow_loading(true). Only status 100 acts: it shows a toast,
     * posts the cancel-list refresh event and finishes. Any other status, and error(), leave the
     * page open without a message.
     */
    private void sureDelete() {
        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setUrl("/Api/Complain/DeleteRevokeComplain");
        Map<String,String> params = new HashMap<>();
        params.put("complainId",AESUtils.encode(complainId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity entity1 = new JsonBaseEntity(str);
                if(entity1.getStatus() == 100){
                    Tools.showToast(mContext,"删除成功!");
                    // The event is posted on the default EventBus before finish(), so subscribers
                    // receive it while this page is closing.
                    EventBus.getDefault().post(new EventCenter(EventCode.complainHomeList_refreshCancelList));
                    finish();
                }
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * Used by every retry click; it reruns the whole detail request from loadData.
     */
    private void retryNet() {
        loadData();

    }
}
