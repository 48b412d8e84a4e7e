package app.ad.core

/** The states of the ad SDK's init, as AdSdkInitializer.initState holds them. */
sealed class InitResult

/** Init has not run yet. */
object InitPending : InitResult()

/** Init is over without the mediation SDK (blacklisted device). */
object InitFinished : InitResult()

/** The mediation SDK started. */
object InitSuccess : InitResult()

/** The mediation SDK failed to start. */
class InitFailure(@JvmField val code: Int, @JvmField val message: String?) : InitResult()

/** Consent not given on a compliant channel: init waits. */
object CompliantState : InitResult()
