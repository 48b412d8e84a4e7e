/*
 * Suspend handler for each init state value. On InitSuccess it adds the splash ad manager as an
 * observer of the process lifecycle, and on InitFailure it logs the failure message. Any other
 * state, such as CompliantState, is ignored. Each invoke creates a fresh handler holding the state
 * and runs the body without suspending.
 */
package app.ad.core;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ralterix.android.ad.core.splash.SplashAdManager;

import app.ui2.LogHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class InitResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InitResultHandler handler = new InitResultHandler(2, continuation);
        handler.state = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The cast requires an InitResult; any other value throws ClassCastException.
        InitResultHandler handler = (InitResultHandler) this.create((InitResult) v1, (Continuation) v2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        InitResult result = (InitResult) this.state;
        if (result instanceof InitSuccess) {
            LogHelper.info("CJAdSdk.Init", "AdSdk init success. ");
            SplashAdManager splashManager = AdSdkInitializer.getSplashAdManager();
            // Calling getClass() throws NullPointerException if the manager is null, before
            // addObserver is reached.
            splashManager.getClass();
            // Runs on each InitSuccess received; Lifecycle.addObserver does not add an observer
            // that is already registered.
            ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(splashManager);
        } else if (result instanceof InitFailure) {
            LogHelper.error("CJAdSdk.Init", ((InitFailure) result).message);
        }
        return Unit.INSTANCE;
    }

    public InitResultHandler(int i, Continuation continuation) {
        super(i, continuation);
    }
}
