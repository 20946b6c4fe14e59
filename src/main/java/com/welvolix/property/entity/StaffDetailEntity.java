/*
 * Models a Gson-mapped JSON reply for one staff member's profile. The status and message envelope
 * wraps datas.StaffOne.content, whose string fields give the person's identity, contact details
 * and section. Each nested level is null when its key is missing, so callers check datas, StaffOne
 * and content before reading a field.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

public class StaffDetailEntity {
    @SerializedName("status")
    public int status;
    @SerializedName("msgs")
    public String msgs;

    @SerializedName("datas")
    public DatasIndexEntity datas;

    public static class DatasIndexEntity {
        @SerializedName("StaffOne")
        public StaffOneIndexEntity StaffOne;

        public static class StaffOneIndexEntity {
            @SerializedName("content")
            public ContentIndexEntity content;

            public static class ContentIndexEntity {
                @SerializedName("staffid")
                public String staffid;
                @SerializedName("staffpicurl")
                public String staffpicurl;
                @SerializedName("staffnumber")
                public String staffnumber;
                @SerializedName("staffname")
                public String staffname;
                @SerializedName("staffwork")
                public String staffwork;
                @SerializedName("staffsex")
                public String staffsex;
                /**
                 * The birthday arrives as a string and is not parsed as a date here.
                 */
                @SerializedName("staffbirthday")
                public String staffbirthday;
                @SerializedName("staffqq")
                public String staffqq;
                @SerializedName("staffphone")
                public String staffphone;
                @SerializedName("sectionname")
                public String sectionname;
                @SerializedName("staffaddress")
                public String staffaddress;
                /**
                 * sectionid and sectionname come from separate keys; nothing here ties one to the
                 * other.
                 */
                @SerializedName("sectionid")
                public String sectionid;
            }
        }
    }
}
