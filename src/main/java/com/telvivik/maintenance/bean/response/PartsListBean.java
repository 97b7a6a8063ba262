/*
 * Carries one parts row from a JSON reply, mapped by Gson through the SerializedName keys. The
 * same fields serve a held part and a change record, so any key a given reply leaves out is simply
 * null here.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * One part held by the repairer, or one parts change record.
 */
public class PartsListBean {

    @SerializedName("partsName")
    private String partsName;
    /**
     * Boxed, so a missing count reads as null rather than 0; nothing here checks its sign.
     */
    @SerializedName("num")
    private Integer num;
    /**
     * The admin and repairer names are plain display text, and either is null when the reply omits
     * it.
     */
    @SerializedName("adminName")
    private String adminName;
    @SerializedName("repairerName")
    private String repairerName;
    @SerializedName("info")
    private String info;
    @SerializedName("createTime")
    private Long createTime;

    public String getPartsName() {
        return partsName;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
