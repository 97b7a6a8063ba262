/*
 * Holds one partner user as Gson builds it from a JSON reply, each field filled from the key in
 * its SerializedName annotation and read back through plain getters and setters. No method checks
 * or converts a value, so any key the reply leaves out stays null.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * A user related to the partner; status 1 normal, 2 violation, 3 disabled.
 */
public class PartnerUserBean {

    /**
     * Boxed Long rather than long, so a reply without a uid can be told apart from a uid of 0.
     */
    @SerializedName("uid")
    private Long uid;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("schoolName")
    private String schoolName;
    /**
     * Both ride figures are whole numbers taken as sent, with no unit or rounding applied in this
     * class, and either may be null.
     */
    @SerializedName("rideDistance")
    private Integer rideDistance;
    @SerializedName("rideTime")
    private Integer rideTime;
    /**
     * Kept as the raw code; nothing here rejects a value outside 1 to 3, so readers of getStatus
     * must handle unknown codes and null.
     */
    @SerializedName("status")
    private Integer status;
    /**
     * Kept as the server sent it; no time conversion happens here.
     */
    @SerializedName("createTime")
    private Long createTime;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public Integer getRideDistance() {
        return rideDistance;
    }

    public void setRideDistance(Integer rideDistance) {
        this.rideDistance = rideDistance;
    }

    public Integer getRideTime() {
        return rideTime;
    }

    public void setRideTime(Integer rideTime) {
        this.rideTime = rideTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
