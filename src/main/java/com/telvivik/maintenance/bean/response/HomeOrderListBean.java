/*
 * Represents a single work order as parsed by Gson. The class is reused for grouped lists: there
 * an outer instance carries only dateTime, and the day's orders sit in workOrders, each one itself
 * a HomeOrderListBean. The class and both nested classes are Serializable, so a whole order,
 * including its park point and dispatch track, can be written with Java serialization. Any new
 * field type must also be Serializable, or writing the object fails.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A work order (type 1 repair, 2 check, 3 put-out, 4 dispatch, 5 low battery, 6 other; status 10/20/30/40/50). Lists of types 3 and 4 come grouped by day: dateTime and workOrders. createTime and finishTime are millisecond strings, remainingTime is in milliseconds.
 */
public class HomeOrderListBean implements Serializable {

    /**
     * Track of a dispatch order (type 4): one list of points per dispatched bike.
     */
    @SerializedName("dispatchTrajectory")
    public Map<String, List<DispatchTrajectoryBean>> dispatchTrajectory;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderCode")
    private String orderCode;
    @SerializedName("sysCode")
    private String sysCode;
    /**
     * type and status are boxed, so a check such as getStatus() == 20 unboxes the value and throws
     * a NullPointerException when the reply left status out.
     */
    @SerializedName("type")
    private Integer type;
    @SerializedName("status")
    private Integer status;
    @SerializedName("workDesc")
    private String workDesc;
    @SerializedName("auditRemark")
    private String auditRemark;
    /**
     * Parse these strings with Long.parseLong before building a date. It throws a
     * NumberFormatException for null or empty text, so guard against both.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("finishTime")
    private String finishTime;
    /**
     * remainingTime is already a Long in milliseconds. For example, 90000 gives 90000 / 60000 = 1
     * minute and 90000 % 60000 / 1000 = 30 seconds.
     */
    @SerializedName("remainingTime")
    private Long remainingTime;
    /**
     * distance and price are boxed doubles and may be null. Format price to two places before
     * display, because binary doubles cannot hold most cent values exactly.
     */
    @SerializedName("distance")
    private Double distance;
    @SerializedName("price")
    private Double price;
    @SerializedName("partsNum")
    private Integer partsNum;
    /**
     * Unlike the other fields, this is a primitive boolean. When the reply omits it, it keeps its
     * default of false instead of null, so a missing value and an explicit false look the same.
     */
    @SerializedName("exceptionHandling")
    private boolean exceptionHandling;
    @SerializedName("beginPlace")
    private String beginPlace;
    @SerializedName("finishPlace")
    private String finishPlace;
    @SerializedName("bicycleElectricity")
    private String bicycleElectricity;
    @SerializedName("bicycleLocationDetails")
    private String bicycleLocationDetails;
    /**
     * The begin, finish and bicycle positions each come as separate latitude and longitude
     * doubles, and each may be null, so check both halves before placing a point.
     */
    @SerializedName("beginLat")
    private Double beginLat;
    @SerializedName("beginLon")
    private Double beginLon;
    @SerializedName("finishLat")
    private Double finishLat;
    @SerializedName("finishLon")
    private Double finishLon;
    /**
     * This key spells lat in lower case while its partner key uses Lon. Gson matches keys exactly,
     * so this SerializedName value must stay as written.
     */
    @SerializedName("bicycleLocationlat")
    private Double bicycleLocationlat;
    @SerializedName("bicycleLocationLon")
    private Double bicycleLocationLon;
    /**
     * This is null for orders without a park point, so calling getSpotParking().getLocationDesc()
     * needs a null check on the outer call first.
     */
    @SerializedName("spotParking")
    private SpotParkingBean spotParking;
    /**
     * dealImgs and faultImgs are lists of image strings. Either one is null when the reply has no
     * such key; otherwise it is the list Gson built.
     */
    @SerializedName("dealImgs")
    private List<String> dealImgs;
    @SerializedName("faultImgs")
    private List<String> faultImgs;
    /**
     * Only set on the outer day-group entries. Note that dateTime is a Long, unlike the string
     * times of single orders.
     */
    @SerializedName("dateTime")
    private Long dateTime;
    /**
     * This field is recursive: each element is a full order, so reading a grouped reply takes two
     * loops, one over the day groups and one over getWorkOrders().
     */
    @SerializedName("workOrders")
    private List<HomeOrderListBean> workOrders;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getPartsNum() {
        return partsNum;
    }

