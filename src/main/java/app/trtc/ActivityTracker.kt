package app.trtc

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * The user's VIP and traffic state (usable_count: traffic left; score_count: how many cameras may
 * be watched), and the screens (PlayView) told when it changes.
 */
object ActivityTracker {

    /** The tracker itself, as the compiled callers read it before each call. */
    @JvmField
    val holder: Lazy<ActivityTracker> = lazyOf(this)

    @JvmField
    val state: Lazy<ActivityTracker> = holder

    @JvmField
    val sharedHolder: Lazy<ActivityTracker> = holder

    /** The main screen's scope, for work that must outlive a single screen. */
    @JvmField
    var lifecycleScope: LifecycleCoroutineScope? = null

    private val views = LinkedHashSet<PlayView>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var usable: Int? = null

    @Volatile
    private var score: Int? = null

    @JvmStatic
    fun register(view: PlayView) {
        synchronized(views) { views.add(view) }
        // The screen is set up for the user's state: MyFragment's preview waits for this call.
        view.loadAd()
        // Before the first update, usable is null and the new view gets no onStateChanged; after
        // it, the view gets the current state at once.
        usable?.let { view.onStateChanged(it > 0) }
    }

    @JvmStatic
    fun unregister(view: PlayView) {
        synchronized(views) { views.remove(view) }
    }

    /** From the stored user, on every change. */
    @JvmStatic
    fun updateCounts(usable: Int, score: Int) = update(usable, score)

    /** After a payment, from the refreshed assets. */
    @JvmStatic
    fun updateAssets(usable: Int, score: Int) = update(usable, score)

    /** From the start, end or read of a viewing session. */
    @JvmStatic
    fun updateUsage(usable: Int, score: Int) = update(usable, score)

    private fun update(usable: Int, score: Int) {
        val wasVip = isVip()
        // This is null before the first update, so the first counts never trigger onCompleted. For
        // example, null to 0 does nothing, while 5 to 0 fires it.
        val hadTraffic = this.usable?.let { it > 0 }
        this.usable = usable
        this.score = score
        val vip = isVip()
        // The before and after values are taken before posting, so each posted batch compares the
        // counts of its own update.
        mainHandler.post {
            // The set is copied under the lock, so views registering or unregistering during a
            // callback do not break the loop.
            val listeners = synchronized(views) { views.toList() }
            for (view in listeners) {
                if (vip != wasVip) {
                    view.onStateChanged(vip)
                }
                if (hadTraffic == true && usable <= 0) {
                    view.onCompleted()
                }
            }
        }
    }

    /**
     * This is the same test as hasTraffic. A drop from positive to zero fires both
     * onStateChanged(false) and onCompleted.
     */
    @JvmStatic
    fun isVip(): Boolean = (usable ?: 0) > 0

    @JvmStatic
    fun hasTraffic(): Boolean = (usable ?: 0) > 0

    @JvmStatic
    fun hasTrafficLeft(): Boolean = hasTraffic()

    /** How many cameras may be watched; null until the user is known. */
    @JvmStatic
    fun maxDeviceCount(): Int? = score

    @JvmStatic
    fun shouldHideVipEntry(): Boolean = isVip()

    /** Paying users get no ads. */
    @JvmStatic
    fun isTracked(): Boolean = isVip()
}
