package ui2

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.util.AppUtils
import com.jalmelin.monitor.teenage.TeenageLockScreenActivity
import com.jalmelin.monitor.teenage.TeenagePasswordActivity
import teenagemode.TeenageModeHolder
import teenagemode.TeenageModeListener

/**
 * The teenage-mode password input: the four boxes show the digits typed so far; at 4 digits kind 1
 * (lock screen) unlocks on the right password, kind 2 (password page) sets the password and turns
 * the mode on (type 0) or, on the right password, turns it off. A wrong password is refused and
 * the input cleared.
 */
class TeenagePasswordWatcher(private val activity: Activity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val input = s.toString()
        val boxes: List<TextView> = if (kind == 1) {
            (activity as TeenageLockScreenActivity).binding.let { listOf(it.mustInput1Tv, it.mustInput2Tv, it.mustInput3Tv, it.mustInput4Tv) }
        } else {
            (activity as TeenagePasswordActivity).binding.let { listOf(it.mustInput1Tv, it.mustInput2Tv, it.mustInput3Tv, it.mustInput4Tv) }
        }
        // Boxes past the input length are blanked, so deleting a digit also clears its box.
        boxes.forEachIndexed { i, box -> box.text = input.getOrNull(i)?.toString() ?: "" }
        // Nothing is checked until four characters are in.
        if (input.length < 4) return
        val manager = TeenageModeHolder.manager
        if (kind == 1) {
            if (input == manager.password) activity.finish() else refuse(s)
            return
        }
        val page = activity as TeenagePasswordActivity
        page.inputPassword = input
        // Type 0 stores whatever four digits were typed, with no confirmation step.
        if (page.type == 0) {
            manager.password = input
            manager.modeOpen = true
        } else if (input == manager.password) {
            manager.modeOpen = false
        } else {
            refuse(s)
            return
        }
        // Saved before the listeners run, so they see the stored state.
        manager.saveState()
        // The loop runs over a copy, so a listener may unregister during its callback.
        for (listener in ArrayList(manager.listeners)) (listener as TeenageModeListener).onTeenageModeChanged(manager.modeOpen)
        activity.finish()
    }

    private fun refuse(s: Editable) {
        AppUtils.showToast(activity as androidx.fragment.app.FragmentActivity, "密码错误")
        // Clearing calls afterTextChanged again with empty input, which blanks all four boxes.
        s.clear()
    }
}
