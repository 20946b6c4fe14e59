/*
 * Groups two independent summaries read from the "Letter" and "Notice" keys; either can be null
 * when its key is absent, so callers check each one separately.
 */
package com.welvolix.property.api.entity.home_news;

import com.google.gson.annotations.SerializedName;

public class IndexHomeNews{
    @SerializedName("Letter")
    private LetterEntity Letter;
    @SerializedName("Notice")
    private NoticeEntity Notice;

    public LetterEntity getLetter() {
        return Letter;
    }

    public void setLetter(LetterEntity letter) {
        Letter = letter;
    }

    public NoticeEntity getNotice() {
        return Notice;
    }

    public void setNotice(NoticeEntity notice) {
        Notice = notice;
    }
}
