package net

/** A request that PayClickLambda's IOException branch fails while holding its session's lock. */
interface Request {
    /**
     * Runs with the session lock already held by the caller.
     */
    fun fail()
}
