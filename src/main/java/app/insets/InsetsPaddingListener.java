package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;

/** Applies window insets to a view as its padding. */
public interface InsetsPaddingListener {
    /**
     * Implementations choose which inset sides become padding.
     */
    void applyPadding(View view, Insets insets);
}
