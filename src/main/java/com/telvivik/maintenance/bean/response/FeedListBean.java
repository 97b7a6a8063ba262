/*
 * The same class is sent as the complaint body and read back in the feedback list, so a field
 * added here appears both in the outgoing JSON and in parsed replies. Images travel as the
 * separate keys imgUrl1 to imgUrl4 rather than as one list.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback or complaint: sent by the complaint page and listed by my feedback.
 */
public class FeedListBean {

    /**
     * typeId and feedType are both strings. When a reply carries a JSON number here, Gson stores
     * its text, so 3 becomes "3".
     */
    @SerializedName("typeId")
    private String typeId;
    @SerializedName("feedType")
    private String feedType;
    @SerializedName("feedDesc")
    private String feedDesc;
    @SerializedName("remark")
    private String remark;
    /**
     * With two photos set in imgUrl1 and imgUrl2, imgUrl3 and imgUrl4 stay null, and a default
     * Gson instance leaves them out of the body.
     */
    @SerializedName("imgUrl1")
    private String imgUrl1;
    @SerializedName("imgUrl2")
    private String imgUrl2;
    @SerializedName("imgUrl3")
    private String imgUrl3;
    @SerializedName("imgUrl4")
    private String imgUrl4;
    /**
     * This is a boxed Long that stays null until a reply supplies it.
     */
    @SerializedName("createTime")
    private Long createTime;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getFeedDesc() {
        return feedDesc;
    }

    public void setFeedDesc(String feedDesc) {
        this.feedDesc = feedDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getImgUrl4() {
        return imgUrl4;
    }

    public void setImgUrl4(String imgUrl4) {
        this.imgUrl4 = imgUrl4;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
