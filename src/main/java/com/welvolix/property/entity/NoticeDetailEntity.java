/*
 * Models a JSON reply holding a single notice, read through Gson's @SerializedName mapping from
 * the outer envelope down to the content. The top level carries a numeric status and a message
 * string, and the payload sits three levels down at datas.NoticeDetails.content. Gson leaves any
 * level null when its key is absent, so readers check datas, NoticeDetails and content in turn
 * before reading a field.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

public class NoticeDetailEntity {
    @SerializedName("status")
    public int status;
    @SerializedName("msgs")
    public String msgs;

    @SerializedName("datas")
    public DatasIndexEntity datas;

    /**
     * Holds only the NoticeDetails wrapper, and the key's capital N must match the JSON exactly
     * for Gson to fill it.
     */
    public static class DatasIndexEntity {
        @SerializedName("NoticeDetails")
        public NoticeDetailsIndexEntity NoticeDetails;

        public static class NoticeDetailsIndexEntity {
            @SerializedName("content")
            public ContentIndexEntity content;

            /**
             * Every value, the ids and createtime included, stays a string exactly as sent;
             * nothing here parses numbers or dates.
             */
            public static class ContentIndexEntity {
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
                @SerializedName("staffwork")
                public String staffwork;
                @SerializedName("staffname")
                public String staffname;
                @SerializedName("staffphone")
                public String staffphone;
                @SerializedName("staffpicurl")
                public String staffpicurl;
            }
        }
    }
}
