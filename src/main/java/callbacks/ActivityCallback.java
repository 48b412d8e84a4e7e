package callbacks;

import com.jalmelin.monitor.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when MainActivity's start-up task chain (kind 8) has shown all its dialogs: nothing is left to do. */
public final class ActivityCallback implements Function0<Unit> {
    public final MainActivity activity;
    public final int kind;

    /**
     * activity and kind are kept, but invoke reads neither.
     */
    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Nothing runs here; returning Unit only completes the call.
        return Unit.INSTANCE;
    }
}
