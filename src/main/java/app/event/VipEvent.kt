package app.event

/**
 * A WeChat payment result, emitted into RequestViewModel.eventFlow for the VIP screen.
 */
interface VipEvent

/** WeChat answered the payment: paid is true when it went through. */
data class VipEventPaid(val paid: Boolean) : VipEvent

/** WeChat answered the payment with an error: the message is shown. */
data class VipEventError(val message: String) : VipEvent
