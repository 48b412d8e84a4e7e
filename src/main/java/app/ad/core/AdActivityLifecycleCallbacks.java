/*
 * Keeps each Activity's business id in step with the cached value. On create, if the cache has no
 * id yet, it launches a coroutine for that Activity in the initializer's scope, which collects id
 * updates and applies them. The job is stored in collectJobs and cancelled when that Activity is
 * destroyed. Every resume applies the currently cached id again, so an Activity coming back to the
 * front picks up a value set while it was hidden. The other lifecycle events only check their
 * arguments.
 */
package app.ad.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;

import app.business.BusinessIdHelper;
import app.ui2.LogHelper;
import app.util.Preconditions;
import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.Job;

public final class AdActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Keyed by Activity instance; an entry exists only from create until destroy, and only for
     * Activities created while the cached id was empty.
     */
    public final Map<Activity, Job> collectJobs = new HashMap<>();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Preconditions.checkNotNullParameter(activity, "activity");
        // Only an empty cached id starts collection, one job per activity.
        if (AdConfigCache.INSTANCE.getBusinessId().length() == 0) {
            LogHelper.info("CJAdSdk", "businessId is empty , start to observe flow.");
            AdSdkInitializer initializer = AdSdkInitializer.INSTANCE;
            // Default start means the collector begins right away in the shared scope; put
            // replaces any job already stored under the same Activity key.
            this.collectJobs.put(activity, kotlinx.coroutines.BuildersKt.launch((LifecycleCoroutineScope) AdSdkInitializer.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BusinessIdCollectLambda(activity, null)));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        // Removing first clears the entry in one step; Activities created after the id arrived
        // never got a job, so they get null here and are skipped.
        Job job = this.collectJobs.remove(activity);
        if (job != null) {
            LogHelper.info("CJAdSdk", "cancel businessId collect.");
            job.cancel(null);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        // Runs on every resume, even while the cached id is still empty.
        BusinessIdHelper.apply(activity, AdConfigCache.INSTANCE.getBusinessId(), false);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Preconditions.checkNotNullParameter(activity, "activity");
        Preconditions.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }
}
