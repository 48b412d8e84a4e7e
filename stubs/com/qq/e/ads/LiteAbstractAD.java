// Stand-in for the GDT (Tencent ads) SDK (com.qq.e), which is not served.
package com.qq.e.ads;

import android.app.Activity;

public class LiteAbstractAD {
    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void sendWinNotification(int price) {
    }

    public void setBidECPM(int price) {
    }

    public int getECPM() {
        return 0;
    }

    public void showAD(Activity activity) {
    }
}
