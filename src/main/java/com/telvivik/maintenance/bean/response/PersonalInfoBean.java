/*
 * Holds one user's profile and account figures as read from JSON. Each field carries a
 * @SerializedName key and Gson fills the fields directly, so the JSON keys decide what is read,
 * not the getter or setter names. The getters and setters copy values in and out with no checks.
 * toString builds a multi-line text of six profile fields and passes each value through
 * toIndentedString so that line breaks inside a value stay indented.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalInfoBean implements Serializable {

    /**
     * String fields start as null and stay null when their key is absent from the JSON.
     */
    @SerializedName("area")
    private String area = null;

    @SerializedName("headImgPath")
    private String headImgPath = null;

    @SerializedName("mobile")
    private String mobile = null;

    @SerializedName("name")
    private String name = null;

    /**
     * Kept as an Integer, so a missing key leaves null rather than 0, and callers must check for
     * null before unboxing.
     */
    @SerializedName("sex")
    private Integer sex = null;

    @SerializedName("status")
    private String status = null;
    @SerializedName("credentialsImage")
    private String credentialsImage = null;
    /**
     * Money amounts are Double objects and may be null, so unboxing one that was never set throws
     * a NullPointerException.
     */
    @SerializedName("earnestMoney")
    private Double earnestMoney;
    @SerializedName("unwithdrawnBalance")
    private Double unwithdrawnBalance;
    /**
     * Primitive flags read false when their key is missing, so an absent key and a false value
     * cannot be told apart.
     */
    @SerializedName("isWithdrawalPw")
    private boolean isWithdrawalPw;
    @SerializedName("isPartner")
    private boolean isPartner;
    /**
     * The JSON key needEarnestMoney is stored in a field named earnestMoneyNum, so code looking
     * for that key must use getEarnestMoneyNum.
     */
    @SerializedName("needEarnestMoney")
    private Double earnestMoneyNum;
    @SerializedName("withdrawnBalance")
    private Double withdrawnBalance;
    @SerializedName("isClock")
    private boolean isClock;
    @SerializedName("clockRewards")
    private String clockRewards;


    public String getClockRewards() {
        return clockRewards;
    }

    public void setClockRewards(String clockRewards) {
        this.clockRewards = clockRewards;
    }

    public String getCredentialsImage() {
        return credentialsImage;
    }

    public void setCredentialsImage(String credentialsImage) {
        this.credentialsImage = credentialsImage;
    }

    /**
     * The setters for boolean fields drop the is prefix (setClock, setPartner, setWithdrawalPw).
     * Gson binds through fields, so renaming these methods does not change parsing.
     */
    public boolean isClock() {
        return isClock;
    }

    public void setClock(boolean clock) {
        isClock = clock;
    }

    public Double getEarnestMoneyNum() {
        return earnestMoneyNum;
    }

    public void setEarnestMoneyNum(Double earnestMoneyNum) {
        this.earnestMoneyNum = earnestMoneyNum;
    }

    public Double getWithdrawnBalance() {
        return withdrawnBalance;
    }

    public void setWithdrawnBalance(Double withdrawnBalance) {
        this.withdrawnBalance = withdrawnBalance;
    }

    public Double getUnwithdrawnBalance() {
        return unwithdrawnBalance;
    }

    public void setUnwithdrawnBalance(Double unwithdrawnBalance) {
        this.unwithdrawnBalance = unwithdrawnBalance;
    }

    public boolean isWithdrawalPw() {
        return isWithdrawalPw;
    }

    public void setWithdrawalPw(boolean withdrawalPw) {
        isWithdrawalPw = withdrawalPw;
    }

    public boolean isPartner() {
        return isPartner;
    }

    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * 头像图片地址
     *
     * @return headImgPath
     **/
    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    /**
     * 手机号码
     *
     * @return mobile
     **/
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 姓名
     *
     * @return name
     **/
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public String toString() {
        // Only area, headImgPath, mobile, name, sex and status are printed, each on its own line
        // after the header. The money, flag, image and clock fields are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("class APIRepairerBO {\n");
        sb.append("    area: ").append(toIndentedString(area)).append("\n");
        sb.append("    headImgPath: ").append(toIndentedString(headImgPath)).append("\n");
        sb.append("    mobile: ").append(toIndentedString(mobile)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    sex: ").append(toIndentedString(sex)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null value prints as the word null instead of throwing, so toString works on a partly
        // filled bean.
        if (o == null) {
            return "null";
        }
        // Each line break gets four spaces after it. For example, a value made of a, a line break
        // and b prints b four spaces in, which lines it up under the field label.
        return o.toString().replace("\n", "\n    ");
    }
}
