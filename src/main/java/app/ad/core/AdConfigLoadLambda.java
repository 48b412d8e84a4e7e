/*
 * Suspend step that receives a pair of (privacy agreed, config result), in the order
 * ConfigPairLambda builds it, and decides how ad SDK start-up continues. A successful config load
 * and a load error lead to the same decision; on error, a default config bean is saved first. With
 * privacy agreed, preInitGroMore is called. Without it, the cache's compliance flag chooses
 * between publishing CompliantState to the initializer's state and calling preInitGroMore anyway.
 */
package app.ad.core;

import android.content.Context;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.model.AdConfigBean;

import app.ad.config.AdInitConfig;
import app.ad.result.ConfigError;
import app.ad.result.ConfigResult;
import app.ad.result.ConfigSuccess;
import app.ui2.LogHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AdConfigLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdInitConfig callback;
    public final Context appContext;
    /**
     * Holds the Pair given to create; invokeSuspend reads it back.
     */
    public Object configResult;

    public AdConfigLoadLambda(Context appContext, AdInitConfig callback, Continuation continuation) {
        super(2, continuation);
        this.appContext = appContext;
        this.callback = callback;
    }

    /**
     * Each emitted value gets a fresh lambda bound to the same context and callback, so one
     * instance can serve every value.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdConfigLoadLambda lambda = new AdConfigLoadLambda(this.appContext, this.callback, continuation);
        lambda.configResult = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object v3, Object v4) {
        // The body never suspends, so it runs to the end here and Unit is returned directly.
        AdConfigLoadLambda lambda = (AdConfigLoadLambda) this.create((Pair) v3, (Continuation) v4);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Rethrows if the value it was resumed with is a failure, before any state is read.
        ResultKt.throwOnFailure(it);
        Pair pair = (Pair) this.configResult;
        // Unboxing the first element throws NullPointerException if the flag is null.
        boolean privacyAgreed = (Boolean) pair.getFirst();
        ConfigResult configInfo = (ConfigResult) pair.getSecond();
        if (configInfo instanceof ConfigSuccess) {
            LogHelper.info("CJAdSdk.Init", "ad switch load success, privacy agreed " + privacyAgreed + " ");
            if (privacyAgreed) {
                AdSdkInitializer.preInitGroMore(this.appContext, this.callback);
            } else if (AdConfigCache.INSTANCE.isCompliant()) {
                AdSdkInitializer.initState.setValue(CompliantState.INSTANCE);
            } else {
                AdSdkInitializer.preInitGroMore(this.appContext, this.callback);
            }
        } else if (configInfo instanceof ConfigError) {
            LogHelper.info("CJAdSdk.Init", "ad switch load error ,use default config to init, privacy agreed " + privacyAgreed);
            // The default bean is saved before the same three-way choice that the success path
            // makes.
            AdConfigBean.Companion.getClass();
            AdConfigBean.Default.save();
            if (privacyAgreed) {
                AdSdkInitializer.preInitGroMore(this.appContext, this.callback);
            } else if (AdConfigCache.INSTANCE.isCompliant()) {
                AdSdkInitializer.initState.setValue(CompliantState.INSTANCE);
            } else {
                AdSdkInitializer.preInitGroMore(this.appContext, this.callback);
            }
        }
        // Any other ConfigResult type falls through with no action.
        return Unit.INSTANCE;
    }
}
