// Stand-in for the GDT (Tencent ads) SDK (com.qq.e), which is not served.
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

public class SplashAD {
    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
