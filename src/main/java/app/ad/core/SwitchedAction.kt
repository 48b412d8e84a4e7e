/*
 * Packs several unrelated actions into one no-argument function chosen by kind. Its three untyped
 * arguments are cast by each branch to what it needs, so a wrong argument type fails with
 * ClassCastException when invoked. Kinds 0 to 4 return Unit, and every other kind returns the
 * certificate chain cleaned for the address host. The file-level suppression lets that branch read
 * CertificatePinner's internal certificateChainCleaner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ad.core

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.ad.task.AdTask
import app.ad.task.AdTaskManager
import app.ad.util.DisplayUtil
import app.event.RefreshEvent

import com.ralterix.android.ad.core.feed.FeedAdBinder
import com.ralterix.android.ad.core.feed.LocalFeedAd
import com.jalmelin.monitor.databinding.FragmentMainBinding
import com.jalmelin.monitor.ui.main.LoginActivity
import app.ui.login
import com.jalmelin.monitor.ui.main.MainFragment
import com.whzm.monitor.R

import java.security.cert.Certificate

import kotlinx.coroutines.launch

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

import org.greenrobot.eventbus.EventBus

class SwitchedAction(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = primary as Activity
                // Kind 0: primary is the Activity, secondary the label text, and tertiary the
                // FrameLayout that the bid overlay is added to.
                val floatLayout = LayoutInflater.from(activity).inflate(R.layout.layout_bid, null)
                val floatText = secondary as String
                floatLayout.findViewById<TextView>(R.id.id_bid_float_view)!!.text = floatText
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.END
                }
                val statusBarHeight = DisplayUtil.getStatusBarHeight(activity)
                // Without a known status bar height the top margin falls back to 30 dp, rounded:
                // at density 2.75 that is (82.5 + 0.5) = 83 px.
                val topPadding = if (statusBarHeight <= 0) {
                    (30 * DisplayUtil.density + 0.5f).toInt()
                } else {
                    statusBarHeight
                }
                // The right margin is 10 dp rounded the same way, 28 px at density 2.75; the left
                // and bottom margins keep their default values.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topPadding,
                    (10 * DisplayUtil.density + 0.5f).toInt(),
                    layoutParams.bottomMargin
                )
                val rootLayout = tertiary as FrameLayout
                rootLayout.addView(floatLayout, layoutParams)
                return Unit
            }
            1 -> {
                val bundle = primary as FeedAdBinder
                val container = bundle.container
                // Views are cleared and onAdClosed is fired unless the container's context is an
                // Activity and the binder's activity is finishing.
                if (!(container.context is Activity) || !bundle.activity.isFinishing) {
                    container.removeAllViews()
                    val listener = secondary as AdDisplayListener
                    val ad = tertiary as LocalFeedAd
                    listener.onAdClosed(ad)
                }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = primary as (Int) -> Unit
                // The callback receives 200 before the task is marked complete in taskManager.
                callback.invoke(200)
                val taskManager = secondary as AdTaskManager
                val task = tertiary as AdTask
                taskManager.complete(task)
                return Unit
            }
            3 -> {
                val loginActivity = primary as LoginActivity
                val loginScope = loginActivity.lifecycleScope
                val loginAccount = secondary as String
                val loginPwd = tertiary as String
                // login runs in the LoginActivity's lifecycleScope, so it is cancelled when that
                // activity is destroyed.
                loginScope.launch {
                    loginActivity.login(loginAccount, loginPwd)
                }
                return Unit
            }
            4 -> {
                val dialogRoot = (primary as FragmentMainBinding).root
                val titleView = dialogRoot.findViewById<TextView>(R.id.must_title_tv)
                titleView?.let { it.text = secondary as String }
                val eventBus = EventBus.getDefault()
                // This cast only checks that tertiary is a MainFragment; the value is not
                // otherwise used.
                tertiary as MainFragment
                // The refresh event is posted on the default EventBus whether or not the title
                // view was found.
                eventBus.post(RefreshEvent())
                return Unit
            }
            else -> {
                // Any kind outside 0 to 4 lands here; a pinner without a chain cleaner throws
                // NullPointerException on the !! read.
                val certificateChainCleaner = (primary as CertificatePinner).certificateChainCleaner!!
                val peerCertificates: List<Certificate> = (secondary as Handshake).peerCertificates
                return certificateChainCleaner.clean(
                    peerCertificates,
                    (tertiary as Address).url.host
                )
            }
        }
    }
}
