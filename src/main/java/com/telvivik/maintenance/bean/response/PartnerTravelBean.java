/*
 * Holds one trip record in the shape of a JSON object. Each field is tied to a JSON key by Gson's
 * @SerializedName, so Gson's reflective binding fills the field when parsing and reads it back
 * when writing. The top-level class has one plain getter and one plain setter per field, with no
 * checks and no derived values. The nested static classes model the embedded battery, bicycle,
 * electric vehicle, coupon, feedback and track-point objects, and they declare fields only. Data
 * moves from JSON keys into private fields and then out through the getters. No state is shared
 * beyond the bean instance itself.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is a boxed or reference type, so a key missing from the JSON leaves that field null
 * rather than zero or false. Callers must null-check before unboxing. For example, on a record
 * with no "status" key, getStatus() returns null, and assigning that result to an int throws
 * NullPointerException.
 */
public class PartnerTravelBean {

    /**
     * The quoted annotation string, not the Java field name, decides which JSON key binds here.
     * Renaming the field leaves parsing unchanged. Editing the quoted key makes Gson ignore the
     * incoming value and leave this field null.
     */
    @SerializedName("battery")
    private BatteryBean battery;
    /**
     * This field binds to the key exactly as spelled in the annotation. Gson matches key names
     * case-sensitively and character for character, and the accessors below keep the same
     * spelling.
     */
    @SerializedName("beginLcationLat")
    private Double beginLcationLat;
    @SerializedName("beginLcationLon")
    private Double beginLcationLon;
    @SerializedName("beginLocationDetails")
    private String beginLocationDetails;
    /**
     * The begin, create and finish times are Long, while the lock, unlock and pay times further
     * down are String. A JSON value for this key must therefore be a whole number within long
     * range; a fractional value such as 1.5 or a non-numeric string makes Gson's parse fail.
     */
    @SerializedName("beginTime")
    private Long beginTime;
    @SerializedName("bicycle")
    private BicycleBean bicycle;
    @SerializedName("bicycleId")
    private String bicycleId;
    /**
     * Calorie, carbon and distance are held as String, so Gson accepts either a JSON string or a
     * JSON number here and stores the text form. No arithmetic is done on them in this class.
     */
    @SerializedName("calorie")
    private String calorie;
    @SerializedName("carbon")
    private String carbon;
    @SerializedName("createTime")
    private Long createTime;
    @SerializedName("distance")
    private String distance;
    /**
     * This field resolves to ElectrombileBean declared below. A record can hold this object, the
     * bicycle object and the battery object at the same time, and each one is left null when its
     * key is absent.
     */
    @SerializedName("electrombile")
    private ElectrombileBean electrombile;
    @SerializedName("endLcationLat")
    private Double endLcationLat;
    @SerializedName("endLcationLon")
    private Double endLcationLon;
    @SerializedName("endLocationDetails")
    private String endLocationDetails;
    @SerializedName("finishTime")
    private Long finishTime;
    /**
     * This field is typed by the nested FitCouponBean. A JSON null or a missing key both leave it
     * null.
     */
    @SerializedName("fitCoupon")
    private FitCouponBean fitCoupon;
    @SerializedName("id")
    private String id;
    /**
     * Boolean keys accept JSON true or false. An absent key yields null, which is distinct from
     * false, so callers that need a default must choose one themselves.
     */
    @SerializedName("inTheParkingLot")
    private Boolean inTheParkingLot;
    /**
     * The JSON key keeps its "is" prefix through the annotation, while the accessors getAutoEnd
     * and setAutoEnd drop it. Gson binds by field rather than by accessor, so the accessor names
     * do not affect which key is read or written.
     */
    @SerializedName("isAutoEnd")
    private Boolean isAutoEnd;
    @SerializedName("isDeleted")
    private Boolean isDeleted;
    @SerializedName("kmMark")
    private String kmMark;
    /**
     * These lock and location times are kept as text and returned exactly as received. Nothing in
     * this class parses, orders or compares them.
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
     * This field is a nullable Boolean like the other flags. An unboxing caller must handle the
     * case where the key was absent.
     */
    @SerializedName("lockOnoff")
    private Boolean lockOnoff;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("payOrderCode")
    private String payOrderCode;
    @SerializedName("payTime")
    private String payTime;
    @SerializedName("payType")
    private String payType;
    @SerializedName("paymentMark")
    private String paymentMark;
    /**
     * The trip-level price is a String here, while BatteryBean and BicycleBean hold price as
     * Integer. The same key name therefore accepts different JSON shapes depending on which object
     * it sits in.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("rideTime")
    private String rideTime;
    @SerializedName("startStatus")
    private Boolean startStatus;
    /**
     * The status code is kept as a raw Integer. This class does not map any code value to a
     * meaning or check its range.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("stopType")
    private String stopType;
    @SerializedName("sysCode")
    private String sysCode;
    @SerializedName("tripType")
    private String tripType;
    /**
     * Gson builds both lists from JSON arrays, using the element type declared on the field. An
     * absent key leaves the field null rather than an empty list, while an empty array gives an
     * empty list, so callers must handle both cases.
     */
    @SerializedName("doingFeedbacks")
    private List<DoingFeedbacksBean> doingFeedbacks;
    @SerializedName("cyclingPoints")
    private List<CyclingPointsBean> cyclingPoints;

