/*
 * Gson model of an attachment upload reply, with status and msgs at the top and, under
 * datas.FujianUpload, a content list holding one entry per attachment. Each entry carries an
 * isImage flag, the file name, a relative address and an absolute address; the sample shows status
 * 1 and isImage "N".
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FujianEntity {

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
        @SerializedName("FujianUpload")
        public FujianUploadIndexEntity FujianUpload;

        public static class FujianUploadIndexEntity {
            /**
             * isImage : N
             * letterFujianName : 20160622214404452_ceshi33333.txt
             */
            @SerializedName("content")
            public List<ContentIndexEntity> content;

            /**
             * Has the same four fields as LetterfujianIndexEntity in InboxDetailEntity, but this
             * class is not Serializable.
             */
            public static class ContentIndexEntity {

                /**
                 * 是否为图片
                 */
                @SerializedName("isImage")
                public String isImage;
                /**
                 * 附件名
                 */
                @SerializedName("letterFujianName")
                public String letterFujianName;
                /**
                 * 附件相对路径
                 */
                @SerializedName("letterSendUrl")
                public String letterSendUrl;
                /**
                 * 附件绝对路径
                 */
                @SerializedName("fullUrl")
                public String fullUrl;


            }
        }

    }
}
