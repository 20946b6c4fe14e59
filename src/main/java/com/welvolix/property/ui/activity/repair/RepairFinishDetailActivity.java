/*
 * Shows the details of a completed repair order and lets staff delete the order or remind the
 * owner. loadData posts the AES-encoded repairId. requestSuccess checks the status and hands the
 * payload to showDetailContent, which fills each registered UI block through a show* helper.
 * showDetailContent also stores isPush and repairordersid, which the bottom buttons, the follow
 * click and the remind and delete requests read later. Those actions therefore only work after a
 * detail response has loaded. A successful remind or delete posts a refresh event for the finished
 * list and closes the screen.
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
import com.welvolix.property.api.entity.repair.finishDetail.DataFinishDetail;
import com.welvolix.property.api.entity.repair.finishDetail.FinishDetailEntity;
import com.welvolix.property.api.entity.repair.finishDetail.FinishStaffEntity;
import com.welvolix.property.api.entity.repair.finishDetail.RepairSuccessDetailsIndexEntity;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.repair_detail.AcceptTimeUB;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
import com.welvolix.property.ui.block.repair_detail.EvaluateUB;
import com.welvolix.property.ui.block.repair_detail.FinishTimeUB;
import com.welvolix.property.ui.block.repair_detail.FollowUB;
import com.welvolix.property.ui.block.repair_detail.FowardTimeUB;
import com.welvolix.property.ui.block.repair_detail.HandleTimeUB;
import com.welvolix.property.ui.block.repair_detail.HandlerContentUB;
import com.welvolix.property.ui.block.repair_detail.OrdernumUB;
import com.welvolix.property.ui.block.repair_detail.OwnerUB;
import com.welvolix.property.ui.block.repair_detail.TotalTimeUB;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已完成工单详情
 */
public class RepairFinishDetailActivity extends BaseBlockUiActivity {

    /**
     * repairId comes from the launching Intent; repairordersid and isPush stay null until
     * showDetailContent parses a response.
     */
    private String repairId, repairordersid, isPush;

