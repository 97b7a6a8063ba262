/*
 * Pairs a list of work orders with one timestamp held as a long. Both are plain fields, and the
 * setter stores the given list reference as is.
 */
package com.telvivik.maintenance.bean.response;

import java.io.Serializable;
import java.util.List;

public class SchedulingOrderBean implements Serializable {
      private List<HomeOrderListBean> workOrders ;
      private long dateTime;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public List<HomeOrderListBean> getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(List<HomeOrderListBean> workOrders) {
        this.workOrders = workOrders;
    }
}
