/*
 * Holds one system message as Gson reads it: a title, a body and the time it was sent.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * A system message.
 */
public class PushMessageBean {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * A primitive long, so a reply without sendTime leaves it 0 rather than null.
     */
    @SerializedName("sendTime")
    private long sendTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
