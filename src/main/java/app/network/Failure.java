/*
 * The failed outcome of a load: it wraps one ErrorInfo and equals another Failure whose error has
 * the same code and message.
 */
package app.network;

import app.util.Preconditions;

public final class Failure implements LoadResult {

    public final ErrorInfo error;

    public Failure(ErrorInfo error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure)) {
            return false;
        }
        Failure otherResult = (Failure) other;
        if (!Preconditions.areEqual(error, otherResult.error)) {
            return false;
        }
        return true;
    }

    /**
     * This reads error directly, so a Failure built with a null error throws NullPointerException
     * here.
     */
    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + error + ")";
    }
}
