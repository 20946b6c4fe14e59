/*
 * Shows one finished complaint. loadData posts the encoded id to the finished-details endpoint,
 * and requestSuccess validates the status and payload. showDetailContent then parses a content
 * object and a staff object and fills the blocks registered in initViews, found again by tag. The
 * parsed staff object also supplies complainOrdersId, which sureDelete sends, so deletion depends
 * on a detail reply having been shown. Failed detail loads offer a retry through loadData. A
 * successful delete posts a refresh event and closes the page.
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
import com.welvolix.property.api.entity.complain.finish_detail.ComFinishDetailContentEntity;
import com.welvolix.property.api.entity.complain.finish_detail.ComFinishDetailIndexEntity;
import com.welvolix.property.api.entity.complain.finish_detail.ComFinishDetailStaffEntity;
import com.welvolix.property.api.entity.complain.finish_detail.DataFinishComDetail;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.complain.ComResponseUB;
import com.welvolix.property.ui.block.repair_detail.AcceptTimeUB;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
import com.welvolix.property.ui.block.repair_detail.EvaluateUB;
import com.welvolix.property.ui.block.repair_detail.FinishTimeUB;
import com.welvolix.property.ui.block.repair_detail.FollowUB;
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
 * 已完成投诉详情页
 */
public class ComFinishDetailActivity extends BaseBlockUiActivity {

    /**
     * Complaint id from the launching extras; it keys the detail request and the guard in
     * deleteOrder.
     */
    private String complainId;
    /**
     * Set only in showDetailContent from the staff record and sent by sureDelete. It stays null
     * until a detail reply has been parsed.
     */
    private String complainOrdersId;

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

