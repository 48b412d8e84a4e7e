/*
 * Front for the log trees: each call is repeated on every LogTree in Logger.treeArray. The
 * for-each reads that array once per call, so a swap during a call does not affect it. Each tree
 * gets its own copy of the arguments. setTag stores one tag in every tree's per-thread slot, and
 * each tree consumes it on its next dispatch.
 */
package app.ui2;

import app.util.Preconditions;

import java.util.Arrays;

public final class TreeForest extends LogTree {
    @Override
    public final void debug(String message, Object... args) {
        Preconditions.requireParam(args, "args");
        for (LogTree tree : Logger.treeArray) {
            tree.debug(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void errorWithException(Exception exception, String message, Object... args) {
        Preconditions.requireParam(args, "args");
        for (LogTree logTree : Logger.treeArray) {
            logTree.errorWithException(exception, message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void error(String message, Object... args) {
        Preconditions.requireParam(args, "args");
        for (LogTree logTree : Logger.treeArray) {
            logTree.error(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void logThrowable(Throwable th) {
        LogTree[] logTreeArr = Logger.treeArray;
        for (LogTree logTree : logTreeArr) {
            logTree.logThrowable(th);
        }
    }

    @Override
    public final void log(int i, String str, String message) {
        Preconditions.requireParam(message, "message");
        // The forest overrides debug, error, errorWithException and logThrowable, so none of them
        // reaches its own dispatchLog; if log is reached anyway it throws AssertionError.
        throw new AssertionError();
    }

    public final void setTag(String str) {
        Preconditions.requireParam(str, "tag");
        for (LogTree logTree : Logger.treeArray) {
            logTree.explicitTag.set(str);
        }
    }
}
