/*
 * Completes a login step on a coroutine. It stores the SDK login parameters from a successful
 * GetSdkParamsResponse, together with the caller's user id, in static fields of Preconditions, and
 * then runs the caller's callback. Other code reads these shared fields; for example, the device
 * list filter compares device numbers with Preconditions.userId.
 */
package app.ui;

import com.ralterix.android.repository.network.api.model.GetSdkParamsResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.network.LoadResult;
import app.network.Success;
import app.util.Preconditions;
import kotlin.ResultKt;

public final class LoginSdkInitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $callback;
    public final LoadResult<GetSdkParamsResponse> $sdkParams;
    public final String $userId;

    public LoginSdkInitJob(String userId, LoadResult<GetSdkParamsResponse> loadResult, Function0<Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.$userId = userId;
        this.$sdkParams = loadResult;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginSdkInitJob(this.$userId, this.$sdkParams, this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginSdkInitJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // $sdkParams must be a Success. Both reads cast its data, so any other LoadResult throws
        // ClassCastException and nothing is stored.
        String usersing = ((GetSdkParamsResponse) ((Success) this.$sdkParams).data).getUsersing();
        int sdkappid = ((GetSdkParamsResponse) ((Success) this.$sdkParams).data).getSdkappid();
        String userId = this.$userId;
        // keeps the SDK login parameters for later use
        Preconditions.userId = userId;
        Preconditions.userSig = usersing;
        Preconditions.sdkAppId = sdkappid;
        // Runs last, so the callback sees all three values already stored.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
