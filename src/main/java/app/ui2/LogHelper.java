/*
 * Static helpers that set a Timber tag on each call, then log the message at info or error level.
 */
package app.ui2;

import timber.log.Timber;

/**
 * Tagged log lines; hands on to Timber.
 */
public final class LogHelper {
    public static final Timber.Forest logger = Timber.Forest;

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
