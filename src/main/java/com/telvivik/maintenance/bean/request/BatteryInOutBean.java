/*
 * One bean serves two request shapes. A batch in/out move fills batteryCodes, type, pointType, x
 * and y, while battery creation fills batteryCode and typeId. A default Gson instance leaves null
 * fields out of the JSON, so each request carries only the keys its caller set.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of battery in/out (codes, type, position: x longitude, y latitude) and of battery creation (code, type id).
 */
public class BatteryInOutBean {

    /**
     * Holds the list of codes for a batch move; the single code for a creation request goes in
     * batteryCode instead.
     */
    @SerializedName("batteryCodes")
    private List<String> batteryCodes;
    @SerializedName("type")
    private String type;
    @SerializedName("pointType")
    private String pointType;
    /**
     * The coordinates are boxed Doubles, so an unset coordinate stays null and is left out of the
     * JSON rather than being sent as 0.0.
     */
    @SerializedName("x")
    private Double x;
    @SerializedName("y")
    private Double y;
    @SerializedName("batteryCode")
    private String batteryCode;
    @SerializedName("typeId")
    private String typeId;

    public List<String> getBatteryCodes() {
        return batteryCodes;
    }

    public void setBatteryCodes(List<String> batteryCodes) {
        this.batteryCodes = batteryCodes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public String getBatteryCode() {
        return batteryCode;
    }

    public void setBatteryCode(String batteryCode) {
        this.batteryCode = batteryCode;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
