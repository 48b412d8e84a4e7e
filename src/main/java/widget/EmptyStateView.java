package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

/**
 * The device list's empty state: holds the layout shown when there is no device, and the action a
 * tap on it runs.
 */
public class EmptyStateView extends LinearLayout {
    /**
     * Null until set. The two-argument constructor is the one XML inflation calls.
     */
    public Function0 actionListener;

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
