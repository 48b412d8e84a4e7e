// Stand-in for the Alipay SDK's PayTask (a billing service, not compiled here): payV2 answers unpaid
// (resultStatus "6001", cancelled) unless a test has called answerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import payment.PayCallback;

public class PayTask {
    private static volatile boolean paid;

    public PayTask() {
    }

    public PayTask(Activity activity) {
    }

    /** Tests only: makes the next payV2 calls answer paid ("9000") or unpaid again. */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户取消");
        result.put("result", "");
        return result;
    }

    public static void a(PayTask task, PayCallback callback, String orderInfo) {
    }
}
