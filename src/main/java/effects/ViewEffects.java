package effects;

import android.graphics.Typeface;
import android.widget.TextView;

/** Text effects of the main screen's tab bar. */
public final class ViewEffects {
    /**
     * Static helpers only; never instantiated.
     */
    private ViewEffects() {
    }

    /** Shows the text in bold (the selected tab). */
    public static void applyBold(TextView textView) {
        // Replaces the current typeface with the default family in bold, so a custom font is lost.
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
