/*
 * Writes a given text into the mustTimeTv view of the play screen's binding, as a coroutine body.
 * create copies the binding and text into a new instance for each completion, and invoke runs that
 * instance with Unit as the resumed value.
 */
package app.ui;

import com.jalmelin.monitor.databinding.ActivityPlayBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UpdateClockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityPlayBinding $binding;
    public final String $text;

    public UpdateClockCoroutine(ActivityPlayBinding activityPlayBinding, String text, Continuation continuation) {
        super(2, continuation);
        this.$binding = activityPlayBinding;
        this.$text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateClockCoroutine(this.$binding, this.$text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateClockCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The text is set exactly as passed, with no formatting or null handling here.
        this.$binding.mustTimeTv.setText(this.$text);
        return Unit.INSTANCE;
    }
}
