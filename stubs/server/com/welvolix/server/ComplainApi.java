// Stand-in for the property-management web service: the Complain area (/Api/Complain/*). Owners'
// complaints, seeded from stubs/server/data/complaints.json, move pending -> handling (accepted or
// assigned) -> finished (with the staff's reply); an owner may have revoked one (cancelled); staff
// delete finished and cancelled ones from their own lists.
package com.welvolix.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.reflect.TypeToken;

public final class ComplainApi {

    public static final String PENDING = "pending";
    public static final String HANDLING = "handling";
    public static final String FINISHED = "finished";
    public static final String CANCELLED = "cancelled";

    /** Rows of one list page. */
    static final int PAGE_SIZE = 10;

    /** A picture of the owner's complaint (the app's RepairDetailPicEntity). */
    public static class Pic {
        public String isImage;
        public String letterFujianName;
        public String letterSendUrl;
    }

    /** One complaint and the staff order that handles it. */
    public static class Complaint {
        public String complainid;
        public String complainorder;
        public String companyid;
        public String regionid;
        public String regionname;
        public String buildid;
        public String buildwuyename;
        public String houseid;
        public String houseunit;
        public String housewuyename;
        public String complaintypeid;     // the type's name, the list rows' title
        public String complaintypepic;
        public String complainremarks;    // the owner's text
        public String complainresource;   // 1 owner, 2 ledger
        public String complainusername;
        public String complainuserphone;
        public List<Pic> complainpic = new ArrayList<Pic>();
        public String createtime;         // unix seconds
        public String state;              // PENDING, HANDLING, FINISHED, CANCELLED
        public String overtime = "";      // finished or revoked at, unix seconds
        public String complainuserstar = "-1";  // owner's rating, -1 none
        public String complainusertime = "";
        public String complainuserremarks = "";
        // the staff order, once accepted or assigned
        public String complainordersid;
        public String staffid;
        public String ordertime;          // accepted or assigned at, unix seconds
        public String complainordersremarks = "";  // the staff's reply
        /** Staff ids that deleted it from their lists. */
        public Set<String> deletedBy = new HashSet<String>();
    }

    private ComplainApi() {
    }

    /** The complaints table (seeded on first use). */
    public static List<Complaint> complaints(Data d) {
        return d.table("complaints", () -> {
            List<Complaint> seeded = Data.seed("complaints.json", new TypeToken<List<Complaint>>() {
            }.getType());
            for (Complaint c : seeded) {
                if (c.deletedBy == null) {
                    c.deletedBy = new HashSet<String>();
                }
                if (c.complainpic == null) {
                    c.complainpic = new ArrayList<Pic>();
                }
            }
            return new ArrayList<Complaint>(seeded);
        });
    }

    public static Complaint byId(Data d, String complainid) {
        synchronized (d) {
            for (Complaint c : complaints(d)) {
                if (c.complainid.equals(complainid)) {
                    return c;
                }
            }
            return null;
        }
    }

    public static void register(StandInServer s, final Data d) {
        complaints(d);
        s.handle("/Api/Complain/Index", r -> index(r, d));
        s.handle("/Api/Complain/WaitAcceptList", r -> page(r, d, "WaitAcceptList", PENDING));
        s.handle("/Api/Complain/HandleList", r -> page(r, d, "HandleList", HANDLING));
        s.handle("/Api/Complain/SuccessOverList", r -> page(r, d, "SuccessOverList", FINISHED));
        s.handle("/Api/Complain/UserDeleteList", r -> page(r, d, "UserDeleteList", CANCELLED));
        s.handle("/Api/Complain/WaitComplainDetails", r -> detail(r, d, PENDING));
        s.handle("/Api/Complain/ComplainIngDetails", r -> detail(r, d, HANDLING));
        s.handle("/Api/Complain/ComplainSuccessDetails", r -> detail(r, d, FINISHED));
        s.handle("/Api/Complain/ComplainGoneDetails", r -> detail(r, d, CANCELLED));
        s.handle("/Api/Complain/Acceptance", r -> accept(r, d));
        s.handle("/Api/Complain/Appoint", r -> appoint(r, d));
        s.handle("/Api/Complain/SueecssOver", r -> finish(r, d));
        s.handle("/Api/Complain/DeleteComplainOrder", r -> deleteFinished(r, d));
        s.handle("/Api/Complain/DeleteRevokeComplain", r -> deleteCancelled(r, d));
    }

