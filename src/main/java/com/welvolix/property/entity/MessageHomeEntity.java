/*
 * Gson model of the message home reply, in which datas.Message holds Notice and Letter, each with
 * a count and a list of summaries. Notice rows give an id, a title and a creation time, while
 * Letter rows give only a title and a creation time.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageHomeEntity {
    /**
     * datas : {"Message":{"Notice":{"count":3,"list":[{"wuyenoticeid":"2016062414493027636","wuyenoticetitle":"小区亮灯时间提醒","createtime":"1466581203"},{"wuyenoticeid":"2016060318333626085","wuyenoticetitle":"标题","createtime":"1465207212"},{"wuyenoticeid":"2016060112061326042","wuyenoticetitle":"标题","createtime":"1464753187"}]},"Letter":{"count":1,"list":[{"lettersendtitle":"发哈发哈尔法萨","createtime":"1466589663"}]}}}
     * msgs : 成功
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
         * Notice : {"count":3,"list":[{"wuyenoticeid":"2016062414493027636","wuyenoticetitle":"小区亮灯时间提醒","createtime":"1466581203"},{"wuyenoticeid":"2016060318333626085","wuyenoticetitle":"标题","createtime":"1465207212"},{"wuyenoticeid":"2016060112061326042","wuyenoticetitle":"标题","createtime":"1464753187"}]}
         * Letter : {"count":1,"list":[{"lettersendtitle":"发哈发哈尔法萨","createtime":"1466589663"}]}
         */
        @SerializedName("Message")
        public MessageIndexEntity Message;

        /**
         * Either Notice or Letter is null when its key is missing from the reply.
         */
        public static class MessageIndexEntity {
            @SerializedName("Notice")
            public NoticeIndexEntity Notice;
            @SerializedName("Letter")
            public LetterIndexEntity Letter;

            /**
             * count is a String while the sample sends the number 3; Gson stores the number's
             * text, so it arrives as "3" and needs parsing before arithmetic.
             */
            public static class NoticeIndexEntity {
                /**
                 * count : 3
                 * list : [{"wuyenoticeid":"2016062414493027636","wuyenoticetitle":"小区亮灯时间提醒","createtime":"1466581203"},{"wuyenoticeid":"2016060318333626085","wuyenoticetitle":"标题","createtime":"1465207212"},{"wuyenoticeid":"2016060112061326042","wuyenoticetitle":"标题","createtime":"1464753187"}]
                 */
                @SerializedName("count")
                public String count;
                @SerializedName("list")
                public List<ListIndexEntity> list;

                /**
                 * This ListIndexEntity and the one under LetterIndexEntity share a simple name, so
                 * code using both must qualify them by their enclosing class.
                 */
                public static class ListIndexEntity {
                    /**
                     * wuyenoticeid : 2016062414493027636
                     * wuyenoticetitle : 小区亮灯时间提醒
                     * createtime : 1466581203
                     */
                    @SerializedName("wuyenoticeid")
                    public String wuyenoticeid;
                    @SerializedName("wuyenoticetitle")
                    public String wuyenoticetitle;
                    @SerializedName("createtime")
                    public String createtime;
                }
            }

            /**
             * This is not the top-level LetterIndexEntity class of this package; inside
             * MessageIndexEntity the name resolves to this nested class.
             */
            public static class LetterIndexEntity {
                /**
                 * count : 1
                 * list : [{"lettersendtitle":"发哈发哈尔法萨","createtime":"1466589663"}]
                 */
                @SerializedName("count")
                public String count;
                @SerializedName("list")
                public List<ListIndexEntity> list;

                /**
                 * Has no id field, unlike the notice rows, so letters listed here can only be told
                 * apart by title and time.
                 */
                public static class ListIndexEntity {
                    /**
                     * lettersendtitle : 发哈发哈尔法萨
                     * createtime : 1466589663
                     */
                    @SerializedName("lettersendtitle")
                    public String lettersendtitle;
                    @SerializedName("createtime")
                    public String createtime;
                }
            }
        }
    }
}
