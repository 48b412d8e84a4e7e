/*
 * Turns full-screen ad load and playback events into a success callback and a failure callback
 * that takes the load code. A load code of 200 runs onSuccess, and so does onComplete, so
 * onSuccess can fire twice for one ad. Other codes go to onFailure as a boxed Integer. Shows,
 * clicks and errors are only reported.
 */
package app.ad.core;

import app.util.Preconditions;
import app.util.SystemUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdLoadListener implements AdFullListener {
    public final Function1 onFailure;
    public final Function0 onSuccess;

    /**
     * The failure callback is the first argument and the success callback the second.
     */
    public AdLoadListener(Function1 function1, Function0 function0) {
        this.onSuccess = function0;
        this.onFailure = function1;
    }

    @Override
    public final void onError(int i, String str) {
        SystemUtils.reportAdShowFail(i, str);
    }

    // Code 200 counts as success.
    @Override
    public final void onLoadFailed(int i) {
        if (i == 200) {
            this.onSuccess.invoke();
        } else {
            // Example: code 404 calls onFailure.invoke(404); 200 never reaches this branch.
            this.onFailure.invoke(Integer.valueOf(i));
        }
    }

    @Override
    public final void onShow(AdProvider adProvider, int i, int i2) {
        Preconditions.checkNotNullParameter(adProvider, "ad");
        // Unlike ActivityRewardListener, this forwards the provider's width and height to the show
        // report.
        SystemUtils.reportAdShow(adProvider, i, i2);
    }

    @Override
    public final void onClick(AdProvider adProvider) {
        Preconditions.checkNotNullParameter(adProvider, "ad");
        SystemUtils.reportAdClicked(adProvider);
    }

    @Override
    public final void onComplete() {
        this.onSuccess.invoke();
    }

    @Override
    public final void onClose(AdProvider adProvider) {
        Preconditions.checkNotNullParameter(adProvider, "ad");
    }
}
