package app.event

/**
 * Posted on EventBus when the Alipay SDK answers: success for resultStatus "9000", otherwise the memo.
 */
data class AliPayResultEvent(val success: Boolean, val message: String)
