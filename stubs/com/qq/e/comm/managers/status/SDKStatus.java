// Stand-in for the GDT (Tencent Ads) SDK's SDKStatus: the version it reports.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "0.0.0-standin";
    }
}
