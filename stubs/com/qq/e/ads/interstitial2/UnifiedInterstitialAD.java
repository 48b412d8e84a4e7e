// Stand-in for the GDT (Tencent ads) SDK (com.qq.e), which is not served.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }
}
