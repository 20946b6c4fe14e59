/*
 * Models a Gson-mapped JSON reply for one sent letter. The status and message envelope wraps
 * datas.OutboxDetails.content, which holds the letter's id, title, body, creation time and the
 * sender's staff fields, along with letterfujian, a list of attachment entries. Each level is null
 * when its key is absent, and the list may be null or empty, so readers guard before iterating.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutboxDetailEntity {
    @SerializedName("status")
    public int status;
    @SerializedName("msgs")
    public String msgs;

    @SerializedName("datas")
    public DatasIndexEntity datas;

    public static class DatasIndexEntity {
        @SerializedName("OutboxDetails")
        public OutboxDetailsIndexEntity OutboxDetails;

        public static class OutboxDetailsIndexEntity {
            @SerializedName("content")
            public ContentIndexEntity content;

            public static class ContentIndexEntity {
                @SerializedName("lettersendid")
                public String lettersendid;
                @SerializedName("createtime")
                public String createtime;
                @SerializedName("lettersendcontent")
                public String lettersendcontent;
                @SerializedName("lettersendtitle")
                public String lettersendtitle;
                @SerializedName("staffid")
                public String staffid;
                @SerializedName("staffname")
                public String staffname;
                @SerializedName("staffwork")
                public String staffwork;
                @SerializedName("staffphone")
                public String staffphone;
                @SerializedName("staffpicurl")
                public String staffpicurl;

                /**
                 * Attachment entries in reply order; null when the key is missing, so check before
                 * looping.
                 */
                @SerializedName("letterfujian")
                public List<LetterfujianIndexEntity> letterfujian;

                /**
                 * One attachment entry; letterSendUrl and fullUrl come from separate keys, and
                 * nothing here builds one from the other.
                 */
                public static class LetterfujianIndexEntity {
                    @SerializedName("letterSendUrl")
                    public String letterSendUrl;
                    @SerializedName("letterFujianName")
                    public String letterFujianName;
                    @SerializedName("fullUrl")
                    public String fullUrl;
                    /**
                     * A string rather than a boolean, kept exactly as sent, so any test against it
                     * compares text.
                     */
                    @SerializedName("isImage")
                    public String isImage;
                }
            }
        }
    }
}
