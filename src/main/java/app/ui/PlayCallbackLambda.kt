/*
 * Runs one of three exits from the play screen, chosen by the action code. Code 0 shows a failure
 * toast and goes back, 1 finishes the activity, and anything else calls PlayActivity.backPressed.
 */
package app.ui

import com.jalmelin.monitor.ui.main.PlayActivity
import app.util.AppUtils

internal class PlayCallbackLambda(
	private val activity: PlayActivity,
	private val action: Int
) : () -> Unit {
	override fun invoke() {
		performAction()
	}
	
	fun performAction() {
		when (action) {
			0 -> {
				AppUtils.showToast(activity, "初始化失败")
				activity.onBackPressed()
			}
			1 -> activity.finish()
			else -> PlayActivity.backPressed(activity)
		}
	}
}
