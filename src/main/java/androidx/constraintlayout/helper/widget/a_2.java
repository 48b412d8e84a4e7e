package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalmelin.monitor.databinding.ActivityTeenageLockScreenBinding;
import com.jalmelin.monitor.databinding.ActivityTeenagePasswordBinding;
import com.jalmelin.monitor.teenage.TeenageLockScreenActivity;
import com.jalmelin.monitor.teenage.TeenagePasswordActivity;
import com.jalmelin.monitor.ui.main.LoginActivity;
import com.jalmelin.monitor.ui.main.VipActivity;

/** The app's own delayed Runnables that R8 merged into this package; kind picks the body. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View input;
        // Kinds other than 8, 9, 11 and 12 do nothing.
        switch (kind) {
            case 8:
                // target must be the activity matching its kind; a mismatch throws
                // ClassCastException.
                input = ((ActivityTeenageLockScreenBinding) ((TeenageLockScreenActivity) target).getBinding()).mustInputEt;
                break;
            case 9:
                input = ((ActivityTeenagePasswordBinding) ((TeenagePasswordActivity) target).getBinding()).mustInputEt;
                break;
            case 11:
                // The next countdown tick.
                ((LoginActivity) target).startCountdown();
                return;
            case 12:
                // Continues paying once the agreement is ticked.
                VipActivity.handleVipBean((VipActivity) target, ((VipActivity) target).vipAdapter.getSelectedItem());
                return;
            default:
                return;
        }
        // Kinds 8 and 9 show the soft keyboard for the password field that has just taken focus.
        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
