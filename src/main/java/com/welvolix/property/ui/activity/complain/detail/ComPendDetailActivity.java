/*
 * Shows the detail screen for a complaint still waiting to be handled and lets staff assign or
 * accept it. loadData posts the AES-encoded complaint id to the waiting-detail endpoint. A
 * status-100 response is parsed, its isAppiont flag decides whether the assign button appears, and
 * the content entity fills the address, owner, content, order-number and creation-time blocks
 * found by tag. Accepting posts to the acceptance endpoint and, on success, broadcasts the
 * pending-list refresh event and closes the screen. That same event arriving from elsewhere also
 * closes it. Assigning opens the person-selection screen with the complaint id and a type marker.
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
import com.welvolix.property.api.entity.complain.pend_detail.ComPendDetailContentEntity;
import com.welvolix.property.api.entity.complain.pend_detail.ComPendDetailIndexEntity;
import com.welvolix.property.api.entity.complain.pend_detail.DataComPendDetail;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.repair.RepairPersonSelectActivity;
import com.welvolix.property.ui.block.repair_detail.AddressUB;
import com.welvolix.property.ui.block.repair_detail.ButtonsUB;
import com.welvolix.property.ui.block.repair_detail.CreateTimeUB;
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
 * 描    述: 投诉待处理详情
 */

public class ComPendDetailActivity extends BaseBlockUiActivity {

    /**
     * The id from the launch extras. It is reused unchanged for the detail request, the acceptance
     * request and the assignment screen.
     */
    private String complainId;

    /**
     * The assign button is shown only when the server value equals this string exactly.
     */
    private String canAppiont = "1"; // 可以被指派
    private String forbidAppiont = "0"; // 不可以被指派
    /**
     * Set from the response on each load just before showButtons runs; showButtons reads it, so
     * that order in showDetailContent must hold.
     */
    private String isAppiont;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "complainId" key leaves the field null, which loadData rejects with a toast.
        complainId = extras.getString("complainId");
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle("投诉详情");

