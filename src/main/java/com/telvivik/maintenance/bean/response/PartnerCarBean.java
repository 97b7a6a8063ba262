/*
 * Holds one partner vehicle record as read from a JSON response with Gson, where each field is
 * bound to its JSON key through @SerializedName, so a Java field can be renamed without changing
 * the key it reads. Gson fills the fields directly by reflection rather than through the setters,
 * so the getters and setters serve the code that reads or edits the record afterwards. Two static
 * nested types carry the nested parts of the same response: PointBean for the point object and
 * RuleDetailedsBean for each element of the ruleDetaileds array. Nothing is validated or derived,
 * and every key missing from the JSON leaves its field null.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is what creates instances, and every
 * field starts out null until Gson or a setter fills it.
 */
public class PartnerCarBean {

    /**
     * These four flags are kept as String, so callers must compare them as text. Gson's string
     * reading also accepts a JSON boolean or number here, turning true into "true" and 1 into "1",
     * so the text seen depends on how the server writes the value.
     */
    @SerializedName("alarm")
    private String alarm;
    @SerializedName("disable")
    private String disable;
    /**
     * The underscore is kept in both the field and its accessors (getIs_use, setIs_use), matching
     * the JSON key exactly.
     */
    @SerializedName("is_use")
    private String is_use;
    @SerializedName("normal")
    private String normal;
    /**
     * The Boolean wrapper stays null when the key is absent. Unboxing it straight into a boolean
     * would then throw a NullPointerException, so a test such as Boolean.TRUE.equals(getAccArm())
     * treats null as false.
     */
    @SerializedName("accArm")
    private Boolean accArm;
    @SerializedName("bluetoothIdentifier")
    private String bluetoothIdentifier;
    /**
     * Integer fields stay null when their key is absent. A fractional JSON number such as 3.5
     * cannot be read into an Integer, and Gson then fails the whole parse with a
     * JsonSyntaxException instead of rounding.
     */
    @SerializedName("centerControllerId")
    private Integer centerControllerId;
    /**
     * cityId is text while regionId, groupId and officeId are Integer, so code that matches ids
     * across these fields has to convert between the two forms.
     */
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("createBy")
    private String createBy;
    /**
     * createTime is a Long here while updateTime and lastLocationTime are Strings, so code that
     * compares or sorts these times must convert one form to the other first.
     */
    @SerializedName("createTime")
    private Long createTime;
    @SerializedName("disTime")
    private String disTime;
    @SerializedName("distance")
    private Integer distance;
    @SerializedName("electricity")
    private Integer electricity;
    @SerializedName("electricityAlarm")
    private Integer electricityAlarm;
    @SerializedName("electrombileCode")
    private String electrombileCode;
    @SerializedName("groupId")
    private Integer groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("id")
    private Integer id;
    /**
     * getOpen and setOpen read and write this field, and Gson fills it from the "isOpen" key.
     */
    @SerializedName("isOpen")
    private Boolean isOpen;
    @SerializedName("open")
    private Boolean open;
    @SerializedName("outArm")
    private Boolean outArm;
    /**
     * The nested point object is parsed into its own PointBean and stays null when the response
     * has no point. getPoint hands back that same instance, so changing its coordinates changes
     * this record.
     */
    @SerializedName("point")
    private PointBean point;
    @SerializedName("positionerCode")
    private String positionerCode;
    @SerializedName("positionerId")
    private Integer positionerId;
    @SerializedName("qrCode")
    private String qrCode;
    @SerializedName("rechargeMileage")
    private Integer rechargeMileage;
    @SerializedName("regionId")
    private Integer regionId;
    @SerializedName("regionName")
    private String regionName;
    /**
     * Gson builds this list from the JSON array, one RuleDetailedsBean per element, in array
     * order. It stays null, not empty, when the key is absent, so callers must check for null
     * before iterating.
     */
    @SerializedName("ruleDetaileds")
    private List<RuleDetailedsBean> ruleDetaileds;
    @SerializedName("speed")
    private Integer speed;
    @SerializedName("status")
    private Integer status;
    @SerializedName("sysCode")
    private String sysCode;
    @SerializedName("totalIncome")
    private Integer totalIncome;
    @SerializedName("totalRideDistance")
    private Integer totalRideDistance;
    @SerializedName("totalUseTimes")
    private Integer totalUseTimes;
    @SerializedName("tripStatus")
    private Boolean tripStatus;
    @SerializedName("typeId")
    private Integer typeId;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("updateBy")
    private String updateBy;
    /**
     * updateTime is a String, unlike createTime, so the two cannot be compared without parsing one
     * of them.
     */
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("voltage")
    private Integer voltage;
    @SerializedName("lastHeartbeat")
    private String lastHeartbeat;
    @SerializedName("lastLocationDetails")
    private String lastLocationDetails;
    @SerializedName("lastLocationTime")
    private String lastLocationTime;
    /**
     * lastTripTime is a Long while lastHeartbeat and lastLocationTime, just above it, are Strings.
     * The class does no conversion between these forms.
     */
    @SerializedName("lastTripTime")
    private Long lastTripTime;
    @SerializedName("locationDetails")
    private String locationDetails;
    @SerializedName("motorPower")
    private Integer motorPower;
    @SerializedName("officeId")
    private Integer officeId;
    @SerializedName("officeName")
    private String officeName;
    /**
     * oldElectricity is read from its own key next to electricity. Nothing in this class keeps the
     * two in step or computes one from the other.
     */
    @SerializedName("oldElectricity")
    private Integer oldElectricity;
    /**
     * rules is a plain list of strings read from its own key, independent of ruleDetaileds.
     * Filling one never fills the other.
     */
    @SerializedName("rules")
    private List<String> rules;

