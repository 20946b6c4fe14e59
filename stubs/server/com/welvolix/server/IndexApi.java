// Stand-in for the property-management web service: the Index area, the home screen's data
// (/Api/Index/Index: banners, notices ticker, module grid with counts; /Api/Index/Message: the
// latest notice and letter), the banner pages, and the notices table that the Notice area shares.
package com.welvolix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class IndexApi {

    /** Notices shown in the home ticker. */
    static final int TICKER_SIZE = 5;

    /** A notice (row of the notices table, newest last as published). */
    public static class Notice {
        public String wuyenoticeid;
        public String wuyenoticetitle;
        public String wuyenoticecontent;
        public String createtime;   // unix seconds
        public String staffid;      // the publisher
    }

    /** A banner of the home screen; its page is served at /Api/Index/Banner/{bannerid}.html. */
    public static class Banner {
        public String bannerid;
        public String bannertitle;
        public String bannerurl;
        public String html;
    }

    /** A module of the home grid. */
    public static class Button {
        public String controller;
        public String title;
        public String sort;
        public String picture;
    }

    static class Seed {
        List<Banner> banner;
        List<Button> button;
    }

    private IndexApi() {
    }

    /** The notices table, shared with the Notice area (seeded on first use). */
    public static List<Notice> notices(Data d) {
        return d.table("notices", () -> new ArrayList<Notice>(
                Data.<List<Notice>>seed("notices.json", new TypeToken<List<Notice>>() {
                }.getType())));
    }

    /** Notices, newest first; of equal times the later published first. */
    public static List<Notice> newestNotices(Data d) {
        synchronized (d) {
            List<Notice> l = new ArrayList<Notice>(notices(d));
            Collections.reverse(l);
            l.sort(Comparator.comparingLong((Notice n) -> seconds(n.createtime)).reversed());
            return l;
        }
    }

    static Seed seed(Data d) {
        return d.table("index", () -> Data.<Seed>seed("index.json", Seed.class));
    }

    public static void register(StandInServer s, final Data d) {
        s.handle("/Api/Index/Index", r -> index(r.requireSession(), d));
        s.handle("/Api/Index/Message", r -> message(r.requireSession(), d));
        for (final Banner b : seed(d).banner) {
            s.handle("/Api/Index/Banner/" + b.bannerid + ".html", r -> page(b.bannertitle, b.html));
        }
    }

    private static String index(Staff me, Data d) {
        List<Object> banners = new ArrayList<Object>();
        for (Banner b : seed(d).banner) {
            banners.add(Json.obj("bannergoto", "http://pms.example/Api/Index/Banner/" + b.bannerid + ".html",
                    "bannertitle", b.bannertitle, "bannerurl", b.bannerurl));
        }
        List<Object> notices = new ArrayList<Object>();
        for (Notice n : newestNotices(d)) {
            if (notices.size() == TICKER_SIZE) {
                break;
            }
            notices.add(Json.obj("wuyenoticecontent", n.wuyenoticecontent, "wuyenoticeid", n.wuyenoticeid,
                    "wuyenoticetitle", n.wuyenoticetitle));
        }
        List<Button> shown = new ArrayList<Button>();
        for (Button b : seed(d).button) {
            // Repair orders and complaints are modules only for the staff who handle them.
            if ("repair".equals(b.controller) && !RepairApi.repairs(me)
                    || "complain".equals(b.controller) && !ComplainApi.mayAccept(me)) {
                continue;
            }
            shown.add(b);
        }
        shown.sort(Comparator.comparingLong((Button b) -> seconds(b.sort)));
        List<Object> buttons = new ArrayList<Object>();
        for (Button b : shown) {
            buttons.add(Json.obj("picture", b.picture, "sort", b.sort, "controller", b.controller,
                    "status", "success", "title", b.title, "count", String.valueOf(count(d, me, b.controller))));
        }
        return Json.ok(Json.obj("Index", Json.obj("notice", notices, "button", buttons, "banner", banners)));
    }

    private static String message(Staff me, Data d) {
        List<Notice> notices = newestNotices(d);
        Map<String, Object> latestNotice = notices.isEmpty() ? Json.obj() : Json.obj(
                "wuyenoticeid", notices.get(0).wuyenoticeid,
                "wuyenoticetitle", notices.get(0).wuyenoticetitle,
                "createtime", notices.get(0).createtime);
        return Json.ok(Json.obj("Message", Json.obj(
                "Notice", Json.obj("count", String.valueOf(notices.size()), "list", latestNotice),
                "Letter", Json.obj("count", String.valueOf(count(d, me, "letter")), "list", latestLetter(d, me)))));
    }

    /**
     * The number a module shows for the staff: notices published, unread letters, repair orders
     * and complaints waiting to be taken. Read from the areas' tables at each request.
     */
    static int count(Data d, Staff me, String controller) {
        int n = 0;
        synchronized (d) {
            switch (controller) {
                case "notice":
                    n = notices(d).size();
                    break;
                case "letter":
                    for (MailApi.Receipt rc : MailApi.mail(d).receipts) {
                        if (rc.staffid.equals(me.staffid) && rc.box == 0 && !rc.read) {
                            n++;
                        }
                    }
                    break;
                case "repair":
                    for (RepairApi.Repair r : RepairApi.tables(d).repairs) {
                        if (RepairApi.PENDING.equals(r.state) && r.companyid.equals(me.companyid)) {
                            n++;
                        }
                    }
                    break;
                case "complain":
                    for (ComplainApi.Complaint c : ComplainApi.complaints(d)) {
                        if (ComplainApi.PENDING.equals(c.state) && ComplainApi.visible(c, me)) {
                            n++;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return n;
    }

    /** The newest letter in the staff's inbox as {lettersendtitle, createtime}, or {} when none. */
    static Map<String, Object> latestLetter(Data d, Staff me) {
        synchronized (d) {
            MailApi.Mail m = MailApi.mail(d);
            MailApi.Letter latest = null;
            for (MailApi.Receipt rc : m.receipts) {
                if (!rc.staffid.equals(me.staffid) || rc.box != 0) {
                    continue;
                }
                for (MailApi.Letter l : m.letters) {
                    if (l.lettersendid.equals(rc.lettersendid) && (latest == null || l.time > latest.time)) {
                        latest = l;
                    }
                }
            }
            return latest == null ? Json.obj()
                    : Json.obj("lettersendtitle", latest.title, "createtime", String.valueOf(latest.time));
        }
    }

    static long seconds(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }
}
