/*
 * Holds the fields shared by work-order request bodies, which Gson writes under the given keys: a
 * fault type id, a coordinate type tag, x and y coordinates, and a list of image strings.
 * Subclasses add their own fields. The generic create factory fills in the location part for any
 * of them.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;
import com.telvivik.maintenance.module.activity.main.MainViewModel;

import java.util.List;

public class BaseWorkOrderBean {

    @SerializedName("faultTypeId")
    private Integer faultTypeId;
    @SerializedName("pointType")
    private String pointType;
    @SerializedName("x")
    private Double x;
    @SerializedName("y")
    private Double y;
    @SerializedName("dealImgs")
    private List<String> dealImgs;

    /**
     * Builds the instance reflectively, so T needs an accessible no-argument constructor. Failures
     * surface as the declared checked Exception. x receives the longitude and y the latitude from
     * MainViewModel, paired with the "BD09" tag.
     */
    public static <T extends BaseWorkOrderBean> T create(Class<T> c) throws Exception {
        T t = c.newInstance();
        t.setPointType("BD09");
        t.setX(MainViewModel.getLongitude());
        t.setY(MainViewModel.getLatitude());
        return t;
    }

    public void setFaultTypeId(Integer faultTypeId) {
        this.faultTypeId = faultTypeId;
    }

    public Integer getFaultTypeId() {
        return faultTypeId;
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

    public List<String> getDealImgs() {
        return dealImgs;
    }

    public void setDealImgs(List<String> dealImgs) {
        this.dealImgs = dealImgs;
    }
}
