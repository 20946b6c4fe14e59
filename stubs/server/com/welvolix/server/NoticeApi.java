// Stand-in for the property-management web service: the Notice area. /Api/Notice/Index: the
// notices newest first, searched and paged, grouped by day; /Api/Notice/NoticeDetails: one notice
// (JSON to a POST, the notice page to the web view's GET); /Api/Notice/NoticeRelease: publishing.
// The notices table is the one IndexApi serves to the home ticker.
package com.welvolix.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NoticeApi {

    /** Notices of one page. */
    static final int PAGE_SIZE = 10;
    /** Longest title, as PublicSendActivity cuts it. */
    static final int TITLE_MAX = 40;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter ID = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private NoticeApi() {
    }

    public static void register(StandInServer s, final Data d) {
        s.handle("/Api/Notice/Index", r -> index(r, d));
        s.handle("/Api/Notice/NoticeDetails", r -> details(r, d));
        s.handle("/Api/Notice/NoticeRelease", r -> release(r, d));
    }

    private static String index(Request r, Data d) {
        r.requireSession();
        String search = RepairApi.plain(r, "search");
        String pageText = RepairApi.plain(r, "page");
        int page = 1;
        if (!pageText.isEmpty()) {
            try {
                page = Integer.parseInt(pageText);
            } catch (NumberFormatException e) {
                return Json.error("页码有误");
            }
        }
        List<IndexApi.Notice> found = new ArrayList<IndexApi.Notice>();
        for (IndexApi.Notice n : IndexApi.newestNotices(d)) {
            if (search.isEmpty() || contains(n.wuyenoticetitle, search) || contains(n.wuyenoticecontent, search)) {
                found.add(n);
            }
        }
        int totalPages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        List<IndexApi.Notice> shown = from >= found.size() ? new ArrayList<IndexApi.Notice>()
                : found.subList(from, Math.min(found.size(), from + PAGE_SIZE));
        // Consecutive notices of one day make a group under that day.
        Map<String, List<Object>> days = new LinkedHashMap<String, List<Object>>();
        for (IndexApi.Notice n : shown) {
            LocalDate day = day(n.createtime);
            String time = DAY.format(day);
            List<Object> list = days.get(time);
            if (list == null) {
                list = new ArrayList<Object>();
                days.put(time, list);
            }
            Map<String, Object> row = row(d, n);
            row.put("createtime", MINUTE.format(Instant.ofEpochSecond(IndexApi.seconds(n.createtime)).atZone(zone())));
            row.put("time", time);
            row.put("timestamp", String.valueOf(day.atStartOfDay(zone()).toEpochSecond()));
            list.add(row);
        }
        List<Object> groups = new ArrayList<Object>();
        for (Map.Entry<String, List<Object>> e : days.entrySet()) {
            groups.add(Json.obj("time", e.getKey(), "list", e.getValue()));
        }
        return Json.ok(Json.obj("Index", Json.obj("totalPages", String.valueOf(totalPages),
                "canWriterNotice", "1", "wuyeNoticeList", groups)));
    }

    private static String details(Request r, Data d) {
        boolean page = "GET".equalsIgnoreCase(r.method());
        if (r.session() == null) {
            return page ? IndexApi.page("公告详情", "<p>登录已过期，请重新登录</p>") : Json.expired();
        }
        String id = RepairApi.plain(r, "wuyeNoticeId");
        IndexApi.Notice found = null;
        synchronized (d) {
            for (IndexApi.Notice n : IndexApi.notices(d)) {
                if (n.wuyenoticeid.equals(id)) {
                    found = n;
                }
            }
        }
        if (found == null) {
            return page ? IndexApi.page("公告详情", "<p>该公告不存在</p>") : Json.error("该公告不存在");
        }
        Map<String, Object> content = row(d, found);
        String html = html(found.wuyenoticecontent);
        if (page) {
            return IndexApi.page(html(found.wuyenoticetitle), "<h3>" + html(found.wuyenoticetitle) + "</h3><p>"
                    + html(content.get("staffwork") + "-" + content.get("staffname")) + " "
                    + MINUTE.format(Instant.ofEpochSecond(IndexApi.seconds(found.createtime)).atZone(zone()))
                    + "</p><div>" + html + "</div>");
        }
        content.put("wuyenoticecontent", html);
        return Json.ok(Json.obj("NoticeDetails", Json.obj("content", content)));
    }

    private static String release(Request r, Data d) {
        Staff me = r.requireSession();
        String title = RepairApi.plain(r, "wuyeNoticeTitle");
        String content = RepairApi.plain(r, "wuyeNoticeContent");
        if (title.isEmpty()) {
            return Json.error("标题不能为空!");
        }
        if (content.isEmpty()) {
            return Json.error("内容不能为空");
        }
        if (title.codePointCount(0, title.length()) > TITLE_MAX) {
            return Json.error("标题最多可输入" + TITLE_MAX + "字数");
        }
        // Real time: java.time is not on Robolectric's fake clock, and the seeded notices are dated.
        Instant now = Instant.now();
        IndexApi.Notice n = new IndexApi.Notice();
        n.wuyenoticetitle = title;
        n.wuyenoticecontent = content;
        n.createtime = String.valueOf(now.getEpochSecond());
        n.staffid = me.staffid;
        synchronized (d) {
            List<IndexApi.Notice> notices = IndexApi.notices(d);
            n.wuyenoticeid = ID.format(now.atZone(zone())) + String.format("%05d", notices.size() + 1);
            notices.add(n);
        }
        return Json.ok("发布成功", Json.obj("wuyenoticeid", n.wuyenoticeid));
    }

    /** A notice with its publisher's card fields. */
    private static Map<String, Object> row(Data d, IndexApi.Notice n) {
        Staff s = d.staffById(n.staffid);
        return Json.obj("wuyenoticeid", n.wuyenoticeid, "wuyenoticecontent", n.wuyenoticecontent,
                "wuyenoticetitle", n.wuyenoticetitle, "createtime", n.createtime, "staffid", n.staffid,
                "staffphone", s == null ? "" : s.staffphone, "staffwork", s == null ? "" : s.staffwork,
                "staffname", s == null ? "" : s.staffname, "staffpicurl", s == null ? "" : s.staffpicurl);
    }

    private static LocalDate day(String seconds) {
        return Instant.ofEpochSecond(IndexApi.seconds(seconds)).atZone(zone()).toLocalDate();
    }

    /** The app shows times in the device's zone: the same JVM here. */
    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    private static boolean contains(String field, String key) {
        return field != null && field.contains(key);
    }

    /** Text as HTML: escaped, line breaks kept. */
    static String html(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\n", "<br>");
    }
}
