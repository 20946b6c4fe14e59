/*
 * Shows the detail screen for a complaint that is already being handled. The complaint id arrives
 * in the launch bundle, and initViews registers eight UI blocks against layout ids. loadData then
 * posts the AES-encoded id to the in-progress detail endpoint. A successful response is split into
 * a content entity and a handling-staff entity, whose fields are pushed into each block after
 * looking it up by a tag string. Every failure shows an error layout whose click runs loadData
 * again. The single action button opens the finish-editing screen, and an event asking the
 * handling list to refresh closes this screen.
 */
package com.welvolix.property.ui.activity.complain.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.complain.hand_detail.ComHandDetailContentEntity;
import com.welvolix.property.api.entity.complain.hand_detail.ComHandDetailIndexEntity;
import com.welvolix.property.api.entity.complain.hand_detail.ComHandDetailListEntity;
import com.welvolix.property.api.entity.complain.hand_detail.DataHandComDetail;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.complain.ComplainFinishEditAct;
import com.welvolix.property.ui.block.repair_detail.AcceptTimeUB;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
import com.welvolix.property.ui.block.repair_detail.FollowUB;
import com.welvolix.property.ui.block.repair_detail.HandlerContentUB;
import com.welvolix.property.ui.block.repair_detail.OrdernumUB;
import com.welvolix.property.ui.block.repair_detail.OwnerUB;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述: 投诉处理中详情
 */

public class ComHandDetailActivity extends BaseBlockUiActivity {

    private String complainId;
    /**
     * Filled from the staff entity's complain-orders id in showDetailContent on each successful
     * load.
     */
    private String repairordersid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only the "complainId" key is read; a missing key leaves the field null, which loadData
        // treats the same as an empty id.
        complainId = extras.getString("complainId");
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("投诉详情");

