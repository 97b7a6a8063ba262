/*
 * Holds the contact phone number from the settings reply; it stays null when the reply has no
 * contactMobile key.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * System settings from /api/param/query_sys_set.
 */
public class AppSettingBean {

    @SerializedName("contactMobile")
    private String contactMobile;

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
}
