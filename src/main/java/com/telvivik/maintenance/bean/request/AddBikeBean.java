/*
 * Request body for registering an electric bike. Gson writes each field under the key given in
 * SerializedName, so renaming a Java field is harmless, but changing a SerializedName value
 * changes the JSON that is sent.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of api/scan/crate_electrombile.
 */
public class AddBikeBean {

    /**
     * This is a boxed Long, so the type id goes out as a JSON number, while BatteryInOutBean sends
     * its typeId as a string.
     */
    @SerializedName("typeId")
    private Long typeId;
    @SerializedName("sysCode")
    private String sysCode;
    @SerializedName("electrombileCode")
    private String electrombileCode;
    @SerializedName("positionerCode")
    private String positionerCode;

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getElectrombileCode() {
        return electrombileCode;
    }

    public void setElectrombileCode(String electrombileCode) {
        this.electrombileCode = electrombileCode;
    }

    public String getPositionerCode() {
        return positionerCode;
    }

    public void setPositionerCode(String positionerCode) {
        this.positionerCode = positionerCode;
    }
}
