package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * A bike found by its system code (check_syscode_exists).
 */
public class BikeDetailInfoBean {

    @SerializedName("sysCode")
    private String sysCode;

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }
}
