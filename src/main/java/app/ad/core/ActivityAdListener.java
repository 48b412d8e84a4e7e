/*
 * Turns ad display events for a host Activity into two no-argument callbacks and runs them on that
 * Activity's UI thread through CallbackRunnable. The kind field picks one of three branches in
 * each event method: 0, 1, or any other value. The branches differ in whether an error ends the
 * flow, in what show size gets reported, and in which CallbackRunnable index is posted. Clicks are
 * reported the same way for every kind.
 */
package app.ad.core;

import android.app.Activity;

import app.util.Preconditions;
import app.util.SystemUtils;
import kotlin.jvm.functions.Function0;

public final class ActivityAdListener implements AdDisplayListener {
    public final Activity activity;
    /**
     * Any int is accepted; values other than 0 and 1 all take the default branch.
     */
    public final int kind;
    public final Function0 onFinish;
    public final Function0 onShow;

    /**
     * Argument order matters: the first Function0 becomes onShow, the second becomes onFinish, and
     * kind comes last.
     */
    public ActivityAdListener(Activity activity, Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.activity = activity;
        this.onShow = function0;
        this.onFinish = function02;
    }

    @Override
    public final void onError(int i, String str) {
        int i2 = this.kind;
        Activity activity = this.activity;
        Function0 onFinish = this.onFinish;
        switch (i2) {
            case 0:
                // Kind 0 only reports the failure and posts nothing, so onFinish does not run
                // after a failed show of this kind.
                SystemUtils.reportAdShowFail(i, str);
                return;
            case 1:
                SystemUtils.reportAdShowFail(i, str);
                activity.runOnUiThread(new CallbackRunnable(onFinish, 4));
                return;
            default:
                SystemUtils.reportAdShowFail(i, str);
                activity.runOnUiThread(new CallbackRunnable(onFinish, 9));
                return;
        }
    }

    @Override
    public final void onShow(AdProvider adProvider, int i, int i2) {
        int i3 = this.kind;
        Activity activity = this.activity;
        Function0 onShow = this.onShow;
        switch (i3) {
            case 0:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                // Kinds 0 and 1 report a width and height of zero whatever the provider passed;
                // only the default branch forwards i and i2.
                SystemUtils.reportAdShow(adProvider, 0, 0);
                activity.runOnUiThread(new CallbackRunnable(onShow, 0));
                return;
            case 1:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                SystemUtils.reportAdShow(adProvider, 0, 0);
                activity.runOnUiThread(new CallbackRunnable(onShow, 2));
                return;
            default:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                SystemUtils.reportAdShow(adProvider, i, i2);
                activity.runOnUiThread(new CallbackRunnable(onShow, 7));
                return;
        }
    }

    @Override
    public final void onClick(AdProvider adProvider) {
        // All three branches do the same thing, so kind has no effect on clicks; the provider is
        // not null-checked here.
        int i = this.kind;
        switch (i) {
            case 0:
                SystemUtils.reportAdClicked(adProvider);
                return;
            case 1:
                SystemUtils.reportAdClicked(adProvider);
                return;
            default:
                SystemUtils.reportAdClicked(adProvider);
                return;
        }
    }

    @Override
    public final void onClose(AdProvider adProvider) {
        int i = this.kind;
        Activity activity = this.activity;
        Function0 onFinish = this.onFinish;
        switch (i) {
            case 0:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                // Every kind ends the flow on close by posting onFinish; indexes 1, 3 and 8 only
                // choose the name CallbackRunnable reports if the action is null.
                activity.runOnUiThread(new CallbackRunnable(onFinish, 1));
                return;
            case 1:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                activity.runOnUiThread(new CallbackRunnable(onFinish, 3));
                return;
            default:
                Preconditions.checkNotNullParameter(adProvider, "ad");
                activity.runOnUiThread(new CallbackRunnable(onFinish, 8));
                return;
        }
    }
}
