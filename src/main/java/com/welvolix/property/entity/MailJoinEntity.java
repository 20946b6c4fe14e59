/*
 * Gson model of a letter's recipient details. datas.InboxJoin.content holds the sender's id, name,
 * phone, work and avatar, the lettersendid, and the recipients twice: as stafflist and
 * copystafflist Strings, and as staffList and copyStaffList object lists. Each recipient object
 * adds its own letterreceivestatus.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MailJoinEntity {

    /**
     * msgs :
     * status : 1
     */

    @SerializedName("datas")
    public DatasIndexEntity datas;
    @SerializedName("msgs")
    public String msgs;
    @SerializedName("status")
    public int status;

    public static class DatasIndexEntity {

        @SerializedName("InboxJoin")
        public InboxJoinIndexEntity InboxJoin;

        public static class InboxJoinIndexEntity {
            @SerializedName("content")
            public ContentIndexEntity content;

            /**
             * Gson matches keys with case, so stafflist and staffList, and copystafflist and
             * copyStaffList, are four separate fields filled from four separate keys; a missing
             * key leaves its field null.
             */
            public static class ContentIndexEntity {
                /**
                 * staffid : demo
                 * staffname : 演示员工账号
                 * staffphone :
                 * lettersendid : 2016062215122938540
                 * staffwork :
                 * staffpicurl :
                 */
                @SerializedName("stafflist")
                public String stafflist;
                @SerializedName("staffid")
                public String staffid;
                @SerializedName("copystafflist")
                public String copystafflist;
                @SerializedName("staffname")
                public String staffname;
                @SerializedName("staffphone")
                public String staffphone;
                @SerializedName("lettersendid")
                public String lettersendid;
                @SerializedName("staffwork")
                public String staffwork;
                @SerializedName("staffpicurl")
                public String staffpicurl;
                /**
                 * Holds one entry per main recipient, each with its own read status.
                 */
                @SerializedName("staffList")
                public List<StaffListIndexEntity> staffList;
                @SerializedName("copyStaffList")
                public List<CopyStaffListIndexEntity> copyStaffList;

                public static class StaffListIndexEntity {
                    /**
                     * staffid : demo
                     * staffname : 演示员工账号
                     * staffpicurl :
                     * letterreceivestatus : ok
                     * staffwork :
                     */

                    @SerializedName("staffid")
                    public String staffid;
                    @SerializedName("staffname")
                    public String staffname;
                    @SerializedName("staffpicurl")
                    public String staffpicurl;
                    @SerializedName("letterreceivestatus")
                    public String letterreceivestatus;
                    @SerializedName("staffwork")
                    public String staffwork;
                }

                /**
                 * Has the same fields as StaffListIndexEntity in a separate class, so turning one
                 * into the other means copying each field.
                 */
                public static class CopyStaffListIndexEntity {
                    /**
                     * staffpicurl :
                     * letterreceivestatus : check
                     * staffwork :
                     */

                    @SerializedName("staffid")
                    public String staffid;
                    @SerializedName("staffname")
                    public String staffname;
                    @SerializedName("staffpicurl")
                    public String staffpicurl;
                    @SerializedName("letterreceivestatus")
                    public String letterreceivestatus;
                    @SerializedName("staffwork")
                    public String staffwork;
                }
            }
        }
    }
}
