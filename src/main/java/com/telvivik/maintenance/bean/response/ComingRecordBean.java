/*
 * One money-log line as Gson fills it: the text, the amount and the time.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * One money log entry shown in the records list.
 */
public class ComingRecordBean {

    @SerializedName("logInfo")
    private String logInfo;
    /**
     * Money is held as a double, so sums drift: 0.1 + 0.2 gives 0.30000000000000004. Round or
     * format totals to two places before showing them.
     */
    @SerializedName("logAmount")
    private Double logAmount;
    @SerializedName("createTime")
    private Long createTime;

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    public Double getLogAmount() {
        return logAmount;
    }

    public void setLogAmount(Double logAmount) {
        this.logAmount = logAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
