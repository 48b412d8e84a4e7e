/*
 * The successful outcome of a load, holding its payload as an untyped Object that getValue returns
 * as T.
 */
package app.network;

import app.util.Preconditions;

public final class Success<T> implements LoadResult<T> {

    public final Object data;

    public Success(Object data) {
        this.data = data;
    }

    /** The payload, as Kotlin callers read it (result.value). */
    @SuppressWarnings("unchecked")
    public final T getValue() {
        // Erasure makes this cast unchecked, so a payload of the wrong type fails with
        // ClassCastException where the caller uses the value, not here.
        return (T) data;
    }

    /**
     * Equality ignores the type parameter: a Success<String> holding "a" equals a Success<Object>
     * holding "a".
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success otherResult = (Success) other;
        if (!Preconditions.areEqual(data, otherResult.data)) {
            return false;
        }
        return true;
    }

    /**
     * A null payload hashes to 0.
     */
    @Override
    public final int hashCode() {
        Object obj = data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + data + ")";
    }
}
