/*
 * Writes the seconds waited from countdown into the tv_state view when present. A null element
 * prints as null.
 */
package app.ui

import android.widget.TextView
import com.jalmelin.monitor.ui.main.PlayActivity
import com.whzm.monitor.R
import kotlin.jvm.internal.Ref

fun PlayActivity.updateWaitText(countdown: Ref.ObjectRef<Int?>){
    binding.root.findViewById<TextView>(R.id.tv_state)?.text="连接中，已等待${countdown.element}s"
}
