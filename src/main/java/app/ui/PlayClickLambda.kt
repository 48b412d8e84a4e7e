package app.ui

import android.view.View
import com.jalmelin.monitor.ui.main.PlayActivity
import app.util.AppUtils

internal class PlayClickLambda(
	private val activity: PlayActivity,
	private val action: Int
) : (View) -> Unit {
	override fun invoke(view: View) {
		handleClick(view)
	}
	
	fun handleClick(view: View) {
		when (action) {
			// Both codes behave the same way: going back is refused with a toast until roomEntered is
			// true.
			0 -> if (!activity.roomEntered) {
				AppUtils.showToast(activity, "请等待初始化结束")
			} else {
				activity.onBackPressed()
			}
			else -> if (!activity.roomEntered) {
				AppUtils.showToast(activity, "请等待初始化结束")
			} else {
				activity.onBackPressed()
			}
		}
	}
}
