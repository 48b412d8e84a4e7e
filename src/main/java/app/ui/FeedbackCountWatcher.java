/*
 * Keeps the feedback screen's character counter in step with the content field, writing the
 * current length over a fixed 200 into tv_count after each edit. Only afterTextChanged does any
 * work; the other two callbacks are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jalmelin.monitor.databinding.ActivityFeedbackBinding;
import com.whzm.monitor.R;

public final class FeedbackCountWatcher implements TextWatcher {
    public final ActivityFeedbackBinding $binding;

    public FeedbackCountWatcher(ActivityFeedbackBinding activityFeedbackBinding) {
        this.$binding = activityFeedbackBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ActivityFeedbackBinding activityFeedbackBinding = this.$binding;
        // The counter view is looked up by id under the binding root on every change. If the
        // layout has no tv_count, the edit goes through without any count being shown.
        TextView textView = (TextView) activityFeedbackBinding.getRoot().findViewById(R.id.tv_count);
        if (textView != null) {
            // Reads contentEdit rather than the Editable passed in. For example, 42 characters
            // show "42/200". Nothing here blocks input past 200.
            textView.setText(activityFeedbackBinding.contentEdit.getText().length() + "/200");
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i8, int i9) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i8, int i9) {
    }
}
