/*
 * One class covers both list levels: an entry can hold child entries of the same type in
 * orderFaultTypes. A two-level list is walked by iterating the outer list and then each child
 * list.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A work-order type or fault type with its price; type 1 marks a header row, 2 a fault row.
 */
public class OrderTypeListBean {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * This is a boxed Double that is null when no price is sent, so unbox it only after a check.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("type")
    private Integer type;
    /**
     * Null when the reply has no such key, so guard before iterating.
     */
    @SerializedName("orderFaultTypes")
    private List<OrderTypeListBean> orderFaultTypes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<OrderTypeListBean> getOrderFaultTypes() {
        return orderFaultTypes;
    }

    public void setOrderFaultTypes(List<OrderTypeListBean> orderFaultTypes) {
        this.orderFaultTypes = orderFaultTypes;
    }
}
