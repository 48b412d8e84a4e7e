/*
 * Builds the close-feed feedback dialog and adjusts a tip view's bottom margin. showCloseDialog
 * wires the first entry to run the close callback and gives six option views to
 * OptionClickListener with indexes 0 to 5. The last entry gets a DispatchAction that opens the
 * suggestion dialog with the same callback. The dialog can be dismissed by touching outside it or
 * by pressing back.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.netcheck.DialogButtonClick
import com.whzm.monitor.R
import android.view.WindowManager

object FeedDialogs {
    /**
     * The view must sit in a RelativeLayout or the cast throws. When enabled is false, the margin
     * resets to 0 whatever bottomPx is, and reassigning layoutParams makes the change take effect.
     */
    fun setBottomMargin(enabled: Boolean, view: TextView, bottomPx: Int) {
        if (enabled) {
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = bottomPx
            view.layoutParams = layoutParams
        } else {
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0
            view.layoutParams = layoutParams
        }
    }

    fun showCloseDialog(activity: Activity, onCloseFeed: () -> Unit) {
        // Invoking enableAction simply runs onCloseFeed, and mode 0 does not change that.
        val enableAction = IndexedAction(onCloseFeed, 0)
        val otherAction = DispatchAction(0, activity, onCloseFeed)
        val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
        val tv1 = root.findViewById<TextView>(R.id.tv1)!!
        val tv2 = root.findViewById<TextView>(R.id.tv2)!!
        val tv3 = root.findViewById<TextView>(R.id.tv3)!!
        val tv4 = root.findViewById<TextView>(R.id.tv4)!!
        val tv5 = root.findViewById<TextView>(R.id.tv5)!!
        val tv6 = root.findViewById<TextView>(R.id.tv6)!!
        val tv7 = root.findViewById<TextView>(R.id.tv7)!!
        val tvOther = root.findViewById<TextView>(R.id.tv_suggestion)!!

        tv1.setOnClickListener(DialogButtonClick(dialog, enableAction, 2))
        // Each option listener gets tv1 plus its own index, from 0 for tv2 up to 5 for tv7.
        tv2.setOnClickListener(OptionClickListener(tv1, 0))
        tv3.setOnClickListener(OptionClickListener(tv1, 1))
        tv4.setOnClickListener(OptionClickListener(tv1, 2))
        tv5.setOnClickListener(OptionClickListener(tv1, 3))
        tv6.setOnClickListener(OptionClickListener(tv1, 4))
        tv7.setOnClickListener(OptionClickListener(tv1, 5))
        // Kind 0 makes otherAction open the suggestion dialog, whose submit passes onCloseFeed on.
        tvOther.setOnClickListener(DialogButtonClick(dialog, otherAction, 3))

        dialog.setContentView(root)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            // Full width, as tall as the content. No gravity is set here, unlike the
            // suggestion dialog, so placement comes from the dialog style.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }


}
