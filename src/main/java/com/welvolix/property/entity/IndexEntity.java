/*
 * Gson model of the home page reply, in which datas.Index holds three lists: notice for
 * announcements, button for menu entries and banner for slides. Every nested type is a non-static
 * inner class, so code outside Gson can only build one through an instance of its enclosing class.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexEntity {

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

    public class DatasIndexEntity {
        /**
         * notice : [{"wuyenoticecontent":"dhfsalkjfl;klaksdjfl","wuyenoticeid":"2016060108190718982","wuyenoticetitle":"标题"},{"wuyenoticecontent":"dhfsalkjfl;klaksdjfl","wuyenoticeid":"2016060108190718982","wuyenoticetitle":"标题"}]
         * banner : [{"bannergoto":"a://b/c","bannertitle":"横幅标题2","bannerurl":"http://test.jpg"},{"bannergoto":"a://b/c","bannertitle":"横幅标题2","bannerurl":"http://test.jpg"}]
         */
        @SerializedName("Index")
        public IndexIndexEntity Index;

        /**
         * Any of the three lists is null when its key is missing; the sample shows notice and
         * banner but no button.
         */
        public class IndexIndexEntity {
            @SerializedName("notice")
            public List<NoticeIndexEntity> notice;
            /**
             * Each button entry carries a picture, a sort order, a controller, a status and a
             * title, all as Strings.
             */
            @SerializedName("button")
            public List<ButtonIndexEntity> button;
            @SerializedName("banner")
            public List<BannerIndexEntity> banner;

            public class NoticeIndexEntity {
                /**
                 * wuyenoticecontent : dhfsalkjfl;klaksdjfl
                 * wuyenoticeid : 2016060108190718982
                 * wuyenoticetitle : 标题
                 */
                @SerializedName("wuyenoticecontent")
                public String wuyenoticecontent;
                @SerializedName("wuyenoticeid")
                public String wuyenoticeid;
                @SerializedName("wuyenoticetitle")
                public String wuyenoticetitle;
            }

            /**
             * sort is a String, so ordering by it compares text, e.g. "10" before "2", unless it
             * is parsed first.
             */
            public class ButtonIndexEntity {
                /**
                 * sort : 0
                 * controller :
                 * status : success
                 * title : 忘记密码
                 */
                @SerializedName("picture")
                public String picture;
                @SerializedName("sort")
                public String sort;
                @SerializedName("controller")
                public String controller;
                @SerializedName("status")
                public String status;
                @SerializedName("title")
                public String title;
            }

            /**
             * Has the same three fields as BannerEntity, but no accessors; Gson fills them
             * directly.
             */
            public class BannerIndexEntity {
                /**
                 * bannergoto : a://b/c
                 * bannertitle : 横幅标题2
                 * bannerurl : http://test.jpg
                 */

                @SerializedName("bannergoto")
                public String bannergoto;
                @SerializedName("bannertitle")
                public String bannertitle;
                @SerializedName("bannerurl")
                public String bannerurl;
            }
        }
    }
}
