/*
 * Extends the base work-order body with an order code, order id, remark and an Integer
 * isUnusualDispose value, all serialized alongside the inherited fields. It has only the implicit
 * no-argument constructor, so BaseWorkOrderBean.create(CommitMaintainBean.class) can build it.
 */
package com.telvivik.maintenance.bean.request;

import com.google.gson.annotations.SerializedName;

public class CommitMaintainBean extends BaseWorkOrderBean {

    @SerializedName("orderCode")
    private String orderCode;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("dealRemark")
    private String dealRemark;
    /**
     * A wrapper type, so it stays null until set, and default Gson then omits the key.
     */
    @SerializedName("isUnusualDispose")
    private Integer isUnusualDispose;


    public String getDealRemark() {
        return dealRemark;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public Integer getIsUnusualDispose() {
        return isUnusualDispose;
    }

    public void setIsUnusualDispose(Integer isUnusualDispose) {
        this.isUnusualDispose = isUnusualDispose;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
