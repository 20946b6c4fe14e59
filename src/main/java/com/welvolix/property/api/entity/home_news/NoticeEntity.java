/*
 * Counterpart of LetterEntity for notices: a count kept as text plus one NoticeInnerEntity read
 * from the "list" key, which must be a JSON object.
 */
package com.welvolix.property.api.entity.home_news;

import com.google.gson.annotations.SerializedName;

public class NoticeEntity {

    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public NoticeInnerEntity getList() {
        return list;
    }

    public void setList(NoticeInnerEntity list) {
        this.list = list;
    }

    @SerializedName("list")
    private NoticeInnerEntity list;
}
