/*
 * Closes the settings activity when the user value it receives is a tourist login. It runs as a
 * two-argument suspend lambda: create stores the value in a fresh instance, and invokeSuspend
 * checks it.
 */
package app.ui;

import com.ralterix.android.repository.network.api.model.UserInfo;
import com.jalmelin.monitor.ui.main.SettingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class TouristLoginExit extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument and cast to UserInfo in the body. A non-null value of
     * another type fails that cast.
     */
    public Object user;
    public final SettingActivity activity;

    public TouristLoginExit(SettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object user, Continuation continuation) {
        TouristLoginExit touristLoginExit = new TouristLoginExit(this.activity, continuation);
        touristLoginExit.user = user;
        return touristLoginExit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TouristLoginExit) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UserInfo user = (UserInfo) this.user;
        // A null user, or any user without tourist login, leaves the activity open. Only the
        // tourist case calls finish.
        if (user != null && user.isTouristLogin()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
