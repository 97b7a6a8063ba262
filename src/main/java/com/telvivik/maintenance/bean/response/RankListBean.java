/*
 * Holds one entry of a ranking list as read from JSON. Each field is bound to a key by
 * @SerializedName and filled by Gson, and the getters and setters copy values with no checks or
 * conversion. Amounts, incomes, sex and identifiers are all kept as text, so any arithmetic or
 * numeric sorting needs parsing first, and a missing key leaves the field null. The class has no
 * toString and, unlike PersonalInfoBean, does not implement Serializable.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

public class RankListBean {

    @SerializedName("area")
    private String area;

    @SerializedName("credentialsImage")
    private String credentialsImage;

    /**
     * This is a String here, while PersonalInfoBean keeps earnestMoney as a Double, so copying
     * between the two beans needs a parse and a null check.
     */
    @SerializedName("earnestMoney")
    private String earnestMoney;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("headImgPath")
    private String headImgPath;

    /**
     * These two are the only primitive fields, so an absent key leaves them false rather than
     * null.
     */
    @SerializedName("isPartner")
    private boolean isPartner;

    @SerializedName("isWithdrawalPw")
    private boolean isWithdrawalPw;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("name")
    private String name;

    /**
     * The key needEarnestMoney keeps its own field name here, whereas PersonalInfoBean maps the
     * same key to earnestMoneyNum.
     */
    @SerializedName("needEarnestMoney")
    private String needEarnestMoney;

    @SerializedName("regionId")
    private String regionId;

    @SerializedName("regionName")
    private String regionName;

    /**
     * Sex is text here but an Integer in PersonalInfoBean, so comparing the two needs converting
     * one side.
     */
    @SerializedName("sex")
    private String sex;

    @SerializedName("status")
    private String status;

    /**
     * Income values are held as strings, so they compare as text: 9.00 comes after 12.50 unless
     * both are parsed first.
     */
    @SerializedName("thisMonthIncome")
    private String thisMonthIncome;

    @SerializedName("todayIncome")
    private String todayIncome;

    /**
     * uid is a String, so identifiers must be compared with equals, not ==.
     */
    @SerializedName("uid")
    private String uid;

    @SerializedName("unwithdrawnBalance")
    private String unwithdrawnBalance;

    @SerializedName("withdrawnBalance")
    private String withdrawnBalance;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCredentialsImage() {
        return credentialsImage;
    }

    public void setCredentialsImage(String credentialsImage) {
        this.credentialsImage = credentialsImage;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 头像图片地址
     * @return headImgPath
     */
    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public boolean isPartner() {
        return isPartner;
    }

    /**
     * The setter names drop the is prefix. Gson binds through the fields, so these names have no
     * effect on parsing.
     */
    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    public boolean isWithdrawalPw() {
        return isWithdrawalPw;
    }

    public void setWithdrawalPw(boolean withdrawalPw) {
        isWithdrawalPw = withdrawalPw;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 姓名
     * @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeedEarnestMoney() {
        return needEarnestMoney;
    }

    public void setNeedEarnestMoney(String needEarnestMoney) {
        this.needEarnestMoney = needEarnestMoney;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThisMonthIncome() {
        return thisMonthIncome;
    }

    public void setThisMonthIncome(String thisMonthIncome) {
        this.thisMonthIncome = thisMonthIncome;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The balance is returned as stored, and is null when its key was absent from the JSON.
     */
    public String getUnwithdrawnBalance() {
        return unwithdrawnBalance;
    }

    public void setUnwithdrawnBalance(String unwithdrawnBalance) {
        this.unwithdrawnBalance = unwithdrawnBalance;
    }

    public String getWithdrawnBalance() {
        return withdrawnBalance;
    }

    public void setWithdrawnBalance(String withdrawnBalance) {
        this.withdrawnBalance = withdrawnBalance;
    }
}
