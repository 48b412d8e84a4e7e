/*
 * Handles a camera that is not turned on during playback, on a coroutine. It turns off auto play,
 * backs out of the PlayActivity, and shows a general dialog through TeenageLockHelper with a fixed
 * message and PlayCallbackLambda(activity, 1) as its callback. create passes the activity to each
 * new instance, and invoke runs it with Unit.
 */
package app.ui;

import android.graphics.Color;

import com.jalmelin.monitor.ui.main.PlayActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.netcheck.TeenageLockHelper;
import kotlin.ResultKt;

public final class PlayCameraDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayActivity this$0;

    public PlayCameraDialogJob(PlayActivity playActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayCameraDialogJob(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayCameraDialogJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Cleared before onBackPressed so that the back action runs with auto play already off.
        this.this$0.isAutoPlay = false;
        this.this$0.onBackPressed();
        PlayCallbackLambda callback = new PlayCallbackLambda(this.this$0, 1);
        // falls back to black when the colour cannot be parsed
        int color = Color.BLACK;
        try {
            color = Color.parseColor("#3262F6");
        } catch (Exception e) {
        }
        // The dialog is requested after onBackPressed and is still hosted by this same activity.
        TeenageLockHelper.showGeneralDialog(this.this$0, "摄像头设备未开启，请开启后再次连接", callback, null, null, null, color, true, 632);
        return Unit.INSTANCE;
    }
}
