/*
 * An exception that carries a numeric code and a message, with value equality over those two
 * fields; the message also becomes the exception's own message.
 */
package app.network;

import app.util.Preconditions;

public final class ErrorInfo extends Exception {

    public final int errorCode;
    public final String errorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Only code and message are compared, not cause or stack trace, so two instances thrown from
     * different places can be equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo otherException = (ErrorInfo) other;
        if (errorCode != otherException.errorCode) {
            return false;
        }
        if (!Preconditions.areEqual(errorMessage, otherException.errorMessage)) {
            return false;
        }
        return true;
    }

    /**
     * A null message adds 0, so code 404 with a null message hashes to 31 * 404 = 12524.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(errorCode);
        result = 31 * result + (errorMessage == null ? 0 : errorMessage.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "BusinessException(errorCode=" + errorCode + ", errorMessage=" + errorMessage + ')';
    }
}
