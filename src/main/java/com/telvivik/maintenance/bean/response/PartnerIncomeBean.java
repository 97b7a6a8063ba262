/*
 * Two reply shapes share this class. The income summary fills cumulativeIncome and the three
 * PayLogsBean lists, while a cash log entry fills status, amount, cashName, cashRemark and
 * createTime. Gson sets only the keys that are present, so the fields of the other shape stay
 * null. cumulativeIncome, amount and every PayLogsBean figure are strings and must be parsed
 * before arithmetic.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Partner income: rebate and card payment logs, or one cash log entry (status 1, 2, 3).
 */
public class PartnerIncomeBean {

    /**
     * This holds a string such as "12.50". Adding two of them with + concatenates them, so "12.50"
     * and "3.00" give "12.503.00"; convert with new BigDecimal first.
     */
    @SerializedName("cumulativeIncome")
    private String cumulativeIncome;
    /**
     * All three lists use the same PayLogsBean type. Each list is null when its key is absent and
     * empty when the backend sends [], so code must handle both cases.
     */
    @SerializedName("sellerRebateLogs")
    private List<PayLogsBean> sellerRebateLogs;
    @SerializedName("bikeCardPayLogs")
    private List<PayLogsBean> bikeCardPayLogs;
    @SerializedName("vipPayLogs")
    private List<PayLogsBean> vipPayLogs;
    /**
     * The status arrives as a string, so compare it with "1".equals(status). A numeric JSON value
     * is also read into this String field as its text.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("amount")
    private String amount;
    @SerializedName("cashName")
    private String cashName;
    @SerializedName("cashRemark")
    private String cashRemark;
    /**
     * This is a boxed Long that is null outside the cash log shape.
     */
    @SerializedName("createTime")
    private Long createTime;

    public String getCumulativeIncome() {
        return cumulativeIncome;
    }

    public void setCumulativeIncome(String cumulativeIncome) {
        this.cumulativeIncome = cumulativeIncome;
    }

    public List<PayLogsBean> getSellerRebateLogs() {
        return sellerRebateLogs;
    }

    public void setSellerRebateLogs(List<PayLogsBean> sellerRebateLogs) {
        this.sellerRebateLogs = sellerRebateLogs;
    }

    public List<PayLogsBean> getBikeCardPayLogs() {
        return bikeCardPayLogs;
    }

    public void setBikeCardPayLogs(List<PayLogsBean> bikeCardPayLogs) {
        this.bikeCardPayLogs = bikeCardPayLogs;
    }

    public List<PayLogsBean> getVipPayLogs() {
        return vipPayLogs;
    }

    public void setVipPayLogs(List<PayLogsBean> vipPayLogs) {
        this.vipPayLogs = vipPayLogs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCashName() {
        return cashName;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public String getCashRemark() {
        return cashRemark;
    }

    public void setCashRemark(String cashRemark) {
        this.cashRemark = cashRemark;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * A rebate record (typeId set) or a card purchase record (cardId set).
     */
    public static class PayLogsBean {

        /**
         * Test typeId != null (or cardId != null) before reading the fields specific to one kind,
         * because the other kind leaves them null.
         */
        @SerializedName("typeId")
        private String typeId;
        @SerializedName("type")
        private String type;
        @SerializedName("rebate")
        private String rebate;
        /**
         * The key is spelled origionAmount. Gson matches it exactly, so the SerializedName value
         * has to stay as written even if the field is renamed.
         */
        @SerializedName("origionAmount")
        private String origionAmount;
        /**
         * ratio is text too, so parse it with BigDecimal before use; new BigDecimal("0.1") keeps
         * the exact value that 0.1 as a double cannot.
         */
        @SerializedName("ratio")
        private String ratio;
        @SerializedName("cardId")
        private String cardId;
        @SerializedName("cardName")
        private String cardName;
        /**
         * This record status is separate from the outer status field; compare it as a string.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("paymentMark")
        private String paymentMark;
        /**
         * cashFee and price are strings as well and may be null.
         */
        @SerializedName("cashFee")
        private String cashFee;
        @SerializedName("price")
        private String price;
        /**
         * This is a boxed Long that is null when the record carries no time.
         */
        @SerializedName("createTime")
        private Long createTime;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getOrigionAmount() {
            return origionAmount;
        }

        public void setOrigionAmount(String origionAmount) {
            this.origionAmount = origionAmount;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaymentMark() {
            return paymentMark;
        }

        public void setPaymentMark(String paymentMark) {
            this.paymentMark = paymentMark;
        }

        public String getCashFee() {
            return cashFee;
        }

        public void setCashFee(String cashFee) {
            this.cashFee = cashFee;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }
    }
}
