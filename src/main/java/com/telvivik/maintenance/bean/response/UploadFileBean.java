package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/fs/upload: the address of the stored file.
 */
public class UploadFileBean {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
