// Stand-in for the property-management web service: the Repair area (/Api/Repair/*). Owners'
// repair requests wait for acceptance; a staff member accepts one (or an administrator appoints it
// to a staff member) and a work order opens; the handler may pass it on (transfer), complete it
// (remark required, charge optional) and remind the owner to rate it. Pending requests can be
// cancelled, and staff can clear transferred, finished and cancelled ones from their lists.
// Seeded from stubs/server/data/repairs.json.
package com.welvolix.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class RepairApi {

    /** Rows of one list page. */
    static final int PAGE_SIZE = 10;

    public static final String PENDING = "pending";
    public static final String HANDLING = "handling";
    public static final String TURNOUT = "turnout";
    public static final String FINISHED = "finished";
    public static final String CANCELLED = "cancelled";

    /** One picture of a request. */
    public static class Pic {
        public String isImage;
        public String letterFujianName;
        public String letterSendUrl;
    }

    /** One step of a request's progress, shown on the follow timeline. */
    public static class Step {
        public String createtime;
        public String content;

        Step(String createtime, String content) {
            this.createtime = createtime;
            this.content = content;
        }
    }

    /** An owner's repair request. */
    public static class Repair {
        public String repairid;
        public String repairorder;       // number shown to people
        public String repairtypeid;      // kind of repair, shown as the row title
        public String repairtypepic;
        public String repairremarks;
        public String repairresource;    // "1" app, "2" phone
        public String companyid;
        public String regionid;
        public String regionname;
        public String buildid;
        public String buildwuyename;
        public String houseid;
        public String houseunit;
        public String housewuyename;
        public String repairusername;
        public String repairuserphone;
        public String repairhopetime;    // unix seconds
        public String createtime;        // unix seconds
        public List<Pic> repairpic = new ArrayList<Pic>();
        public String state = PENDING;
        public String repairuserstar = "-1";   // owner's rating, "-1" none yet
        public String repairuserremarks = "";
        public String repairusertime = "";
        public String successovertime = "";
        public String overtime = "";           // cancel or finish time
        public boolean revokeCleared;          // cancelled one cleared from the list
        public List<Step> steps = new ArrayList<Step>();
    }

    /** A staff member's work order on a request. */
    public static class Order {
        public String repairordersid;
        public String repairid;
        public String staffid;
        public String createtime;              // accepted / received
        public String how;                     // 接单, 指派, 转单
        public String state = HANDLING;        // handling, turnout, finished
        public String repairordersremarks = "";
        public String repairmoney = "";
        public String overtime = "";
        public String ispush = "1";            // "1" owner may be reminded, "0" reminded
        public boolean cleared;                // removed from the staff member's list
    }

    /** The Repair tables of the data. */
    public static class Tables {
        public List<Repair> repairs = new ArrayList<Repair>();
        public List<Order> orders = new ArrayList<Order>();
        int nextRepair = 1;
        int nextOrder = 1;
    }

    private RepairApi() {
    }

    /** The repair tables in the data, seeded on first use. */
    public static Tables tables(Data d) {
        return d.table("repair", () -> {
            Tables t = Data.seed("repairs.json", new TypeToken<Tables>() {
            }.getType());
            for (Repair r : t.repairs) {
                t.nextRepair = Math.max(t.nextRepair, Integer.parseInt(r.repairid) + 1);
            }
            for (Order o : t.orders) {
                t.nextOrder = Math.max(t.nextOrder, Integer.parseInt(o.repairordersid) + 1);
            }
            return t;
        });
    }

    public static void register(StandInServer s, final Data d) {
        tables(d);
        s.handle("/Api/Repair/Index", r -> index(r, d));
        s.handle("/Api/Repair/WaitAcceptList", r -> waitAcceptList(r, d));
        s.handle("/Api/Repair/HandleList", r -> orderList(r, d, HANDLING, "HandleList"));
        s.handle("/Api/Repair/TurnOutList", r -> orderList(r, d, TURNOUT, "TurnOutList"));
        s.handle("/Api/Repair/SuccessOverList", r -> orderList(r, d, FINISHED, "SuccessOverList"));
        s.handle("/Api/Repair/UserDeleteList", r -> userDeleteList(r, d));
        s.handle("/Api/Repair/WaitRepairDetails", r -> waitRepairDetails(r, d));
        s.handle("/Api/Repair/RepairIngDetails", r -> orderDetails(r, d, HANDLING, "RepairIngDetails"));
        s.handle("/Api/Repair/RepairTurnOutedDetails", r -> orderDetails(r, d, TURNOUT, "RepairTurnOutedDetails"));
        s.handle("/Api/Repair/RepairSuccessDetails", r -> orderDetails(r, d, FINISHED, "RepairSuccessDetails"));
        s.handle("/Api/Repair/RepairGoneDetails", r -> goneDetails(r, d));
        s.handle("/Api/Repair/RepairTranstion", r -> transtion(r, d));
        s.handle("/Api/Repair/BeforeSuccessDetails", r -> beforeSuccess(r, d));
        s.handle("/Api/Repair/Acceptance", r -> acceptance(r, d));
        s.handle("/Api/Repair/Appoint", r -> appoint(r, d));
        s.handle("/Api/Repair/TrueOut", r -> trueOut(r, d));
        s.handle("/Api/Repair/SueecssOver", r -> successOver(r, d));
        s.handle("/Api/Repair/DeleteRepair", r -> deleteRepair(r, d));
        s.handle("/Api/Repair/DeleteRevokeRepair", r -> deleteRevoke(r, d));
        s.handle("/Api/Repair/DeleteRepairOrder", r -> deleteOrder(r, d));
        s.handle("/Api/Repair/RemindRepairUser", r -> remind(r, d));
    }

    // ---------------------------------------------------------------- rules

    /** May take repair orders. */
    static boolean repairs(Staff s) {
        return s != null && s.active() && "1".equals(s.hasrepair) && "1".equals(s.staffstatus);
    }

    /** May appoint and cancel requests. */
    static boolean admin(Staff s) {
        return "1".equals(s.wuyesuper);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** An AES-coded parameter as the app posts it, or the plain text (GET query); "" when absent. */
    static String plain(Request r, String name) {
        String v = r.param(name);
        if (v == null) {
            return "";
        }
        String p = Aes.decode(v);
        return (p != null && (!p.isEmpty() || v.trim().length() >= 24) ? p : v).trim();
    }

    static int page(Request r) {
        try {
            return Math.max(1, Integer.parseInt(plain(r, "page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static String totalPages(int rows) {
        return String.valueOf(Math.max(1, (rows + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    static Repair repair(Tables t, String repairid) {
        for (Repair r : t.repairs) {
            if (r.repairid.equals(repairid)) {
                return r;
            }
        }
        return null;
    }

    static Order order(Tables t, String repairordersid) {
        for (Order o : t.orders) {
            if (o.repairordersid.equals(repairordersid)) {
                return o;
            }
        }
        return null;
    }

    /** The staff member's latest order on the request in the given state, or null. */
    static Order orderOf(Tables t, String repairid, String staffid, String state) {
        Order found = null;
        for (Order o : t.orders) {
            if (o.repairid.equals(repairid) && o.state.equals(state) && (staffid == null || o.staffid.equals(staffid))) {
                found = o;
            }
        }
        return found;
    }

    /** The staff member's star: the average of the owners' ratings of their finished orders, "0" when none. */
    static String staffStar(Tables t, String staffid) {
        int sum = 0;
        int n = 0;
        for (Order o : t.orders) {
            Repair r = repair(t, o.repairid);
            if (o.staffid.equals(staffid) && FINISHED.equals(o.state) && r != null && !"-1".equals(r.repairuserstar)) {
                sum += Integer.parseInt(r.repairuserstar);
                n++;
            }
        }
        return String.valueOf(n == 0 ? 0 : Math.round((float) sum / n));
    }

    static Order newOrder(Tables t, Repair r, Staff s, String how, String time) {
        Order o = new Order();
        o.repairordersid = String.valueOf(t.nextOrder++);
        o.repairid = r.repairid;
        o.staffid = s.staffid;
        o.createtime = time;
        o.how = how;
        t.orders.add(o);
        return o;
    }

    static String orderType(Order o) {
        switch (o.state) {
            case HANDLING:
                return "正在处理（" + o.how + "）";
            case TURNOUT:
                return "已转出";
            default:
                return "已完成维修";
        }
    }

    // ---------------------------------------------------------------- rows

    /** The request fields common to the list rows. */
    static Map<String, Object> listRow(Repair r) {
        return Json.obj("repairid", r.repairid, "repairorder", r.repairorder, "repairtypeid", r.repairtypeid,
                "repairtypepic", r.repairtypepic, "repairremarks", r.repairremarks, "repairresource", r.repairresource,
                "regionid", r.regionid, "regionname", r.regionname, "buildwuyename", r.buildwuyename,
                "houseid", r.houseid, "houseunit", r.houseunit, "housewuyename", r.housewuyename,
                "repairusername", r.repairusername, "repairuserphone", r.repairuserphone,
                "repairhopetime", r.repairhopetime, "createtime", r.createtime, "repairstatus", repairStatus(r));
    }

    static String repairStatus(Repair r) {
        switch (r.state) {
            case PENDING:
                return "0";
            case HANDLING:
                return "1";
            case FINISHED:
                return "2";
            default:
                return "3";
        }
    }

    /** The request as the detail screens read their "content". */
    static Map<String, Object> content(Repair r, Order o) {
        Map<String, Object> m = listRow(r);
        m.put("buildid", r.buildid);
        m.put("companyid", r.companyid);
        m.put("repairpic", r.repairpic);
        m.put("repairuserstar", r.repairuserstar);
        m.put("repairuserremarks", r.repairuserremarks);
        m.put("repairusertime", r.repairusertime);
        m.put("repairwuyeremarks", o == null ? "" : o.repairordersremarks);
        m.put("successovertime", r.successovertime);
        m.put("overtime", r.overtime);
        m.put("status", "1");
        m.put("userstatus", "1");
        if (o != null && FINISHED.equals(o.state)) {
            long use = Long.parseLong(o.overtime) - Long.parseLong(r.createtime);
            m.put("usetime", String.valueOf(Math.max(0, use)));
        } else {
            m.put("usetime", "0");
        }
        return m;
    }

    /** A work order with its staff member, as the detail screens read their "list". */
    static Map<String, Object> orderRow(Data d, Repair r, Order o) {
        Staff s = d.staffById(o.staffid);
        return Json.obj("repairordersid", o.repairordersid, "repairorder", r.repairorder,
                "createtime", o.createtime, "repairmoney", o.repairmoney,
                "repairordersremarks", o.repairordersremarks, "repairorderstype", orderType(o),
                "ispush", o.ispush, "staffid", o.staffid, "staffname", s == null ? "" : s.staffname,
                "staffphone", s == null ? "" : s.staffphone, "staffpicurl", s == null ? "" : s.staffpicurl,
                "staffsex", s == null ? "" : s.staffsex, "staffwork", s == null ? "" : s.staffwork);
    }

    /** "1" the owner may be reminded, "0" reminded, "2" the owner has rated it. */
    static String pushView(Repair r, Order o) {
        if (!"-1".equals(r.repairuserstar)) {
            return "2";
        }
        return o.ispush;
    }

    // ---------------------------------------------------------------- lists

    static String index(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        int handling = 0;
        synchronized (d) {
            for (Order o : t.orders) {
                if (o.staffid.equals(me.staffid) && HANDLING.equals(o.state)) {
                    handling++;
                }
            }
        }
        List<Object> buttons = new ArrayList<Object>();
        String[] names = {"待处理", "处理中", "已转出", "已完成", "已取消"};
        for (int i = 0; i < names.length; i++) {
            buttons.add(Json.obj("id", String.valueOf(i), "name", names[i]));
        }
        return Json.ok(Json.obj("Index", Json.obj("totalPages", String.valueOf(handling),
                "waitrepair", repairs(me) ? "1" : "0", "button", buttons)));
    }

    static String waitAcceptList(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        List<Object> rows = new ArrayList<Object>();
        synchronized (d) {
            if (repairs(me)) {
                for (int i = t.repairs.size() - 1; i >= 0; i--) {
                    Repair r = t.repairs.get(i);
                    if (PENDING.equals(r.state) && r.companyid.equals(me.companyid)) {
                        rows.add(listRow(r));
                    }
                }
            }
        }
        String admin = admin(me) ? "1" : "0";
        return Json.ok(Json.obj("WaitAcceptList", Json.obj("cancelrepair", admin, "isAppiont", admin,
                "totalPages", totalPages(rows.size()), "list", slice(rows, page(req)))));
    }

    static String orderList(Request req, Data d, String state, String key) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        List<Object> rows = new ArrayList<Object>();
        synchronized (d) {
            for (int i = t.orders.size() - 1; i >= 0; i--) {
                Order o = t.orders.get(i);
                if (!o.staffid.equals(me.staffid) || !o.state.equals(state) || o.cleared) {
                    continue;
                }
                Repair r = repair(t, o.repairid);
                Map<String, Object> row = listRow(r);
                row.put("repairordersid", o.repairordersid);
                row.put("repairordersremarks", o.repairordersremarks);
                row.put("repairorderstype", orderType(o));
                row.put("repairmoney", o.repairmoney);
                row.put("ispush", o.ispush);
                row.put("isPushView", pushView(r, o));
                rows.add(row);
            }
        }
        Map<String, Object> index = Json.obj("totalPages", totalPages(rows.size()), "list", slice(rows, page(req)));
        if (HANDLING.equals(state)) {
            index.put("turnOut", "1");
        }
        return Json.ok(Json.obj(key, index));
    }

    static String userDeleteList(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        List<Object> rows = new ArrayList<Object>();
        synchronized (d) {
            for (int i = t.repairs.size() - 1; i >= 0; i--) {
                Repair r = t.repairs.get(i);
                if (CANCELLED.equals(r.state) && !r.revokeCleared && r.companyid.equals(me.companyid)) {
                    rows.add(listRow(r));
                }
            }
        }
        return Json.ok(Json.obj("UserDeleteList", Json.obj("totalPages", totalPages(rows.size()),
                "list", slice(rows, page(req)))));
    }

    // ---------------------------------------------------------------- details

    static String waitRepairDetails(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null) {
                return Json.error("工单不存在");
            }
            if (!PENDING.equals(r.state)) {
                return Json.error("该工单已被受理");
            }
            String admin = admin(me) ? "1" : "0";
            return Json.ok(Json.obj("WaitRepairDetails", Json.obj("cancelrepair", admin, "isAppiont", admin,
                    "content", content(r, null))));
        }
    }

    /** Handling, transferred and finished details: the caller's order of that state on the request. */
    static String orderDetails(Request req, Data d, String state, String key) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null) {
                return Json.error("工单不存在");
            }
            Order mine = orderOf(t, r.repairid, me.staffid, state);
            if (mine == null) {
                mine = orderOf(t, r.repairid, null, state);
            }
            if (mine == null) {
                return Json.error("工单状态已改变");
            }
            Map<String, Object> index = Json.obj("content", content(r, mine), "list", orderRow(d, r, mine));
            if (HANDLING.equals(state)) {
                index.put("turnOut", "1");
            } else if (FINISHED.equals(state)) {
                index.put("isPush", pushView(r, mine));
            }
            return Json.ok(Json.obj(key, index));
        }
    }

    static String goneDetails(Request req, Data d) {
        req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null || !CANCELLED.equals(r.state)) {
                return Json.error("工单不存在");
            }
            return Json.ok(Json.obj("RepairGoneDetails", Json.obj("content", content(r, null))));
        }
    }

    static String transtion(Request req, Data d) {
        req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Order o = order(t, plain(req, "repairOrdersId"));
            if (o == null) {
                return Json.error("工单不存在");
            }
            Repair r = repair(t, o.repairid);
            Staff s = d.staffById(o.staffid);
            Map<String, Object> staff = Json.obj("repairorder", r.repairorder, "repairuserstar", staffStar(t, o.staffid),
                    "staffid", s.staffid, "staffname", s.staffname, "staffphone", s.staffphone, "staffsex", s.staffsex,
                    "staffpicurl", s.staffpicurl, "staffwork", s.staffwork);
            Map<String, Object> one = Json.obj("repairusername", r.repairusername, "repairuserphone", r.repairuserphone,
                    "repairresource", r.repairresource, "createtime", r.createtime,
                    "successovertime", r.successovertime, "content", "业主报修：" + r.repairremarks);
            return Json.ok(Json.obj("RepairTranstion", Json.obj("repairordersone", staff, "repairone", one,
                    "list", r.steps)));
        }
    }

    static String beforeSuccess(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Order o = order(t, plain(req, "repairOrdersId"));
            if (o == null || !o.staffid.equals(me.staffid) || !HANDLING.equals(o.state)) {
                return Json.error("您没有正在处理的该工单");
            }
            Repair r = repair(t, o.repairid);
            return Json.ok(Json.obj("BeforeSuccessDetails", Json.obj("repairordersone", Json.obj(
                    "createtime", o.createtime, "repairorder", r.repairorder, "repairuserstar", staffStar(t, me.staffid),
                    "staffid", me.staffid, "staffname", me.staffname, "staffphone", me.staffphone,
                    "staffpicurl", me.staffpicurl, "staffsex", me.staffsex, "staffwork", me.staffwork))));
        }
    }

    // ---------------------------------------------------------------- actions

    static String acceptance(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            if (!repairs(me)) {
                return Json.error("您没有受理报修的权限");
            }
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null) {
                return Json.error("工单不存在");
            }
            if (!PENDING.equals(r.state)) {
                return Json.error("该工单已被受理");
            }
            String time = now();
            newOrder(t, r, me, "接单", time);
            r.state = HANDLING;
            r.steps.add(new Step(time, me.staffname + " 受理了工单"));
            return Json.ok("受理成功", "");
        }
    }

    static String appoint(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            if (!admin(me)) {
                return Json.error("您没有指派工单的权限");
            }
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null) {
                return Json.error("工单不存在");
            }
            if (!PENDING.equals(r.state)) {
                return Json.error("该工单已被受理");
            }
            Staff to = d.staffById(plain(req, "staffId"));
            if (!repairs(to)) {
                return Json.error("该员工不能处理报修");
            }
            String time = now();
            newOrder(t, r, to, "指派", time);
            r.state = HANDLING;
            r.steps.add(new Step(time, me.staffname + " 将工单指派给 " + to.staffname));
            return Json.ok("指派成功", "");
        }
    }

    static String trueOut(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null) {
                return Json.error("工单不存在");
            }
            Order mine = orderOf(t, r.repairid, me.staffid, HANDLING);
            if (mine == null) {
                return Json.error("您没有正在处理的该工单");
            }
            Staff to = d.staffById(plain(req, "staffId"));
            if (to != null && to.staffid.equals(me.staffid)) {
                return Json.error("不能流转给自己");
            }
            if (!repairs(to)) {
                return Json.error("该员工不能处理报修");
            }
            String time = now();
            mine.state = TURNOUT;
            mine.overtime = time;
            newOrder(t, r, to, "转单", time);
            r.steps.add(new Step(time, me.staffname + " 将工单流转给 " + to.staffname));
            return Json.ok("流转成功", "");
        }
    }

    static String successOver(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null) {
                return Json.error("工单不存在");
            }
            Order mine = orderOf(t, r.repairid, me.staffid, HANDLING);
            if (mine == null) {
                return Json.error("您没有正在处理的该工单");
            }
            String remark = plain(req, "repairOrdersRemark");
            if (remark.isEmpty()) {
                return Json.error("请填写处理情况");
            }
            String money = plain(req, "repairMoney");
            if (!money.isEmpty()) {
                try {
                    if (Double.parseDouble(money) < 0) {
                        return Json.error("收费金额有误");
                    }
                } catch (NumberFormatException e) {
                    return Json.error("收费金额有误");
                }
            }
            String time = now();
            mine.state = FINISHED;
            mine.repairordersremarks = remark;
            mine.repairmoney = money;
            mine.overtime = time;
            r.state = FINISHED;
            r.successovertime = time;
            r.overtime = time;
            r.steps.add(new Step(time, me.staffname + " 完成了维修：" + remark
                    + (money.isEmpty() ? "（免费）" : "（收费" + money + "元）")));
            return Json.ok("已完成", "");
        }
    }

    static String deleteRepair(Request req, Data d) {
        Staff me = req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            if (!admin(me)) {
                return Json.error("您没有撤销工单的权限");
            }
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null) {
                return Json.error("工单不存在");
            }
            if (!PENDING.equals(r.state)) {
                return Json.error("该工单已被受理，不能撤销");
            }
            String time = now();
            r.state = CANCELLED;
            r.overtime = time;
            r.steps.add(new Step(time, me.staffname + " 撤销了工单"));
            return Json.ok("撤销成功", "");
        }
    }

    static String deleteRevoke(Request req, Data d) {
        req.requireSession();
        Tables t = tables(d);
        synchronized (d) {
            Repair r = repair(t, plain(req, "repairId"));
            if (r == null || !CANCELLED.equals(r.state) || r.revokeCleared) {
                return Json.error("工单不存在");
            }
            r.revokeCleared = true;
            return Json.ok("删除成功", "");
        }
    }

    /** Clears a transferred or finished order from its staff member's list (the finished detail asks by GET, without appKey). */
    static String deleteOrder(Request req, Data d) {
        Staff me = req.session();
        Tables t = tables(d);
        synchronized (d) {
            Order o = order(t, plain(req, "repairOrdersId"));
            if (o == null || o.cleared || (me != null && !o.staffid.equals(me.staffid))) {
                return Json.error("工单不存在");
            }
            if (HANDLING.equals(o.state)) {
                return Json.error("处理中的工单不能删除");
            }
            o.cleared = true;
            return Json.ok("删除成功", "");
        }
    }

    /** Reminds the owner to rate a finished order, once (the finished detail asks by GET, without appKey). */
    static String remind(Request req, Data d) {
        Staff me = req.session();
        Tables t = tables(d);
        synchronized (d) {
            Order o = order(t, plain(req, "repairOrdersId"));
            if (o == null || !FINISHED.equals(o.state) || (me != null && !o.staffid.equals(me.staffid))) {
                return Json.error("工单不存在");
            }
            Repair r = repair(t, o.repairid);
            if (!"-1".equals(r.repairuserstar)) {
                return Json.error("业主已评价");
            }
            if (!"1".equals(o.ispush)) {
                return Json.error("已提醒过业主");
            }
            o.ispush = "0";
            r.steps.add(new Step(now(), "已提醒业主评价"));
            return Json.ok("提醒成功", "");
        }
    }
}
