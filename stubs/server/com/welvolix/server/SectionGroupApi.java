// Stand-in for the property-management web service: the departments of the Section area as the
// staff pickers read them. /Api/Section/SectionList: the departments with their staff in service;
// /Api/Section/StaffListBySectionId: the staff in service of one department. Departments are those
// of the staff table (sectionid, sectionname).
package com.welvolix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SectionGroupApi {

    private SectionGroupApi() {
    }

    public static void register(StandInServer s, final Data d) {
        s.handle("/Api/Section/SectionList", r -> sectionList(r, d));
        s.handle("/Api/Section/StaffListBySectionId", r -> staffBySection(r, d));
    }

    static boolean inService(Staff s) {
        return s.active() && "1".equals(s.staffstatus);
    }

    static Map<String, Object> staffRow(Staff s) {
        return Json.obj("staffid", s.staffid, "staffname", s.staffname, "staffphone", s.staffphone,
                "staffwork", s.staffwork, "staffpicurl", s.staffpicurl);
    }

    static String sectionList(Request r, Data d) {
        Staff me = r.requireSession();
        Map<String, Map<String, Object>> sections = new LinkedHashMap<String, Map<String, Object>>();
        synchronized (d) {
            for (Staff s : d.staff) {
                if (s.sectionid == null || !s.companyid.equals(me.companyid)) {
                    continue;
                }
                Map<String, Object> sec = sections.get(s.sectionid);
                if (sec == null) {
                    sec = Json.obj("sectionid", s.sectionid, "sectionname", s.sectionname, "sectionphone", "",
                            "sectionnum", "0", "createtime", "0", "stafflist", new ArrayList<Object>());
                    sections.put(s.sectionid, sec);
                }
                if (inService(s)) {
                    @SuppressWarnings("unchecked")
                    List<Object> staff = (List<Object>) sec.get("stafflist");
                    staff.add(staffRow(s));
                    sec.put("sectionnum", String.valueOf(staff.size()));
                }
            }
        }
        return Json.ok(Json.obj("SectionList", Json.obj("list", new ArrayList<Object>(sections.values()))));
    }

    static String staffBySection(Request r, Data d) {
        r.requireSession();
        String sectionId = RepairApi.plain(r, "sectionId");
        if (sectionId.isEmpty()) {
            return Json.error("部门参数有误");
        }
        List<Object> list = new ArrayList<Object>();
        synchronized (d) {
            for (Staff s : d.staff) {
                if (sectionId.equals(s.sectionid) && inService(s)) {
                    list.add(staffRow(s));
                }
            }
        }
        return Json.ok(Json.obj("SectionList", Json.obj("list", list)));
    }
}
