/*
 * Runs one of two ad SDK queries, chosen by kind, on whichever thread invokes call(). Kind 0 asks
 * the GDT ad manager to show its open-or-install dialog and returns that int result. Any other
 * kind returns the integration SDK version string.
 */
package ad.tasks;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import listener.DispatchListener;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int kind;
    public final DownloadTaskHolder owner;

    public DispatchCallable(DownloadTaskHolder owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        DownloadTaskHolder downloadTaskHolder = this.owner;
        switch (i) {
            case 0:
                // If the SDK call throws, the catch swallows it and showResult stays 0, so callers
                // get Integer 0 rather than an exception.
                int showResult = 0;
                try {
                    DispatchListener hs = new DispatchListener(downloadTaskHolder, 11);
                    showResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(hs);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return Integer.valueOf(showResult);
            default:
                // getClass() on a null holder throws NullPointerException, so a null owner fails
                // here even though the version lookup never uses it.
                downloadTaskHolder.getClass();
                return SDKStatus.getIntegrationSDKVersion();
        }
    }
}
