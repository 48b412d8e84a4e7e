package crash;

import timber.log.Timber;

/** Reports a failure that TaskDispatcher kind 3 swallows, to the log. */
public final class ErrorReporter {
    public static void report(Exception e) {
        // Logs only through planted Timber trees; with none planted, the exception is dropped.
        Timber.e(e);
    }
}
