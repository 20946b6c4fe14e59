/*
 * Models a Gson-mapped JSON reply for a paged notice list. Under the status and message envelope,
 * datas.Index carries a page count, a flag string and wuyeNoticeList, a list of groups that each
 * have a time label and their own list of notices. To reach one notice a caller walks datas,
 * Index, one group and then its list, and each of these is null when its key is missing from the
 * reply.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeListEntity {
    @SerializedName("status")
    public int status;
    @SerializedName("msgs")
    public String msgs;

    @SerializedName("datas")
    public DatasIndexEntity datas;

    public static class DatasIndexEntity {
        @SerializedName("Index")
        public IndexIndexEntity Index;

        public static class IndexIndexEntity {
            /**
             * Kept as the string sent; a caller that needs a number must parse it and deal with a
             * blank or non-numeric value.
             */
            @SerializedName("totalPages")
            public String totalPages;
            /**
             * Held as the raw string from the reply; no conversion to a boolean happens here.
             */
            @SerializedName("canWriterNotice")
            public String canWriterNotice;

            @SerializedName("wuyeNoticeList")
            public List<WuyeNoticeListIndexEntity> wuyeNoticeList;

            /**
             * One group of notices under a shared time label; the group's time and each entry's
             * time are mapped from separate keys, so the two can differ.
             */
            public static class WuyeNoticeListIndexEntity {
                @SerializedName("time")
                public String time;
                @SerializedName("list")
                public List<ListIndexEntity> list;

                public static class ListIndexEntity {
                    @SerializedName("wuyenoticeid")
                    public String wuyenoticeid;
                    @SerializedName("wuyenoticecontent")
                    public String wuyenoticecontent;
                    @SerializedName("wuyenoticetitle")
                    public String wuyenoticetitle;
                    @SerializedName("createtime")
                    public String createtime;
                    @SerializedName("staffid")
                    public String staffid;
                    @SerializedName("staffphone")
                    public String staffphone;
                    @SerializedName("staffwork")
                    public String staffwork;
                    @SerializedName("staffname")
                    public String staffname;
                    @SerializedName("staffpicurl")
                    public String staffpicurl;
                    /**
                     * time and timestamp arrive as strings next to createtime; none of the three
                     * is parsed or checked against the others here.
                     */
                    @SerializedName("time")
                    public String time;
                    @SerializedName("timestamp")
                    public String timestamp;
                }
            }
        }
    }
}
