/*
 * Gson model of the mail home reply. datas.Index.content gives the unread and draft letter counts,
 * and datas.Index.self gives one staff profile with phone, position, avatar, id and name.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

public class LetterIndexEntity {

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
        /**
         * content : {"unReadCount":"2","draftCount":"2"}
         */
        @SerializedName("Index")
        public IndexIndexEntity Index;

        public static class IndexIndexEntity {
            @SerializedName("content")
            public ContentIndexEntity content;
            /**
             * Both content and self are left null when their key is missing from the reply.
             */
            @SerializedName("self")
            public SelfIndexEntity self;

            /**
             * The counts are Strings, e.g. "2", so they must be parsed before any arithmetic.
             */
            public static class ContentIndexEntity {
                /**
                 * 未读
                 */
                @SerializedName("unReadCount")
                public String unReadCount;
                /**
                 * 草稿箱信件数
                 */
                @SerializedName("draftCount")
                public String draftCount;
            }

            /**
             * Holds the same profile fields as the sender data in InboxDetailEntity, without the
             * letter fields.
             */
            public static class SelfIndexEntity {
                /**
                 * 电话
                 */
                @SerializedName("staffphone")
                public String staffphone;
                /**
                 * 职位
                 */
                @SerializedName("staffwork")
                public String staffwork;
                /**
                 * 头像地址
                 */
                @SerializedName("staffpicurl")
                public String staffpicurl;
                /**
                 * 员工ID
                 */
                @SerializedName("staffid")
                public String staffid;
                /**
                 * 员工姓名
                 */
                @SerializedName("staffname")
                public String staffname;
            }
        }
    }
}
