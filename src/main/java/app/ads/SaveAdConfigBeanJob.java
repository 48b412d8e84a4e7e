/*
 * Persists the AdConfigBean carried in an ApiResponse. create keeps the response in a field, and
 * invokeSuspend casts its data and calls save on it. invoke runs that body once with Unit and
 * returns Unit.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.AdConfigBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveAdConfigBeanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. A job built through the constructor alone holds null here, and
     * invokeSuspend would throw NullPointerException.
     */
    public Object response;

    public SaveAdConfigBeanJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveAdConfigBeanJob j = new SaveAdConfigBeanJob(2, continuation);
        j.response = value;
        return j;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SaveAdConfigBeanJob j = (SaveAdConfigBeanJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((AdConfigBean) ((ApiResponse) response).getData()).save();
        return Unit.INSTANCE;
    }
}
