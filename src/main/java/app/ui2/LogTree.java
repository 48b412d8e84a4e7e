/*
 * Base for log sinks: debug, error, errorWithException and logThrowable all feed dispatchLog with
 * a numeric priority, 3 for debug and 6 for errors. dispatchLog takes a one-shot tag for the
 * current thread and asks isLoggable. It then builds the final text from the format arguments and
 * any throwable's stack trace, and hands it to the subclass's log.
 */
package app.ui2;

import app.util.Preconditions;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public abstract class LogTree {
    /**
     * Per-thread tag set by TreeForest.setTag; it applies to the next dispatch on that thread
     * only.
     */
    public final ThreadLocal explicitTag = new ThreadLocal();

    public void debug(String message, Object... args) {
        Preconditions.requireParam(args, "args");
        dispatchLog(3, null, message, Arrays.copyOf(args, args.length));
    }

    public void errorWithException(Exception exception, String message, Object... args) {
        Preconditions.requireParam(args, "args");
        dispatchLog(6, exception, message, Arrays.copyOf(args, args.length));
    }

    public void error(String message, Object... args) {
        Preconditions.requireParam(args, "args");
        dispatchLog(6, null, message, Arrays.copyOf(args, args.length));
    }

    public void logThrowable(Throwable th) {
        dispatchLog(6, th, null, new Object[0]);
    }

    public String format2(String message, Object[] args) {
        Preconditions.requireParam(message, "message");
        Preconditions.requireParam(args, "args");
        Object[] copyOf = Arrays.copyOf(args, args.length);
        // Example: message "%d users" with args [2] yields "2 users"; a mismatched pattern makes
        // String.format throw IllegalFormatException.
        String format = String.format(message, Arrays.copyOf(copyOf, copyOf.length));
        Preconditions.requireValue(format, "format(...)");
        return format;
    }

    public String takeTag() {
        ThreadLocal threadLocal = this.explicitTag;
        String str = (String) threadLocal.get();
        if (str != null) {
            // Removing the value makes the tag one-shot; null means no tag was set.
            threadLocal.remove();
        }
        return str;
    }

    public boolean isLoggable(String str) {
        return true;
    }

    // Builds the final message (formatted args plus stack trace) and hands it to log()
    public final void dispatchLog(int i, Throwable th, String str, Object... args) {
        // The tag is taken before the isLoggable check, so a filtered message still consumes it.
        String tag = takeTag();
        if (!isLoggable(tag)) {
            return;
        }
        if (str != null && str.length() != 0) {
            // Without arguments the message is not formatted, so error("100%") logs "100%"
            // literally instead of failing in String.format.
            if (args.length != 0) {
                str = format2(str, args);
            }
            if (th != null) {
                StringWriter stringWriter = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(stringWriter, false);
                th.printStackTrace(printWriter);
                printWriter.flush();
                String stackTrace = stringWriter.toString();
                Preconditions.requireValue(stackTrace, "toString(...)");
                str = str + "\n" + stackTrace;
            }
        } else {
            // A null or empty message with no throwable is dropped silently; with a throwable, the
            // stack trace alone becomes the message.
            if (th == null) {
                return;
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            th.printStackTrace(printWriter);
            printWriter.flush();
            str = stringWriter.toString();
            Preconditions.requireValue(str, "toString(...)");
        }
        log(i, tag, str);
    }

    public abstract void log(int i, String str, String str2);
}
