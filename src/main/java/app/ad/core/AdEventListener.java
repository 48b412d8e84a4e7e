/*
 * Forwards ad display events to a caller's show and close callbacks and to an AdConfig that is
 * told when an ad is shown or closed. Each event method switches on kind, but the three branches
 * are identical, so the value of kind does not change behaviour. A show passes the provider and
 * its size to onShow and then notifies AdConfig. A close runs onClose and then notifies AdConfig.
 * Errors and clicks are only reported. Callbacks run on the calling thread, unlike the Activity
 * listeners, which post to the UI thread.
 */
package app.ad.core;

import app.util.Preconditions;
import app.util.SystemUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AdEventListener implements AdDisplayListener {
    public final int kind;
    public final Function3 onShow;
    public final AdConfig adConfig;
    public final Function0 onClose;

    /**
     * kind is the last argument here, after the show callback, the AdConfig and the close
     * callback.
     */
    public AdEventListener(Function3 onShow, AdConfig adConfig, Function0 onClose, int kind) {
        this.kind = kind;
        this.onShow = onShow;
        this.adConfig = adConfig;
        this.onClose = onClose;
    }

    @Override
    public final void onError(int code, String message) {
        // A failed show is only reported; onClose does not run and AdConfig is not told.
        switch (this.kind) {
            case 0:
                SystemUtils.reportAdShowFail(code, message);
                break;
            case 1:
                SystemUtils.reportAdShowFail(code, message);
                break;
            default:
                SystemUtils.reportAdShowFail(code, message);
                break;
        }
    }

    @Override
    public final void onShow(AdProvider adProvider, int width, int height) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                // The ad and both integers reach onShow unchanged, before the AdConfig is told
                // the ad was shown.
                this.onShow.invoke(adProvider, width, height);
                // There is no try block, so if onShow throws, onAdShown is skipped.
                this.adConfig.onAdShown(adProvider);
                break;
            case 1:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onShow.invoke(adProvider, width, height);
                this.adConfig.onAdShown(adProvider);
                break;
            default:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onShow.invoke(adProvider, width, height);
                this.adConfig.onAdShown(adProvider);
                break;
        }
    }

    @Override
    public final void onClick(AdProvider adProvider) {
        // Clicks are reported with no null check on the provider, unlike show and close.
        switch (this.kind) {
            case 0:
                SystemUtils.reportAdClicked(adProvider);
                break;
            case 1:
                SystemUtils.reportAdClicked(adProvider);
                break;
            default:
                SystemUtils.reportAdClicked(adProvider);
                break;
        }
    }

    @Override
    public final void onClose(AdProvider adProvider) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                // onClose runs on every close, before AdConfig.onAdClosed.
                this.onClose.invoke();
                // onAdClosed runs only after onClose returns normally; if onClose throws, it is
                // skipped.
                this.adConfig.onAdClosed(adProvider);
                break;
            case 1:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onClose.invoke();
                this.adConfig.onAdClosed(adProvider);
                break;
            default:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onClose.invoke();
                this.adConfig.onAdClosed(adProvider);
                break;
        }
    }
}
