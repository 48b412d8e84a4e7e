package app.widget;

import android.text.SpannableStringBuilder;

/** Decides whether a found range of text is taken as a link (like Linkify.MatchFilter). */
public interface TextMatchFilter {
    /**
     * Return false to leave start..end as plain text.
     */
    boolean acceptMatch(SpannableStringBuilder builder, int start, int end);
}