        // Six blocks are registered, without the follow and accept-time blocks that
        // ComHandDetailActivity adds; the tags used in the show* methods must match these blocks.
        getUiBlockManager()
                .add(R.id.ub_address, new AddressUB())
                .add(R.id.ub_owner, new OwnerUB())
                .add(R.id.ub_handle_content, new HandlerContentUB())
                .add(R.id.ub_ordernum, new OrdernumUB())
                .add(R.id.ub_createtime, new CreateTimeUB())
                .add(R.id.ub_buttons, new ButtonsUB());
    }

    @Override
    protected void loadData() {
        // With no id, only a toast appears; no loading indicator is shown and no request is sent.
        if (StrUtils.isEmpty(complainId)) {
            Tools.showToast(this, "参数有误，无法查看!");
            return;
        }

        toggleShowLoading(true);
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Complain/WaitComplainDetails");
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
                // A transport failure here uses the network-error layout rather than the generic
                // error layout; its click reruns loadData through retryNet.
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
        return R.layout.act_complain_pend_detail;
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
        // This is the same code acceptOrder posts, so any screen broadcasting a pending-list
        // refresh also closes this one.
        if (eventCenter.getEventCode() == EventCode.complainHomeList_refreshPendList) {
            finish();
        }
    }

    /**
     * Status 100 with non-null datas renders the detail. Null datas, a non-100 status (after
     * toasting the server message), or any exception while parsing or rendering shows the error
     * layout with a retry click.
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
     * The datas string is parsed into DataComPendDetail and its waitComplainDetails entry. A null
     * at either level throws, and requestSuccess catches it.
     */
    private void showDetailContent(String datas) throws Exception {
        JsonParserHelper<DataComPendDetail> jsonParserHelper = new JsonParserHelper<>(DataComPendDetail.class);
        DataComPendDetail dataPendDetail = jsonParserHelper.getBean(datas);
        ComPendDetailIndexEntity indexEntity = dataPendDetail.getWaitComplainDetails();

        // Must be read before showButtons below, because the assign button depends on it.
        isAppiont = indexEntity.getIsAppiont();

        // 显示按钮
        showButtons();

        // 显示地址信息
        ComPendDetailContentEntity contentEntity = indexEntity.getContent();

        // Region, building plus "栋", unit plus "单元", and house are joined with no spaces. For
        // example, R, 3, 2 and 101 give "R3栋2单元101", and a null field prints as "null".
        String address = contentEntity.getRegionname() + contentEntity.getBuildwuyename() + "栋" +
                contentEntity.getHouseunit() + "单元" + contentEntity.getHousewuyename();
        String typePic = contentEntity.getComplaintypepic();
        // Used twice: in the address block and again in the creation-time block.
        String createTime = contentEntity.getCreatetime();
        showAddress(address, typePic, createTime);

        // 业主信息
        String ownerName = contentEntity.getComplainusername();
        String phone = contentEntity.getComplainuserphone();
        showOwner(ownerName, phone);

        // 处理内容
        String remarks = contentEntity.getComplainremarks();
        showHandleContent(remarks, contentEntity.getComplainpic());

        // 工单号
        String repairOrder = contentEntity.getComplainorder();
        showOrderNum(repairOrder);

        // 创建时间
        showCreateTime(createTime);

    }

    private void showButtons() {
        ButtonsUB buttonsUB = (ButtonsUB) getUiBlockManager().findUiBlockByTag("ButtonsUB");
        assert buttonsUB != null;

        // The null check keeps equals from being called on a missing flag. "1" shows the orange
        // "指派工单" button wired to appoint; "0", null or any other value hides the first button.
        if (isAppiont != null && isAppiont.equals(canAppiont)) {
            buttonsUB.setTvOne(true, "指派工单", getResources().getColor(R.color.white), R.drawable.common_orange_bg, new ButtonsUB.Callback() {
                @Override
                public void buttonClick() {
                    appoint();
                }
            });
        } else {
            // 不能被指派工单
            buttonsUB.setTvOne(false);
        }

        // The second button is always hidden, and the third is always the gray accept button.
        buttonsUB.setTvTwo(false);

        // 受理工单
        buttonsUB.setTvThree(true, "受理工单", getResources().getColor(R.color.black_82), R.drawable.common_gray_corner_bg, new ButtonsUB.Callback() {
            @Override
            public void buttonClick() {
                acceptOrder();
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
        // The status label and icon are fixed to "待处理" regardless of the response.
        addressUB.setType("待处理", R.mipmap.pending_type);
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
        // A null or empty list skips setPics, leaving the block's pictures as they were.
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

    // 显示创建时间
    private void showCreateTime(String createTime) {
        CreateTimeUB createTimeUB = (CreateTimeUB) getUiBlockManager().findUiBlockByTag("CreateTimeUB");
        assert createTimeUB != null;
        createTimeUB.setCreateTime(createTime);
    }

    /**
     * 指派工单
     */
    private void appoint() {
        Bundle bundleEX = new Bundle();
        // The selection screen reads the id under the "repairId" key. The "2" for
        // repair_appoint_type is passed as is, and that screen interprets it.
        bundleEX.putString("repairId", complainId);
        bundleEX.putString("repair_appoint_type", "2");
        Intent intentRx = new Intent(mContext, RepairPersonSelectActivity.class);
        intentRx.putExtras(bundleEX);
        mContext.startActivity(intentRx);
    }

    /**
     * 受理工单
     */
    private void acceptOrder() {
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Complain/Acceptance");
        Map<String, String> params = new HashMap<>();
        params.put("complainId", AESUtils.encode(complainId));
        entity.setParamsMap(params);
        // This asks the request layer to show its own loading indicator for this call;
        // toggleShowLoading is not used here.
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                try {
                    JsonBaseEntity commonXkMsg = new JsonBaseEntity(response);
                    // On status 100 the toast appears, the refresh event is posted and the screen
                    // finishes. The posted code also matches this activity's own onEventComming.
                    if (commonXkMsg.getStatus() == 100) {
                        Tools.showToast(mContext, "受理成功!");
                        EventBus.getDefault().post(new EventCenter<>(EventCode.complainHomeList_refreshPendList));
                        finish();
                    } else {
                        // A non-100 status only toasts; the screen and its buttons stay, so
                        // accepting can be pressed again.
                        Tools.showToast(mContext, "受理失败!");

                    }
                } catch (Exception e) {
                    // A parsing failure is only logged; no toast is shown and the screen is
                    // unchanged.
                    e.printStackTrace();
                }
            }

            // A transport failure here produces no message and leaves the screen as it was.
            @Override
            public void error() {

            }
        });
        post(entity);
    }

    // 重试
    private void retryNet() {
        // A retry reruns the whole of loadData, including the empty-id guard.
        loadData();
    }
}
