/*
 * Wraps one captured target and an integer selector so that a single object can serve as many
 * different no-argument callbacks. invoke dispatches on kind: some kinds compute and return a
 * value from the target, while the grouped kinds forward to invokeAction and return Unit.
 * invokeAction casts the target to the type its kind expects and performs a UI or lifecycle side
 * effect. The target's runtime type must match the kind, or the cast throws ClassCastException.
 */
package app.deferred

import android.graphics.BitmapFactory
import android.hardware.SensorManager
import android.content.Context
import android.view.View
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.jalmelin.monitor.databinding.ActivityMyBinding
import com.jalmelin.monitor.databinding.DialogPrivacyStrictBinding
import com.jalmelin.monitor.teenage.TeenageLockScreenActivity
import com.jalmelin.monitor.teenage.TeenagePasswordActivity
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.LoginWxActivity
import com.jalmelin.monitor.ui.main.MyActivity
import com.whzm.monitor.R
import app.netcheck.ProviderFactory
import app.netcheck.ActivityResultCallbackHolder
import app.netcheck.TeenageLockHelper
import sensor.SensorHelper
import tasks.TaskRunner
import viewutil.ViewHelper
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import okhttp3.internal.connection.RealConnection
import org.koin.core.scope.Scope

/** Deferred action whose behaviour is selected by [kind]. */
class ActionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

	/**
	 * Reached through invoke only for the grouped kinds. Kind 18 has no branch of its own here, so
	 * it falls to the else case and closes the target as a Scope.
	 */
	fun invokeAction() {
		val factory = ProviderFactory
		when (kind) {
			1 -> {
				val activity = target as LocalInsertAdActivity
				activity.finish()
			}
			3 -> {
				val activity = target as TeenageLockScreenActivity
				TeenageLockHelper.showContactDialog(activity, factory)
			}
			4 -> {
				val activity = target as TeenagePasswordActivity
				TeenageLockHelper.showContactDialog(activity, factory)
			}
			6 -> {
				val activity = target as LoginActivity
				LoginActivity.getViewModel(activity).loginWithWeChat()
			}
			7 -> {
				val activity = target as LoginWxActivity
				LoginWxActivity.getViewModel(activity).loginWithWeChat()
			}
			8 -> {
				target as TaskRunner
			}
			9 -> {
				val binding = target as ActivityMyBinding
				binding.mustAdFl.visibility = View.GONE
			}
			10 -> {
				val activity = target as MyActivity
				activity.binding.mustAdFl.visibility = View.GONE
			}
			11 -> {
				val binding = target as DialogPrivacyStrictBinding
				// The checkbox is found by id inside the dialog's root layout, so that id must
				// exist in the inflated layout or a null view is passed on.
				ViewHelper.handle(binding.rootLayout.findViewById(R.id.must_check_scb))
			}
			12 -> {
				val holder = target as ActivityResultCallbackHolder
				holder.value = null
			}
			13 -> {
				// This branch always fails.
				throw NullPointerException()
			}
			else -> {
				val scope = target as Scope
				scope.close()
			}
		}
	}

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val options = BitmapFactory.Options()
				// This branch always fails.
				throw NullPointerException()
			}
			2 -> {
				val helper = target as SensorHelper
				val systemService = helper.context.getSystemService(Context.SENSOR_SERVICE)
				// getSystemService can return null, and this cast to a non-null SensorManager
				// would then throw instead of returning null.
				return systemService as SensorManager
			}
			14 -> {
				return (target as Iterable<*>).iterator()
			}
			// Kinds 15 and 17 both hand back the target unchanged.
			15 -> return target
			16 -> {
				val connection = target as RealConnection
				// A connection without a TLS handshake has none, and the assertion then throws
				// NullPointerException.
				val handshake = connection.handshake()!!
				// Each peer certificate is cast, so any entry that is not X.509 throws
				// ClassCastException.
				return handshake.peerCertificates.map { it as X509Certificate }
			}
			17 -> return target
			// Any kind outside these lists and the value-returning kinds, such as 5, reaches the
			// else case and yields a descriptive string instead.
			1, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 18 -> {
				invokeAction()
				return Unit
			}
			else -> return "| >> parameters $target "
		}
	}
}
