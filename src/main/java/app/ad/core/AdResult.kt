package app.ad.core

/** What an ad source answers: an ad, or a failure code (200 means "no ad needed, go on"). */
sealed class AdResult {
    class Success(val ad: AdProvider) : AdResult()
    /**
     * A Failure with code 200 is not an error: the caller goes on without an ad.
     */
    class Failure(val code: Int, val message: String = "") : AdResult()
}
