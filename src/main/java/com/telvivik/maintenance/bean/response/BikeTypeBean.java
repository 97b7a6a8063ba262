/*
 * Receives one bike type record from JSON, with a charge rule description, electricity, a Long id,
 * a type name and voltage. Getters and setters expose each field.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

public class BikeTypeBean {

    /**
     * The explicit null initializers match Java's defaults. Any key missing from the response
     * therefore leaves its field null, so callers must null-check before unboxing electricity,
     * voltage or id.
     */
    @SerializedName("chargeRuleDesc")
    private String chargeRuleDesc = null;
    @SerializedName("electricity")
    private Integer electricity = null;
    @SerializedName("id")
    private Long id = null;
    @SerializedName("typeName")
    private String typeName = null;
    @SerializedName("voltage")
    private Integer voltage = null;

    public String getChargeRuleDesc() {
        return chargeRuleDesc;
    }

    public void setChargeRuleDesc(String chargeRuleDesc) {
        this.chargeRuleDesc = chargeRuleDesc;
    }

    public Integer getElectricity() {
        return electricity;
    }

    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getVoltage() {
        return voltage;
    }

    public void setVoltage(Integer voltage) {
        this.voltage = voltage;
    }
}
