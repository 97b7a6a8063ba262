/*
 * Holds a parsed income response: a cumulative total plus a list of money log entries, each
 * carried by the inner IncomeBean. Gson fills the fields by reflection using the @SerializedName
 * keys, so the JSON key strings decide what is read, not the Java field names. The getters and
 * setters only pass values through, with no checks or conversion.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeListBean {
    /**
     * Kept as the raw string from the JSON, so no numeric parsing or rounding happens here;
     * callers that add or compare totals must convert it themselves.
     */
    @SerializedName("cumulativeIncome")
    private String cumulativeIncome;
    @SerializedName("repairerMoneyLogs")
    private List<IncomeBean> repairerMoneyLogs;

    public String getCumulativeIncome() {
        return cumulativeIncome;
    }

    public void setCumulativeIncome(String cumulativeIncome) {
        this.cumulativeIncome = cumulativeIncome;
    }

    public List<IncomeBean> getRepairerMoneyLogs() {
        return repairerMoneyLogs;
    }

    public void setRepairerMoneyLogs(List<IncomeBean> repairerMoneyLogs) {
        this.repairerMoneyLogs = repairerMoneyLogs;
    }

    public class IncomeBean {

        @SerializedName("id")
        private String id;
        /**
         * Like the total, each entry's amount stays a string, so formatting or arithmetic on it is
         * left to the caller.
         */
        @SerializedName("logAmount")
        private String logAmount;
        @SerializedName("logInfo")
        private String logInfo;
        @SerializedName("logType")
        private String logType;
        @SerializedName("logUserRepairerId")
        private String logUserRepairerId;
        /**
         * A boxed Long, so an entry whose JSON lacks createTime reads back as null rather than 0,
         * and unboxing it without a check throws NullPointerException.
         */
        @SerializedName("createTime")
        private Long createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogAmount() {
            return logAmount;
        }

        public void setLogAmount(String logAmount) {
            this.logAmount = logAmount;
        }

        public String getLogInfo() {
            return logInfo;
        }

        public void setLogInfo(String logInfo) {
            this.logInfo = logInfo;
        }

        public String getLogType() {
            return logType;
        }

        public void setLogType(String logType) {
            this.logType = logType;
        }

        public String getLogUserRepairerId() {
            return logUserRepairerId;
        }

        public void setLogUserRepairerId(String logUserRepairerId) {
            this.logUserRepairerId = logUserRepairerId;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }
    }
}
