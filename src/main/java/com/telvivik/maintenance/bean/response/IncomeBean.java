/*
 * Read-only withdrawal record. With no setters, only code that writes the fields directly, such as
 * a JSON mapper matching keys to field names, can fill it.
 */
package com.telvivik.maintenance.bean.response;

/** One withdrawal in the withdraw log (api/repairer/money/withdraw_log). */
public class IncomeBean {

    /**
     * status and amount are strings; parse amount before doing any arithmetic on it.
     */
    private String status;

    private String amount;

    private String withdrawOrderCode;

    private String withdrawRemark;

    private Long createTime;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getWithdrawOrderCode() {
        return withdrawOrderCode;
    }

    public String getWithdrawRemark() {
        return withdrawRemark;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
