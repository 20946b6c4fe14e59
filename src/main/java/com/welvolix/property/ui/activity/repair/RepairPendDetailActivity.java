/*
 * Loads one pending repair order by repairId and fills the UI blocks registered in initViews, each
 * found again later by a tag string. requestSuccess chooses between the error view and
 * showDetailContent. showDetailContent first reads the isAppiont and cancelrepair flags to decide
 * which buttons show, then fills the address, owner, time, content and number blocks. Accept and
 * cancel post their own requests, broadcast list-refresh events on success and close the screen.
 * Appoint hands the order to the staff picker, and the screen closes when that picker's event
 * arrives.
 */
package com.welvolix.property.ui.activity.repair;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.repair.penddetail.DataPendDetail;
import com.welvolix.property.api.entity.repair.penddetail.PendDetailEntity;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.api.entity.repair.penddetail.WaitRepairDetailsIndexEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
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

/**
 * 报修待受理详情: the order waiting for acceptance (/Api/Repair/WaitRepairDetails), with accept
 * (/Api/Repair/Acceptance), appoint to staff (RepairPersonSelectActivity, type "0") when allowed
 * and cancel (/Api/Repair/DeleteRepair) when allowed.
 */
public class RepairPendDetailActivity extends BaseBlockUiActivity {

    /**
     * Order id from the extras. It is sent, encrypted, by the detail, accept and cancel requests
     * and handed to the picker.
     */
    private String repairId;

    /**
     * The flags are compared with String.equals against these values, so only exactly "1" shows a
     * button; null, "0" or any other text hides it.
     */
    private String canAppiont = "1";    // 可以被指派
    private String canCancel = "1";     // 可以撤销
    /**
     * Filled from the detail response just before showButtons reads them; null until a load
     * succeeds.
     */
    private String isAppiont;
    private String cancelrepair;

    @Override
    protected void getBundleExtras(Bundle extras) {
        repairId = extras.getString("repairId");
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("报修详情");

        // The show methods find these blocks again by tag strings, and some tags differ from the
        // class names (ForwardTimeUB, HandleContentUB, OrderNumUB). A tag change therefore has to
        // be matched in those lookups.
        getUiBlockManager()
                .add(R.id.ub_address, new AddressUB())
                .add(R.id.ub_owner, new OwnerUB())
                .add(R.id.ub_forwordtime, new FowardTimeUB())
                .add(R.id.ub_handle_content, new HandlerContentUB())
                .add(R.id.ub_ordernum, new OrdernumUB())
                .add(R.id.ub_createtime, new CreateTimeUB())
                .add(R.id.ub_buttons, new ButtonsUB());
    }

