/*
 * Shows a fixed switch-failure toast from the MainFragment on a coroutine. It uses no data besides
 * the fragment, which create passes to each new instance and invoke runs with Unit.
 */
package app.ui;

import com.jalmelin.monitor.ui.main.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import kotlin.ResultKt;

public final class MainSwitchFailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment this$0;

    public MainSwitchFailJob(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainSwitchFailJob(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainSwitchFailJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The text is a fixed literal rather than taken from an error object, so every failure
        // shows the same message.
        AppUtils.showToastFromFragment(this.this$0, "切换失败");
        return Unit.INSTANCE;
    }
}