    public void setPartsNum(Integer partsNum) {
        this.partsNum = partsNum;
    }

    public boolean isExceptionHandling() {
        return exceptionHandling;
    }

    public void setExceptionHandling(boolean exceptionHandling) {
        this.exceptionHandling = exceptionHandling;
    }

    public String getBeginPlace() {
        return beginPlace;
    }

    public void setBeginPlace(String beginPlace) {
        this.beginPlace = beginPlace;
    }

    public String getFinishPlace() {
        return finishPlace;
    }

    public void setFinishPlace(String finishPlace) {
        this.finishPlace = finishPlace;
    }

    public String getBicycleElectricity() {
        return bicycleElectricity;
    }

    public String getBicycleLocationDetails() {
        return bicycleLocationDetails;
    }

    public void setBicycleLocationDetails(String bicycleLocationDetails) {
        this.bicycleLocationDetails = bicycleLocationDetails;
    }

    public Double getBeginLat() {
        return beginLat;
    }

    public void setBeginLat(Double beginLat) {
        this.beginLat = beginLat;
    }

    public Double getBeginLon() {
        return beginLon;
    }

    public void setBeginLon(Double beginLon) {
        this.beginLon = beginLon;
    }

    public Double getFinishLat() {
        return finishLat;
    }

    public void setFinishLat(Double finishLat) {
        this.finishLat = finishLat;
    }

    public Double getFinishLon() {
        return finishLon;
    }

    public void setFinishLon(Double finishLon) {
        this.finishLon = finishLon;
    }

    public Double getBicycleLocationlat() {
        return bicycleLocationlat;
    }

    public void setBicycleLocationlat(Double bicycleLocationlat) {
        this.bicycleLocationlat = bicycleLocationlat;
    }

    public Double getBicycleLocationLon() {
        return bicycleLocationLon;
    }

    public void setBicycleLocationLon(Double bicycleLocationLon) {
        this.bicycleLocationLon = bicycleLocationLon;
    }

    public SpotParkingBean getSpotParking() {
        return spotParking;
    }

    public void setSpotParking(SpotParkingBean spotParking) {
        this.spotParking = spotParking;
    }

    public List<String> getDealImgs() {
        return dealImgs;
    }

    public void setDealImgs(List<String> dealImgs) {
        this.dealImgs = dealImgs;
    }

    public List<String> getFaultImgs() {
        return faultImgs;
    }

    public void setFaultImgs(List<String> faultImgs) {
        this.faultImgs = faultImgs;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * May be null on single orders, so callers that iterate it need a null check.
     */
    public List<HomeOrderListBean> getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(List<HomeOrderListBean> workOrders) {
        this.workOrders = workOrders;
    }

    /**
     * The park point of a put-out order.
     */
    public static class SpotParkingBean implements Serializable {

        /**
         * Free-text description of the park point; null if the reply omits it.
         */
        @SerializedName("locationDesc")
        private String locationDesc;

        public String getLocationDesc() {
            return locationDesc;
        }

        public void setLocationDesc(String locationDesc) {
            this.locationDesc = locationDesc;
        }
    }

    /**
     * A point of a dispatch track.
     */
    public static class DispatchTrajectoryBean implements Serializable {

        /**
         * Latitude comes first here, while ParkPointBean points use x for longitude and y for
         * latitude. When converting between the two, map the fields by name, not by position.
         */
        @SerializedName("latitude")
        private Double latitude;
        @SerializedName("longitude")
        private Double longitude;

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }
    }
}