    /**
     * Each accessor returns or stores the field as is, with no copying, trimming or validation.
     * Passing null to a setter clears the value.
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

    public BatteryBean getBattery() {
        return battery;
    }

    public void setBattery(BatteryBean battery) {
        this.battery = battery;
    }

    public Double getBeginLcationLat() {
        return beginLcationLat;
    }

    public void setBeginLcationLat(Double beginLcationLat) {
        this.beginLcationLat = beginLcationLat;
    }

    public Double getBeginLcationLon() {
        return beginLcationLon;
    }

    public void setBeginLcationLon(Double beginLcationLon) {
        this.beginLcationLon = beginLcationLon;
    }

    public String getBeginLocationDetails() {
        return beginLocationDetails;
    }

    public void setBeginLocationDetails(String beginLocationDetails) {
        this.beginLocationDetails = beginLocationDetails;
    }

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
     * This getter returns the stored list object itself. Adding or removing points through the
     * result changes this bean's contents. It returns null when the key was absent.
     */
    public List<CyclingPointsBean> getCyclingPoints() {
        return cyclingPoints;
    }

    /**
     * This setter stores the caller's list by reference. Later changes the caller makes to that
     * list show up through getCyclingPoints.
     */
    public void setCyclingPoints(List<CyclingPointsBean> cyclingPoints) {
        this.cyclingPoints = cyclingPoints;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * This getter hands out the stored feedback list directly, with the same sharing and null
     * behaviour as the cycling points list.
     */
    public List<DoingFeedbacksBean> getDoingFeedbacks() {
        return doingFeedbacks;
    }

    /**
     * This setter keeps a reference to the given list rather than a copy.
     */
    public void setDoingFeedbacks(List<DoingFeedbacksBean> doingFeedbacks) {
        this.doingFeedbacks = doingFeedbacks;
    }

    public ElectrombileBean getElectrombile() {
        return electrombile;
    }

    public void setElectrombile(ElectrombileBean electrombile) {
        this.electrombile = electrombile;
    }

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
     * This getter reads the field bound to the "isAutoEnd" key. The method name omits the prefix
     * but refers to the same value.
     */
    public Boolean getAutoEnd() {
        return isAutoEnd;
    }

    /**
     * No "this." qualifier is needed because the parameter autoEnd has a different name from the
     * field isAutoEnd.
     */
    public void setAutoEnd(Boolean autoEnd) {
        isAutoEnd = autoEnd;
    }

    /**
     * This getter returns the field bound to "isDeleted". A null result means the key was absent,
     * not false.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    /**
     * This is a plain assignment with no side effects. The parameter name differs from the field
     * name, as in setAutoEnd.
     */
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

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

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * This class is static, so Gson or any other code can create it without an enclosing
     * PartnerTravelBean. It declares no accessors. Its private fields are visible to code inside
     * PartnerTravelBean and, outside it, only through reflection such as Gson's binding.
     */
    public static class BatteryBean {
        @SerializedName("batteryCode")
        private String batteryCode;
        @SerializedName("distance")
        private String distance;
        @SerializedName("electricity")
        private String electricity;
        @SerializedName("lastHeartbeat")
        private String lastHeartbeat;
        @SerializedName("lastLocationTime")
        private String lastLocationTime;
        @SerializedName("locationDetails")
        private String locationDetails;
        /**
         * This field resolves to BatteryBean.PointBean, the nested class with Double coordinates.
         * It is a different type from the same-named classes under BicycleBean and
         * ElectrombileBean.
         */
        @SerializedName("point")
        private PointBean point;
        /**
         * Price is Integer here while priceMinute is String, so the two keys accept different JSON
         * value types even though both are prices.
         */
        @SerializedName("price")
        private Integer price;
        @SerializedName("priceMinute")
        private String priceMinute;
        @SerializedName("rechargeMileage")
        private String rechargeMileage;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("typeDesc")
        private String typeDesc;
        @SerializedName("typeName")
        private String typeName;

        /**
         * This PointBean uses Double for x and y, while the PointBean classes under BicycleBean
         * and ElectrombileBean use Integer. A point such as {"x":1.5,"y":2.0} therefore parses
         * here, but it fails in the other two, because Gson's integer reading rejects 1.5 while
         * accepting 2.0.
         */
        public static class PointBean {
            @SerializedName("x")
            private Double x;
            @SerializedName("y")
            private Double y;
        }
    }

    /**
     * This class is static and has no accessors, like the other nested types. Each of its keys
     * binds by annotation just as in the outer class.
     */
    public static class BicycleBean {
        @SerializedName("bluetoothCode")
        private String bluetoothCode;
        @SerializedName("defaultMacPwd")
        private String defaultMacPwd;
        @SerializedName("defaultMacSecretKey")
        private String defaultMacSecretKey;
        @SerializedName("distance")
        private String distance;
        /**
         * This field resolves to BicycleBean.DoingOrderWorkBean, not to the class of the same name
         * under ElectrombileBean. The two are separate types, so an instance of one cannot be
         * assigned to the other's field.
         */
        @SerializedName("doingOrderWork")
        private DoingOrderWorkBean doingOrderWork;
        /**
         * Electricity is Integer in this class but String in BatteryBean, so a fractional JSON
         * value parses under the battery and fails here.
         */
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
        /**
         * PriceMinute is an Integer here, whereas BatteryBean keeps the same key as String.
         */
        @SerializedName("priceMinute")
        private Integer priceMinute;
        @SerializedName("status")
        private Integer status;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("walkTime")
        private Integer walkTime;

        /**
         * The coordinates are Integer, so only whole-number JSON values, including forms like 3.0,
         * parse into this point.
         */
        public static class PointBean {
            @SerializedName("x")
            private Integer x;
            @SerializedName("y")
            private Integer y;
        }

        /**
         * This class holds the same keys as ElectrombileBean.DoingOrderWorkBean, one for one.
         * Editing either class changes only that class, and the other keeps its own field list.
         */
        public static class DoingOrderWorkBean {
            /**
             * The begin, finish and location coordinates here are Integer. A JSON value with a
             * fraction, such as 30.5, makes Gson's parse fail rather than round.
             */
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
             * This field binds to the key exactly as written in the annotation. Because Gson
             * matches case-sensitively, a payload key with different capitalisation leaves this
             * field null.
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
             * Both image lists are List<String> built from JSON arrays. An absent key yields null,
             * not an empty list.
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
            @SerializedName("openType")
            private Integer openType;
            @SerializedName("orderCode")
            private String orderCode;
            @SerializedName("rejectTime")
            private String rejectTime;
            /**
             * RepairerId is a nullable Integer, like the other numeric fields in this class.
             */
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
    }

    /**
     * This class is static and has fields only. Its nested PointBean and DoingOrderWorkBean are
     * distinct from the same-named classes under BicycleBean.
     */
    public static class ElectrombileBean {
        @SerializedName("bluetoothIdentifier")
        private String bluetoothIdentifier;
        /**
         * Distance is Integer in this class but String at the trip level and in the other vehicle
         * classes, so the same key name accepts different JSON types here.
         */
        @SerializedName("distance")
        private Integer distance;
        @SerializedName("doingOrderWork")
        private DoingOrderWorkBean doingOrderWork;
        @SerializedName("electricity")
        private Integer electricity;
        @SerializedName("electrombileCode")
        private String electrombileCode;
        /**
         * This Boolean field is bound to "isOpen". It stays null when the key is missing.
         */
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
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("typeId")
        private Integer typeId;
        @SerializedName("typeName")
        private String typeName;
        @SerializedName("voltage")
        private Integer voltage;
        /**
         * RuleDetaileds holds structured RuleDetailedsBean entries, while rules is a plain list of
         * strings. Each list is null when its key is absent.
         */
        @SerializedName("ruleDetaileds")
        private List<RuleDetailedsBean> ruleDetaileds;
        @SerializedName("rules")
        private List<String> rules;

        /**
         * This class's fields mirror BicycleBean.DoingOrderWorkBean, but it is a separate type.
         * Only ElectrombileBean's doingOrderWork field uses it.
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
         * The x and y values are Integer, matching BicycleBean.PointBean rather than
         * BatteryBean.PointBean.
         */
        public static class PointBean {
            @SerializedName("x")
            private Integer x;
            @SerializedName("y")
            private Integer y;
        }

        /**
         * Each entry holds pricing parameters as raw Integers, such as freeTime, unitMinute and
         * unitPrice. No charge is computed from them in this class.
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
     * Amount is Integer while expireDate is kept as text. The expiry is never compared with any
     * time here.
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
     * Each feedback entry has four separate image URL keys rather than a list, so unused slots are
     * simply null. Its tripId is Integer, while the outer record's id is String, so comparing the
     * two needs a type conversion.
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
        @SerializedName("tripId")
        private Integer tripId;
        @SerializedName("typeId")
        private Integer typeId;
    }

    /**
     * Gson fills the list in JSON array order, so point order follows the payload. CreateTime
     * stays text, and the latitude and longitude are Double, so fractional coordinates parse here.
     */
    public static class CyclingPointsBean {
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("pointLat")
        private Double pointLat;
        @SerializedName("pointLon")
        private Double pointLon;
    }
}
