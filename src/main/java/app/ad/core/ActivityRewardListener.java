/*
 * Relays full-screen ad events for an Activity to three callbacks, posting each one to the
 * Activity's UI thread. A show runs onShow, and completion runs onFinish. onLoadFailed routes its
 * code to onFinish or onLoadFailed. Errors and clicks are only reported, and close does nothing
 * beyond a null check. onFinish can therefore run from onComplete and again from a load code of
 * 200.
 */
package app.ad.core;

import android.app.Activity;

import app.util.Preconditions;
import app.util.SystemUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityRewardListener implements AdFullListener {
    public final Activity activity;
    public final Function1 onLoadFailed;
    public final Function0 onShow;
    public final Function0 onFinish;

    /**
     * Argument order: onShow, then onFinish, then the Function1 that receives failing load codes.
     */
    public ActivityRewardListener(Activity activity, Function0 function0, Function0 function02, Function1 function1) {
        this.activity = activity;
        this.onShow = function0;
        this.onFinish = function02;
        this.onLoadFailed = function1;
    }

    @Override
    public final void onError(int i, String str) {
        SystemUtils.reportAdShowFail(i, str);
    }

    @Override
    public final void onLoadFailed(int i) {
        // The load code and both callbacks go into one runnable posted to the UI thread: code 200
        // finishes, any other code fails.
        Runnable a2 = () -> { if (i == 200) this.onFinish.invoke(); else this.onLoadFailed.invoke(i); };
        this.activity.runOnUiThread(a2);
    }

    @Override
    public final void onShow(AdProvider adProvider, int i, int i2) {
        // The show size is ignored and the show is not reported, unlike in AdLoadListener.
        Preconditions.checkNotNullParameter(adProvider, "ad");
        CallbackRunnable runnable = new CallbackRunnable(this.onShow, 6);
        this.activity.runOnUiThread(runnable);
    }

    @Override
    public final void onClick(AdProvider adProvider) {
        Preconditions.checkNotNullParameter(adProvider, "ad");
        SystemUtils.reportAdClicked(adProvider);
    }

    @Override
    public final void onComplete() {
        // Completion reuses onFinish; index 5 only names the action onReward if it turns out null.
        CallbackRunnable runnable = new CallbackRunnable(this.onFinish, 5);
        this.activity.runOnUiThread(runnable);
    }

    @Override
    public final void onClose(AdProvider adProvider) {
        // Closing does not run onFinish, so the flow ends only through onComplete or a load code
        // of 200.
        Preconditions.checkNotNullParameter(adProvider, "ad");
    }
}
