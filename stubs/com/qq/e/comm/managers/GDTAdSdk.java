// Stand-in for the GDT (Tencent ads) SDK (com.qq.e), which is not served.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    public static GDTAdManager getGDTAdManger() {
        return new GDTAdManager();
    }
}