    @Override
    protected void loadData() {
        // Without a repairId no request is made and the loading state is never switched on; the
        // toast is the only feedback.
        if (StrUtils.isEmpty(repairId)) {
            Tools.showToast(this, "参数有误，无法查看!");
            return;
        }

        // Loading is switched off only in requestSuccess once data arrives. The error paths
        // replace it with the network-error or error view, whose retry buttons call loadData
        // again.
        toggleShowLoading(true);
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/WaitRepairDetails");
        Map<String, String> params = new HashMap<>();
        params.put("repairId", AESUtils.encode(repairId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {
                // A transport failure shows the network-error view; server-side failures in
                // requestSuccess use the general error view instead.
                toggleNetworkError(true, new View.OnClickListener() {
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
        return R.layout.act_repair_pend_detail;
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
        // 15: appointed from the staff pickers; the order has left the pending state.
        if (eventCenter.getEventCode() == EventCode.repairHomeList_refreshPendList) {
            finish();
        }
    }

    private void requestSuccess(String response) {
        try {
            // Status 100 with data shows the detail. Status 100 with data that Tools.isNull
            // rejects shows the error view. Any other status shows the server message and then the
            // error view. Any exception, including one thrown by showDetailContent while filling
            // blocks, also ends in the error view.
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
                    // Loading is hidden before the blocks are filled; if filling throws, the catch
                    // switches to the error view.
                    toggleShowLoading(false);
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

    private void showDetailContent(String datas) throws Exception {
        JsonParserHelper<DataPendDetail> jsonParserHelper = new JsonParserHelper<>(DataPendDetail.class);
        DataPendDetail dataPendDetail = jsonParserHelper.getBean(datas);
        WaitRepairDetailsIndexEntity indexEntity = dataPendDetail.getWaitRepairDetails();

        // The flags and buttons are handled before the content is read, so the buttons are already
        // set when a later content field throws.
        isAppiont = indexEntity.getIsAppiont();
        cancelrepair = indexEntity.getCancelrepair();
        showButtons();

        PendDetailEntity contentEntity = indexEntity.getContent();

        // Joins region, building + 栋, unit + 单元 and house: 花园, 3, 2 and 501 give 花园3栋2单元501. A
        // null part becomes the text "null" through string concatenation.
        String address = contentEntity.getRegionname() + contentEntity.getBuildwuyename() + "栋" +
                contentEntity.getHouseunit() + "单元" + contentEntity.getHousewuyename();
        // createTime appears twice: beside the address and in its own block.
        String createTime = contentEntity.getCreatetime();
        showAddress(address, contentEntity.getRepairtypepic(), createTime);

        showOwner(contentEntity.getRepairusername(), contentEntity.getRepairuserphone());

        showForwardTime(contentEntity.getRepairhopetime());

        showHandleContent(contentEntity.getRepairremarks(), contentEntity.getRepairpic());

        showOrderNum(contentEntity.getRepairorder());

        showCreateTime(createTime);
    }

    private void showButtons() {
        ButtonsUB buttonsUB = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        // The asserts in this file are checked only when Java assertions are enabled. Otherwise a
        // block that was not found fails with a NullPointerException on the next call.
        assert buttonsUB != null;

        // Appoint and cancel each depend on their flag, and a hidden button is set to false
        // explicitly so a reload can hide a button shown earlier.
        if (isAppiont != null && isAppiont.equals(canAppiont)) {
            buttonsUB.setTvOne(true, "指派工单", getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
                @Override
                public void buttonClick() {
                    appoint();
                }
            });
        } else {
            buttonsUB.setTvOne(false);
        }

        if (cancelrepair != null && cancelrepair.equals(canCancel)) {
            buttonsUB.setTvTwo(true, "撤销工单", getResources().getColor(R.color.black_82), R.drawable.common_gray_corner_bg, new ButtonsUB.Callback() {
                @Override
                public void buttonClick() {
                    cancelOrder();
                }
            });
        } else {
            buttonsUB.setTvTwo(false);
        }

        // 受理工单 is added with no flag check, so accept is offered for every order shown here.
        buttonsUB.setTvThree(true, "受理工单", getResources().getColor(R.color.black_82), R.drawable.common_gray_corner_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                acceptOrder();
            }
        });
    }

    private void showAddress(String address, String typePic, String createTime) {
        AddressUB addressUB = (AddressUB) getUiBlockManager().findUiBlockByTag("AddressUB");
        assert addressUB != null;
        addressUB.setAddress(address);
        addressUB.setRepairTypePic(typePic);
        addressUB.setTimeCreate(createTime);
        // The status label is fixed to 待处理 with the pending icon, whatever the response holds.
        addressUB.setType("待处理", R.mipmap.pending_type);
    }

    private void showOwner(String ownerName, String phone) {
        OwnerUB ownerUB = (OwnerUB) getUiBlockManager().findUiBlockByTag("OwnerUB");
        assert ownerUB != null;
        ownerUB.setOwner(ownerName);
        ownerUB.setPhone(phone);
    }

    private void showForwardTime(String repairhopetime) {
        FowardTimeUB fowardTimeUB = (FowardTimeUB) getUiBlockManager().findUiBlockByTag("ForwardTimeUB");
        assert fowardTimeUB != null;
        fowardTimeUB.setForwardTime(repairhopetime);
    }

    private void showHandleContent(String remarks, List<RepairDetailPicEntity> repairpic) {
        HandlerContentUB handlerContentUB = (HandlerContentUB) getUiBlockManager().findUiBlockByTag("HandleContentUB");
        assert handlerContentUB != null;
        handlerContentUB.setRemark(remarks);
        // Pictures are set only when the list has entries; with none, setPics is not called.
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
     * 指派工单
     */
    private void appoint() {
        Bundle bundle = new Bundle();
        bundle.putString("repairId", repairId);
        // The picker gets the order id and repair_appoint_type "0". This screen does not wait for
        // a result; it closes when the picker's repairHomeList_refreshPendList event arrives.
        bundle.putString("repair_appoint_type", "0");
        Intent intent = new Intent(mContext, RepairPersonSelectActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 受理工单: the order moves to handling; the pending (15) and handling (16) lists refresh.
     */
    private void acceptOrder() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/Acceptance");
        Map<String, String> params = new HashMap<>();
        params.put("repairId", AESUtils.encode(repairId));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
                // Only status 100 counts as accepted. This screen also subscribes to
                // repairHomeList_refreshPendList, so its own onEventComming calls finish as well.
                // A failure keeps the screen open with a toast.
                if (commonXkMsg.getStatus() == 100) {
                    Tools.showToast(mContext, "受理成功!");
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshPendList));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshHandList));
                    finish();
                } else {
                    Tools.showToast(mContext, "受理失败!");
                }
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * 撤销工单, after a confirmation.
     */
    private void cancelOrder() {
        // Nothing is sent until the positive button is pressed; the negative one only closes the
        // dialog.
        DialogEntity dialogEntity = new DialogEntity();
        dialogEntity.setContent("是否确定撤销？");
        dialogEntity.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sureCancel();
            }
        });
        dialogEntity.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showTip(dialogEntity);
    }

    private void sureCancel() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Repair/DeleteRepair");
        Map<String, String> params = new HashMap<>();
        params.put("repairId", AESUtils.encode(repairId));
        entity.setParamsMap(params);
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
                // Same pattern as acceptOrder, but a success refreshes the pending and cancelled
                // lists instead of the handling list.
                if (commonXkMsg.getStatus() == 100) {
                    Tools.showToast(mContext, "撤销成功!");
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshPendList));
                    EventBus.getDefault().post(new EventCenter<>(EventCode.repairHomeList_refreshCancelList));
                    finish();
                } else {
                    Tools.showToast(mContext, "撤销失败!");
                }
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * Retry reruns loadData, which checks repairId again and switches the loading state back on.
     */
    private void retryNet() {
        loadData();
    }
}
