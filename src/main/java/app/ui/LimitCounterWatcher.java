/*
 * Shows the length of an input field as a count over 6 in a separate counter view after each edit.
 * Only afterTextChanged does any work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class LimitCounterWatcher implements TextWatcher {
    /**
     * Both fields are stored under wider types, and the constructor's parameter types make the
     * TextView and EditText casts below hold.
     */
    public final Object $counterView;
    public final KeyEvent.Callback $input;

    public LimitCounterWatcher(TextView textView, EditText editText) {
        this.$counterView = textView;
        this.$input = editText;
    }

    /**
     * Reads the field itself rather than the Editable argument, so 4 characters show "4/6".
     * Nothing here stops input past 6.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ((TextView) this.$counterView).setText(String.valueOf(((EditText) this.$input).getText().length()) + "/6");
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i8, int i9) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i8, int i9) {
    }
}
