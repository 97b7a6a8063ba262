/*
 * Holds the trip-detail response that Gson builds from JSON, where each @SerializedName key is
 * copied into the field of the same key by reflection, without going through the setters. The
 * top-level class carries trip totals, the start and end location, timing, payment and status
 * values, and two lists of track points. Nested static classes take the nested JSON objects:
 * battery, bicycle, electrombile, coupon, feedback and track point data, some of them with their
 * own nested types. The beans hold no shared state and have no order of calls. A JSON key that is
 * absent leaves its field null, because every field uses a reference type.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 行程详情Bean
 */
public class PartnerTravelDetailBean {


    /**
     * Gson's String adapter also takes JSON numbers and booleans and keeps their text form, so
     * "distance": 3.2 is read as "3.2". A caller that needs arithmetic must parse distance,
     * calorie and carbon itself, and must handle null.
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("calorie")
    private String calorie;
    @SerializedName("carbon")
    private String carbon;

    /**
     * The list has one element per JSON array entry, in array order. An empty array gives an empty
     * list, and a missing key leaves the field null, so check for both before drawing the track.
     */
    @SerializedName("bmsPoints")
    private List<BmsPointsBean> bmsPoints;//总轨迹经纬度

    /**
     * Reads the points field declared further down, which Java allows inside a method body. The
     * stored list reference itself is returned, so a caller that changes the list also changes
     * this bean's data.
     */
    public List<BmsPointsBean> getPoints() {
        return points;
    }

    /**
     * Stores the given reference without copying or checking it, and null is accepted.
     */
    public void setPoints(List<BmsPointsBean> points) {
        this.points = points;
    }

    /**
     * Returns the same list object that Gson built, or null when the response had no bmsPoints
     * key.
     */
    public List<BmsPointsBean> getBmsPoints() {
        return bmsPoints;
    }

    public void setBmsPoints(List<BmsPointsBean> bmsPoints) {
        this.bmsPoints = bmsPoints;
    }

    /**
     * Uses the same element type as bmsPoints, so both lists can be read with the same getters.
     * Each list is filled only from its own JSON key.
     */
    @SerializedName("points")
    private List<BmsPointsBean> points;//车子锁车时候的经纬度

    @SerializedName("mobile")
    private String mobile;//骑行人电话
    /**
     * Held as text, so the codes in the note beside it have to be compared as strings, for example
     * "1".equals(getStopType()). A comparison against the number 1 would never match.
     */
    @SerializedName("stopType")
    private String stopType;//停车类型 0【正常】 1【未锁车】 2【进入禁停区】 3【越界】 4【已流转到出租车】
    /**
     * Stays null unless the response has a battery object. It sits beside bicycle and
     * electrombile, and each of the three is filled on its own.
     */
    @SerializedName("battery")
    private BatteryBean battery;
    /**
     * A Boolean wrapper with three states, true, false and null.
     * Boolean.TRUE.equals(getStartStatus()) reads null as false, whereas an unboxing test such as
     * if (getStartStatus()) throws NullPointerException.
     */
    @SerializedName("startStatus")
    private Boolean startStatus;
    /**
     * The start coordinates are Strings while endLcationLat and endLcationLon are Doubles. Code
     * that works on both ends must parse the start values, for example
     * Double.parseDouble("30.25"), and must guard against null or non-numeric text.
     */
    @SerializedName("beginLcationLat")
    private String beginLcationLat;
    @SerializedName("beginLcationLon")
    private String beginLcationLon;
    /**
     * Null when the key is absent. Test it with Boolean.TRUE.equals rather than by unboxing.
     */
    @SerializedName("inTheParkingLot")
    private Boolean inTheParkingLot;//是否在停车场
    @SerializedName("beginLocationDetails")
    private String beginLocationDetails;//起始位置
    @SerializedName("endLocationDetails")
    private String endLocationDetails;//终点位置
    @SerializedName("sysCode")
    private String sysCode;
    /**
     * A Long, while lastLockTime and lastUnlockTime further down are Strings. Time fields in this
     * bean therefore need different handling depending on which one is read.
     */
    @SerializedName("beginTime")
    private Long beginTime;
    @SerializedName("bicycle")
    private BicycleBean bicycle;
    @SerializedName("bicycleId")
    private String bicycleId;

