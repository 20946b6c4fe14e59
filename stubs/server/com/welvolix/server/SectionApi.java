// Stand-in for the property-management web service: the Section area (departments and their
// staff). /Api/Section/StaffList: the staff in service, optionally searched and paged.
package com.welvolix.server;

import static com.welvolix.server.Aes.plain;

import java.util.ArrayList;
import java.util.List;

public final class SectionApi {

    /** Rows of one page when the app asks for a page. */
    static final int PAGE_SIZE = 10;

    private SectionApi() {
    }

    public static void register(StandInServer s, final Data d) {
        s.handle("/Api/Section/StaffList", r -> staffList(r, d));
    }

    /** A staff row as the app's StaffEntity reads it. */
    static Object row(Staff s) {
        return Json.obj("staffid", s.staffid, "staffpicurl", s.staffpicurl, "staffname", s.staffname,
                "staffwork", s.staffwork, "staffphone", s.staffphone, "staffstatus", s.staffstatus,
                "sectionid", s.sectionid, "sectionname", s.sectionname);
    }

    private static String staffList(Request r, Data d) {
        // MailPersonSelectDemoActivity asks for the list by GET, which carries no appKey.
        if (!"GET".equals(r.method())) {
            r.requireSession();
        }
        String search = plain(r.param("search"));
        String pageText = plain(r.param("page"));
        List<Staff> found = new ArrayList<Staff>();
        synchronized (d) {
            for (Staff s : d.staff) {
                if (!"1".equals(s.staffstatus)) {
                    continue;
                }
                if (search != null && !search.isEmpty() && !contains(s.staffname, search)
                        && !contains(s.staffphone, search) && !contains(s.staffwork, search)) {
                    continue;
                }
                found.add(s);
            }
        }
        if (pageText != null && !pageText.isEmpty()) {
            int page;
            try {
                page = Integer.parseInt(pageText);
            } catch (NumberFormatException e) {
                return Json.error("页码有误");
            }
            int from = Math.max(0, (page - 1) * PAGE_SIZE);
            found = from >= found.size() ? new ArrayList<Staff>()
                    : found.subList(from, Math.min(found.size(), from + PAGE_SIZE));
        }
        List<Object> list = new ArrayList<Object>();
        for (Staff s : found) {
            list.add(row(s));
        }
        return Json.ok(Json.obj("StaffList", Json.obj("list", list)));
    }

    private static boolean contains(String field, String key) {
        return field != null && field.contains(key);
    }
}
