/*
 * Gathers the server's base address and the relative endpoint paths of each feature group (home,
 * user, letters, notices, help pages, repair orders, complaints, regions, staff) as string
 * constants. Each path starts with one slash and the base address ends without one, so plain
 * concatenation of base_api_url and a path gives exactly one separator. These are compile-time
 * constants, so Java inlines them into the classes that read them; a class compiled against old
 * values keeps those values until it is rebuilt.
 */
package com.welvolix.mylibrary.global;

public final class UrlConfig {

    /**
     * Scheme and host only, with no trailing slash and no path, so each path below must supply its
     * own leading slash.
     */
    public static final String base_api_url = "http://pms.property.example";

    /************** 首页 ***************/

    // 首页-Index
    public static final String index = "/Api/Index/Index";
    // 首页-Message
    public static final String message_index = "/Api/Index/Message";


    /************** 登录 ***************/
    // 用户 - 登录
    public static final String login = "/Api/User/Login";
    // 用户 - 用户-离线获取信息
    public static final String user_index = "/Api/User/Index";
    // 用户 - 登出
    public static final String login_out = "/Api/User/LoginOut";
    // 用户 - 修改
    public static final String update_self = "/Api/User/UpdateSelf";
    //用户--登录获取信息
    public static final String login_channel_id = "/Api/User/LoginChannelId";

    /**************信箱 ***************/
    // 信箱 Inbox-收件箱
    public static final String letter_inbox = "/Api/Letter/Inbox";
    // 信箱 Outbox-发件箱
    public static final String letter_outbox = "/Api/Letter/Outbox";

    /**
     * The draft paths (DraftLetter, DraftEdit and DraftDelete) sit under the same Letter
     * controller as the inbox and outbox calls.
     */
    public static final String draftLetter = "/Api/Letter/DraftLetter";

    public static final String draft_eidt = "/Api/Letter/DraftEdit";

    public static final String inbox_delete = "/Api/Letter/InboxDelete";

    /**
     * outbox_delete holds the DraftDelete action path; no constant here holds an OutboxDelete
     * path.
     */
    public static final String outbox_delete = "/Api/Letter/DraftDelete";

    /**
     * The Join and Details pairs split by box: inbox_ constants use Inbox-prefixed actions and
     * outbox_ constants use Outbox-prefixed ones.
     */
    public static final String inbox_join = "/Api/Letter/InboxJoin";

    public static final String outbox_join = "/Api/Letter/OutboxJoin";

    public static final String inbox_details = "/Api/Letter/InboxDetails";

    public static final String outbox_details = "/Api/Letter/OutboxDetails";

    /**
     * replyClick and replyAllClick keep a lower-case first letter in their action segment, unlike
     * the other Letter actions, so keep the case exactly as written when editing.
     */
    public static final String replyClick = "/Api/Letter/replyClick";

    public static final String replyAllClick = "/Api/Letter/replyAllClick";

    public static final String FujianUpload = "/Api/Letter/FujianUpload";
    // 信箱-工作首页
    public static final String mail_home = "/Api/Letter/Index";
    // 信箱- 写信
    public static final String write_letter = "/Api/Letter/WriteLetter";

    /************** 公告***************/

    // 公告 Notice-index
    public static final String notice_index = "/Api/Notice/Index";

    // 公告 Notice-detail
    public static final String notice_detail = "/Api/Notice/NoticeDetails";

    // 公告 Notice-release
    public static final String notice_release = "/Api/Notice/NoticeRelease";

    /************** 帮助和反馈、关于大院***************/
    // 帮助和反馈
    public static final String help_and_feedback = "/Api/About/HelpAndFeedBack.html";
    /**
     * help_and_feedback and abount_detail are the only paths ending in .html; every other path is
     * an extension-less action name.
     */
    public static final String abount_detail = "/Api/About/AboutDetails.html";


