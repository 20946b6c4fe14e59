/*
 * Loads and shows one repair order that has already been passed on to another handler, and lets
 * the user delete it. The id arrives in the launching bundle. loadData sends it encrypted,
 * requestSuccess checks the reply, and showDetailContent parses it and fills each UI block
 * registered in initViews. Every show method finds its block by a string tag, so the blocks must
 * be added before data arrives. The order-record id from the reply is stored in a field, and both
 * the follow screen and the delete request read it, so both depend on a successful load.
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
import com.welvolix.property.api.entity.repair.detail_exchange.DataExchangeDetail;
import com.welvolix.property.api.entity.repair.detail_exchange.ExchangeDetailEntity;
import com.welvolix.property.api.entity.repair.handledetail.HandleStaffEntity;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.repair_detail.AcceptTimeUB;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
import com.welvolix.property.ui.block.repair_detail.FollowUB;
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

public class RepairExchangeDetailActivity extends BaseBlockUiActivity {


    /**
     * Id taken from the launching bundle; it is checked before both loading and deleting, and sent
     * encrypted to the detail endpoint.
     */
    private String repairId;
    /**
     * Stays null until showDetailContent parses a reply; the follow callback and the delete URL
     * read it only when they run.
     */
    private String repairordersid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "repairId" key leaves the field null, and loadData then stops with a toast
        // instead of making a request.
        repairId = extras.getString("repairId");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repair_exchange_detail;
    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("报修处理");
        // Each block is attached to a container id in the layout, and the show methods later look
        // it up by tag, so a block that is not added here cannot be found or filled.
        getUiBlockManager().add(R.id.ub_address, new AddressUB())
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
        // This guard also runs on every retry, because retryNet simply calls this method again.
        if (StrUtils.isEmpty(repairId)) {
            Tools.showToast(this, "参数有误，无法查看!");
            return;
        }
        RequestEntity entity = new RequestEntity();
        // The loading state is cleared only when a reply carries data; every failure path replaces
        // it with the retry view instead.
        toggleShowLoading(true);
        entity.setUrl("/Api/Repair/RepairTurnOutedDetails");
        Map<String, String> params = new HashMap<>();
        // Only the id is sent, encoded through AESUtils, as the single form parameter of the POST.
        params.put("repairId", AESUtils.encode(repairId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                requestSuccess(str);
            }

            // A network error shows the error view with a retry in place of the loading state.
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
        post(entity);

    }

    private void requestSuccess(String str) {

        try {
            // Parsing happens inside the try, so a malformed reply, or an exception thrown by
            // showDetailContent, lands in the catch and shows the retry view.
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(str);
            // Status 100 means success. Success with empty data shows the retry view, and so does
            // any other status, after the server message.
            if (jsonBaseEntity.getStatus() == 100) {
                if (Tools.isNull(jsonBaseEntity.getDatas())) {
                    toggleShowError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryNet();
                        }
                    });

                } else {
                    // Loading is hidden before the blocks are filled, so the content is visible as
                    // soon as the blocks are set.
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
        } catch (Exception ex) {
            // This also covers a reply whose nested objects are missing, because the null
            // dereference inside showDetailContent is caught here.
            toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryNet();
                }
            });
            ex.printStackTrace();
        }
    }

    private void showDetailContent(String datas) throws Exception {
        // The payload splits into two parts: the content object holds the order and owner fields,
        // and the list object holds the record of the staff member who took the order.
        JsonParserHelper<DataExchangeDetail> jsonParserHelper = new JsonParserHelper<>(DataExchangeDetail.class);
        DataExchangeDetail dataExchangeDetail = jsonParserHelper.getBean(datas);

        ExchangeDetailEntity exchangeDetailEntity = dataExchangeDetail.getRepairTurnOutedDetails().getContent();
        HandleStaffEntity handleStaffListEntity = dataExchangeDetail.getRepairTurnOutedDetails().getList();

        // The id is stored before the buttons are wired, so the delete button added next always
        // sees the value from this reply.
        repairordersid = handleStaffListEntity.getRepairordersid();
        showButtons();

        // Parts are joined with fixed building and unit labels; for example, region "A", building
        // "3", unit "2" and house "501" give "A3栋2单元501". A null part appears as the text "null",
        // following Java string concatenation.
        String address = exchangeDetailEntity.getRegionname()
                + exchangeDetailEntity.getBuildwuyename() + "栋"
                + exchangeDetailEntity.getHouseunit() + "单元"
                + exchangeDetailEntity.getHousewuyename();
        String typePic = exchangeDetailEntity.getRepairtypepic();
        String createTime = exchangeDetailEntity.getCreatetime();
        showAddress(address, typePic, createTime);

        String ownerName = exchangeDetailEntity.getRepairusername();
        String phone = exchangeDetailEntity.getRepairuserphone();
        showOwner(ownerName, phone);

        String head = handleStaffListEntity.getStaffpicurl();
        String name = handleStaffListEntity.getStaffname();
        String remark = handleStaffListEntity.getRepairorderstype();
        // Name and order type are joined with no separator; for example, "Staff" and "X" are shown
        // as "StaffX".
        showFollow(head, name + remark);

        String repairhopetime = exchangeDetailEntity.getRepairhopetime();
        showForwardTime(repairhopetime);


        String remarks = exchangeDetailEntity.getRepairremarks();
        showHandleContent(remarks, exchangeDetailEntity.getRepairpic());

        String repairOrder = exchangeDetailEntity.getRepairorder();
        showOrderNum(repairOrder);

        // The same creation time feeds both the address block and this block.
        showCreateTime(createTime);

        // The accept time comes from the staff record's creation time, not from the order itself.
        String acceptTime = handleStaffListEntity.getCreatetime();
        showAcceptTime(acceptTime);
    }

    private void showFollow(String head, String remark) {
        // The assert runs only when assertions are enabled; otherwise a block that is not found
        // fails with a NullPointerException on the next call.
        FollowUB followUB = (FollowUB) getUiBlockManager().findUiBlockByTag("FollowUB");
        assert followUB != null;
        followUB.setRemarks(remark);
        followUB.setHead(head);
        // The callback reads repairordersid when it is clicked, so it passes whatever the latest
        // load stored.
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

    private void showButtons() {
        ButtonsUB buttonsUB = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        assert buttonsUB != null;
        // Only the first button is shown, set up as the delete action; the other two are hidden.
        buttonsUB.setTvOne(true, "删除", getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                deleteOrder();
            }
        });
        buttonsUB.setTvTwo(false);
        buttonsUB.setTvThree(false);

    }

    private void showAddress(String address, String typePic, String createTime) {
        AddressUB addressUB = (AddressUB) getUiBlockManager().findUiBlockByTag("AddressUB");
        assert addressUB != null;
        addressUB.setAddress(address);
        addressUB.setRepairTypePic(typePic);
        addressUB.setTimeCreate(createTime);
        // The status label and icon are fixed, because this screen only shows orders that were
        // passed on.
        addressUB.setType("已流转", R.mipmap.exchange_type);
    }

    private void showOwner(String ownerName, String phone) {
        OwnerUB ownerUB = (OwnerUB) getUiBlockManager().findUiBlockByTag("OwnerUB");
        assert ownerUB != null;

        ownerUB.setOwner(ownerName);
        ownerUB.setPhone(phone);

    }


    private void showHandleContent(String remarks, List<RepairDetailPicEntity> repairpic) {
        HandlerContentUB handlerContentUB = (HandlerContentUB) getUiBlockManager().findUiBlockByTag("HandleContentUB");
        assert handlerContentUB != null;
        handlerContentUB.setRemark(remarks);

        // Pictures are set only when the list is non-empty; otherwise the block keeps whatever it
        // already showed.
        if (repairpic != null && repairpic.size() > 0) {
            handlerContentUB.setPics(repairpic);
        }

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


    /**
     * These three flags tell the base activity not to register for the event bus, not to use its
     * loading layout and not to watch network changes.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    private void showAcceptTime(String acceptTime) {
        AcceptTimeUB acceptTimeUB = (AcceptTimeUB) getUiBlockManager().findUiBlockByTag("AcceptTimeUB");
        assert acceptTimeUB != null;
        acceptTimeUB.setAcceptTime(acceptTime);

    }

    private void deleteOrder() {

        // The same guard as loadData: without an id no confirmation dialog is shown.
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
        // Confirming starts the delete request and then closes the dialog; cancelling only closes
        // it.
        dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sureDelete();
                dialog.dismiss();
            }
        });
        showTip(dialogEntity);
    }

    private void sureDelete() {
        RequestEntity entity = new RequestEntity();
        // Here the request entity shows its own loading indicator, rather than toggleShowLoading
        // as in loadData.
        entity.setShow_loading(true);
        // The order-record id goes unencoded in the query string of a GET request, unlike the
        // encrypted POST parameter used by loadData.
        entity.setUrl("/Api/Repair/DeleteRepairOrder?repairOrdersId=" + repairordersid);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String str) {
                JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(str);
                if (jsonBaseEntity.getStatus() == 100) {
                    Tools.showToast(mContext, "删除成功!");
                    // A refresh event is posted on the default EventBus before the screen closes,
                    // so a subscribed list can reload.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshExchangeList));
                    finish();

                }
            }

            // A network failure, like a status other than 100, leaves the screen unchanged with no
            // message.
            @Override
            public void error() {

            }
        });
        get(entity);
    }

    /**
     * A retry repeats the whole load, including the id guard, the encoding and the loading state.
     */
    private void retryNet() {

        loadData();
    }
}
