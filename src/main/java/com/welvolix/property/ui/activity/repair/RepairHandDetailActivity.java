/*
 * Shows the detail of one repair order being handled. It reads repairId from the launching extras,
 * posts it in encoded form to the in-progress detail endpoint, and on a status-100 reply with data
 * parses it into DataHandleDetail and fills each registered UI block, looked up by tag.
 * showDetailContent stores turnOut and repairordersid in fields that the button and follow
 * callbacks read later, when tapped. The bottom buttons open either the staff picker or the
 * completion screen. Each failure path shows an error layout whose retry repeats the whole
 * request.
 */
package com.welvolix.property.ui.activity.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.handledetail.DataHandleDetail;
import com.welvolix.property.api.entity.repair.handledetail.HandleDetailEntity;
import com.welvolix.property.api.entity.repair.handledetail.HandleStaffEntity;
import com.welvolix.property.api.entity.repair.handledetail.RepairIngDetailsIndexEntity;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.repair_detail.AcceptTimeUB;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
import com.welvolix.property.ui.block.repair_detail.EvaluateUB;
import com.welvolix.property.ui.block.repair_detail.FollowUB;
import com.welvolix.property.ui.block.repair_detail.FowardTimeUB;
import com.welvolix.property.ui.block.repair_detail.HandlerContentUB;
import com.welvolix.property.ui.block.repair_detail.OrdernumUB;
import com.welvolix.property.ui.block.repair_detail.OwnerUB;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报修处理界面
 */
public class RepairHandDetailActivity extends BaseBlockUiActivity {
    /**
     * Order id taken from the staff part of the reply. It is null until showDetailContent runs,
     * and it is read only inside click callbacks.
     */
    private String repairordersid;
    /**
     * Id received from the launcher. A missing extra leaves it null, which loadData checks before
     * sending anything.
     */
    private String repairId;
    // 按钮状态
    private String canTurnOut = "1";          // 能转出
    private String forbidTurnOut = "0";       // 不能转出
    /**
     * Compared against canTurnOut in showButtons. Any other value, null included, hides the
     * transfer button.
     */
    private String turnOut;                   // 服务器返回， 根据该状态决定流程转出按钮的显示


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only the repairId extra is read. A missing key leaves repairId null rather than failing
        // here.
        repairId = extras.getString("repairId");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("报修处理");

        // The show methods later fetch these blocks back with findUiBlockByTag, so every lookup
        // depends on this registration having run first.
        getUiBlockManager()
                .add(R.id.ub_address, new AddressUB())
                .add(R.id.ub_owner, new OwnerUB())
                .add(R.id.ub_follow, new FollowUB())
                .add(R.id.ub_forwordtime, new FowardTimeUB())
                .add(R.id.ub_handle_content, new HandlerContentUB())
                .add(R.id.ub_ordernum, new OrdernumUB())
                .add(R.id.ub_createtime, new CreateTimeUB())
                .add(R.id.ub_accpet, new AcceptTimeUB())
                .add(R.id.ub_buttons, new ButtonsUB());

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_handle_detail;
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
    protected void loadData() {
        // Without an id only a toast appears. No request is sent and no retry layout is shown.
        if (StrUtils.isEmpty(repairId)) {
            Tools.showToast(this, "参数有误，无法查看!");
            return;
        }

        RequestEntity entity = new RequestEntity();
        // Loading is only switched off on the success path with non-empty data. A non-100 status
        // or a call to error() shows the retry layout.
        toggleShowLoading(true);
        entity.setUrl("/Api/Repair/RepairIngDetails");

        Map<String, String> params = new HashMap<>();
        // The server receives the AES-encoded form of the id, not the raw value.
        params.put("repairId", AESUtils.encode(repairId));

        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String s) {
                // 数据返回了
                requestSuccess(s);
            }

