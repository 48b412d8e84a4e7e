/*
 * Suspend combine function that joins a config result and a privacy flag into one Pair, with the
 * flag first, the order AdConfigLoadLambda reads it in. Each call builds a new instance holding
 * both values and runs its body at once.
 */
package app.ad.core;

import app.ad.result.ConfigResult;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ConfigPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ConfigResult configInfo;
    public boolean privacyAgreed;

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ConfigResult configResult = (ConfigResult) o;
        // Unboxing throws NullPointerException if the flag argument is null.
        boolean booleanValue = ((Boolean) o2).booleanValue();
        // Arity 3 covers the two combined values plus the continuation.
        ConfigPairLambda lambda = new ConfigPairLambda(3, (Continuation) o3);
        lambda.configInfo = configResult;
        lambda.privacyAgreed = booleanValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        ConfigResult configInfo = this.configInfo;
        Boolean privacyAgreed = this.privacyAgreed;
        // The order is the reverse of the inputs: flag first, config result second.
        return new Pair(privacyAgreed, configInfo);
    }

    public ConfigPairLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
