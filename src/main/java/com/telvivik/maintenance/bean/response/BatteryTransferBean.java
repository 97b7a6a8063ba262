/*
 * Read-only view of a battery move as returned by the backend, with Gson filling each field from
 * its SerializedName key.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * One battery in/out record; type "1" is in, "2" is out.
 */
public class BatteryTransferBean {

    @SerializedName("batteryCode")
    private String batteryCode;
    /**
     * The type is a string, so compare it with "1".equals(type) rather than ==; any other value
     * matches neither direction.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("repairerName")
    private String repairerName;
    /**
     * This is a boxed Long that is null when the reply omits createTime, so check it before
     * unboxing.
     */
    @SerializedName("createTime")
    private Long createTime;

    public String getBatteryCode() {
        return batteryCode;
    }

    public void setBatteryCode(String batteryCode) {
        this.batteryCode = batteryCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
