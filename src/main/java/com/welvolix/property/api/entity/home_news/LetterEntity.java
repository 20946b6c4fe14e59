/*
 * Gson model for a letter summary: a count kept as text and one LetterInnerEntity read from
 * "list".
 */
package com.welvolix.property.api.entity.home_news;

import com.google.gson.annotations.SerializedName;

public class LetterEntity {
    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public LetterInnerEntity getList() {
        return list;
    }

    public void setList(LetterInnerEntity list) {
        this.list = list;
    }

    /**
     * Declared after its accessors, which Java allows; the "list" key must hold one JSON object,
     * not an array.
     */
    @SerializedName("list")
    private LetterInnerEntity list;
}