    /**
     * The getters return the stored reference as it is and the setters store the argument as
     * given, with no copying, null checks or range checks.
     */
    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getDisable() {
        return disable;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    /**
     * The getter name keeps the underscore from the field, so bean-style lookups see a property
     * named Is_use.
     */
    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public Boolean getAccArm() {
        return accArm;
    }

    public void setAccArm(Boolean accArm) {
        this.accArm = accArm;
    }

    public String getBluetoothIdentifier() {
        return bluetoothIdentifier;
    }

    public void setBluetoothIdentifier(String bluetoothIdentifier) {
        this.bluetoothIdentifier = bluetoothIdentifier;
    }

    public Integer getCenterControllerId() {
        return centerControllerId;
    }

    public void setCenterControllerId(Integer centerControllerId) {
        this.centerControllerId = centerControllerId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDisTime() {
        return disTime;
    }

    public void setDisTime(String disTime) {
        this.disTime = disTime;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getElectricity() {
        return electricity;
    }

    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public Integer getElectricityAlarm() {
        return electricityAlarm;
    }

    public void setElectricityAlarm(Integer electricityAlarm) {
        this.electricityAlarm = electricityAlarm;
    }

    public String getElectrombileCode() {
        return electrombileCode;
    }

    public void setElectrombileCode(String electrombileCode) {
        this.electrombileCode = electrombileCode;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // Backed by the "isOpen" field, not "open".
    public Boolean getOpen() {
        return isOpen;
    }

    /**
     * The value stored here goes into isOpen, so it is what Gson writes under the "isOpen" key
     * when this record is serialized.
     */
    public void setOpen(Boolean open) {
        isOpen = open;
    }

    public Boolean getOutArm() {
        return outArm;
    }

    public void setOutArm(Boolean outArm) {
        this.outArm = outArm;
    }

    public PointBean getPoint() {
        return point;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    public String getPositionerCode() {
        return positionerCode;
    }

    public void setPositionerCode(String positionerCode) {
        this.positionerCode = positionerCode;
    }

    public Integer getPositionerId() {
        return positionerId;
    }

    public void setPositionerId(Integer positionerId) {
        this.positionerId = positionerId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Integer getRechargeMileage() {
        return rechargeMileage;
    }

    public void setRechargeMileage(Integer rechargeMileage) {
        this.rechargeMileage = rechargeMileage;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<RuleDetailedsBean> getRuleDetaileds() {
        return ruleDetaileds;
    }

    public void setRuleDetaileds(List<RuleDetailedsBean> ruleDetaileds) {
        this.ruleDetaileds = ruleDetaileds;
    }

    /**
     * getRules returns the stored list itself, so adding to or removing from it changes this
     * record.
     */
    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Integer getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Integer totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Integer getTotalRideDistance() {
        return totalRideDistance;
    }

    public void setTotalRideDistance(Integer totalRideDistance) {
        this.totalRideDistance = totalRideDistance;
    }

    public Integer getTotalUseTimes() {
        return totalUseTimes;
    }

    public void setTotalUseTimes(Integer totalUseTimes) {
        this.totalUseTimes = totalUseTimes;
    }

    public Boolean getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(Boolean tripStatus) {
        this.tripStatus = tripStatus;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getVoltage() {
        return voltage;
    }

    public void setVoltage(Integer voltage) {
        this.voltage = voltage;
    }

    public String getLastHeartbeat() {
        return lastHeartbeat;
    }

    public void setLastHeartbeat(String lastHeartbeat) {
        this.lastHeartbeat = lastHeartbeat;
    }

    public String getLastLocationDetails() {
        return lastLocationDetails;
    }

    public void setLastLocationDetails(String lastLocationDetails) {
        this.lastLocationDetails = lastLocationDetails;
    }

    public String getLastLocationTime() {
        return lastLocationTime;
    }

    public void setLastLocationTime(String lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    public Long getLastTripTime() {
        return lastTripTime;
    }

    public void setLastTripTime(Long lastTripTime) {
        this.lastTripTime = lastTripTime;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public Integer getMotorPower() {
        return motorPower;
    }

    public void setMotorPower(Integer motorPower) {
        this.motorPower = motorPower;
    }

    public Integer getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Integer officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public Integer getOldElectricity() {
        return oldElectricity;
    }

    public void setOldElectricity(Integer oldElectricity) {
        this.oldElectricity = oldElectricity;
    }

    /**
     * A static nested class, so a PointBean can be created and filled on its own without an
     * enclosing PartnerCarBean. Gson builds one for each point object in the response.
     */
    public static class PointBean {

        /**
         * Both coordinates are Integer, so only whole numbers parse. A fractional coordinate such
         * as 12.5 makes Gson throw instead of truncating, and a missing x or y stays null.
         */
        @SerializedName("x")
        private Integer x;
        @SerializedName("y")
        private Integer y;

        public Integer getX() {
            return x;
        }

        public void setX(Integer x) {
            this.x = x;
        }

        public Integer getY() {
            return y;
        }

        public void setY(Integer y) {
            this.y = y;
        }
    }

    /**
     * One element of the ruleDetaileds array. It is static so Gson can create it without an outer
     * instance, and like the outer class it only holds values, with no pricing logic of its own.
     */
    public static class RuleDetailedsBean {

        @SerializedName("adminMobile")
        private String adminMobile;
        @SerializedName("adminName")
        private String adminName;
        @SerializedName("chargeRuleDesc")
        private String chargeRuleDesc;
        /**
         * Here createBy is an Integer and createTime a String, the reverse of the outer class's
         * types. A quoted number such as "12" still reads into this Integer, but non-numeric text
         * fails the parse.
         */
        @SerializedName("createBy")
        private Integer createBy;
        @SerializedName("createTime")
        private String createTime;
        /**
         * The price and time fields are all Integer. Any charge a caller computes from them must
         * first handle null, because a missing key leaves the field null rather than zero.
         */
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
        /**
         * updateTime is kept as the raw string from the response, with no parsing or format check.
         */
        @SerializedName("updateTime")
        private String updateTime;

        public String getAdminMobile() {
            return adminMobile;
        }

        public void setAdminMobile(String adminMobile) {
            this.adminMobile = adminMobile;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getChargeRuleDesc() {
            return chargeRuleDesc;
        }

        public void setChargeRuleDesc(String chargeRuleDesc) {
            this.chargeRuleDesc = chargeRuleDesc;
        }

        public Integer getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Integer createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getCyclePrice() {
            return cyclePrice;
        }

        public void setCyclePrice(Integer cyclePrice) {
            this.cyclePrice = cyclePrice;
        }

        public Integer getCycleTime() {
            return cycleTime;
        }

        public void setCycleTime(Integer cycleTime) {
            this.cycleTime = cycleTime;
        }

        public Integer getElectrombileTypeId() {
            return electrombileTypeId;
        }

        public void setElectrombileTypeId(Integer electrombileTypeId) {
            this.electrombileTypeId = electrombileTypeId;
        }

        public Integer getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(Integer freeTime) {
            this.freeTime = freeTime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public Integer getUnitMinute() {
            return unitMinute;
        }

        public void setUnitMinute(Integer unitMinute) {
            this.unitMinute = unitMinute;
        }

        public Integer getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(Integer unitPrice) {
            this.unitPrice = unitPrice;
        }

        public Integer getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Integer updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
