// Stand-in for the property-management web service: one staff account (a row of its staff table).
// Field names are the keys of the app's MyselfIndexEntity ("Index" of /Api/User/Index).
package com.welvolix.server;

public class Staff {
    public String wuyeuserid;
    public String wuyeusername;     // login name
    public String password;         // plain in the seed file; the app sends its MD5 hex
    public String wuyeuserstatus;   // "1" active, "0" disabled
    public String wuyesuper;        // "1" administrator
    public String companyid;
    public String sectionid;
    public String sectionname;
    public String staffid;
    public String staffname;
    public String staffnumber;
    public String staffphone;
    public String staffpicurl;
    public String staffqq;
    public String staffsex;         // "1" male, "2" female
    public String staffbirthday;    // unix seconds, "0" when unset
    public String staffentrytime;   // unix seconds
    public String staffaddress;
    public String staffstatus;      // "1" in service
    public String staffwork;        // post
    public String hascomplain;      // "1" may handle complaints
    public String hasrepair;        // "1" may handle repair orders
    public String channelid;        // push channel, set by /Api/User/LoginChannelId

    public boolean active() {
        return "1".equals(wuyeuserstatus);
    }
}