        // Each block is bound to a view id in act_complain_handle_detail. The show* methods later
        // fetch the blocks back by tag string, so they must be registered here before any response
        // is rendered.
        getUiBlockManager()
                .add(R.id.ub_address, new AddressUB())
                .add(R.id.ub_follow, new FollowUB())
                .add(R.id.ub_owner, new OwnerUB())
                .add(R.id.ub_handle_content, new HandlerContentUB())
                .add(R.id.ub_ordernum, new OrdernumUB())
                .add(R.id.ub_createtime, new CreateTimeUB())
                .add(R.id.ub_accpet, new AcceptTimeUB())
                .add(R.id.ub_buttons, new ButtonsUB()
                );
    }

    @Override
    protected void loadData() {
        // With no id, the toast is the only effect: no loading indicator is shown and no request
        // is sent.
        if (StrUtils.isEmpty(complainId)) {
            Tools.showToast(this, "参数有误，无法查看!");
            return;
        }

        RequestEntity entity = new RequestEntity();
        // Loading is switched on before the request; requestSuccess switches it off only on the
        // path that has data, and every other path replaces it with the error layout.
        toggleShowLoading(true);
        entity.setUrl("/Api/Complain/ComplainIngDetails");
        Map<String, String> params = new HashMap<>();
        params.put("complainId", AESUtils.encode(complainId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {
                // A transport failure shows the generic error layout; its click goes through
                // retryNet back into loadData, so a retry repeats the id guard and the full
                // request.
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryNet();
                    }
                });
            }
        });
        post(entity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_complain_handle_detail;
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
        // Event bus binding is what lets onEventComming receive the list-refresh event at all.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only the handling-list refresh code closes this screen; events with any other code are
        // ignored.
        if (eventCenter.getEventCode() == EventCode.complainHomeList_refreshHandList) {
            finish();
        }
    }

    /**
     * There are three outcomes. Status 100 with non-null datas renders the detail. Status 100 with
     * null datas, a non-100 status (after toasting the server message), or any exception while
     * parsing or rendering all show the error layout with a retry click.
     */
    private void requestSuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            if (jsonBaseEntity.getStatus() == 100) {
                if (Tools.isNull(jsonBaseEntity.getDatas())) {
                    toggleShowError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryNet();
                        }
                    });
                } else {
                    toggleShowLoading(false);
                    // showDetailContent runs inside the try, so if it throws partway through, the
                    // blocks filled so far keep their values and the error layout is shown over
                    // them.
                    showDetailContent(jsonBaseEntity.getDatas());
                }
            } else {
                Tools.showToast(this, jsonBaseEntity.getMsg());
                toggleShowError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryNet();
                    }
                });
            }
        } catch (Exception e) {
            toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retryNet();
                }
            });
            e.printStackTrace();
        }
    }


    /**
     * The datas string is parsed into DataHandComDetail, and its complainIngDetails is split into
     * the content part (complaint, address, owner) and the list part (handling staff). A null at
     * either level throws, and requestSuccess catches it.
     */
    private void showDetailContent(String datas) throws Exception {
        JsonParserHelper<DataHandComDetail> jsonParserHelper = new JsonParserHelper<>(DataHandComDetail.class);
        DataHandComDetail dataHandleDetail = jsonParserHelper.getBean(datas);
        ComHandDetailIndexEntity handleIndexEntity = dataHandleDetail.getComplainIngDetails();

        // 显示按钮
        showButtons();

        // 投诉地址信息
        ComHandDetailContentEntity handleDetailEntity = handleIndexEntity.getContent();

        // 处理人员信息
        ComHandDetailListEntity handleStaffListEntity = handleIndexEntity.getList();
        repairordersid = handleStaffListEntity.getComplainordersid();

        // 地址
        String address = handleDetailEntity.getRegionname() + handleDetailEntity.getBuildwuyename() +
                "栋" + handleDetailEntity.getHouseunit() + "单元" + handleDetailEntity.getHousewuyename();
        // The address above joins region, building name plus "栋", unit plus "单元", and house name
        // with no spaces. For example, region R, building 3, unit 2 and house 101 give
        // "R3栋2单元101". A null field appears as the text "null" under Java string concatenation.
        String typePic = handleDetailEntity.getComplaintypepic();
        // The same createTime feeds both the address block and the creation-time block further
        // down.
        String createTime = handleDetailEntity.getCreatetime();
        showAddress(address, typePic, createTime);

        // 处理人员信息
        String head = handleStaffListEntity.getStaffpicurl();
        String remark = handleStaffListEntity.getComplainorderstype();
        // Staff name and order type are joined with no separator into one remark; for name N and
        // type T the block shows "NT".
        String name = handleStaffListEntity.getStaffname();
        // 去掉点击事件
        showFollow(head, name + remark);

        // 业主信息
        String ownerName = handleDetailEntity.getComplainusername();
        String phone = handleDetailEntity.getComplainuserphone();
        showOwner(ownerName, phone);

        // 处理内容
        String remarks = handleDetailEntity.getComplainremarks();
        // The picture list goes through unchanged; showHandleContent decides whether to apply it.
        showHandleContent(remarks, handleDetailEntity.getComplainpic());

        // 工单号
        String repairOrder = handleDetailEntity.getComplainorder();
        showOrderNum(repairOrder);

        // 投诉创建时间
        showCreateTime(createTime);

        // 受理时间
        String acceptTime = handleStaffListEntity.getCreatetime();
        // Accept time comes from the staff entity's createtime, not the complaint's, so the two
        // time blocks can show different values.
        showAcceptTime(acceptTime);
    }

    private void showFollow(String head, String remark) {
        // The lookup is by tag string, which must match the tag FollowUB is registered under, or
        // the cast receives null.
        FollowUB followUB = (FollowUB) getUiBlockManager().findUiBlockByTag("FollowUB");
        assert followUB != null;
        followUB.setRemarks(remark);
        followUB.setHead(head);
        // The go icon is hidden; no click action is attached to this block anywhere in this class.
        followUB.setIvGoVisible(false);
    }

    private void showButtons() {
        ButtonsUB buttonsUB = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        assert buttonsUB != null;

        // 处理完成
        buttonsUB.setTvOne(false);
        // Only the third button is visible on this screen; the first two are always hidden.
        buttonsUB.setTvTwo(false);
        buttonsUB.setTvThree(true, "处理完成", getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                /** 跳转投诉处理完成页 **/
                Intent intentFi = new Intent(mContext, ComplainFinishEditAct.class);
                Bundle bundleFi = new Bundle();
                // The finish screen receives the id under the same "complainId" key. This screen
                // stays open and closes later only through the refresh event.
                bundleFi.putString("complainId", complainId);
                intentFi.putExtras(bundleFi);
                mContext.startActivity(intentFi);
            }
        });
    }

    // 显示地址
    private void showAddress(String address, String typePic, String createTime) {
        AddressUB addressUB = (AddressUB) getUiBlockManager().findUiBlockByTag("AddressUB");
        assert addressUB != null;

        addressUB.setAddress(address);
        addressUB.setRepairTypePic(typePic);
        addressUB.setTimeCreate(createTime);
        // The status label and icon are fixed to "处理中" no matter what the response contains.
        addressUB.setType("处理中", R.mipmap.handle_type);
    }

    // 显示业主信息
    private void showOwner(String ownerName, String phone) {
        OwnerUB ownerUB = (OwnerUB) getUiBlockManager().findUiBlockByTag("OwnerUB");
        assert ownerUB != null;

        ownerUB.setOwner(ownerName);
        ownerUB.setPhone(phone);
    }

    // 显示处理内容
    private void showHandleContent(String remarks, List<RepairDetailPicEntity> repairpic) {
        HandlerContentUB handlerContentUB = (HandlerContentUB) getUiBlockManager().findUiBlockByTag("HandleContentUB");
        assert handlerContentUB != null;

        handlerContentUB.setRemark(remarks);
        // A null or empty picture list skips setPics, so the block keeps whatever pictures it
        // already had.
        if (repairpic != null && repairpic.size() > 0) {
            handlerContentUB.setPics(repairpic);
        }
    }

    // 显示工单号
    private void showOrderNum(String orderNum) {
        OrdernumUB ordernumUB = (OrdernumUB) getUiBlockManager().findUiBlockByTag("OrderNumUB");
        assert ordernumUB != null;
        ordernumUB.setOrderNum(orderNum);
    }

    // 显示投诉创建时间
    private void showCreateTime(String createTime) {
        CreateTimeUB createTimeUB = (CreateTimeUB) getUiBlockManager().findUiBlockByTag("CreateTimeUB");
        assert createTimeUB != null;
        createTimeUB.setCreateTime(createTime);
    }

    // 显示受理时间
    private void showAcceptTime(String acceptTime) {
        AcceptTimeUB acceptTimeUB = (AcceptTimeUB) getUiBlockManager().findUiBlockByTag("AcceptTimeUB");
        assert acceptTimeUB != null;
        acceptTimeUB.setAcceptTime(acceptTime);
    }

    // 重试
    private void retryNet() {
        // A retry reruns the whole of loadData, including the empty-id guard and the loading
        // indicator.
        loadData();
    }
}