    // ---------------------------------------------------------------- rules

    /** May see and accept pending complaints. */
    static boolean mayAccept(Staff s) {
        return "1".equals(s.hascomplain) || "1".equals(s.wuyesuper);
    }

    /** May assign pending complaints to others. */
    static boolean mayAssign(Staff s) {
        return "1".equals(s.wuyesuper);
    }

    /** Whether the staff sees the complaint in the list of its state. */
    static boolean visible(Complaint c, Staff me) {
        if (!c.companyid.equals(me.companyid) || c.deletedBy.contains(me.staffid)) {
            return false;
        }
        if (PENDING.equals(c.state)) {
            return mayAccept(me);
        }
        if (CANCELLED.equals(c.state) && c.staffid == null) {
            return mayAccept(me);
        }
        return me.staffid.equals(c.staffid);
    }

    /** A parameter as the app sends it, AES-encoded; "" when absent or not so coded. */
    static String plain(Request r, String name) {
        String v = r.text(name);
        if (v.isEmpty()) {
            return v;
        }
        String p = Aes.decode(v);
        return p != null ? p.trim() : "";
    }

    /** Today's real time in unix seconds (java.time: not on Robolectric's fake clock). */
    static String now() {
        return String.valueOf(java.time.Instant.now().getEpochSecond());
    }

    // ---------------------------------------------------------------- lists

