// Stand-in for the GDT (Tencent Ads) SDK's GDTAdSdk: its manager opens no app-install dialog.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static final class GDTAdManager {
        /** No download is pending, so no dialog is shown: 0. */
        public int showOpenOrInstallAppDialog(Object listener) {
            return 0;
        }
    }
}
