/*
 * Billing stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask, not served). It takes
 * no money: every payment answers unpaid (result status "4000"). Only a test's own call to
 * setNextPaymentPaid(true) makes the next payment, and only that one, answer paid ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** Only tests call this. */
    public static void setNextPaymentPaid(boolean paid) {
        nextPaid = paid;
    }

    /** Pays the signed order string; answers with the result status and a memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid && orderInfo != null && !orderInfo.isEmpty();
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("memo", paid ? "支付成功" : "支付未完成");
        result.put("result", "");
        return result;
    }
}
