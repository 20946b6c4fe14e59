/*
 * Gson model of one letter entry, holding only its creation time and title; both are raw strings
 * that stay null when the matching key is missing.
 */
package com.welvolix.property.api.entity.home_news;

import com.google.gson.annotations.SerializedName;

public class LetterInnerEntity {
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("lettersendtitle")
    private String lettersendtitle;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLettersendtitle() {
        return lettersendtitle;
    }

    public void setLettersendtitle(String lettersendtitle) {
        this.lettersendtitle = lettersendtitle;
    }
}