            @Override
            public void error() {
                // A transport failure shows the error layout. Tapping it runs retryNet, which
                // starts loadData again from the top.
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

//********************************************************** 数据请求部分  **********************************************************//

    private void requestSuccess(String s) {

        try {
            // Any parse failure here, and any exception thrown inside showDetailContent such as a
            // missing nested object, ends in the catch block with the same retry layout.
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(s);
            // 100 is the success status. Any other value shows the server's message as a toast
            // before the retry layout.
            if (jsonBaseEntity.getStatus() == 100) {
                // Status 100 with no data is treated like a failure, so the retry layout appears
                // instead of empty blocks.
                if (Tools.isNull(jsonBaseEntity.getDatas())) {
                    toggleShowError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryNet();
                        }
                    });
                } else {
                    // Loading is hidden before the blocks are filled, so an exception in
                    // showDetailContent afterwards switches straight to the error layout.
                    toggleShowLoading(false);
                    showDetailContent(jsonBaseEntity.getDatas());
                }
            } else {
                Tools.showToast(this, jsonBaseEntity.getMsg());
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

    private void showDetailContent(String datas) throws Exception {

        JsonParserHelper<DataHandleDetail> jsonParserHelper = new JsonParserHelper<>(DataHandleDetail.class);

        DataHandleDetail dataHandleDetail = jsonParserHelper.getBean(datas);

        RepairIngDetailsIndexEntity handleInextEntity = dataHandleDetail.getRepairIngDetails();
        // turnOut must be assigned before showButtons, which reads it to decide whether the
        // transfer button is shown.
        turnOut = handleInextEntity.getTurnOut();
        showButtons();

        HandleDetailEntity handleDetailEntity = handleInextEntity.getContent();     // 报修的各种基本信息

        HandleStaffEntity handleStaffListEntity = handleInextEntity.getList();      // 处理人信息

        // Stored for the follow and completion callbacks, which read it only when tapped.
        repairordersid = handleStaffListEntity.getRepairordersid();
        // 显示地址
        String regionName = handleDetailEntity.getRegionname();
        String buildwuyename = handleDetailEntity.getBuildwuyename();
        String houseunit = handleDetailEntity.getHouseunit();
        String housewuyename = handleDetailEntity.getHousewuyename();
        // Pieces are joined with the building and unit labels. For example, region A, building 3,
        // unit 2 and room 501 give A3栋2单元501. A null piece appears as the text null because of
        // string concatenation.
        String address = regionName + buildwuyename + "栋" + houseunit + "单元" + housewuyename;
        String typePic = handleDetailEntity.getRepairtypepic();
        String createTime = handleDetailEntity.getCreatetime();

        showAddress(address, typePic, createTime);

        // 显示业主
        String ownerName = handleDetailEntity.getRepairusername();
        String phone = handleDetailEntity.getRepairuserphone();
        showOwner(ownerName, phone);

        // 显示跟进
        String head = handleStaffListEntity.getStaffpicurl();
        String name = handleStaffListEntity.getStaffname();
        String remark = handleStaffListEntity.getRepairorderstype();
        // The follow block gets the staff name and the order-type text joined with no separator,
        // so name A and type B become AB.
        showFollow(head, name + remark);

        // 显示期望上门时间
        String repairhopetime = handleDetailEntity.getRepairhopetime();
        showForwardTime(repairhopetime);

        // 显示处理情况
        String remarks = handleDetailEntity.getRepairremarks();

        // The picture list is passed as is. showHandleContent skips setting pictures when it is
        // null or empty.
        showHandleContent(remarks, handleDetailEntity.getRepairpic());

        // 显示工单编号
        String repairOrder = handleDetailEntity.getRepairorder();
        showOrderNum(repairOrder);

        // 报修时间
        showCreateTime(createTime);

        // 接单时间
        String acceptTime = handleStaffListEntity.getCreatetime();
        // The accept time comes from the staff record, while the creation time above comes from
        // the order record.
        showAcceptTime(acceptTime);

    }

    /**
     * 显示跟进情况
     */
    private void showFollow(String head, String remark) {
        FollowUB followUB = (FollowUB) getUiBlockManager().findUiBlockByTag("FollowUB");

        assert followUB != null;
        followUB.setRemarks(remark);
        followUB.setHead(head);

        // The callback reads repairordersid at click time and passes it under the key repairId.
        // The follow screen therefore receives the order id, not this activity's repairId.
        followUB.setCallback(new FollowUB.Callback() {
            @Override
            public void onFollowRlClick() {
                // 点击查看跟进记录时跳转
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairordersid);

                readyGo(RepairFollowActivity.class, bundle);
            }
        });
    }

    /**
     * 显示期望上门时间
     */
    private void showForwardTime(String repairhopetime) {
        FowardTimeUB fowardTimeUB = (FowardTimeUB) getUiBlockManager().findUiBlockByTag("ForwardTimeUB");
        assert fowardTimeUB != null;
        fowardTimeUB.setForwardTime(repairhopetime);
    }

