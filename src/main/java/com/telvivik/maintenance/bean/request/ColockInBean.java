/*
 * Position sent when a repairer clocks in, built through the setters and serialized by Gson under
 * the SerializedName keys.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/repairer/clock: the position, x longitude and y latitude.
 */
public class ColockInBean {

    @SerializedName("pointType")
    private String pointType;
    /**
     * The coordinates are boxed, so if they are never set they stay null instead of reporting 0.0,
     * 0.0.
     */
    @SerializedName("x")
    private Double x;
    @SerializedName("y")
    private Double y;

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
}
