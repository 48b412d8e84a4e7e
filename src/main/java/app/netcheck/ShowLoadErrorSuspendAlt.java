/*
 * Coroutine body in the shape of a Kotlin suspend lambda. create pairs the captured activity and
 * load result with a new continuation. invoke casts its arguments to a scope and a continuation
 * and runs that copy. invokeSuspend does the work in one step without suspending.
 */
package app.netcheck;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.network.Failure;
import app.network.LoadResult;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;
import kotlin.ResultKt;

/**
 * Same behaviour as ShowLoadErrorSuspend: toasts the error message of a failed load result.
 */
public final class ShowLoadErrorSuspendAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadResult loadResult;
    public final FragmentActivity activity;


    public ShowLoadErrorSuspendAlt(FragmentActivity fragmentActivity, LoadResult loadResult,
            Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.loadResult = loadResult;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ShowLoadErrorSuspendAlt(
                this.activity,
                this.loadResult,
                continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // makes these casts throw ClassCastException.
        ShowLoadErrorSuspendAlt task = (ShowLoadErrorSuspendAlt) create((CoroutineScope) object,
                (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows the exception when the resumed result is a failure, so no toast appears in that
        // case.
        ResultKt.throwOnFailure(object);
        LoadResult loadResult = this.loadResult;
        // loadResult must be a Failure, or this cast throws ClassCastException.
        String message = ((Failure) loadResult).error.errorMessage;
        AppUtils.showToast(this.activity, message);
        return Unit.INSTANCE;
    }
}