    /**
     * 处理 底部按钮的显示与不显示
     */
    private void showButtons() {
        ButtonsUB buttonsUB = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");

        assert buttonsUB != null;
        // The null check comes first because turnOut stays null when the reply carries no value.
        // Only an exact 1 shows the first button.
        if (turnOut != null && turnOut.equals(canTurnOut)) {
            // 显示转出按钮
            buttonsUB.setTvOne(true, "工单流转", getResources().getColor(R.color.black_82), R.drawable.common_gray_corner_bg, new ButtonsUB.Callback() {
                @Override
                public void buttonClick() {
                    // 工单流转
                    appoint();
                }
            });
        } else {
            buttonsUB.setTvOne(false);
        }

        // The middle button is hidden on every load of this screen.
        buttonsUB.setTvTwo(false);

        // The completion button is shown whatever turnOut is, and it hands both ids to
        // RepairSituationActivity.
        buttonsUB.setTvThree(true, "处理完成", getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                // 处理完成
                Bundle bundle = new Bundle();
                bundle.putString("repairOrdersId", repairordersid);
                bundle.putString("repairId", repairId);
                readyGo(RepairSituationActivity.class, bundle);
            }
        });
    }

    /**
     * 显示评价
     */
    private void showEvaluate(String repairuserstar, String repairusertime, String repairuserremarks) {
        // 显示用户评价
        try {
            EvaluateUB evaluateUB = (EvaluateUB) getUiBlockManager().findUiBlockByTag("EvaluateUB");

            assert evaluateUB != null;
            if (repairuserstar.equals("-1")) {
                // 无评价，则隐藏此模块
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

    /**
     * 显示地址
     *
     * @param address
     */
    private void showAddress(String address, String typePic, String createTime) {
        AddressUB addressUB = (AddressUB) getUiBlockManager().findUiBlockByTag("AddressUB");
        assert addressUB != null;
        addressUB.setAddress(address);
        addressUB.setRepairTypePic(typePic);
        addressUB.setTimeCreate(createTime);
        // The status label and its icon are fixed values, not taken from the reply.
        addressUB.setType("处理中", R.mipmap.handle_type);
    }

    /**
     * 显示业主
     *
     * @param owner
     * @param phone
     */
    private void showOwner(String owner, String phone) {
        OwnerUB ownerUB = (OwnerUB) getUiBlockManager().findUiBlockByTag("OwnerUB");
        assert ownerUB != null;
        ownerUB.setOwner(owner);
        ownerUB.setPhone(phone);
    }

    /**
     * 处理情况
     *
     * @param remark
     * @param pics
     */
    private void showHandleContent(String remark, List<RepairDetailPicEntity> pics) {
        HandlerContentUB handlerContentUB = (HandlerContentUB) getUiBlockManager().findUiBlockByTag("HandleContentUB");
        assert handlerContentUB != null;
        handlerContentUB.setRemark(remark);

        // Pictures are set only when at least one exists. Otherwise the block keeps whatever it
        // showed before.
        if (pics != null && pics.size() > 0) {
            handlerContentUB.setPics(pics);
        }
    }

    /**
     * 显示订单编号
     *
     * @param ordernum
     */
    private void showOrderNum(String ordernum) {
        OrdernumUB ordernumUB = (OrdernumUB) getUiBlockManager().findUiBlockByTag("OrderNumUB");
        assert ordernumUB != null;
        ordernumUB.setOrderNum(ordernum);
    }

    /**
     * 显示报修时间
     *
     * @param createTime
     */
    private void showCreateTime(String createTime) {
        CreateTimeUB createTimeUB = (CreateTimeUB) getUiBlockManager().findUiBlockByTag("CreateTimeUB");
        assert createTimeUB != null;
        createTimeUB.setCreateTime(createTime);
    }

    /**
     * 显示接单时间
     *
     * @param acceptTime
     */
    private void showAcceptTime(String acceptTime) {
        AcceptTimeUB acceptTimeUB = (AcceptTimeUB) getUiBlockManager().findUiBlockByTag("AcceptTimeUB");
        assert acceptTimeUB != null;
        acceptTimeUB.setAcceptTime(acceptTime);
    }

    /**
     * 指派其他处理人员
     */
    private void appoint() {
        Bundle bundleEX = new Bundle();
        bundleEX.putString("repairId", repairId);
        bundleEX.putString("repair_appoint_type", "1");        // 1 报修处理页面
        Intent intentRx = new Intent(mContext, RepairPersonSelectActivity.class);
        intentRx.putExtras(bundleEX);
        mContext.startActivity(intentRx);
    }

    private void retryNet() {
        // A retry reruns the whole load, including the id check, the loading toggle and a new
        // request.
        loadData();
    }
}
