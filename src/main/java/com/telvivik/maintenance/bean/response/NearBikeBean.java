/*
 * Models one vehicle entry from a nearby-vehicle response: identity and Bluetooth details, battery
 * and motor readings, location, a rules list and three nested objects. Those are a linked work
 * order, an in-progress order with full detail, and a coordinate point. Gson maps each JSON key
 * named in @SerializedName onto the matching field, and the accessors just read or replace fields
 * with no validation. The top-level class and all three nested classes are Serializable, and the
 * nested ones are static. A whole instance graph can therefore go through Java serialization
 * without carrying a reference to an enclosing object.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NearBikeBean implements Serializable {

    @SerializedName("bluetoothIdentifier")
    private String bluetoothIdentifier;
    /**
     * Primitive fields such as distance, electricity, voltage and typeId stay at 0 when their JSON
     * key is missing or null, and isOpen stays false. A 0 from a getter therefore cannot tell an
     * absent value from a real zero; for example, a response without "electricity" makes
     * getElectricity() return 0.
     */
    @SerializedName("distance")
    private int distance;
    /**
     * Both nested order objects and point are null whenever the response omits them, so their
     * getters must be null-checked before a nested field is read; getPoint().getX() on a missing
     * point throws NullPointerException.
     */
    @SerializedName("associateWorkOrder")
    private AssociateWorkOrder associateWorkOrder;
    @SerializedName("doingOrderWork")
    private DoingOrderWorkBean doingOrderWork;
    @SerializedName("electricity")
    private int electricity;
    @SerializedName("electrombileCode")
    private String electrombileCode;
    @SerializedName("isOpen")
    private boolean isOpen;
    @SerializedName("lastLocationTime")
    private String lastLocationTime;
    @SerializedName("locationDetails")
    private String locationDetails;
    @SerializedName("motorPower")
    private String motorPower;
    @SerializedName("point")
    private PointBean point;
    /**
     * Boxed Double, so a missing mileage comes back as null; arithmetic on getRechargeMileage()
     * has to check for null before unboxing.
     */
    @SerializedName("rechargeMileage")
    private Double rechargeMileage;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("sysCode")
    private String sysCode;
    /**
     * Declared int here but String in DoingOrderWorkBean, so the same key name is read under
     * different types in the two classes. A JSON value that Gson cannot read as the declared type
     * makes Gson throw instead of returning a bean.
     */
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("voltage")
    private int voltage;
    /**
     * The list fields are declared by interface type, so Java serialization of the bean succeeds
     * only if the list object actually held is itself serializable. That covers both the list Gson
     * creates and any list passed to a setter.
     */
    @SerializedName("rules")
    private List<String> rules;

    public String getBluetoothIdentifier() {
        return bluetoothIdentifier;
    }

    public void setBluetoothIdentifier(String bluetoothIdentifier) {
        this.bluetoothIdentifier = bluetoothIdentifier;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public AssociateWorkOrder getAssociateWorkOrder() {
        return associateWorkOrder;
    }

    public void setAssociateWorkOrder(AssociateWorkOrder associateWorkOrder) {
        this.associateWorkOrder = associateWorkOrder;
    }

    public DoingOrderWorkBean getDoingOrderWork() {
        return doingOrderWork;
    }

    public void setDoingOrderWork(DoingOrderWorkBean doingOrderWork) {
        this.doingOrderWork = doingOrderWork;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public String getElectrombileCode() {
        return electrombileCode;
    }

    public void setElectrombileCode(String electrombileCode) {
        this.electrombileCode = electrombileCode;
    }

    /**
     * Gson binds through the field for the key isOpen, so this isIsOpen/setIsOpen pair plays no
     * part in parsing, and renaming it does not change what is read.
     */
    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getLastLocationTime() {
        return lastLocationTime;
    }

    public void setLastLocationTime(String lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getMotorPower() {
        return motorPower;
    }

    public void setMotorPower(String motorPower) {
        this.motorPower = motorPower;
    }

    public PointBean getPoint() {
        return point;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    public Double getRechargeMileage() {
        return rechargeMileage;
    }

    public void setRechargeMileage(Double rechargeMileage) {
        this.rechargeMileage = rechargeMileage;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public List<String> getRules() {
        return rules;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show
     * through getRules().
     */
    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    /**
     * The work order linked to this vehicle. Its status, type and isUnusualDispose are boxed
     * Integers that read back null when their key is absent, unlike the int status and type in
     * DoingOrderWorkBean, which stay 0.
     */
    public static class AssociateWorkOrder implements Serializable {

        @SerializedName("orderId")
        private String orderId;
        @SerializedName("orderCode")
        private String orderCode;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("status")
        private Integer status;
        @SerializedName("type")
        private Integer type;
        @SerializedName("workDesc")
        private String workDesc;
        /**
         * A Long here, while DoingOrderWorkBean keeps createTime as a String, so the two
         * timestamps need different handling when shown or compared.
         */
        @SerializedName("createTime")
        private Long createTime;
        @SerializedName("isUnusualDispose")
        private Integer isUnusualDispose;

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

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public void setWorkDesc(String workDesc) {
            this.workDesc = workDesc;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Integer getIsUnusualDispose() {
            return isUnusualDispose;
        }

        public void setIsUnusualDispose(Integer isUnusualDispose) {
            this.isUnusualDispose = isUnusualDispose;
        }
    }

    /**
     * Full detail of an in-progress order: start and finish positions and places, several
     * timestamps, lock Bluetooth and MAC values, status and type codes, and two image lists. Every
     * field is set only by Gson or by its setter; nothing here derives one field from another or
     * checks that fields agree with each other.
     */
    public static class DoingOrderWorkBean implements Serializable {

        /**
         * Coordinates in this class are ints, so their JSON values must be whole numbers for Gson
         * to read them, while PointBean holds its coordinates as doubles.
         */
        @SerializedName("beginLat")
        private int beginLat;
        @SerializedName("beginLon")
        private int beginLon;
        @SerializedName("beginPlace")
        private String beginPlace;
        @SerializedName("beginTime")
        private String beginTime;
        @SerializedName("bicycleLocationDetails")
        private String bicycleLocationDetails;
        @SerializedName("bicycleLocationLon")
        private int bicycleLocationLon;
        /**
         * The JSON key ends in a lowercase "lat", unlike bicycleLocationLon. The annotation string
         * must match the server key exactly, because Gson's key lookup is case-sensitive, and a
         * mismatched key silently leaves the field at 0.
         */
        @SerializedName("bicycleLocationlat")
        private int bicycleLocationlat;
        @SerializedName("bluetoothCode")
        private String bluetoothCode;
        @SerializedName("bluetoothIdentifier")
        private String bluetoothIdentifier;
        /**
         * Times in this class are plain strings stored as sent, with no parsing, so their format
         * is whatever the response uses and any date handling belongs to the caller.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("dealRemark")
        private String dealRemark;
        @SerializedName("defaultMacPwd")
        private String defaultMacPwd;
        @SerializedName("defaultMacSecretKey")
        private String defaultMacSecretKey;
        @SerializedName("finishLat")
        private int finishLat;
        @SerializedName("finishLon")
        private int finishLon;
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
        private int openType;
        @SerializedName("orderCode")
        private String orderCode;
        @SerializedName("rejectTime")
        private String rejectTime;
        /**
         * An int like status and type, so an order missing repairerId reads back as 0 rather than
         * null.
         */
        @SerializedName("repairerId")
        private int repairerId;
        @SerializedName("status")
        private int status;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("type")
        private int type;
        /**
         * A String here although the top-level typeId is an int, so comparing the two needs an
         * explicit conversion.
         */
        @SerializedName("typeId")
        private String typeId;
        @SerializedName("typeName")
        private String typeName;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("workDesc")
        private String workDesc;
        /**
         * These lists stay null when the key is absent, so callers iterating dealImgs or faultImgs
         * need a null check; an empty JSON array instead yields an empty list.
         */
        @SerializedName("dealImgs")
        private List<String> dealImgs;
        @SerializedName("faultImgs")
        private List<String> faultImgs;

        public int getBeginLat() {
            return beginLat;
        }

        public void setBeginLat(int beginLat) {
            this.beginLat = beginLat;
        }

        public int getBeginLon() {
            return beginLon;
        }

        public void setBeginLon(int beginLon) {
            this.beginLon = beginLon;
        }

        public String getBeginPlace() {
            return beginPlace;
        }

        public void setBeginPlace(String beginPlace) {
            this.beginPlace = beginPlace;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getBicycleLocationDetails() {
            return bicycleLocationDetails;
        }

        public void setBicycleLocationDetails(String bicycleLocationDetails) {
            this.bicycleLocationDetails = bicycleLocationDetails;
        }

        public int getBicycleLocationLon() {
            return bicycleLocationLon;
        }

        public void setBicycleLocationLon(int bicycleLocationLon) {
            this.bicycleLocationLon = bicycleLocationLon;
        }

        public int getBicycleLocationlat() {
            return bicycleLocationlat;
        }

        public void setBicycleLocationlat(int bicycleLocationlat) {
            this.bicycleLocationlat = bicycleLocationlat;
        }

        public String getBluetoothCode() {
            return bluetoothCode;
        }

        public void setBluetoothCode(String bluetoothCode) {
            this.bluetoothCode = bluetoothCode;
        }

        public String getBluetoothIdentifier() {
            return bluetoothIdentifier;
        }

        public void setBluetoothIdentifier(String bluetoothIdentifier) {
            this.bluetoothIdentifier = bluetoothIdentifier;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDealRemark() {
            return dealRemark;
        }

        public void setDealRemark(String dealRemark) {
            this.dealRemark = dealRemark;
        }

        public String getDefaultMacPwd() {
            return defaultMacPwd;
        }

        public void setDefaultMacPwd(String defaultMacPwd) {
            this.defaultMacPwd = defaultMacPwd;
        }

        public String getDefaultMacSecretKey() {
            return defaultMacSecretKey;
        }

        public void setDefaultMacSecretKey(String defaultMacSecretKey) {
            this.defaultMacSecretKey = defaultMacSecretKey;
        }

        public int getFinishLat() {
            return finishLat;
        }

        public void setFinishLat(int finishLat) {
            this.finishLat = finishLat;
        }

        public int getFinishLon() {
            return finishLon;
        }

        public void setFinishLon(int finishLon) {
            this.finishLon = finishLon;
        }

        public String getFinishPlace() {
            return finishPlace;
        }

        public void setFinishPlace(String finishPlace) {
            this.finishPlace = finishPlace;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public void setLaunchTime(String launchTime) {
            this.launchTime = launchTime;
        }

        public String getLockMacAddress() {
            return lockMacAddress;
        }

        public void setLockMacAddress(String lockMacAddress) {
            this.lockMacAddress = lockMacAddress;
        }

        public String getMacPwd() {
            return macPwd;
        }

        public void setMacPwd(String macPwd) {
            this.macPwd = macPwd;
        }

        public String getMacSecretKey() {
            return macSecretKey;
        }

        public void setMacSecretKey(String macSecretKey) {
            this.macSecretKey = macSecretKey;
        }

        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getRejectTime() {
            return rejectTime;
        }

        public void setRejectTime(String rejectTime) {
            this.rejectTime = rejectTime;
        }

        public int getRepairerId() {
            return repairerId;
        }

        public void setRepairerId(int repairerId) {
            this.repairerId = repairerId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSysCode() {
            return sysCode;
        }

        public void setSysCode(String sysCode) {
            this.sysCode = sysCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public void setWorkDesc(String workDesc) {
            this.workDesc = workDesc;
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
    }

    /**
     * A bare x/y pair of doubles, both 0.0 when absent, so a point at 0.0, 0.0 may mean the JSON
     * carried no coordinates rather than a real position.
     */
    public static class PointBean implements Serializable {

        @SerializedName("x")
        private double x;
        @SerializedName("y")
        private double y;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