    /**
     * Filled from the cyclingPoints array. CyclingPointsBean has no accessors, so code in other
     * classes can only pass these elements along, not read their fields.
     */
    @SerializedName("cyclingPoints")
    private List<CyclingPointsBean> cyclingPoints;
    /**
     * Each JSON entry becomes one DoingFeedbacksBean. A missing key gives null and an empty array
     * gives an empty list.
     */
    @SerializedName("doingFeedbacks")
    private List<DoingFeedbacksBean> doingFeedbacks;
    @SerializedName("electrombile")
    private ElectrombileBean electrombile;
    /**
     * Unlike the begin coordinates, these come from JSON numbers. A quoted numeric string is also
     * accepted by Gson's Double adapter, but other text makes the whole parse fail.
     */
    @SerializedName("endLcationLat")
    private Double endLcationLat;
    @SerializedName("endLcationLon")
    private Double endLcationLon;

    /**
     * A Long, so JSON numbers up to Long.MAX_VALUE fit. A value with a fractional part, such as
     * 1.5, makes Gson reject the whole response.
     */
    @SerializedName("createTime")
    private Long createTime;

    @SerializedName("finishTime")
    private Long finishTime;
    /**
     * Kept as received. No conversion between beginTime, finishTime and this value takes place in
     * this class.
     */
    @SerializedName("rideTime")
    private String rideTime;//骑行时间
    /**
     * Null unless the response has a fitCoupon object. Its fields can only be read inside
     * FitCouponBean, because that class has no accessors.
     */
    @SerializedName("fitCoupon")
    private FitCouponBean fitCoupon;
    @SerializedName("id")
    private String id;

    /**
     * The JSON key is isAutoEnd, but the accessors are getAutoEnd and setAutoEnd. A search for
     * getIsAutoEnd will not find them.
     */
    @SerializedName("isAutoEnd")
    private Boolean isAutoEnd;
    @SerializedName("isDeleted")
    private Boolean isDeleted;
    @SerializedName("kmMark")
    private String kmMark;
    /**
     * These three lock timestamps and lockLocationAutoEndEffectiveTime are stored as raw strings,
     * and no format is parsed or enforced here.
     */
    @SerializedName("lastLockLocationTime")
    private String lastLockLocationTime;
    @SerializedName("lastLockTime")
    private String lastLockTime;
    @SerializedName("lastUnlockTime")
    private String lastUnlockTime;
    @SerializedName("lockLocationAutoEndEffectiveTime")
    private String lockLocationAutoEndEffectiveTime;
    /**
     * A Boolean wrapper. Null means the key was absent, which is neither of the two states in the
     * note beside it, so handle it on its own.
     */
    @SerializedName("lockOnoff")
    private Boolean lockOnoff;//开关锁状态  false 是上锁 true是开锁
    /**
     * The payment fields are plain strings carried through unchanged, and any of them may be null
     * for a trip that has no payment data.
     */
    @SerializedName("payOrderCode")
    private String payOrderCode;
    @SerializedName("payTime")
    private String payTime;
    @SerializedName("payType")
    private String payType;
    @SerializedName("paymentMark")
    private String paymentMark;
    /**
     * Price is text here, while BicycleBean and BatteryBean carry price as an Integer. Values read
     * from different levels of the response are not of the same type.
     */
    @SerializedName("price")
    private String price;

    /**
     * An Integer wrapper. If the key is missing, getStatus() == 6 unboxes null and throws
     * NullPointerException, while Integer.valueOf(6).equals(getStatus()) simply returns false.
     */
    @SerializedName("status")
    private Integer status;//行程状态（0骑行中;1待结算;2待支付;3异常;4自动解锁;5故障还车;6已完成;7已取消;8待取件）
    /**
     * The values in the note are uppercase words, and String.equals is case sensitive, so
     * "bicycle" would not match "BICYCLE".
     */
    @SerializedName("tripType")
    private String tripType;//行程类型（BICYCLE单行车；BATTERY换电单行车；ELECTROMBILE电摩）