    /************** 工单模块***************/
    public static final String reapir_RemindRepairUser = "/Api/Repair/RemindRepairUser";
    // 工单-index
    public static final String repair_index = "/Api/Repair/Index";
    /**
     * The Repair and Complain groups reuse the same action names under different controllers:
     * UserDeleteList, SueecssOver, Appoint, HandleList, SuccessOverList, WaitAcceptList and
     * Acceptance appear in both, so only the controller segment tells them apart.
     */
    public static final String repair_user_delete_list = "/Api/Repair/UserDeleteList";
    public static final String repair_delete_order = "/Api/Repair/DeleteRepairOrder";
    public static final String repair_success_over = "/Api/Repair/SueecssOver";
    /**
     * repair_cancleRepair holds the RepairGoneDetails path, a details lookup, matching
     * complain_cancel_detail's ComplainGoneDetails.
     */
    public static final String repair_cancleRepair = "/Api/Repair/RepairGoneDetails";
    /**
     * Pairs with complain_cancel_delete's DeleteRevokeComplain in the complaint group.
     */
    public static final String repair_DeleteRevokeRepair = "/Api/Repair/DeleteRevokeRepair";
    public static final String repair_handle_list = "/Api/Repair/HandleList";
    public static final String repair_transtioin = "/Api/Repair/RepairTranstion";
    /**
     * Distinct from repair_delete_order: this path ends in DeleteRepair, that one in
     * DeleteRepairOrder.
     */
    public static final String repair_deleteRepair = "/Api/Repair/DeleteRepair";
    public static final String repair_appoint = "/Api/Repair/Appoint";
    /**
     * repair_handle_detail uses RepairIngDetails, the counterpart of complain_handle_detail's
     * ComplainIngDetails.
     */
    public static final String repair_handle_detail = "/Api/Repair/RepairIngDetails";
    /**
     * The turn-out actions (TurnOutList, TrueOut, RepairTurnOutedDetails) exist only in the Repair
     * group; the Complain group has no counterpart.
     */
    public static final String repair_turn_out_list = "/Api/Repair/TurnOutList";
    public static final String repair_success_over_list = "/Api/Repair/SuccessOverList";
    //受理工单
    public static final String repair_acceptance = "/Api/Repair/Acceptance";
    //转外单详情
    public static final String repair_exchange_detail = "/Api/Repair/RepairTurnOutedDetails";
    //实际转外
    public static final String repair_handle_ture_out = "/Api/Repair/TrueOut";
    //已完成详情
    public static final String reapir_finishDetail = "/Api/Repair/RepairSuccessDetails";
    //待受理工单列表
    public static final String repair_wait_accept_list = "/Api/Repair/WaitAcceptList";
    //前到完工详情
    public static final String repair_handle_success_detail = "/Api/Repair/BeforeSuccessDetails";
    /**
     * Uses WaitRepairDetails, paired with complain_pend_detail's WaitComplainDetails.
     */
    public static final String repair_pending_detail = "/Api/Repair/WaitRepairDetails";

    /************** 投诉模块***************/
    //index
    public static final String complain_index = "/Api/Complain/Index";
    //取消投诉详情
    public static final String complain_cancel_detail = "/Api/Complain/ComplainGoneDetails";

    public static final String complain_cancel_delete = "/Api/Complain/DeleteRevokeComplain";

    public static final String complain_delete_list = "/Api/Complain/UserDeleteList";

    public static final String complain_finish_detail = "/Api/Complain/ComplainSuccessDetails";
    /**
     * complain_finish_delete ends in DeleteComplainOrder, matching repair_delete_order's
     * DeleteRepairOrder.
     */
    public static final String complain_finish_delete = "/Api/Complain/DeleteComplainOrder";

    public static final String complain_hand_list = "/Api/Complain/HandleList";
    public static final String complain_handle_detail = "/Api/Complain/ComplainIngDetails";
    public static final String complain_handel_successover = "/Api/Complain/SueecssOver";
    /**
     * complain_handel_exchange holds the Appoint path, the same action that repair_appoint uses
     * under the Repair controller.
     */
    public static final String complain_handel_exchange = "/Api/Complain/Appoint";

    public static final String complain_success_list = "/Api/Complain/SuccessOverList";
    /**
     * complain_pend_list and complain_pend_accept reuse WaitAcceptList and Acceptance, matching
     * repair_wait_accept_list and repair_acceptance.
     */
    public static final String complain_pend_list = "/Api/Complain/WaitAcceptList";
    public static final String complain_pend_detail = "/Api/Complain/WaitComplainDetails";
    public static final String complain_pend_accept = "/Api/Complain/Acceptance";

    /**************楼栋模块***************/
    public static final String my_area_list = "/Api/Region/RegionList";
    /**
     * The region group has just these two paths, a list and a details lookup.
     */
    public static final String my_area_detail = "/Api/Region/RegionDetails";

    /**************职员模块***************/
    //部门列表
    public static final String section_list = "/Api/Section/SectionList";
    //员工列表
    public static final String staff_list = "/Api/Section/StaffList";
    //查看某员工详情
    public static final String staffone = "/Api/Section/StaffOne";
    //根据部门查询员工列表
    public static final String stafflist_bysectionid = "/Api/Section/StaffListBySectionId";

}
