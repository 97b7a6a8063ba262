/*
 * A work-order body that adds a work description, a system code and a separate faultImgs list on
 * top of the inherited dealImgs. Its own factory presets the location fields.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;
import com.telvivik.maintenance.module.activity.main.MainViewModel;

import java.util.List;

public class CreateCheckOrderBean extends BaseWorkOrderBean {

    @SerializedName("workDesc")
    private String workDesc;
    @SerializedName("sysCode")
    private String sysCode;
    @SerializedName("faultImgs")
    private List<String> faultImgs;


    /**
     * Repeats the base factory's steps with a direct constructor call instead of reflection, so it
     * throws no checked exception. Taking no arguments, it overloads rather than hides
     * create(Class).
     */
    public static CreateCheckOrderBean create() {
        CreateCheckOrderBean bean = new CreateCheckOrderBean();
        bean.setPointType("BD09");
        bean.setX(MainViewModel.getLongitude());
        bean.setY(MainViewModel.getLatitude());
        return bean;
    }


    public List<String> getFaultImgs() {
        return faultImgs;
    }

    public void setFaultImgs(List<String> faultImgs) {
        this.faultImgs = faultImgs;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }
}
