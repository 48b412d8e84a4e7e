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
 * Same behaviour as CopyTextSuspend: toasts the error message of a failed load result.
 */
public final class CopyTextSuspendAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadResult clipItem;
    public final FragmentActivity activity;


    public CopyTextSuspendAlt(FragmentActivity fragmentActivity, LoadResult loadResult,
            Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.clipItem = loadResult;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CopyTextSuspendAlt(
                this.activity,
                this.clipItem,
                continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CopyTextSuspendAlt account = (CopyTextSuspendAlt) create((CoroutineScope) object,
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
