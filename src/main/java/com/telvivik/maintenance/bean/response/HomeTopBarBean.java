/*
 * Header figures for two pages, parsed by Gson; any figure missing from a reply stays null.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Figures of the home and my page headers (index_data, my_page_data).
 */
public class HomeTopBarBean {

    /**
     * These fields are boxed, so unboxing a missing figure, as in double d = getTodayIncome(),
     * throws a NullPointerException. Default to 0 when the value is null.
     */
    @SerializedName("pendingWorkOrderNum")
    private Integer pendingWorkOrderNum;
    /**
     * The money figures are doubles, so format them for display; for example,
     * String.format("%.2f", 3.456) gives 3.46 in a locale that uses a decimal point.
     */
    @SerializedName("amountToBeSettled")
    private Double amountToBeSettled;
    @SerializedName("thisMonthIncome")
    private Double thisMonthIncome;
    @SerializedName("todayIncome")
    private Double todayIncome;

    public Integer getPendingWorkOrderNum() {
        return pendingWorkOrderNum;
    }

    public void setPendingWorkOrderNum(Integer pendingWorkOrderNum) {
        this.pendingWorkOrderNum = pendingWorkOrderNum;
    }

    public Double getAmountToBeSettled() {
        return amountToBeSettled;
    }

    public void setAmountToBeSettled(Double amountToBeSettled) {
        this.amountToBeSettled = amountToBeSettled;
    }

    public Double getThisMonthIncome() {
        return thisMonthIncome;
    }

    public void setThisMonthIncome(Double thisMonthIncome) {
        this.thisMonthIncome = thisMonthIncome;
    }

    public Double getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(Double todayIncome) {
        this.todayIncome = todayIncome;
    }
}
