/*
 * Gson model of one inbox letter. datas.InboxDetails.content holds the letter's title, body, read
 * status, creation time and id, the sender's profile fields, and an optional letterfujian
 * attachment list. Every content value, even the time and id, is a String, so callers parse them
 * when needed.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InboxDetailEntity {

    /**
     * datas : {"InboxDetails":{"content":{"staffphone":"","lettersendcontent":"发哈发哈尔法萨","letterreceivestatus":"check","staffwork":"","createtime":"1466579536","letterreceiveid":"2016062210121628993","lettersendtitle":"ces","staffname":"演示员工账号","staffpicurl":"","staffid":"demo"}}}
     * msgs :
     * status : 1
     */
    @SerializedName("datas")
    public DatasIndexEntity datas;
    /**
     * msgs is empty in the sample; status is an int and shows 1 there.
     */
    @SerializedName("msgs")
    public String msgs;
    @SerializedName("status")
    public int status;

    /**
     * These are wrapper levels only: datas holds InboxDetails, which holds content.
     */
    public static class DatasIndexEntity {
        /**
         * content : {"staffphone":"","lettersendcontent":"发哈发哈尔法萨","letterreceivestatus":"check","staffwork":"","createtime":"1466579536","letterreceiveid":"2016062210121628993","lettersendtitle":"ces","staffname":"演示员工账号","staffpicurl":"","staffid":"demo"}
         */
        @SerializedName("InboxDetails")
        public InboxDetailsIndexEntity InboxDetails;

        public static class InboxDetailsIndexEntity {
            /**
             * staffphone :
             * lettersendcontent : 发哈发哈尔法萨
             * letterreceivestatus : check
             * staffwork :
             * createtime : 1466579536
             * letterreceiveid : 2016062210121628993
             * lettersendtitle : ces
             * staffname : 演示员工账号
             * staffpicurl :
             * staffid : demo
             */
            @SerializedName("content")
            public ContentIndexEntity content;

            /**
             * Not Serializable, unlike its attachment entries. letterreceiveid stays a String; the
             * sample id has 19 digits, more than an int can hold.
             */
            public static class ContentIndexEntity {
                /**
                 * 电话
                 */
                @SerializedName("staffphone")
                public String staffphone;
                /**
                 * 发送内容
                 */
                @SerializedName("lettersendcontent")
                public String lettersendcontent;
                /**
                 * fail未注册未读 check未查看  ok已查看
                 */
                @SerializedName("letterreceivestatus")
                public String letterreceivestatus;
                /**
                 * 职位
                 */
                @SerializedName("staffwork")
                public String staffwork;
                /**
                 * 创建时间
                 */
                @SerializedName("createtime")
                public String createtime;
                /**
                 * 收件箱消息ID
                 */
                @SerializedName("letterreceiveid")
                public String letterreceiveid;
                /**
                 * 收件箱标题
                 */
                @SerializedName("lettersendtitle")
                public String lettersendtitle;
                /**
                 * 发件列表员工姓名
                 */
                @SerializedName("staffname")
                public String staffname;
                /**
                 * 员工头像
                 */
                @SerializedName("staffpicurl")
                public String staffpicurl;
                /**
                 * 员工id
                 */
                @SerializedName("staffid")
                public String staffid;

                /**
                 * Has no entry in the sample reply. When the key is absent Gson leaves the list
                 * null, so callers check for null before looping.
                 */
                @SerializedName("letterfujian")
                public List<LetterfujianIndexEntity> letterfujian;

                /**
                 * Serializable, so the attachment list can be passed on its own without the letter
                 * around it.
                 */
                public static class LetterfujianIndexEntity implements Serializable {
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
}
