// Stand-in for the property-management web service: the staff card of the Section area.
// /Api/Section/StaffOne: one staff member of the signed-in staff's company, by staffId.
package com.welvolix.server;

public final class SectionStaffApi {

    private SectionStaffApi() {
    }

    public static void register(StandInServer s, final Data d) {
        s.handle("/Api/Section/StaffOne", r -> staffOne(r, d));
    }

    private static String staffOne(Request r, Data d) {
        Staff me = r.requireSession();
        String id = RepairApi.plain(r, "staffId");
        if (id.isEmpty()) {
            return Json.error("员工参数有误");
        }
        Staff s = d.staffById(id);
        if (s == null || !s.companyid.equals(me.companyid)) {
            return Json.error("该员工不存在");
        }
        synchronized (d) {
            return Json.ok(Json.obj("StaffOne", Json.obj("content", Json.obj(
                    "staffid", s.staffid,
                    "staffpicurl", s.staffpicurl,
                    "staffnumber", s.staffnumber,
                    "staffname", s.staffname,
                    "staffwork", s.staffwork,
                    "staffsex", s.staffsex,
                    "staffbirthday", s.staffbirthday,
                    "staffqq", s.staffqq,
                    "staffphone", s.staffphone,
                    "sectionname", s.sectionname,
                    "staffaddress", s.staffaddress,
                    "sectionid", s.sectionid))));
        }
    }
}
