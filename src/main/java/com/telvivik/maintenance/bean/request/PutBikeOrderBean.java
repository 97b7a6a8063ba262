/*
 * A work-order body that adds only a spotParkingId, sent alongside the inherited location, fault
 * type and image fields.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;

public class PutBikeOrderBean extends BaseWorkOrderBean {

    @SerializedName("spotParkingId")
    private Integer spotParkingId;

    public Integer getSpotParkingId() {
        return spotParkingId;
    }

    public void setSpotParkingId(Integer spotParkingId) {
        this.spotParkingId = spotParkingId;
    }


}
