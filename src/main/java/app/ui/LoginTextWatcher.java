/*
 * Keeps the login button state in step with text input by calling
 * LoginActivity.updateLoginButtonState for the captured activity after every edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmelin.monitor.ui.main.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final int $r8$classId;
    public final LoginActivity this$0;

    public LoginTextWatcher(LoginActivity loginActivity, int classId) {
        this.$r8$classId = classId;
        this.this$0 = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Both branches make the same call, so $r8$classId does not change the behaviour.
        switch (this.$r8$classId) {
            case 0:
                LoginActivity.updateLoginButtonState(this.this$0);
                return;
            default:
                LoginActivity.updateLoginButtonState(this.this$0);
                return;
        }
    }

    /**
     * Nothing happens before or during a change; only afterTextChanged reacts.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
