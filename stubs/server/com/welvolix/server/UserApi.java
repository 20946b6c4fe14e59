// Stand-in for the property-management web service: the User area (sign-in, the signed-in staff's
// card, sign-out, push channel, editing one's own profile), the staff pictures and the help/about
// pages.
package com.welvolix.server;

import java.net.URI;
import java.util.Map;

public final class UserApi {

    private UserApi() {
    }

    public static void register(StandInServer s, final Data d) {
        // Every staff picture address serves the one placeholder picture.
        byte[] picture = Data.file("staff.jpg");
        for (Staff st : d.staff) {
            if (!st.staffpicurl.isEmpty()) {
                s.picture(URI.create(st.staffpicurl).getPath(), picture);
            }
        }
        s.handle("/Api/User/Login", new ApiHandler() {
            @Override
            public String answer(Request r) {
                return login(r, d);
            }
        });
        s.handle("/Api/User/Index", new ApiHandler() {
            @Override
            public String answer(Request r) {
                return Json.ok(Json.obj("Index", card(r.requireSession())));
            }
        });
        s.handle("/Api/User/LoginOut", new ApiHandler() {
            @Override
            public String answer(Request r) {
                r.requireSession();
                d.closeSession(r.sessionId());
                return Json.ok("退出成功", "");
            }
        });
        s.handle("/Api/User/LoginChannelId", new ApiHandler() {
            @Override
            public String answer(Request r) {
                Staff me = r.requireSession();
                String channel = r.text("channelId");
                if (channel.isEmpty()) {
                    return Json.error("推送通道号不能为空");
                }
                synchronized (d) {
                    me.channelid = channel;
                }
                return Json.ok("");
            }
        });
        s.handle("/Api/User/UpdateSelf", new ApiHandler() {
            @Override
            public String answer(Request r) {
                return updateSelf(r, d);
            }
        });
        s.handle("/Api/About/HelpAndFeedBack.html", new ApiHandler() {
            @Override
            public String answer(Request r) {
                return page("帮助与反馈", "<h3>常见问题</h3>"
                        + "<p>忘记密码：请联系所在公司的管理员重置。</p>"
                        + "<p>收不到工单推送：请在系统设置中允许通知。</p>"
                        + "<h3>意见反馈</h3><p>请发送邮件至 service@pms.example。</p>");
            }
        });
        s.handle("/Api/About/AboutDetails.html", new ApiHandler() {
            @Override
            public String answer(Request r) {
                return page("关于星空云管家", "<p>星空云管家是物业公司员工的移动办公助手：公告、信箱、通讯录、报修工单与投诉处理。</p>");
            }
        });
    }

    private static String login(Request r, Data d) {
        String coded = r.param("wuyeUserName");
        String codedPws = r.param("wuyePws");
        if (coded == null || coded.trim().isEmpty() || codedPws == null || codedPws.trim().isEmpty()) {
            return Json.error("用户名和密码不能为空");
        }
        String name = Aes.decode(coded);
        String pws = Aes.decode(codedPws);
        if (name == null || pws == null) {
            return Json.error("登录参数有误");
        }
        Staff s = d.staffByLogin(name.trim());
        if (s == null || !Aes.md5(s.password).equalsIgnoreCase(pws.trim())) {
            return Json.error("用户名或密码错误");
        }
        if (!s.active()) {
            return Json.error("该账号已停用，请联系管理员");
        }
        String sid = d.openSession(s);
        return Json.ok("登录成功", Json.obj("Login", Json.obj(
                "appKey", sid,
                "companyId", s.companyid,
                "hasComplain", s.hascomplain,
                "hasRepair", s.hasrepair)));
    }

    private static String updateSelf(Request r, Data d) {
        Staff me = r.requireSession();
        String sex = r.param("staffSex");
        String birthday = r.param("staffBirthday");
        String address = r.param("staffAddress");
        if (sex == null && birthday == null && address == null) {
            return Json.error("没有需要保存的信息");
        }
        if (sex != null && !sex.trim().equals("1") && !sex.trim().equals("2")) {
            return Json.error("性别有误");
        }
        if (birthday != null) {
            long seconds;
            try {
                seconds = Long.parseLong(birthday.trim());
            } catch (NumberFormatException e) {
                return Json.error("生日格式有误");
            }
            // Today's real date: java.time is not on Robolectric's fake clock.
            if (seconds > java.time.Instant.now().getEpochSecond()) {
                return Json.error("生日不能晚于今天");
            }
        }
        if (address != null && address.trim().length() > 100) {
            return Json.error("地址不能超过100个字");
        }
        synchronized (d) {
            if (sex != null) {
                me.staffsex = sex.trim();
            }
            if (birthday != null) {
                me.staffbirthday = birthday.trim();
            }
            if (address != null) {
                me.staffaddress = address.trim();
            }
        }
        return Json.ok("保存成功", Json.obj("Index", card(me)));
    }

    /** The signed-in staff's card, in the keys of MyselfIndexEntity. */
    public static Map<String, Object> card(Staff s) {
        return Json.obj(
                "companyid", s.companyid,
                "sectionid", s.sectionid,
                "sectionname", s.sectionname,
                "staffaddress", s.staffaddress,
                "staffbirthday", s.staffbirthday,
                "staffentrytime", s.staffentrytime,
                "staffid", s.staffid,
                "staffname", s.staffname,
                "staffnumber", s.staffnumber,
                "staffphone", s.staffphone,
                "staffpicurl", s.staffpicurl,
                "staffqq", s.staffqq,
                "staffsex", s.staffsex,
                "staffstatus", s.staffstatus,
                "staffwork", s.staffwork,
                "wuyesuper", s.wuyesuper,
                "wuyeuserid", s.wuyeuserid,
                "wuyeusername", s.wuyeusername,
                "wuyeuserstatus", s.wuyeuserstatus);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }
}
