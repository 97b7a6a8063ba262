/*
 * Holds the payment parameters a reply returns: a signature string in alipaPpaySignature and a
 * nested object for the WeChat pay request, both filled by Gson from their SerializedName keys.
 * The class does not choose between them or check that either is present. A key the reply leaves
 * out stays null, so the caller must test each before use. The nested class is static, so Gson can
 * build it without an outer instance.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters returned by margin payment and replenishment.
 */
public class PayParamsBean {

    /**
     * The SerializedName value must match the reply's key character for character, so the field
     * may be renamed but the annotation may not.
     */
    @SerializedName("alipaPpaySignature")
    private String alipaPpaySignature;
    @SerializedName("weiXinPaymet")
    private WeiXinPaymetDTO weiXinPaymet;

    public String getAlipaPpaySignature() {
        return alipaPpaySignature;
    }

    public void setAlipaPpaySignature(String alipaPpaySignature) {
        this.alipaPpaySignature = alipaPpaySignature;
    }

    public WeiXinPaymetDTO getWeiXinPaymet() {
        return weiXinPaymet;
    }

    public void setWeiXinPaymet(WeiXinPaymetDTO weiXinPaymet) {
        this.weiXinPaymet = weiXinPaymet;
    }

    /**
     * WeChat pay request fields.
     */
    public static class WeiXinPaymetDTO {

        @SerializedName("appId")
        private String appId;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("nonceStr")
        private String nonceStr;
        /**
         * Named package1 because package is a Java keyword; the annotation still maps it to the
         * JSON key package.
         */
        @SerializedName("package")
        private String package1;
        @SerializedName("sign")
        private String sign;
        /**
         * A String, not a number, so the value is passed on exactly as sent.
         */
        @SerializedName("timeStamp")
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getPackage1() {
            return package1;
        }

        public void setPackage1(String package1) {
            this.package1 = package1;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