    /**
     * These accessors pass values straight through. None of them validates, copies or defaults
     * anything, so null passes through in both directions.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }

    /**
     * Returns the same BatteryBean instance that Gson built, so the caller shares it with this
     * bean.
     */
    public BatteryBean getBattery() {
        return battery;
    }

    public void setBattery(BatteryBean battery) {
        this.battery = battery;
    }



    public String getBeginLcationLat() {
        return beginLcationLat;
    }

    public void setBeginLcationLat(String beginLcationLat) {
        this.beginLcationLat = beginLcationLat;
    }

    public String getBeginLcationLon() {
        return beginLcationLon;
    }

    public void setBeginLcationLon(String beginLcationLon) {
        this.beginLcationLon = beginLcationLon;
    }

    public String getBeginLocationDetails() {
        return beginLocationDetails;
    }

    public void setBeginLocationDetails(String beginLocationDetails) {
        this.beginLocationDetails = beginLocationDetails;
    }

    /**
     * Returns the boxed Long. Assigning it to a long when it is null throws NullPointerException.
     */
    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public BicycleBean getBicycle() {
        return bicycle;
    }

    public void setBicycle(BicycleBean bicycle) {
        this.bicycle = bicycle;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public void setBicycleId(String bicycleId) {
        this.bicycleId = bicycleId;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getCarbon() {
        return carbon;
    }

    public void setCarbon(String carbon) {
        this.carbon = carbon;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * The list is returned as stored, so changes made by callers are visible through this bean.
     */
    public List<CyclingPointsBean> getCyclingPoints() {
        return cyclingPoints;
    }

    public void setCyclingPoints(List<CyclingPointsBean> cyclingPoints) {
        this.cyclingPoints = cyclingPoints;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<DoingFeedbacksBean> getDoingFeedbacks() {
        return doingFeedbacks;
    }

    public void setDoingFeedbacks(List<DoingFeedbacksBean> doingFeedbacks) {
        this.doingFeedbacks = doingFeedbacks;
    }

    public ElectrombileBean getElectrombile() {
        return electrombile;
    }

    public void setElectrombile(ElectrombileBean electrombile) {
        this.electrombile = electrombile;
    }

    /**
     * Returns a Double that may be null. Unbox it only after a null check.
     */
    public Double getEndLcationLat() {
        return endLcationLat;
    }

    public void setEndLcationLat(Double endLcationLat) {
        this.endLcationLat = endLcationLat;
    }

    public Double getEndLcationLon() {
        return endLcationLon;
    }

    public void setEndLcationLon(Double endLcationLon) {
        this.endLcationLon = endLcationLon;
    }

    public String getEndLocationDetails() {
        return endLocationDetails;
    }

    public void setEndLocationDetails(String endLocationDetails) {
        this.endLocationDetails = endLocationDetails;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public FitCouponBean getFitCoupon() {
        return fitCoupon;
    }

    public void setFitCoupon(FitCouponBean fitCoupon) {
        this.fitCoupon = fitCoupon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getInTheParkingLot() {
        return inTheParkingLot;
    }

    public void setInTheParkingLot(Boolean inTheParkingLot) {
        this.inTheParkingLot = inTheParkingLot;
    }

    /**
     * Reads the isAutoEnd field. The name follows the usual pattern for an "is" prefixed Boolean,
     * but the return type is the wrapper, so null is possible.
     */
    public Boolean getAutoEnd() {
        return isAutoEnd;
    }

    /**
     * Assigns the isAutoEnd field directly. No "this." is needed because the parameter name
     * autoEnd differs from the field name.
     */
    public void setAutoEnd(Boolean autoEnd) {
        isAutoEnd = autoEnd;
    }

    /**
     * Reads isDeleted, which is null when the response omits the key.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public String getKmMark() {
        return kmMark;
    }

    public void setKmMark(String kmMark) {
        this.kmMark = kmMark;
    }

    public String getLastLockLocationTime() {
        return lastLockLocationTime;
    }

    public void setLastLockLocationTime(String lastLockLocationTime) {
        this.lastLockLocationTime = lastLockLocationTime;
    }

    public String getLastLockTime() {
        return lastLockTime;
    }

    public void setLastLockTime(String lastLockTime) {
        this.lastLockTime = lastLockTime;
    }

    public String getLastUnlockTime() {
        return lastUnlockTime;
    }

    public void setLastUnlockTime(String lastUnlockTime) {
        this.lastUnlockTime = lastUnlockTime;
    }

    public String getLockLocationAutoEndEffectiveTime() {
        return lockLocationAutoEndEffectiveTime;
    }

    public void setLockLocationAutoEndEffectiveTime(String lockLocationAutoEndEffectiveTime) {
        this.lockLocationAutoEndEffectiveTime = lockLocationAutoEndEffectiveTime;
    }

    /**
     * Returns the wrapper. Branching with if (getLockOnoff()) throws NullPointerException when the
     * key was absent.
     */
    public Boolean getLockOnoff() {
        return lockOnoff;
    }

    public void setLockOnoff(Boolean lockOnoff) {
        this.lockOnoff = lockOnoff;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaymentMark() {
        return paymentMark;
    }

    public void setPaymentMark(String paymentMark) {
        this.paymentMark = paymentMark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRideTime() {
        return rideTime;
    }

    public void setRideTime(String rideTime) {
        this.rideTime = rideTime;
    }

    public Boolean getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(Boolean startStatus) {
        this.startStatus = startStatus;
    }

    /**
     * The boxed status code. Compare it with equals, or unbox it only after a null check.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the code text exactly as received, with no trimming or mapping.
     */
    public String getStopType() {
        return stopType;
    }

    public void setStopType(String stopType) {
        this.stopType = stopType;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    /**
     * The value is passed on unchanged, and nothing in this class links it to which of bicycle,
     * battery or electrombile is filled.
     */
    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * One feedback entry from the doingFeedbacks array. All of its fields are private and have no
     * accessors, so Gson can fill them by reflection, but other classes cannot read them until
     * getters are added.
     */
    public static class DoingFeedbacksBean {
        @SerializedName("dealType")
        private String dealType;
        @SerializedName("feedDesc")
        private String feedDesc;
        @SerializedName("feedType")
        private String feedType;
        @SerializedName("id")
        private Integer id;
        /**
         * Four fixed image slots, imgUrl1 to imgUrl4. Each one is filled only when its own key is
         * present.
         */
        @SerializedName("imgUrl1")
        private String imgUrl1;
        @SerializedName("imgUrl2")
        private String imgUrl2;
        @SerializedName("imgUrl3")
        private String imgUrl3;
        @SerializedName("imgUrl4")
        private String imgUrl4;
        @SerializedName("remark")
        private String remark;
        @SerializedName("status")
        private Integer status;
        /**
         * tripId is an Integer here, while the outer id is a String. Matching them needs a
         * conversion.
         */
        @SerializedName("tripId")
        private Integer tripId;
        @SerializedName("typeId")
        private Integer typeId;
    }

    /**
     * One point of the cyclingPoints array. Here createTime is a String, unlike the Long
     * createTime on the outer bean.
     */
    public static class CyclingPointsBean {
        @SerializedName("createTime")
        private String createTime;
        /**
         * Doubles, so both whole and fractional JSON numbers are accepted.
         */
        @SerializedName("pointLat")
        private Double pointLat;
        @SerializedName("pointLon")
        private Double pointLon;
    }

    /**
     * Coupon data from the fitCoupon object. amount and id are Integers, so a JSON value with a
     * fractional part, such as 2.5, makes the whole parse fail.
     */
    public static class FitCouponBean {
        @SerializedName("amount")
        private Integer amount;
        @SerializedName("cityId")
        private String cityId;
        @SerializedName("cityName")
        private String cityName;
        @SerializedName("expireDate")
        private String expireDate;
        @SerializedName("id")
        private Integer id;
        @SerializedName("source")
        private String source;
    }

    /**
     * Filled from the electrombile object. It holds its own nested order-work, point and rule
     * types, and its fields are private with no accessors.
     */
    public static class ElectrombileBean {
        @SerializedName("bluetoothIdentifier")
        private String bluetoothIdentifier;
        @SerializedName("distance")
        private Integer distance;
        @SerializedName("doingOrderWork")
        private DoingOrderWorkBean doingOrderWork;
        @SerializedName("electricity")
        private Integer electricity;
        @SerializedName("electrombileCode")
        private String electrombileCode;
        @SerializedName("isOpen")
        private Boolean isOpen;
        @SerializedName("lastHeartbeat")
        private String lastHeartbeat;
        @SerializedName("lastLocationTime")
        private String lastLocationTime;
        @SerializedName("locationDetails")
        private String locationDetails;
        @SerializedName("motorPower")
        private String motorPower;
        @SerializedName("point")
        private PointBean point;
        @SerializedName("rechargeMileage")
        private Integer rechargeMileage;
        @SerializedName("regionName")
        private String regionName;
        /**
         * Two separate lists: ruleDetaileds holds structured entries and rules holds plain
         * strings. Each is filled only from its own key.
         */
        @SerializedName("ruleDetaileds")
        private List<RuleDetailedsBean> ruleDetaileds;
        @SerializedName("rules")
        private List<String> rules;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("typeId")
        private Integer typeId;
        @SerializedName("typeName")
        private String typeName;
        @SerializedName("voltage")
        private Integer voltage;

        /**
         * Filled from doingOrderWork inside electrombile. The coordinate fields are Integers, so
         * Gson accepts 30 or 30.0 but rejects 30.25, and that failure stops the whole response
         * from parsing.
         */
        public static class DoingOrderWorkBean {
            @SerializedName("beginLat")
            private Integer beginLat;
            @SerializedName("beginLon")
            private Integer beginLon;
            @SerializedName("beginPlace")
            private String beginPlace;
            @SerializedName("beginTime")
            private String beginTime;
            @SerializedName("bicycleLocationDetails")
            private String bicycleLocationDetails;
            @SerializedName("bicycleLocationLon")
            private Integer bicycleLocationLon;
            /**
             * JSON keys are matched exactly, case included. A payload that sends
             * bicycleLocationLat with a capital L would leave this field null.
             */
            @SerializedName("bicycleLocationlat")
            private Integer bicycleLocationlat;
            @SerializedName("bluetoothCode")
            private String bluetoothCode;
            @SerializedName("bluetoothIdentifier")
            private String bluetoothIdentifier;
            @SerializedName("createTime")
            private String createTime;
            /**
             * dealImgs and faultImgs are lists of strings. A missing key gives null and an empty
             * array gives an empty list.
             */
            @SerializedName("dealImgs")
            private List<String> dealImgs;
            @SerializedName("dealRemark")
            private String dealRemark;
            @SerializedName("defaultMacPwd")
            private String defaultMacPwd;
            @SerializedName("defaultMacSecretKey")
            private String defaultMacSecretKey;
            @SerializedName("faultImgs")
            private List<String> faultImgs;
            @SerializedName("finishLat")
            private Integer finishLat;
            @SerializedName("finishLon")
            private Integer finishLon;
            @SerializedName("finishPlace")
            private String finishPlace;
            @SerializedName("finishTime")
            private String finishTime;
            @SerializedName("launchTime")
            private String launchTime;
            @SerializedName("lockMacAddress")
            private String lockMacAddress;
            @SerializedName("macPwd")
            private String macPwd;
            @SerializedName("macSecretKey")
            private String macSecretKey;
            /**
             * The numeric codes openType, status and type are stored as Integers with no mapping
             * to meanings anywhere in this class.
             */
            @SerializedName("openType")
            private Integer openType;
            @SerializedName("orderCode")
            private String orderCode;
            @SerializedName("rejectTime")
            private String rejectTime;
            @SerializedName("repairerId")
            private Integer repairerId;
            @SerializedName("status")
            private Integer status;
            @SerializedName("sysCode")
            private String sysCode;
            @SerializedName("type")
            private Integer type;
            /**
             * typeId is a String here, while ElectrombileBean.typeId is an Integer, so comparing
             * them needs a conversion.
             */
            @SerializedName("typeId")
            private String typeId;
            @SerializedName("typeName")
            private String typeName;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("workDesc")
            private String workDesc;
        }

        /**
         * This PointBean is nested in ElectrombileBean and is a different type from the PointBean
         * classes in BicycleBean and BatteryBean, even though the fields are the same, so their
         * instances cannot be assigned to one another.
         */
        public static class PointBean {
            @SerializedName("x")
            private Integer x;
            @SerializedName("y")
            private Integer y;
        }

        /**
         * One pricing rule entry. The numeric fields are Integers with no unit conversion here,
         * and a JSON value with a fractional part would make the parse fail.
         */
        public static class RuleDetailedsBean {
            @SerializedName("adminMobile")
            private String adminMobile;
            @SerializedName("adminName")
            private String adminName;
            @SerializedName("chargeRuleDesc")
            private String chargeRuleDesc;
            @SerializedName("createBy")
            private Integer createBy;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("cyclePrice")
            private Integer cyclePrice;
            @SerializedName("cycleTime")
            private Integer cycleTime;
            @SerializedName("electrombileTypeId")
            private Integer electrombileTypeId;
            @SerializedName("freeTime")
            private Integer freeTime;
            @SerializedName("id")
            private Integer id;
            @SerializedName("ruleDesc")
            private String ruleDesc;
            @SerializedName("unitMinute")
            private Integer unitMinute;
            @SerializedName("unitPrice")
            private Integer unitPrice;
            @SerializedName("updateBy")
            private Integer updateBy;
            @SerializedName("updateTime")
            private String updateTime;
        }
    }

    /**
     * Filled from the bicycle object. Its fields are private and have no accessors, and it has its
     * own nested DoingOrderWorkBean and PointBean.
     */
    public static class BicycleBean {
        @SerializedName("bluetoothCode")
        private String bluetoothCode;
        @SerializedName("defaultMacPwd")
        private String defaultMacPwd;
        @SerializedName("defaultMacSecretKey")
        private String defaultMacSecretKey;
        @SerializedName("distance")
        private Integer distance;
        @SerializedName("doingOrderWork")
        private DoingOrderWorkBean doingOrderWork;
        @SerializedName("electricity")
        private Integer electricity;
        @SerializedName("lastHeartbeat")
        private String lastHeartbeat;
        @SerializedName("lastLocationTime")
        private String lastLocationTime;
        @SerializedName("locationDetails")
        private String locationDetails;
        @SerializedName("lockMacAddress")
        private String lockMacAddress;
        @SerializedName("macPwd")
        private String macPwd;
        @SerializedName("macSecretKey")
        private String macSecretKey;
        @SerializedName("openType")
        private Integer openType;
        @SerializedName("point")
        private PointBean point;
        @SerializedName("price")
        private Integer price;
        @SerializedName("priceMinute")
        private Integer priceMinute;
        @SerializedName("status")
        private Integer status;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("walkTime")
        private Integer walkTime;

        /**
         * Has the same keys and field types as ElectrombileBean.DoingOrderWorkBean but is a
         * separate class. If the payload changes, both must be edited to stay in step.
         */
        public static class DoingOrderWorkBean {
            @SerializedName("beginLat")
            private Integer beginLat;
            @SerializedName("beginLon")
            private Integer beginLon;
            @SerializedName("beginPlace")
            private String beginPlace;
            @SerializedName("beginTime")
            private String beginTime;
            @SerializedName("bicycleLocationDetails")
            private String bicycleLocationDetails;
            @SerializedName("bicycleLocationLon")
            private Integer bicycleLocationLon;
            /**
             * As in the electrombile version, the key uses a lowercase "lat", and only that exact
             * spelling fills the field.
             */
            @SerializedName("bicycleLocationlat")
            private Integer bicycleLocationlat;
            @SerializedName("bluetoothCode")
            private String bluetoothCode;
            @SerializedName("bluetoothIdentifier")
            private String bluetoothIdentifier;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("dealImgs")
            private List<String> dealImgs;
            @SerializedName("dealRemark")
            private String dealRemark;
            @SerializedName("defaultMacPwd")
            private String defaultMacPwd;
            @SerializedName("defaultMacSecretKey")
            private String defaultMacSecretKey;
            @SerializedName("faultImgs")
            private List<String> faultImgs;
            @SerializedName("finishLat")
            private Integer finishLat;
            @SerializedName("finishLon")
            private Integer finishLon;
            @SerializedName("finishPlace")
            private String finishPlace;
            @SerializedName("finishTime")
            private String finishTime;
            @SerializedName("launchTime")
            private String launchTime;
            @SerializedName("lockMacAddress")
            private String lockMacAddress;
            @SerializedName("macPwd")
            private String macPwd;
            @SerializedName("macSecretKey")
            private String macSecretKey;
            @SerializedName("openType")
            private Integer openType;
            @SerializedName("orderCode")
            private String orderCode;
            @SerializedName("rejectTime")
            private String rejectTime;
            @SerializedName("repairerId")
            private Integer repairerId;
            @SerializedName("status")
            private Integer status;
            @SerializedName("sysCode")
            private String sysCode;
            @SerializedName("type")
            private Integer type;
            @SerializedName("typeId")
            private String typeId;
            @SerializedName("typeName")
            private String typeName;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("workDesc")
            private String workDesc;
        }

        /**
         * Scoped to BicycleBean, so its full name is
         * PartnerTravelDetailBean.BicycleBean.PointBean. Imports must use that name to avoid
         * mixing it up with the other PointBean classes.
         */
        public static class PointBean {
            @SerializedName("x")
            private Integer x;
            @SerializedName("y")
            private Integer y;
        }
    }

    /**
     * Filled from the battery object. Like the other nested beans, it has only private fields, so
     * reading them from outside needs accessors to be added.
     */
    public static class BatteryBean {
        @SerializedName("batteryCode")
        private String batteryCode;
        @SerializedName("distance")
        private Integer distance;
        @SerializedName("electricity")
        private Integer electricity;
        @SerializedName("lastHeartbeat")
        private String lastHeartbeat;
        @SerializedName("lastLocationTime")
        private String lastLocationTime;
        @SerializedName("locationDetails")
        private String locationDetails;
        @SerializedName("point")
        private PointBean point;
        @SerializedName("price")
        private Integer price;
        @SerializedName("priceMinute")
        private Integer priceMinute;
        /**
         * rechargeMileage and distance are Integers here, so fractional JSON values make the parse
         * fail.
         */
        @SerializedName("rechargeMileage")
        private Integer rechargeMileage;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("typeDesc")
        private String typeDesc;
        @SerializedName("typeName")
        private String typeName;

        /**
         * A third PointBean with integer x and y, separate from the other two and scoped to
         * BatteryBean.
         */
        public static class PointBean {
            @SerializedName("x")
            private Integer x;
            @SerializedName("y")
            private Integer y;
        }
    }

    /**
     * The element type of both points and bmsPoints. A JSON entry may carry lat and lng, latitude
     * and longitude, or both pairs, and each pair is filled only from its own keys while the other
     * stays null.
     */
    public static class BmsPointsBean {
        @SerializedName("lat")
        private Double lat;
        @SerializedName("lng")
        private Double lng;
        @SerializedName("imei")
        private String imei;
        @SerializedName("latitude")
        private Double latitude;
        @SerializedName("longitude")
        private Double longitude;
        /**
         * The JSON key sextendVoltage fills the field named extendVoltage. Renaming the field is
         * harmless, but changing the annotation changes which key is read.
         */
        @SerializedName("sextendVoltage")
        private String extendVoltage;
        @SerializedName("speed")
        private String speed;
        /**
         * Kept as text, so no time zone or unit is assumed by this class.
         */
        @SerializedName("timestamp")
        private String timestamp;
        /**
         * A Double here, while the outer bean's distance is a String. The per-point and total
         * distances need different parsing.
         */
        @SerializedName("distance")
        private Double distance;

        /**
         * These accessors return exactly what Gson stored, with no fallback between lat and
         * latitude or between lng and longitude. Code that accepts either pair must check both for
         * null itself.
         */
        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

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

        public String getExtendVoltage() {
            return extendVoltage;
        }

        public void setExtendVoltage(String extendVoltage) {
            this.extendVoltage = extendVoltage;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public Double getDistance() {
            return distance;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }
    }
}
