/*
 * Suspend step that applies each emitted business id string to one Activity through
 * BusinessIdHelper. Each value passed to invoke gets a fresh copy bound to the same Activity, and
 * the body runs at once without suspending.
 */
package app.ad.core;

import android.app.Activity;

import app.business.BusinessIdHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class BusinessIdInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    /**
     * Set by create to the value being handled; invokeSuspend reads it as a String.
     */
    public Object businessId;

    public BusinessIdInitLambda(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BusinessIdInitLambda lambda = new BusinessIdInitLambda(this.activity, continuation);
        lambda.businessId = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The first argument must be a String; any other type fails the cast here.
        BusinessIdInitLambda lambda = (BusinessIdInitLambda) this.create((String) v1, (Continuation) v2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        String businessId = (String) this.businessId;
        // Passes false as the last argument, the same way the resume path in
        // AdActivityLifecycleCallbacks does.
        BusinessIdHelper.apply(this.activity, businessId, false);
        return Unit.INSTANCE;
    }
}
