package com.ralterix.android.extrainfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The list of extra-info entries (agreements, collected-data lists) on the about and settings
 * pages: a vertical container the entries are added to.
 */
public class ExtraInfoLayout extends LinearLayout {
    /**
     * The (Context, AttributeSet) constructor is the one XML inflation calls.
     */
    public ExtraInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in code, so the layout XML need not set it.
        setOrientation(VERTICAL);
    }

    /** One entry: its text and the page it opens (none for a plain line). */
    public static final class ExtraInfo {
        public final String title;
        /**
         * May be null for a plain line.
         */
        public final String link;

        public ExtraInfo(String title, String link) {
            this.title = title;
            this.link = link;
        }
    }
}
