/*
 * Gson model of one outbox page. datas.Outbox gives totalPages and letterSeList, a list of day
 * groups, each holding a time label and the letters sent that day. Each letter row holds the staff
 * id, name, avatar and work, three time values, the send id, title, body, a send status and a
 * havefujian flag.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MailOutboxEntity {

    /**
     * datas : {"Outbox":{"letterSeList":[{"list":[{"staffid":"demo","staffname":"演示员工账号","staffpicurl":"","timestamp":"1466585285","time":"13:48","createtime":"1466585282","lettersendid":"2016062213480238129","lettersendcontent":"电风扇安娜","lettersendtitle":"tt"}],"time":"6月22日 周三"},{"list":[{"staffid":"demo","staffname":"演示员工账号","staffpicurl":"","timestamp":"1466421462","time":"18:24","createtime":"1466421460","lettersendid":"2016062018240803456","lettersendcontent":"1254245","lettersendtitle":"测试"},{"staffid":"demo","staffname":"演示员工账号","staffpicurl":"","timestamp":"1466404356","time":"13:39","createtime":"1466404353","lettersendid":"2016062013390222246","lettersendcontent":"中文的内容","lettersendtitle":"中文主题"}],"time":"6月20日 周一"}],"totalPages":1}}
     * msgs :
     * status : 1
     */

    @SerializedName("datas")
    public DatasIndexEntity datas;
    /**
     * msgs and status follow the same top-level layout as the other reply models here.
     */
    @SerializedName("msgs")
    public String msgs;
    @SerializedName("status")
    public int status;

    public static class DatasIndexEntity {
        /**
         * letterSeList : [{"list":[{"staffid":"demo","staffname":"演示员工账号","staffpicurl":"","timestamp":"1466585285","time":"13:48","createtime":"1466585282","lettersendid":"2016062213480238129","lettersendcontent":"电风扇安娜","lettersendtitle":"tt"}],"time":"6月22日 周三"},{"list":[{"staffid":"demo","staffname":"演示员工账号","staffpicurl":"","timestamp":"1466421462","time":"18:24","createtime":"1466421460","lettersendid":"2016062018240803456","lettersendcontent":"1254245","lettersendtitle":"测试"},{"staffid":"demo","staffname":"演示员工账号","staffpicurl":"","timestamp":"1466404356","time":"13:39","createtime":"1466404353","lettersendid":"2016062013390222246","lettersendcontent":"中文的内容","lettersendtitle":"中文主题"}],"time":"6月20日 周一"}]
         * totalPages : 1
         */

        @SerializedName("Outbox")
        public OutboxIndexEntity Outbox;

        public static class OutboxIndexEntity {
            /**
             * The sample sends totalPages as the number 1, yet the field is a String; Gson reads a
             * JSON number into a String field as its text, so it arrives as "1".
             */
            @SerializedName("totalPages")
            public String totalPages;
            @SerializedName("letterSeList")
            public List<LetterSeListIndexEntity> letterSeList;

            /**
             * Groups keep the reply's order, since nothing here sorts them; the sample lists the
             * newer day first.
             */
            public static class LetterSeListIndexEntity {
                /**
                 * list : [{"staffid":"demo","staffname":"演示员工账号","staffpicurl":"","timestamp":"1466585285","time":"13:48","createtime":"1466585282","lettersendid":"2016062213480238129","lettersendcontent":"电风扇安娜","lettersendtitle":"tt"}]
                 * time : 6月22日 周三
                 */

                @SerializedName("list")
                public List<ListIndexEntity> list;
                @SerializedName("time")
                public String time;

                /**
                 * Static nested, unlike the rows in MailInboxEntity, so instances can be made
                 * without an enclosing object.
                 */
                public static class ListIndexEntity {
                    /**
                     * staffid : demo
                     * staffname : 演示员工账号
                     * staffpicurl :
                     * timestamp : 1466585285
                     * time : 13:48
                     * createtime : 1466585282
                     * lettersendid : 2016062213480238129
                     * lettersendcontent : 电风扇安娜
                     * lettersendtitle : tt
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
                    /**
                     * Outbox rows carry lettersendid, where rows in MailInboxEntity carry
                     * letterreceiveid.
                     */
                    @SerializedName("lettersendid")
                    public String lettersendid;
                    @SerializedName("lettersendcontent")
                    public String lettersendcontent;
                    @SerializedName("lettersendtitle")
                    public String lettersendtitle;
                    //创建状态
                    @SerializedName("lettersendstatus")
                    public String lettersendstatus;
                    /**
                     * lettersendstatus, staffwork and havefujian are absent from the sample reply.
                     * Gson leaves absent keys null, so read them with a null check.
                     */
                    @SerializedName("staffwork")
                    public String staffwork;
                    //附件是否有
                    @SerializedName("havefujian")
                    public String havefujian;
                }
            }
        }
    }
}
