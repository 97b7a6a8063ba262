/*
 * Holds one guide entry read by Gson, and is Serializable so it can be put into an Intent or
 * Bundle.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A guide of the user manual or the maintenance handbook.
 */
public class UserHelperBean implements Serializable {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Content and url have getters but no setters, since Gson fills them by reflection.
     */
    @SerializedName("content")
    private String content;

    @SerializedName("url")
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
