/*
 * Copies the black setting from a BlackBean response into AdConfigCache. create keeps the
 * ApiResponse, and invokeSuspend reads its data when invoke runs the body once with Unit.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.model.BlackBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.Preconditions;
import kotlin.ResultKt;

public final class SetBlackConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create. invokeSuspend casts it to ApiResponse and its data to BlackBean,
     * throwing ClassCastException on other types.
     */
    public Object response;

    public SetBlackConfigJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetBlackConfigJob j = new SetBlackConfigJob(2, continuation);
        j.response = value;
        return j;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SetBlackConfigJob j = (SetBlackConfigJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The stored flag is the result of comparing isBlack() with the string "1" through
        // Preconditions.areEqual.
        AdConfigCache.INSTANCE.setBlack$core_release(Preconditions.areEqual(((BlackBean) ((ApiResponse) response).getData()).isBlack(), "1"));
        return Unit.INSTANCE;
    }
}
