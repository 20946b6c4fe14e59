/*
 * Response wrapper extending IBeanAbs that exposes the object under the JSON key "Message" as
 * IndexHomeNews.
 */
package com.welvolix.property.api.entity.home_news;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataHomeNews extends IBeanAbs{
    @SerializedName("Message")
    private IndexHomeNews Message;

    public IndexHomeNews getMessage() {
        return Message;
    }

    public void setMessage(IndexHomeNews message) {
        Message = message;
    }
}
