package app.ui2

import android.view.View
import android.widget.TextView

/**
 * A reason option of the feed close dialog: picking it is the same as picking the first reason
 * (tv1), whose listener closes the feed and the dialog. index is the option's place (0..5) and
 * does not change behaviour.
 */
class OptionClickListener(private val tv1: TextView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Does nothing unless tv1 already has a click listener, since performClick only runs one
        // that is set.
        tv1.performClick()
    }
}
