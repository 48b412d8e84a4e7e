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

/**
 * Coroutine body that shows the error message of a failed load result as a toast.
 */
public final class CopyTextSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadResult clipItem;
    public final FragmentActivity activity;

    public CopyTextSuspend(FragmentActivity fragmentActivity, LoadResult loadResult,
            Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.clipItem = loadResult;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CopyTextSuspend(this.activity, this.clipItem, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CopyTextSuspend account = (CopyTextSuspend) create(
                (CoroutineScope) object,
                (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        account.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        com.bumptech.glide.d.p(object);
        LoadResult loadResult = this.clipItem;
        // clipItem must be a Failure, or this cast throws ClassCastException.
        String message = ((Failure) loadResult).error.errorMessage;
        AppUtils.showToast(this.activity, message);
        return Unit.INSTANCE;
    }
}
