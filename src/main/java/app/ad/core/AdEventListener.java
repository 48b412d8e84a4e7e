package app.ad.core;

import app.util.Preconditions;
import app.util.SystemUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Forwards display events to a show callback, a close callback and the AdConfig. kind only selects
 * a switch branch, and every branch does the same.
 */
public final class AdEventListener implements AdDisplayListener {
    public final int kind;
    public final Function3 onSuccess;
    public final AdConfig listener;
    public final Function0 onFailure;

    public AdEventListener(Function3 function3, AdConfig adConfig, Function0 function0, int i) {
        this.kind = i;
        this.onSuccess = function3;
        this.listener = adConfig;
        this.onFailure = function0;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.kind) {
            case 0:
                // Errors and clicks are only reported. Neither callback nor the AdConfig hears
                // about them.
                SystemUtils.reportAdShowFail(i, str);
                break;
            case 1:
                SystemUtils.reportAdShowFail(i, str);
                break;
            default:
                SystemUtils.reportAdShowFail(i, str);
                break;
        }
    }

    @Override
    public final void onShow(AdProvider adProvider, int i, int i2) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                // The ad and both integers reach onSuccess unchanged, before the AdConfig is told
                // the ad was shown.
                this.onSuccess.invoke(adProvider, i, i2);
                this.listener.onAdShown(adProvider);
                break;
            case 1:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onSuccess.invoke(adProvider, i, i2);
                this.listener.onAdShown(adProvider);
                break;
            default:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onSuccess.invoke(adProvider, i, i2);
                this.listener.onAdShown(adProvider);
                break;
        }
    }

    @Override
    public final void onClick(AdProvider adProvider) {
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
                // onFailure runs on every close, not only after an error, and before
                // AdConfig.onAdClosed.
                this.onFailure.invoke();
                this.listener.onAdClosed(adProvider);
                break;
            case 1:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onFailure.invoke();
                this.listener.onAdClosed(adProvider);
                break;
            default:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                this.onFailure.invoke();
                this.listener.onAdClosed(adProvider);
                break;
        }
    }
}
