/*
 * Leave request sent by a repairer: callers fill the four fields through the setters and Gson
 * writes them under their SerializedName keys.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/repairer/ask_for_leave.
 */
public class AskForLeaveBean {

    /**
     * Begin and end times are plain strings and are sent exactly as set, so the caller must put
     * them into whatever date format is needed before setting them.
     */
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("leaveType")
    private Integer leaveType;
    @SerializedName("reason")
    private String reason;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(Integer leaveType) {
        this.leaveType = leaveType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
