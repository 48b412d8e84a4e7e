/*
 * Handles each UserInfo value passed to it, on a coroutine. When the token differs from the one
 * the DeviceFragment last stored, it queues DeviceFragmentHandler(fragment, 1) through
 * runWhenDataReady and records the new token. create stores the incoming value in L$0 on a fresh
 * instance, and invoke passes the UserInfo through create, so each value is handled by its own
 * copy.
 */
package app.ui;

import com.ralterix.android.repository.network.api.model.UserInfo;
import com.jalmelin.monitor.ui.main.DeviceFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.Preconditions;
import kotlin.ResultKt;

public final class UserTokenUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceFragment this$0;
    public Object L$0;

    public UserTokenUpdateJob(DeviceFragment deviceFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = deviceFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserTokenUpdateJob userTokenUpdateJob = new UserTokenUpdateJob(this.this$0, completion);
        userTokenUpdateJob.L$0 = value;
        return userTokenUpdateJob;
    }

    @Override
    public final Object invoke(Object userInfo, Object completion) {
        return ((UserTokenUpdateJob) create(userInfo, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UserInfo userInfo = (UserInfo) this.L$0;
        // reloads only when the token has changed
        if (userInfo != null && !Preconditions.areEqual(userInfo.getToken(), this.this$0.token)) {
            // Example: with stored token "a" and new token "b", the handler is queued and the
            // field becomes "b"; a second value with "b" then does nothing. A null UserInfo is
            // ignored.
            this.this$0.runWhenDataReady(new DeviceFragmentHandler(this.this$0, 1));
            DeviceFragment deviceFragment = this.this$0;
            String token = userInfo.getToken();
            if (token == null) {
                token = "";
            }
            deviceFragment.token = token;
        }
        return Unit.INSTANCE;
    }
}
