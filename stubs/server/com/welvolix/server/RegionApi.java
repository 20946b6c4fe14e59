// Stand-in for the property-management web service: the Region area, the housing estates that the
// staff's company manages. /Api/Region/RegionList: the company's estates; /Api/Region/RegionDetails:
// one estate (the company's first when no regionId is given) with its occupancy. Seeded from
// data/regions.json.
package com.welvolix.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;

public final class RegionApi {

    /** An estate (row of the regions table). */
    public static class Region {
        public String regionid;
        public String companyid;
        public String regionname;
        public String regionaddr;
        public String regionarea;
        public String regionbuildsum;
        public String regionhousesum;
        public String regiondisktime;   // unix seconds, taking over of the estate
        public String regionphone;
        public String occupied;         // households moved in
        public String sole;             // houses sold
        public String lease;            // houses let
        public String renovation;       // houses being renovated
    }

    private RegionApi() {
    }

    /** The regions table (seeded on first use). */
    public static List<Region> regions(Data d) {
        return d.table("regions", () -> new ArrayList<Region>(
                Data.<List<Region>>seed("regions.json", new TypeToken<List<Region>>() {
                }.getType())));
    }

    public static void register(StandInServer s, final Data d) {
        s.handle("/Api/Region/RegionList", r -> list(r, d));
        s.handle("/Api/Region/RegionDetails", r -> details(r, d));
    }

    private static String list(Request r, Data d) {
        Staff me = r.requireSession();
        List<Object> list = new ArrayList<Object>();
        synchronized (d) {
            for (Region g : regions(d)) {
                if (g.companyid.equals(me.companyid)) {
                    list.add(Json.obj("regionid", g.regionid, "regionname", g.regionname, "regionaddr", g.regionaddr));
                }
            }
        }
        return Json.ok(Json.obj("RegionList", Json.obj("list", list)));
    }

    private static String details(Request r, Data d) {
        Staff me = r.requireSession();
        String id = RepairApi.plain(r, "regionId");
        Region found = null;
        synchronized (d) {
            for (Region g : regions(d)) {
                if (g.companyid.equals(me.companyid) && (id.isEmpty() || g.regionid.equals(id))) {
                    found = g;
                    break;
                }
            }
        }
        if (found == null) {
            return Json.error(id.isEmpty() ? "贵公司暂无管理的小区" : "该小区不存在");
        }
        long total = IndexApi.seconds(found.regionhousesum);
        long occupied = IndexApi.seconds(found.occupied);
        long sold = IndexApi.seconds(found.sole);
        String rate = total == 0 ? "0%" : String.format(Locale.ROOT, "%.1f%%", occupied * 100.0 / total);
        return Json.ok(Json.obj("RegionDetails", Json.obj("content", Json.obj(
                "regionname", found.regionname,
                "regionaddr", found.regionaddr,
                "regionarea", found.regionarea,
                "regionbuildsum", found.regionbuildsum,
                "regionhousesum", found.regionhousesum,
                "regiondisktime", found.regiondisktime,
                "regionphone", found.regionphone,
                "total", String.valueOf(total),
                "rate", rate,
                "sole", String.valueOf(sold),
                "soleNot", String.valueOf(Math.max(0, total - sold)),
                "NotSole", String.valueOf(Math.max(0, total - sold)),
                "lease", found.lease,
                "renovation", found.renovation))));
    }
}
