// Stand-in for the property-management web service: the Letter area (internal mail between staff:
// inbox, outbox, drafts, details, partners, replies, attachments, deletes, the mail home counts).
// The recipient pickers' Section endpoints are SectionApi's and SectionGroupApi's.
// A letter sent shows in each recipient's and copy recipient's inbox (one receipt each, with its
// own read state and box) and in the sender's outbox; drafts are the sender's unsent letters.
package com.welvolix.server;

import static com.welvolix.server.Aes.plain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class MailApi {

    static final int PAGE_SIZE = 10;
    static final String HOST = "http://pms.example";

    /** An attachment: its name, the service's path of the file, whether it is a picture. */
    public static class Fujian {
        public String letterFujianName;
        public String letterSendUrl;
        public String isImage;
    }

    /** A letter as its sender wrote it. */
    public static class Letter {
        public String lettersendid;
        public String staffid;              // the sender
        public String title = "";
        public String content = "";
        public List<String> to = new ArrayList<String>();
        public List<String> cc = new ArrayList<String>();
        public List<Fujian> fujian = new ArrayList<Fujian>();
        public long time;                   // unix seconds: sent, or last saved for a draft
        public boolean draft;
        public boolean senderDeleted;       // taken off the sender's outbox
    }

    /** A letter in one recipient's mailbox. */
    public static class Receipt {
        public String letterreceiveid;
        public String lettersendid;
        public String staffid;              // the recipient
        public boolean copy;                // a copy recipient
        public boolean read;
        public int box;                     // 0 inbox, 2 deleted
    }

    /** The Letter area's tables. */
    public static class Mail {
        public final List<Letter> letters = new ArrayList<Letter>();
        public final List<Receipt> receipts = new ArrayList<Receipt>();
        public final Map<String, byte[]> files = new HashMap<String, byte[]>();
        int nextLetter = 1;
        int nextReceipt = 1;
        int nextFile = 1;
    }

    private MailApi() {
    }

    /** The mail tables of the data, seeded from data/mail.json on first use. */
    public static Mail mail(Data d) {
        synchronized (d) {
            return d.table("mail", () -> seed(d));
        }
    }

    private static Mail seed(Data d) {
        Mail m = new Mail();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : Data.seed("mail.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Letter l = newLetter(m, o.get("from").getAsString());
            l.title = o.get("title").getAsString();
            l.content = o.get("content").getAsString();
            for (JsonElement id : o.getAsJsonArray("to")) {
                l.to.add(id.getAsString());
            }
            for (JsonElement id : o.getAsJsonArray("cc")) {
                l.cc.add(id.getAsString());
            }
            deliver(m, l, now - o.get("daysAgo").getAsLong() * 86400);
            for (Receipt r : m.receipts) {
                if (r.lettersendid.equals(l.lettersendid)) {
                    r.read = o.get("read").getAsBoolean();
                }
            }
        }
        return m;
    }

    public static void register(StandInServer s, final Data d) {
        s.handle("/Api/Letter/Index", r -> index(r.requireSession(), d));
        s.handle("/Api/Letter/Inbox", r -> inbox(r, r.requireSession(), d));
        s.handle("/Api/Letter/Outbox", r -> outbox(r, r.requireSession(), d));
        s.handle("/Api/Letter/InboxDetails", r -> inboxDetails(r, r.requireSession(), d));
        s.handle("/Api/Letter/OutboxDetails", r -> outboxDetails(r, r.requireSession(), d));
        s.handle("/Api/Letter/InboxJoin", r -> join(r, r.requireSession(), d, true));
        s.handle("/Api/Letter/OutboxJoin", r -> join(r, r.requireSession(), d, false));
        s.handle("/Api/Letter/replyClick", r -> reply(r, r.requireSession(), d, false));
        s.handle("/Api/Letter/replyAllClick", r -> reply(r, r.requireSession(), d, true));
        s.handle("/Api/Letter/WriteLetter", r -> write(r, r.requireSession(), d));
        s.handle("/Api/Letter/DraftLetter", r -> saveDraft(r, r.requireSession(), d));
        s.handle("/Api/Letter/DraftEdit", r -> draftEdit(r, r.requireSession(), d));
        s.handle("/Api/Letter/InboxDelete", r -> inboxDelete(r, r.requireSession(), d));
        s.handle("/Api/Letter/DraftDelete", r -> draftDelete(r, r.requireSession(), d));
        s.handle("/Api/Letter/FujianUpload", r -> upload(r, r.requireSession(), d));
    }

    // ---------------------------------------------------------------- for other areas

    /** Letters in the staff's inbox not read yet. */
    public static int unreadCount(Data d, Staff me) {
        Mail m = mail(d);
        synchronized (d) {
            int n = 0;
            for (Receipt rc : m.receipts) {
                if (rc.staffid.equals(me.staffid) && rc.box == 0 && !rc.read) {
                    n++;
                }
            }
            return n;
        }
    }

    /** The newest letter in the staff's inbox as {lettersendtitle, createtime}, or {} when none. */
    public static Map<String, Object> latestLetter(Data d, Staff me) {
        Mail m = mail(d);
        synchronized (d) {
            List<Receipt> in = receipts(m, me, "0", null, d);
            if (in.isEmpty()) {
                return Json.obj();
            }
            Letter l = letter(m, in.get(0).lettersendid);
            return Json.obj("lettersendtitle", l.title, "createtime", String.valueOf(l.time));
        }
    }

    // ---------------------------------------------------------------- lists

    private static String index(Staff me, Data d) {
        Mail m = mail(d);
        synchronized (d) {
            int drafts = 0;
            for (Letter l : m.letters) {
                if (l.draft && l.staffid.equals(me.staffid)) {
                    drafts++;
                }
            }
            return Json.ok(Json.obj("Index", Json.obj(
                    "content", Json.obj("unReadCount", String.valueOf(unreadCount(d, me)), "draftCount", String.valueOf(drafts)),
                    "self", staffRow(me))));
        }
    }

    /** type: none or "0" the inbox, "1" its unread letters, "2" the deleted ones; search: in title, text, sender. */
    private static String inbox(Request r, Staff me, Data d) {
        Mail m = mail(d);
        int page = page(r);
        if (page < 1) {
            return Json.error("页码有误");
        }
        synchronized (d) {
            List<Receipt> found = receipts(m, me, plain(r.param("type")), plain(r.param("search")), d);
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Receipt rc : pageOf(found, page)) {
                Letter l = letter(m, rc.lettersendid);
                Map<String, Object> row = letterRow(l, staff(d, l.staffid));
                row.put("letterreceivestatus", rc.read ? "1" : "0");
                row.put("letterreceiveid", rc.letterreceiveid);
                rows.add(row);
            }
            return Json.ok(Json.obj("Inbox", Json.obj("totalPages", totalPages(found.size()), "letterReList", byDay(rows))));
        }
    }

    private static List<Receipt> receipts(Mail m, Staff me, String type, String search, Data d) {
        List<Receipt> found = new ArrayList<Receipt>();
        for (int i = m.receipts.size() - 1; i >= 0; i--) {
            Receipt rc = m.receipts.get(i);
            if (!rc.staffid.equals(me.staffid)) {
                continue;
            }
            if ("2".equals(type) ? rc.box != 2 : rc.box != 0 || ("1".equals(type) && rc.read)) {
                continue;
            }
            Letter l = letter(m, rc.lettersendid);
            if (notEmpty(search) && !l.title.contains(search) && !l.content.contains(search)
                    && !staff(d, l.staffid).staffname.contains(search)) {
                continue;
            }
            found.add(rc);
        }
        found.sort((a, b) -> Long.compare(letter(m, b.lettersendid).time, letter(m, a.lettersendid).time));
        return found;
    }

    /** type: none the letters sent, "1" the drafts; search: in title, text, recipients. */
    private static String outbox(Request r, Staff me, Data d) {
        Mail m = mail(d);
        int page = page(r);
        if (page < 1) {
            return Json.error("页码有误");
        }
        boolean drafts = "1".equals(plain(r.param("type")));
        String search = plain(r.param("search"));
        synchronized (d) {
            List<Letter> found = new ArrayList<Letter>();
            for (Letter l : m.letters) {
                if (!l.staffid.equals(me.staffid) || l.draft != drafts || l.senderDeleted) {
                    continue;
                }
                if (notEmpty(search) && !l.title.contains(search) && !l.content.contains(search)
                        && !names(d, l.to).contains(search)) {
                    continue;
                }
                found.add(l);
            }
            found.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time)
                    : Integer.compare(Integer.parseInt(b.lettersendid), Integer.parseInt(a.lettersendid)));
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Letter l : pageOf(found, page)) {
                // A sent letter's row shows whom it went to.
                Staff first = l.to.isEmpty() ? null : staff(d, l.to.get(0));
                Map<String, Object> row = letterRow(l, first != null ? first : staff(d, l.staffid));
                row.put("staffname", l.to.isEmpty() ? "" : names(d, l.to));
                row.put("lettersendstatus", l.draft ? "0" : "1");
                rows.add(row);
            }
            return Json.ok(Json.obj("Outbox", Json.obj("totalPages", totalPages(found.size()), "letterSeList", byDay(rows))));
        }
    }

    private static Map<String, Object> letterRow(Letter l, Staff shown) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("staffid", shown.staffid);
        row.put("staffname", shown.staffname);
        row.put("staffpicurl", shown.staffpicurl);
        row.put("staffwork", shown.staffwork);
        row.put("timestamp", String.valueOf(l.time));
        row.put("time", day(l.time));
        row.put("createtime", clock(l.time));
        row.put("lettersendid", l.lettersendid);
        row.put("lettersendtitle", l.title);
        row.put("lettersendcontent", l.content);
        row.put("havefujian", l.fujian.isEmpty() ? "0" : "1");
        return row;
    }

    /** Rows (newest first) in groups of one day: [{time, list}]. */
    private static List<Object> byDay(List<Map<String, Object>> rows) {
        List<Object> groups = new ArrayList<Object>();
        List<Object> list = null;
        Object day = null;
        for (Map<String, Object> row : rows) {
            if (list == null || !row.get("time").equals(day)) {
                day = row.get("time");
                list = new ArrayList<Object>();
                groups.add(Json.obj("time", day, "list", list));
            }
            list.add(row);
        }
        return groups;
    }

    // ---------------------------------------------------------------- one letter

    private static String inboxDetails(Request r, Staff me, Data d) {
        Mail m = mail(d);
        synchronized (d) {
            Receipt rc = myReceipt(m, me, plain(r.param("letterReceiveId")));
            if (rc == null) {
                return Json.error("邮件不存在");
            }
            rc.read = true;
            Letter l = letter(m, rc.lettersendid);
            Map<String, Object> c = detail(l, staff(d, l.staffid));
            c.put("letterreceiveid", rc.letterreceiveid);
            c.put("letterreceivestatus", "1");
            return Json.ok(Json.obj("InboxDetails", Json.obj("content", c)));
        }
    }

    private static String outboxDetails(Request r, Staff me, Data d) {
        Mail m = mail(d);
        synchronized (d) {
            Letter l = myLetter(m, me, plain(r.param("letterSendId")));
            if (l == null) {
                return Json.error("邮件不存在");
            }
            return Json.ok(Json.obj("OutboxDetails", Json.obj("content", detail(l, me))));
        }
    }

    private static Map<String, Object> detail(Letter l, Staff sender) {
        Map<String, Object> c = staffRow(sender);
        c.put("lettersendid", l.lettersendid);
        c.put("lettersendtitle", l.title);
        c.put("lettersendcontent", l.content);
        c.put("createtime", clock(l.time));
        c.put("letterfujian", fujianRows(l));
        return c;
    }

    private static List<Object> fujianRows(Letter l) {
        List<Object> rows = new ArrayList<Object>();
        for (Fujian f : l.fujian) {
            rows.add(Json.obj("letterFujianName", f.letterFujianName, "letterSendUrl", f.letterSendUrl,
                    "isImage", f.isImage, "fullUrl", HOST + f.letterSendUrl));
        }
        return rows;
    }

    /** The sender, the recipients and the copy recipients, each with whether they have read it. */
    private static String join(Request r, Staff me, Data d, boolean inbox) {
        Mail m = mail(d);
        synchronized (d) {
            Letter l;
            if (inbox) {
                Receipt rc = myReceipt(m, me, plain(r.param("letterReceiveId")));
                l = rc == null ? null : letter(m, rc.lettersendid);
            } else {
                l = myLetter(m, me, plain(r.param("letterSendId")));
            }
            if (l == null) {
                return Json.error("邮件不存在");
            }
            Map<String, Object> c = staffRow(staff(d, l.staffid));
            c.put("lettersendid", l.lettersendid);
            c.put("stafflist", String.join(",", l.to));
            c.put("copystafflist", String.join(",", l.cc));
            c.put("staffList", partners(m, d, l, false));
            c.put("copyStaffList", partners(m, d, l, true));
            return Json.ok(Json.obj(inbox ? "InboxJoin" : "OutboxJoin", Json.obj("content", c)));
        }
    }

    private static List<Object> partners(Mail m, Data d, Letter l, boolean copy) {
        List<Object> rows = new ArrayList<Object>();
        for (Receipt rc : m.receipts) {
            if (rc.lettersendid.equals(l.lettersendid) && rc.copy == copy) {
                Map<String, Object> row = staffRow(staff(d, rc.staffid));
                row.put("letterreceivestatus", rc.read ? "1" : "0");
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whom a reply goes to: the sender; for reply all also the other recipients, and the copies. */
    private static String reply(Request r, Staff me, Data d, boolean all) {
        Mail m = mail(d);
        synchronized (d) {
            Receipt rc = myReceipt(m, me, plain(r.param("letterReceiveId")));
            if (rc == null) {
                return Json.error("邮件不存在");
            }
            Letter l = letter(m, rc.lettersendid);
            Map<String, Object> content;
            if (all) {
                Set<String> to = new LinkedHashSet<String>();
                to.add(l.staffid);
                to.addAll(l.to);
                to.remove(me.staffid);
                Set<String> cc = new LinkedHashSet<String>(l.cc);
                cc.remove(me.staffid);
                cc.removeAll(to);
                content = Json.obj("letterreceiveid", rc.letterreceiveid, "lettersendid", l.lettersendid,
                        "staffList", staffRows(d, to), "stafflist", String.join(",", to),
                        "copyStaffList", staffRows(d, cc), "copystafflist", String.join(",", cc));
            } else {
                content = staffRow(staff(d, l.staffid));
                content.put("letterreceiveid", rc.letterreceiveid);
            }
            return Json.ok(Json.obj("replyClick", Json.obj("content", content, "self", staffRow(me))));
        }
    }

    // ---------------------------------------------------------------- writing

    /**
     * Sends a letter: a new one, the draft letterSendId, or (type "1") a quick reply to the letter
     * letterReceiveId of one's inbox, which goes to its sender. Refused without a recipient, with
     * an unknown one, or with neither title, text nor attachment.
     */
    private static String write(Request r, Staff me, Data d) {
        Mail m = mail(d);
        String title = plain(r.param("letterSendTitle"));
        String content = plain(r.param("letterSendContent"));
        synchronized (d) {
            List<String> to = new ArrayList<String>();
            List<String> cc = new ArrayList<String>();
            String bad = ids(d, plain(r.param("staffList")), to);
            if (bad == null) {
                bad = ids(d, plain(r.param("copyStaffList")), cc);
            }
            if (bad != null) {
                return Json.error("收件人不存在：" + bad);
            }
            if ("1".equals(plain(r.param("type")))) {
                Receipt rc = myReceipt(m, me, plain(r.param("letterReceiveId")));
                if (rc == null) {
                    return Json.error("邮件不存在");
                }
                Letter orig = letter(m, rc.lettersendid);
                to.clear();
                to.add(orig.staffid);
                title = "回复：" + orig.title;
            }
            if (to.isEmpty()) {
                return Json.error("请选择收件人");
            }
            List<Fujian> fujian = fujian(r);
            if (fujian == null) {
                return Json.error("附件有误");
            }
            if (!notEmpty(title) && !notEmpty(content) && fujian.isEmpty()) {
                return Json.error("请输入相关内容");
            }
            Letter l;
            String draftId = plain(r.param("letterSendId"));
            if (notEmpty(draftId)) {
                l = myLetter(m, me, draftId);
                if (l == null || !l.draft) {
                    return Json.error("草稿不存在");
                }
            } else {
                l = newLetter(m, me.staffid);
            }
            fill(l, title, content, to, cc, fujian);
            deliver(m, l, System.currentTimeMillis() / 1000);
            return Json.ok("发送成功", "");
        }
    }

    /** Saves a new draft, or the draft letterSendId again. */
    private static String saveDraft(Request r, Staff me, Data d) {
        Mail m = mail(d);
        String title = plain(r.param("letterSendTitle"));
        String content = plain(r.param("letterSendContent"));
        synchronized (d) {
            List<String> to = new ArrayList<String>();
            List<String> cc = new ArrayList<String>();
            String bad = ids(d, plain(r.param("staffList")), to);
            if (bad == null) {
                bad = ids(d, plain(r.param("copyStaffList")), cc);
            }
            if (bad != null) {
                return Json.error("收件人不存在：" + bad);
            }
            List<Fujian> fujian = fujian(r);
            if (fujian == null) {
                return Json.error("附件有误");
            }
            if (!notEmpty(title) && !notEmpty(content) && fujian.isEmpty()) {
                return Json.error("草稿内容为空");
            }
            Letter l;
            String draftId = plain(r.param("letterSendId"));
            if (notEmpty(draftId)) {
                l = myLetter(m, me, draftId);
                if (l == null || !l.draft) {
                    return Json.error("草稿不存在");
                }
            } else {
                l = newLetter(m, me.staffid);
                l.draft = true;
            }
            fill(l, title, content, to, cc, fujian);
            l.time = System.currentTimeMillis() / 1000;
            return Json.ok("保存成功", "");
        }
    }

    private static String draftEdit(Request r, Staff me, Data d) {
        Mail m = mail(d);
        synchronized (d) {
            Letter l = myLetter(m, me, plain(r.param("letterSendId")));
            if (l == null || !l.draft) {
                return Json.error("草稿不存在");
            }
            Map<String, Object> c = detail(l, me);
            c.put("staffList", staffRows(d, l.to));
            c.put("stafflist", String.join(",", l.to));
            c.put("copyStaffList", staffRows(d, l.cc));
            c.put("copystafflist", String.join(",", l.cc));
            return Json.ok(Json.obj("DraftEdit", Json.obj("content", c)));
        }
    }

    private static void fill(Letter l, String title, String content, List<String> to, List<String> cc, List<Fujian> fujian) {
        l.title = title == null ? "" : title;
        l.content = content == null ? "" : content;
        l.to = to;
        l.cc = cc;
        l.fujian = fujian;
    }

    private static Letter newLetter(Mail m, String sender) {
        Letter l = new Letter();
        l.lettersendid = String.valueOf(m.nextLetter++);
        l.staffid = sender;
        m.letters.add(l);
        return l;
    }

    /** Sends the letter: one unread receipt for each recipient and copy recipient (once each). */
    private static void deliver(Mail m, Letter l, long time) {
        l.draft = false;
        l.time = time;
        Set<String> done = new LinkedHashSet<String>();
        for (String id : l.to) {
            if (done.add(id)) {
                addReceipt(m, l, id, false);
            }
        }
        for (String id : l.cc) {
            if (done.add(id)) {
                addReceipt(m, l, id, true);
            }
        }
    }

    private static void addReceipt(Mail m, Letter l, String staffid, boolean copy) {
        Receipt rc = new Receipt();
        rc.letterreceiveid = String.valueOf(m.nextReceipt++);
        rc.lettersendid = l.lettersendid;
        rc.staffid = staffid;
        rc.copy = copy;
        m.receipts.add(rc);
    }

    /** The letterFujian parameter (a JSON list of {letterFujianName, letterSendUrl}); null when malformed. */
    private static List<Fujian> fujian(Request r) {
        List<Fujian> list = new ArrayList<Fujian>();
        String json = plain(r.param("letterFujian"));
        if (!notEmpty(json)) {
            return list;
        }
        try {
            JsonArray a = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement e : a) {
                JsonObject o = e.getAsJsonObject();
                Fujian f = new Fujian();
                f.letterFujianName = o.get("letterFujianName").getAsString();
                f.letterSendUrl = o.get("letterSendUrl").getAsString();
                f.isImage = isImage(f.letterSendUrl);
                list.add(f);
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- deleting, uploading

    /** A letter of the inbox goes to the deleted box; one of the deleted box is gone for good. */
    private static String inboxDelete(Request r, Staff me, Data d) {
        Mail m = mail(d);
        synchronized (d) {
            Receipt rc = myReceipt(m, me, plain(r.param("letterReceiveId")));
            if (rc == null) {
                return Json.error("邮件不存在");
            }
            if (rc.box == 2) {
                m.receipts.remove(rc);
            } else {
                rc.box = 2;
            }
            return Json.ok("删除成功", "");
        }
    }

    /** A draft is removed; a letter sent leaves the sender's outbox (the recipients keep theirs). */
    private static String draftDelete(Request r, Staff me, Data d) {
        Mail m = mail(d);
        synchronized (d) {
            Letter l = myLetter(m, me, plain(r.param("letterSendId")));
            if (l == null) {
                return Json.error("邮件不存在");
            }
            if (l.draft) {
                m.letters.remove(l);
            } else {
                l.senderDeleted = true;
            }
            return Json.ok("删除成功", "");
        }
    }

    /** Keeps each file of the multipart body and answers where it lies. */
    private static String upload(Request r, Staff me, Data d) {
        Mail m = mail(d);
        if (r.files().isEmpty()) {
            return Json.error("请选择要上传的文件");
        }
        List<Object> content = new ArrayList<Object>();
        synchronized (d) {
            for (Request.Part p : r.files().values()) {
                String name = p.filename == null || p.filename.isEmpty() ? "file" : p.filename;
                String url = "/Uploads/letter/" + (m.nextFile++) + "_" + name;
                m.files.put(url, p.bytes);
                content.add(Json.obj("fullUrl", HOST + url, "isImage", isImage(name),
                        "letterFujianName", name, "letterSendUrl", url));
            }
        }
        return Json.ok(Json.obj("FujianUpload", Json.obj("content", content)));
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> staffRow(Staff s) {
        return Json.obj("staffid", s.staffid, "staffname", s.staffname, "staffpicurl", s.staffpicurl,
                "staffwork", s.staffwork, "staffphone", s.staffphone, "staffsex", s.staffsex,
                "staffstatus", s.staffstatus, "sectionid", s.sectionid, "sectionname", s.sectionname);
    }

    private static List<Object> staffRows(Data d, Iterable<String> ids) {
        List<Object> rows = new ArrayList<Object>();
        for (String id : ids) {
            rows.add(staffRow(staff(d, id)));
        }
        return rows;
    }

    /** The staff of the id, or a blank one for an id no longer in the staff table. */
    private static Staff staff(Data d, String id) {
        Staff s = d.staffById(id);
        if (s == null) {
            s = new Staff();
            s.staffid = id;
            s.staffname = "";
            s.staffpicurl = "";
        }
        return s;
    }

    private static String names(Data d, List<String> ids) {
        List<String> names = new ArrayList<String>();
        for (String id : ids) {
            names.add(staff(d, id).staffname);
        }
        return String.join("、", names);
    }

    /** Adds the ids of the comma list to out (once each); returns the first id of no staff in service, or null. */
    private static String ids(Data d, String list, List<String> out) {
        if (!notEmpty(list)) {
            return null;
        }
        for (String id : list.split(",")) {
            id = id.trim();
            if (id.isEmpty() || out.contains(id)) {
                continue;
            }
            Staff s = d.staffById(id);
            if (s == null || !"1".equals(s.staffstatus)) {
                return id;
            }
            out.add(id);
        }
        return null;
    }

    private static Letter letter(Mail m, String id) {
        for (Letter l : m.letters) {
            if (l.lettersendid.equals(id)) {
                return l;
            }
        }
        return null;
    }

    private static Letter myLetter(Mail m, Staff me, String id) {
        Letter l = letter(m, id);
        return l != null && l.staffid.equals(me.staffid) && !l.senderDeleted ? l : null;
    }

    private static Receipt myReceipt(Mail m, Staff me, String id) {
        for (Receipt rc : m.receipts) {
            if (rc.letterreceiveid.equals(id) && rc.staffid.equals(me.staffid)) {
                return rc;
            }
        }
        return null;
    }

    private static int page(Request r) {
        String p = plain(r.param("page"));
        if (!notEmpty(p)) {
            return 1;
        }
        try {
            return Integer.parseInt(p);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static <T> List<T> pageOf(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static String totalPages(int n) {
        return String.valueOf((n + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static String isImage(String name) {
        return name.toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)") ? "1" : "0";
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static String clock(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
