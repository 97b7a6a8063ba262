/*
 * Carries up to four image URL strings under keys imgUrl1 to imgUrl4, with no accessors.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;

public class ComplaintBean {


    @SerializedName("imgUrl1")
    private String imgUrl1;
    @SerializedName("imgUrl2")
    private String imgUrl2;
    @SerializedName("imgUrl3")
    private String imgUrl3;
    @SerializedName("imgUrl4")
    private String imgUrl4;
}
