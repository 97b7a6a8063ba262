/*
 * Adds a list of bike system codes and a status to the work-order fields inherited from
 * BaseWorkOrderBean; Gson serializes the inherited fields together with these two.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body and reply of create_scheduling_work_order, built with BaseWorkOrderBean.create; status 0 creates or queries, 1 completes.
 */
public class SchedulingOrderBean extends BaseWorkOrderBean {

    @SerializedName("sysCodes")
    private List<String> sysCodes;
    /**
     * This is an Integer rather than an int, so a reply without a status yields null.
     */
    @SerializedName("status")
    private Integer status;

    public List<String> getSysCodes() {
        return sysCodes;
    }

    public void setSysCodes(List<String> sysCodes) {
        this.sysCodes = sysCodes;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
