/*
 * Holds the suspended state of ApiRequestHandler.handleError: resuming stores the value in result
 * and calls handleError again with this frame and null for its other argument.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorHandlerContinuation extends ContinuationImpl {
    public Throwable exception;
    public Object result;

    public int label;
    public final ApiRequestHandler owner;

    public ErrorHandlerContinuation(ApiRequestHandler owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return ApiRequestHandler.handleError(this.owner, null, this);
    }
}