        // Eleven blocks bound to view ids in act_complain_finish_detail. The show* methods fetch
        // these instances back by tag string, so each block added here must be findable under the
        // tag its method uses.
        this.getUiBlockManager()
                .add(R.id.ub_address,new AddressUB())
                .add(R.id.ub_follow,new FollowUB())
                .add(R.id.ub_owner,new OwnerUB())
                .add(R.id.ub_handle_content,new HandlerContentUB())
                .add(R.id.ub_response,new ComResponseUB())
                .add(R.id.ub_evaluate,new EvaluateUB())
                .add(R.id.ub_ordernum,new OrdernumUB())
                .add(R.id.ub_createtime,new CreateTimeUB())
                .add(R.id.ub_accpettime,new AcceptTimeUB())
                .add(R.id.ub_finishtime,new FinishTimeUB())
                .add(R.id.ub_buttons,new ButtonsUB())
        ;

    }

    @Override
    protected void loadData() {
        if(StrUtils.isEmpty(complainId)){
            Tools.showToast(this,"参数有误，无法查看!");
        }

        RequestEntity entity = new RequestEntity();
        // Loading stays visible until requestSuccess hides it on a usable payload or swaps in the
        // error view.
        toggleShowLoading(true);
        entity.setUrl("/Api/Complain/ComplainSuccessDetails");
        Map<String,String> param = new HashMap<>();
        // The id is encoded with AESUtils.encode before sending.
        param.put("complainId", AESUtils.encode(complainId));
        entity.setParamsMap(param);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                requestSuccess(str);
            }

            @Override
            public void error() {
                // A network failure shows the retry view; its click reruns loadData through
                // retryNet.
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
        return R.layout.act_complain_finish_detail;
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
     * 详情接口请求成功
     * @param str
     */
    private void requestSuccess(String str){
        try {
            JsonBaseEntity entity = new JsonBaseEntity(str);
            if(entity.getStatus() == 100){
                // A success status with an empty payload shows the retry view without a toast.
                if(Tools.isNull(entity.getDatas())){
                    toggleShowError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryNet();
                        }
                    });
                }else{
                    // Loading is hidden before parsing, so an exception inside showDetailContent
                    // is handled by the catch below, which shows the retry view.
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
            // Catches parse failures and any exception thrown while filling blocks, including a
            // missing complainSuccessDetails, content or list object.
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
     * Parses the payload into DataFinishComDetail and splits complainSuccessDetails into content,
     * which holds the owner-side fields, and list, which holds the staff record. Blocks are filled
     * in order from those two objects.
     */
    private void showDetailContent(String datas) throws Exception {
        JsonParserHelper<DataFinishComDetail> helper = new JsonParserHelper<>(DataFinishComDetail.class);
        DataFinishComDetail dataFinish = helper.getBean(datas);
        ComFinishDetailIndexEntity finishDetail = dataFinish.getComplainSuccessDetails();
        ComFinishDetailContentEntity content = finishDetail.getContent();
        ComFinishDetailStaffEntity staff = finishDetail.getList();

        // Stored before showButtons runs, so the delete button is only wired after the id it will
        // send is available.
        complainOrdersId = staff.getComplainordersid();

        //content
        showButtons();
        // Same address format as the closed page. For example, region "A", building "3", unit "2"
        // and house "101" give "A3栋2单元101".
        String address = content.getRegionname()+content.getBuildwuyename()+"栋"+content.getHouseunit()+"单元"+content.getHousewuyename();
        String repairType = content.getComplaintypepic();
        String createTime = content.getCreatetime();
        showAddress(address,repairType,createTime);

        String head = staff.getStaffpicurl();
        String name = staff.getStaffname();
        String followRemark = staff.getComplainorderstype();
        // The staff name and complainorderstype text are joined with no separator into one
        // follow-up line.
        showFollow(head,name+followRemark);

        String owner = content.getComplainusername();
        String phone = content.getComplainuserphone();
        showOwner(owner,phone);

        String remark = content.getComplainremarks();
        showHandleContent(remark,content.getComplainpic());

        String star = content.getComplainuserstar();
        String evaRemark = content.getComplainuserremarks();
        String timeEva = content.getComplainusertime();
        // The star value decides whether the evaluation block is shown at all; see showEvaluate.
        showEvaluate(star,timeEva,evaRemark);

        String repairOrder = content.getComplainorder();
        showOrderNum(repairOrder);

        // createtime from content fills the creation time, while createtime from staff is used as
        // the accept time below.
        showCreateTime(createTime);
        String acceptTime = staff.getCreatetime();
        showAcceptTime(acceptTime);

        // overtime is used twice, as the finish time here and as the response time in
        // showResponse.
        String finishTime = content.getOvertime();
        showOverTime(finishTime);

        String companyResponse = staff.getComplainordersremarks();
        // The response block is hidden when the staff remarks are empty.
        showResponse(finishTime,companyResponse);

    }

    /**
     * 显示物业的回复
     * @param finishTime
     * @param companyResponse
     */
    private void showResponse(String finishTime, String companyResponse) {
        ComResponseUB ub = (ComResponseUB) getUiBlockManager().findUiBlockByTag("complainResponse");
        assert ub !=  null;
        // An empty response hides the whole block, so no time is shown without text.
        if(StrUtils.isEmpty(companyResponse)){
            ub.show(false);
        }else{
            ub.show(true);
            ub.setResContent(companyResponse);
            ub.setResTime(finishTime);
        }
    }

    /**
     * 业主评价
     * @param star
     * @param time
     * @param evaRemark
     */
    private void showEvaluate(String star, String time, String evaRemark) {
        try{
            EvaluateUB ub = (EvaluateUB) getUiBlockManager().findUiBlockByTag("EvaluateUB");
            assert ub != null;
            // "-1" means no evaluation and hides the block. A null star throws a
            // NullPointerException here, which is not caught locally and propagates to
            // requestSuccess's catch.
            if(star.equals("-1")){
                ub.show(false);
            }else{
                ub.show(true);
                ub.setRemark(evaRemark);
                // For example, "4" sets four stars. A non-numeric value such as "4.5" throws
                // before setTime runs, leaving the block shown with only the remark set.
                ub.setStars(Integer.parseInt(star));
                ub.setTime(time);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

    /**
     * 显示结束时间
     * @param finishTime
     */
    private void showOverTime(String finishTime) {
        FinishTimeUB finishTimeUB = (FinishTimeUB) getUiBlockManager().findUiBlockByTag("FinishTimeUB");
        assert finishTimeUB != null;
        finishTimeUB.setFinishTime(finishTime);
    }

    /**
     * The follow-up block shows the handler's picture and text with its go-arrow hidden.
     */
    private void showFollow(String head, String name) {
        FollowUB ub = (FollowUB) getUiBlockManager().findUiBlockByTag("FollowUB");
        assert ub != null;
        ub.setRemarks(name);
        ub.setHead(head);
        ub.setIvGoVisible(false);
    }

    /**
     * 只显示第二个按钮（删除工单），背景为common_orange，其余按钮隐藏
     */
    private void showButtons() {
        ButtonsUB ub = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        assert ub != null;
        ub.setTvOne(false);
        ub.setTvTwo(true, "删除工单", this.getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                deleteOrder();
            }
        });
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
        // The status text and icon are fixed values, not taken from the reply.
        addressUB.setType("已完成", R.mipmap.finish_type);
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
        // Pictures are set only for a non-empty list; null or empty leaves the block's picture
        // area unchanged.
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
     * Fills the accept-time block; the caller passes the staff record's createtime.
     */
    private void showAcceptTime(String createTime) {
        AcceptTimeUB ub = (AcceptTimeUB) getUiBlockManager().findUiBlockByTag("AcceptTimeUB");
        assert ub != null;
        ub.setAcceptTime(createTime);
    }

    /**
     * 删除工单
     */
    private void deleteOrder() {
        // The guard checks complainId, while the request in sureDelete sends complainOrdersId.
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
                    // The dialog is closed before the delete request starts.
                    sureDelete();
                }
            });
            showTip(entity);
        }
    }

    /**
     * 确认删除
     */
    private void sureDelete() {
        // Sends complainOrdersId to the delete endpoint with loading shown. Only status 100 shows
        // a toast, posts the finish-list refresh event and finishes. Other statuses, and error(),
        // keep the page open silently.
        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setUrl("/Api/Complain/DeleteComplainOrder");
        Map<String,String> params = new HashMap<>();
        // Encoded the same way as complainId in loadData.
        params.put("complainOrdersId",AESUtils.encode(complainOrdersId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity entity1 = new JsonBaseEntity(str);
                if(entity1.getStatus() == 100){
                    Tools.showToast(mContext,"删除成功!");
                    // The event is posted on the default EventBus before finish(), while this page
                    // is closing.
                    EventBus.getDefault().post(new EventCenter(EventCode.complainHomeList_refreshFinishList));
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
     * Target of every retry click; it repeats the full detail request.
     */
    private void retryNet() {
        loadData();

    }
}