    /**
     * Compared against isPush in showButtons to pick the state of the third button.
     */
    private String remind_over = "0"; // 已提醒
    private String remind = "1"; // 提醒
    private String evaluate = "2"; // 业主已评分

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read under the key "repairId"; if the caller omits it, the value is null.
        repairId = extras.getString("repairId");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("报修处理");
        // Each block is attached to a container id in act_repair_finish_detail; the show* helpers
        // later find blocks by tag string, so every lookup depends on the tag the block registers
        // under.
        getUiBlockManager().add(R.id.ub_address, new AddressUB())
                .add(R.id.ub_follow, new FollowUB())
                .add(R.id.ub_owner, new OwnerUB())
                .add(R.id.ub_forwordtime, new FowardTimeUB())
                .add(R.id.ub_handletime, new HandleTimeUB())
                .add(R.id.ub_totaltime, new TotalTimeUB())
                .add(R.id.ub_handle_content, new HandlerContentUB())
                .add(R.id.ub_evaluate, new EvaluateUB())
                .add(R.id.ub_ordernum, new OrdernumUB())
                .add(R.id.ub_createtime, new CreateTimeUB())
                .add(R.id.ub_accpettime, new AcceptTimeUB())
                .add(R.id.ub_finishtime, new FinishTimeUB())
                .add(R.id.ub_buttons, new ButtonsUB());
    }

    @Override
    protected void loadData() {
        if (StrUtils.isEmpty(repairId))
            Tools.showToast(this,"参数有误，无法查看!");
        RequestEntity entity = new RequestEntity();
        // Only the success branch of requestSuccess turns this loading state off; the error
        // branches replace it with the error view.
        toggleShowLoading(true);
        entity.setUrl("/Api/Repair/RepairSuccessDetails");
        Map<String, String> params = new HashMap<String, String>();
        // The detail request sends the id AES-encoded in a form parameter, while remind and delete
        // put repairordersid straight into the query string.
        params.put("repairId", AESUtils.encode(repairId));
        entity.setParamsMap(params);

        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                String data = result;
                requestSuccess(data);
            }

            // Network errors show the error layout with a retry that reruns loadData.
            @Override
            public void error() {
                // retryNet runs loadData again, which reissues the request and refills every block
                // on success.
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
        return R.layout.act_repair_finish_detail;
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
     * Status 100 counts as success; any other status shows the server message and the error view
     * with a retry.
     */
    private void requestSuccess(String data) {
        try {
            // JsonBaseEntity gives access to the status, msg and datas of the response.
            final JsonBaseEntity result = new JsonBaseEntity(data);
            if (result.getStatus() == 100) {
                // Even with status 100, a payload that Tools.isNull accepts gets the same error
                // view as a failed request.
                if (Tools.isNull(result.getDatas())) {
                    toggleShowError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryNet();
                        }
                    });
                } else {
                    // The loading state is turned off before parsing, so a parse failure inside
                    // showDetailContent still lands in the catch below.
                    toggleShowLoading(false);
                    showDetailContent(result.getDatas());

                }
            } else {
                Tools.showToast(RepairFinishDetailActivity.this, result.getMsg());
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryNet();
                    }
                });
            }

        } catch (Exception e) {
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
     * Parses the payload into DataFinishDetail, then reads the content and staff entities from its
     * success section. isPush and repairordersid must be set before showButtons and before any
     * click handler runs, because both read them.
     */
    private void showDetailContent(String datas) throws Exception {
        JsonParserHelper<DataFinishDetail> jsonParserHelper = new JsonParserHelper<>(DataFinishDetail.class);
        DataFinishDetail dataFinishDetail = jsonParserHelper.getBean(datas);
        RepairSuccessDetailsIndexEntity successEntity = dataFinishDetail.getRepairSuccessDetails();

        // Expected to be "0", "1" or "2"; see showButtons.
        isPush =  successEntity.getIsPush(); // 当前工单状态
        FinishDetailEntity finishDetailEntity = successEntity.getContent();
        FinishStaffEntity handleStaffListEntity = successEntity.getList();
        // Shared by the follow click, remindUser and sureDelete.
        repairordersid = handleStaffListEntity.getRepairordersid();
        showButtons(); // 显示底部按钮


        // Joins the region, building, unit and house with fixed suffixes; for example region "A",
        // building "3", unit "2" and house "101" give "A3栋2单元101".
        String address = finishDetailEntity.getRegionname() + finishDetailEntity.getBuildwuyename() + "栋"
                + finishDetailEntity.getHouseunit() + "单元" + finishDetailEntity.getHousewuyename();
        String typePic = finishDetailEntity.getRepairtypepic();
        String createTime = finishDetailEntity.getCreatetime();
        showAddress(address, typePic, createTime);


        String ownerName = finishDetailEntity.getRepairusername();
        String phone = finishDetailEntity.getRepairuserphone();
        showOwner(ownerName, phone);

        String head = handleStaffListEntity.getStaffpicurl();
        String name = handleStaffListEntity.getStaffname();
        String remark = handleStaffListEntity.getRepairorderstype();
        // The staff name and the order type are joined with no separator.
        showFollow(head, name + remark);

        String repairhopetime = finishDetailEntity.getRepairhopetime();
        showForwardTime(repairhopetime);

        String handlderTime = finishDetailEntity.getOvertime();


        // The same overtime value feeds this formatted handle time and the unformatted finish time
        // set by showOverTime.
        showHandlerTime(handlderTime);

        // usetime must be an integer string, for example "90" gives 90 for Tools.showTimeDistance.
        // Anything else throws NumberFormatException, which requestSuccess catches.
        int totalTime = Integer.parseInt(finishDetailEntity.getUsetime());
        showTotalTime(totalTime);


        String remarks = finishDetailEntity.getRepairremarks();
        showHandleContent(remarks, finishDetailEntity.getRepairpic());

        String repairuserstar = finishDetailEntity.getRepairuserstar(); // 星级
        String repairuserremarks = finishDetailEntity.getRepairuserremarks(); // 评价内容
        String repairusertime = finishDetailEntity.getRepairusertime(); // 评价时间
        showEvaluate(repairuserstar, repairuserremarks, repairusertime);

        String repairOrder = finishDetailEntity.getRepairorder();
        showOrderNum(repairOrder);
        // The order createtime is shown both in the address block and in its own block.
        showCreateTime(createTime);

        // The accept time comes from the staff entity's createtime, not from the order's.
        String acceptTime = handleStaffListEntity.getCreatetime();
        showAcceptTime(acceptTime);

        String overtime = finishDetailEntity.getOvertime();
        showOverTime(overtime);


    }

    /**
     * A star value of "-1" hides the evaluation block. Otherwise the value is parsed, for example
     * "4" gives 4 stars. If parsing fails after the remark is set, the time is left unset and the
     * exception is only logged. A null star value throws NullPointerException, which is not caught
     * here and reaches requestSuccess.
     */
    private void showEvaluate(String repairuserstar, String repairuserremarks, String repairusertime) {
        try {
            EvaluateUB evaluateUB = (EvaluateUB) getUiBlockManager().findUiBlockByTag("EvaluateUB");
            assert evaluateUB != null;
            if (repairuserstar.equals("-1")) {
                evaluateUB.show(false);
            } else {
                evaluateUB.show(true);
                evaluateUB.setRemark(repairuserremarks);
                evaluateUB.setStars(Integer.parseInt(repairuserstar));
                evaluateUB.setTime(repairusertime);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void showHandlerTime(String handlderTime) {
        HandleTimeUB handleTimeUB = (HandleTimeUB) getUiBlockManager().findUiBlockByTag("HandleTimeUB");
        assert handleTimeUB != null;
        // The raw time goes through Tools.showTimeFormat before display.
        handleTimeUB.setHandleTime(Tools.showTimeFormat(handlderTime));
    }

    private void showTotalTime(int totalTime) {
        TotalTimeUB totalTimeUB = (TotalTimeUB) getUiBlockManager().findUiBlockByTag("TotalTimeUB");
        assert totalTimeUB != null;
        totalTimeUB.setTotalTime(Tools.showTimeDistance(totalTime));
    }

    private void showOverTime(String overtime) {
        FinishTimeUB finishTimeUB = (FinishTimeUB) getUiBlockManager().findUiBlockByTag("FinishTimeUB");
        assert finishTimeUB != null;
        finishTimeUB.setFinishTime(overtime);
    }

    private void showFollow(String head, String remark) {
        FollowUB followUB = (FollowUB) getUiBlockManager().findUiBlockByTag("FollowUB");
        assert followUB != null;
        followUB.setRemarks(remark);
        followUB.setHead(head);
        // repairordersid is read when the row is clicked, not when the callback is created, and is
        // passed to RepairFollowActivity under the key "repairId".
        followUB.setCallback(new FollowUB.Callback() {
            @Override
            public void onFollowRlClick() {
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairordersid);
                readyGo(RepairFollowActivity.class, bundle);
            }
        });
    }

    private void showForwardTime(String repairhopetime) {
        FowardTimeUB fowardTimeUB = (FowardTimeUB) getUiBlockManager().findUiBlockByTag("ForwardTimeUB");
        assert fowardTimeUB != null;
        fowardTimeUB.setForwardTime(repairhopetime);
    }

    /**
     * The first button is hidden and the second always deletes. The third depends on isPush: "0"
     * shows a label with no callback, "1" reminds the owner, and "2" hides it. Any other value
     * leaves the third button as this method found it.
     */
    private void showButtons() {
        ButtonsUB buttonsUB = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        assert buttonsUB != null;
        buttonsUB.setTvOne(false);
        buttonsUB.setTvTwo(true, "删除工单", getResources().getColor(R.color.black_82), R.drawable.common_gray_corner_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                deleteOrder();
            }
        });
        // isPush.equals throws NullPointerException if the response had no isPush; that error
        // surfaces in requestSuccess's catch.
        if (isPush.equals(remind_over)) { // 0
            buttonsUB.setTvThree(true, "已提醒", getResources().getColor(R.color.white), R.drawable.common_orange_bg, null);
        } else if (isPush.equals(remind)) { // 1
            buttonsUB.setTvThree(true, "提醒业主", getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
                @Override
                public void buttonClick() {
                    remindUser();
                }
            });
        } else if (isPush.equals(evaluate)) { // 2
            buttonsUB.setTvThree(false);
        }
    }

    private void showAddress(String address, String typePic, String createTime) {
        AddressUB addressUB = (AddressUB) getUiBlockManager().findUiBlockByTag("AddressUB");
        assert addressUB != null;
        addressUB.setAddress(address);
        addressUB.setRepairTypePic(typePic);
        addressUB.setTimeCreate(createTime);
        // The status label and icon are fixed, because this screen only shows completed orders.
        addressUB.setType("已完成", R.mipmap.finish_type);
    }

    private void showOwner(String ownerName, String phone) {
        OwnerUB ownerUB = (OwnerUB) getUiBlockManager().findUiBlockByTag("OwnerUB");
        assert ownerUB != null;
        ownerUB.setOwner(ownerName);
        ownerUB.setPhone(phone);
    }

    private void showHandleContent(String remarks, List<RepairDetailPicEntity> pics) {
        HandlerContentUB handlerContentUB = (HandlerContentUB) getUiBlockManager().findUiBlockByTag("HandleContentUB");
        assert handlerContentUB != null;
        handlerContentUB.setRemark(remarks);
        // A null or empty picture list leaves the block's pictures untouched.
        if (pics != null && pics.size() > 0)
            handlerContentUB.setPics(pics);
    }

    private void showOrderNum(String orderNum) {
        OrdernumUB ordernumUB = (OrdernumUB) getUiBlockManager().findUiBlockByTag("OrderNumUB");
        assert ordernumUB != null;
        ordernumUB.setOrderNum(orderNum);
    }

    private void showCreateTime(String createTime) {
        CreateTimeUB createTimeUB = (CreateTimeUB) getUiBlockManager().findUiBlockByTag("CreateTimeUB");
        assert createTimeUB != null;
        createTimeUB.setCreateTime(createTime);
    }

    private void showAcceptTime(String acceptTime) {
        AcceptTimeUB acceptTimeUB = (AcceptTimeUB) getUiBlockManager().findUiBlockByTag("AcceptTimeUB");
        assert acceptTimeUB != null;
        acceptTimeUB.setAcceptTime(acceptTime);
    }


    /**
     * The empty check is on repairId, but the request sends repairordersid appended as-is to the
     * URL.
     */
    private void remindUser() {
        if (StrUtils.isEmpty(repairId)) {
            Tools.showToast(mContext, "参数有误，无法提醒！");
            return;
        }

        RequestEntity entity = new RequestEntity();
        // This asks the request layer to show its own loading indicator for the call.
        entity.setShow_loading(true);
        entity.setUrl("/Api/Repair/RemindRepairUser?repairOrdersId=" + repairordersid);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                JsonBaseEntity js = new JsonBaseEntity(result);
                if (js.getStatus() == 100) {
                    Tools.showToast(mContext, "提醒成功!");
                    //发送EventCenter事件
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshFinishList));
                    // The screen closes only on status 100; any other status shows the server
                    // message and keeps the screen open.
                    RepairFinishDetailActivity.this.finish();
                } else
                    Tools.showToast(mContext, js.getMsg());
            }

            // Network failures give no feedback from this callback.
            @Override
            public void error() {

            }
        });
        get(entity);
    }

    /**
     * Asks for confirmation first. Both dialog buttons dismiss the dialog, and only the positive
     * one goes on to sureDelete.
     */
    private void deleteOrder() {
        if (StrUtils.isEmpty(repairId)) {
            Tools.showToast(mContext, "参数有误，无法删除！");
            return;
        }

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
                dialog.dismiss();
                sureDelete();
            }
        });
        showTip(dialogEntity);
    }

    /**
     * Works like remindUser: a GET with repairordersid in the query, then on status 100 a refresh
     * event and finish.
     */
    private void sureDelete() {
        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setUrl("/Api/Repair/DeleteRepairOrder?repairOrdersId=" + repairordersid);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                JsonBaseEntity js = new JsonBaseEntity(result);
                if (js.getStatus() == 100) {
                    Tools.showToast(mContext, "删除成功!");
                    //发送EventCenter事件
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshFinishList));
                    RepairFinishDetailActivity.this.finish();
                } else
                    Tools.showToast(mContext, js.getMsg());
            }

            // Network failures give no feedback from this callback.
            @Override
            public void error() {

            }
        });
        get(entity);
    }


    /**
     * Reruns the whole load, including the loading state and the request.
     */
    private void retryNet() {
        loadData();
    }
}