    private static String index(Request r, Data d) {
        Staff me = r.requireSession();
        String wait = mayAccept(me) ? "1" : "0";
        List<Map<String, Object>> buttons = new ArrayList<Map<String, Object>>();
        buttons.add(Json.obj("id", "0", "name", "待处理"));
        buttons.add(Json.obj("id", "1", "name", "处理中"));
        buttons.add(Json.obj("id", "2", "name", "已完成"));
        buttons.add(Json.obj("id", "3", "name", "已撤销"));
        List<Complaint> first = rows(d, me, "1".equals(wait) ? PENDING : HANDLING);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Complaint c : first.subList(0, Math.min(PAGE_SIZE, first.size()))) {
            list.add(row(c, false));
        }
        return Json.ok(Json.obj("Index", Json.obj(
                "totalPages", totalPages(first.size()),
                "waitcomplain", wait,
                "button", buttons,
                "list", list)));
    }

    private static List<Complaint> rows(Data d, Staff me, String state) {
        List<Complaint> out = new ArrayList<Complaint>();
        synchronized (d) {
            for (Complaint c : complaints(d)) {
                if (state.equals(c.state) && visible(c, me)) {
                    out.add(c);
                }
            }
        }
        // newest first
        out.sort((a, b) -> Long.compare(Long.parseLong(b.createtime), Long.parseLong(a.createtime)));
        return out;
    }

    private static String totalPages(int rows) {
        return String.valueOf(Math.max(1, (rows + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    private static String page(Request r, Data d, String key, String state) {
        Staff me = r.requireSession();
        if (PENDING.equals(state) && !mayAccept(me)) {
            return Json.error("您没有处理投诉的权限");
        }
        int p;
        try {
            p = Integer.parseInt(plain(r, "page"));
        } catch (NumberFormatException e) {
            return Json.error("页码有误");
        }
        if (p < 1) {
            return Json.error("页码有误");
        }
        List<Complaint> all = rows(d, me, state);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (d) {
            for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) {
                list.add(row(all.get(i), !PENDING.equals(state)));
            }
        }
        Map<String, Object> page = Json.obj("totalPages", totalPages(all.size()), "list", list);
        if (PENDING.equals(state)) {
            page.put("isAppiont", mayAssign(me) ? "1" : "0");
        }
        return Json.ok(Json.obj(key, page));
    }

    /** A list row (ComPendListEntity, ComHandListEntity, ComFinishListEntity, ComCancelListEntity). */
    private static Map<String, Object> row(Complaint c, boolean withOrder) {
        Map<String, Object> m = Json.obj(
                "complainid", c.complainid,
                "complainorder", c.complainorder,
                "complainremarks", c.complainremarks,
                "complainresource", c.complainresource,
                "complainstatus", status(c),
                "complaintypeid", c.complaintypeid,
                "complaintypepic", c.complaintypepic,
                "complainusername", c.complainusername,
                "complainuserphone", c.complainuserphone,
                "createtime", c.createtime,
                "regionid", c.regionid,
                "regionname", c.regionname,
                "buildwuyename", c.buildwuyename,
                "houseid", c.houseid,
                "houseunit", c.houseunit,
                "housewuyename", c.housewuyename);
        if (withOrder && c.complainordersid != null) {
            m.put("complainordersid", c.complainordersid);
            m.put("complainordersremarks", c.complainordersremarks);
        }
        return m;
    }

    /** complainstatus: 1 awaiting, 2 in hand, 3 done; a revoked one keeps the state it was revoked in. */
    private static String status(Complaint c) {
        if (PENDING.equals(c.state)) {
            return "1";
        }
        if (HANDLING.equals(c.state)) {
            return "2";
        }
        if (FINISHED.equals(c.state)) {
            return "3";
        }
        return c.staffid == null ? "1" : "2";
    }

    // ---------------------------------------------------------------- details

    private static final String[] DETAIL_KEYS = {"WaitComplainDetails", "ComplainIngDetails",
            "ComplainSuccessDetails", "ComplainGoneDetails"};
    private static final String[] STATES = {PENDING, HANDLING, FINISHED, CANCELLED};

    private static String detail(Request r, Data d, String state) {
        Staff me = r.requireSession();
        String id = plain(r, "complainId");
        if (id.isEmpty()) {
            return Json.error("参数有误");
        }
        synchronized (d) {
            Complaint c = byId(d, id);
            if (c == null || !c.companyid.equals(me.companyid) || c.deletedBy.contains(me.staffid)) {
                return Json.error("该投诉不存在或已删除");
            }
            if (!state.equals(c.state)) {
                return Json.error(PENDING.equals(state) ? "该投诉已被受理" : "该投诉状态已变更");
            }
            if (!visible(c, me)) {
                return Json.error("您无权查看该投诉");
            }
            Map<String, Object> body = Json.obj("content", content(c));
            if (PENDING.equals(state)) {
                body.put("isAppiont", mayAssign(me) ? "1" : "0");
            } else if (HANDLING.equals(state) || FINISHED.equals(state)) {
                body.put("list", order(c, d));
                if (FINISHED.equals(state)) {
                    body.put("isPush", "0");
                }
            }
            String key = DETAIL_KEYS[java.util.Arrays.asList(STATES).indexOf(state)];
            return Json.ok(Json.obj(key, body));
        }
    }

    /** The complaint itself ("content" of the detail answers). */
    private static Map<String, Object> content(Complaint c) {
        List<Map<String, Object>> pics = new ArrayList<Map<String, Object>>();
        for (Pic p : c.complainpic) {
            pics.add(Json.obj("isImage", p.isImage, "letterFujianName", p.letterFujianName,
                    "letterSendUrl", p.letterSendUrl));
        }
        return Json.obj(
                "buildid", c.buildid,
                "buildwuyename", c.buildwuyename,
                "companyid", c.companyid,
                "complainid", c.complainid,
                "complainorder", c.complainorder,
                "complainpic", pics,
                "complainremarks", c.complainremarks,
                "complainresource", c.complainresource,
                "complainstatus", status(c),
                "complaintypeid", c.complaintypeid,
                "complaintypepic", c.complaintypepic,
                "complainusername", c.complainusername,
                "complainuserphone", c.complainuserphone,
                "complainuserremarks", c.complainuserremarks,
                "complainuserstar", c.complainuserstar,
                "complainusertime", c.complainusertime,
                "createtime", c.createtime,
                "houseid", c.houseid,
                "houseunit", c.houseunit,
                "housewuyename", c.housewuyename,
                "overtime", c.overtime,
                "regionid", c.regionid,
                "regionname", c.regionname,
                "status", status(c),
                "userstatus", CANCELLED.equals(c.state) ? "1" : "-1",
                "usetime", "");
    }

    /** The staff order ("list" of the handling and finished details). */
    private static Map<String, Object> order(Complaint c, Data d) {
        Staff s = d.staffById(c.staffid);
        return Json.obj(
                "complainorder", c.complainorder,
                "complainordersid", c.complainordersid,
                "complainordersremarks", c.complainordersremarks,
                "complainorderstype", FINISHED.equals(c.state) ? "已完成" : "处理中",
                "createtime", c.ordertime,
                "ispush", "0",
                "staffid", c.staffid,
                "staffname", s == null ? "" : s.staffname,
                "staffphone", s == null ? "" : s.staffphone,
                "staffpicurl", s == null ? "" : s.staffpicurl,
                "staffsex", s == null ? "" : s.staffsex,
                "staffwork", s == null ? "" : s.staffwork);
    }

    // ---------------------------------------------------------------- actions

    private static String accept(Request r, Data d) {
        Staff me = r.requireSession();
        if (!mayAccept(me)) {
            return Json.error("您没有处理投诉的权限");
        }
        return take(r, d, me, "受理成功");
    }

    private static String appoint(Request r, Data d) {
        Staff me = r.requireSession();
        if (!mayAssign(me)) {
            return Json.error("您没有指派投诉的权限");
        }
        Staff to = d.staffById(plain(r, "staffId"));
        if (to == null || !to.active() || !to.companyid.equals(me.companyid)) {
            return Json.error("请选择本公司在职的员工");
        }
        return take(r, d, to, "指派成功");
    }

    /** A pending complaint becomes the staff's order. */
    private static String take(Request r, Data d, Staff to, String msg) {
        String id = plain(r, "complainId");
        synchronized (d) {
            Complaint c = byId(d, id);
            if (c == null || !c.companyid.equals(to.companyid)) {
                return Json.error("该投诉不存在");
            }
            if (!PENDING.equals(c.state)) {
                return Json.error(CANCELLED.equals(c.state) ? "业主已撤销该投诉" : "该投诉已被受理");
            }
            c.state = HANDLING;
            c.staffid = to.staffid;
            c.ordertime = now();
            int[] seq = d.table("complainOrderSeq", () -> new int[]{7000});
            c.complainordersid = String.valueOf(++seq[0]);
            c.complainordersremarks = "";
            return Json.ok(msg, "");
        }
    }

    private static String finish(Request r, Data d) {
        Staff me = r.requireSession();
        String id = plain(r, "complainId");
        String reply = plain(r, "complainOrdersRemarks");
        if (reply.isEmpty()) {
            return Json.error("请填写处理结果");
        }
        if (reply.length() > 500) {
            return Json.error("处理结果不能超过500个字");
        }
        synchronized (d) {
            Complaint c = byId(d, id);
            if (c == null || !HANDLING.equals(c.state) || !me.staffid.equals(c.staffid)) {
                return Json.error("该投诉不在您的处理中列表");
            }
            c.state = FINISHED;
            c.complainordersremarks = reply;
            c.overtime = now();
            return Json.ok("处理成功", "");
        }
    }

    private static String deleteFinished(Request r, Data d) {
        Staff me = r.requireSession();
        String orderId = plain(r, "complainOrdersId");
        synchronized (d) {
            for (Complaint c : complaints(d)) {
                if (orderId.equals(c.complainordersid) && me.staffid.equals(c.staffid)
                        && !c.deletedBy.contains(me.staffid)) {
                    if (!FINISHED.equals(c.state)) {
                        return Json.error("只能删除已完成的投诉");
                    }
                    c.deletedBy.add(me.staffid);
                    return Json.ok("删除成功", "");
                }
            }
            return Json.error("该工单不存在或已删除");
        }
    }

    private static String deleteCancelled(Request r, Data d) {
        Staff me = r.requireSession();
        String id = plain(r, "complainId");
        synchronized (d) {
            Complaint c = byId(d, id);
            if (c == null || !c.companyid.equals(me.companyid) || c.deletedBy.contains(me.staffid)) {
                return Json.error("该投诉不存在或已删除");
            }
            if (!CANCELLED.equals(c.state)) {
                return Json.error("只能删除已撤销的投诉");
            }
            if (!visible(c, me)) {
                return Json.error("您无权删除该投诉");
            }
            c.deletedBy.add(me.staffid);
            return Json.ok("删除成功", "");
        }
    }
}
