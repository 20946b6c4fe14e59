/*
 * Gson model of one inbox page. datas.Inbox gives totalPages and letterReList, a list of day
 * groups, each with a time label and the letters received that day. Each letter row carries the
 * sender id, name and avatar, three time values, read status, receive id, title, body and a
 * havefujian flag.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MailInboxEntity {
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

    /**
     * Non-static inner classes run all the way down, so each instance belongs to an instance of
     * its enclosing type.
     */
    public class DatasIndexEntity {
        /**
         * totalPages : 1
         */

        @SerializedName("Inbox")
        public InboxIndexEntity Inbox;

        public class InboxIndexEntity {
            /**
             * totalPages is a String, e.g. "1", so paging code must parse it.
             */
            @SerializedName("totalPages")
            public String totalPages;
            @SerializedName("letterReList")
            public List<LetterReListIndexEntity> letterReList;

            public class LetterReListIndexEntity {
                /**
                 * time : 6月22日 周三
                 */

                @SerializedName("list")
                public List<ListIndexEntity> list;
                @SerializedName("time")
                public String time;

                /**
                 * timestamp, time and createtime are three separate Strings; the sample shows time
                 * as a clock reading, while the other two are digit strings.
                 */
                public class ListIndexEntity {
                    /**
                     * staffpicurl :
                     * timestamp : 1466586003
                     * time : 14:00
                     * createtime : 1466586000
                     * letterreceivestatus : check
                     * letterreceiveid : 2016062212001937820
                     * lettersendcontent : 1234312
                     * lettersendtitle : 3244
                     */

                    @SerializedName("staffid")
                    public String staffid;
                    @SerializedName("staffname")
                    public String staffname;
                    @SerializedName("staffpicurl")
                    public String staffpicurl;
                    @SerializedName("timestamp")
                    public String timestamp;
                    @SerializedName("time")
                    public String time;
                    @SerializedName("createtime")
                    public String createtime;
                    @SerializedName("letterreceivestatus")
                    public String letterreceivestatus;
                    @SerializedName("letterreceiveid")
                    public String letterreceiveid;
                    @SerializedName("lettersendcontent")
                    public String lettersendcontent;
                    @SerializedName("lettersendtitle")
                    public String lettersendtitle;
                    //是否有附件  N无 Y有
                    @SerializedName("havefujian")
                    public String havefujian;
                }
            }
        }
    }
}
