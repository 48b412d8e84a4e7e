package app.ad.task

import android.app.Activity

/** Runs ad-waiting steps in its owner activity: complete ends a step after its ad, dismiss drops it. */
interface AdTaskManager {
    val owner: Activity

    /**
     * PaymentResultCallback calls this for code 200 and dismiss for any other.
     */
    fun complete(task: AdTask)

    fun dismiss(task: AdTask)
}
