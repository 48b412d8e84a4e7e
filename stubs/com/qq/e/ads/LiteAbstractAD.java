// Stand-in for the GDT (Tencent ads) SDK (com.qq.e), which is not served.
package com.qq.e.ads;

public class LiteAbstractAD {
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
