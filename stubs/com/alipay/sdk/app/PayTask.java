// Stand-in for a piece of the Alipay SDK, which is not compiled here.
package com.alipay.sdk.app;

import payment.PayCallback;

public class PayTask {
    public static void a(PayTask task, PayCallback callback, String orderInfo) {
    }
}
