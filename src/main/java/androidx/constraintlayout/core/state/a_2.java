package androidx.constraintlayout.core.state;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.netcheck.ActivityResultCallbackHolder;
import kotlin.jvm.functions.Function1;

/**
 * The app's own lambdas that R8 merged into this package; kind picks the body. Kind 14 hands an
 * activity result to the pending callback ActivityResultCallbackHolder holds. Kind 12 (the MainAdapter row
 * click) is not written: its body cannot be read from its use.
 */
public final class a_2 implements ActivityResultCallback<ActivityResult> {
    /**
     * onActivityResult ignores kind and casts target, so target must be an
     * ActivityResultCallbackHolder.
     */
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The holder is read when the result arrives, so the callback set last wins. A null
        // callback drops the result.
        Function1 callback = (Function1) ((ActivityResultCallbackHolder) target).value;
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
