/*
 * Drives FeedDialogs.showCloseDialog and checks each step on the newest dialog, which it gets from
 * ShadowDialog. Tapping a reason closes the feed at once. The suggestion entry swaps the reasons
 * dialog for a sheet, and that sheet closes the feed only once text has been typed. Both calls
 * share the `closed` counter, so it counts every feed closure in the test.
 */
package app.ad

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui2.FeedDialogs
import com.whzm.monitor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The feed ad's close-reasons dialog and its "other suggestion" sheet. */
@RunWith(RobolectricTestRunner::class)
class FeedCloseDialogTest {

    @After
    fun stop() {
        GlobalContext.stopKoin()
    }

    /**
     * Idling the main looper after the click lets dismissals and newly shown dialogs settle before
     * the next assertion looks at them.
     */
    private fun click(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reasonClosesFeedAndOtherOpensSuggestionSheet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closed = 0

        FeedDialogs.showCloseDialog(activity) { closed++ }
        val reasons = ShadowDialog.getLatestDialog()
        click(reasons, R.id.tv3)
        assertEquals(1, closed)
        assertFalse(reasons.isShowing)

        FeedDialogs.showCloseDialog(activity) { closed++ }
        val other = ShadowDialog.getLatestDialog()
        click(other, R.id.tv_suggestion)
        assertFalse(other.isShowing)
        // The sheet is the newest dialog because the reasons dialog was dismissed before the sheet
        // showed.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)

        // An empty suggestion is asked for again; a typed one closes the feed.
        click(sheet, R.id.tv_submit)
        assertEquals(activity.getString(R.string.et), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)
        sheet.findViewById<EditText>(R.id.et)!!.setText("太频繁")
        // The typed text is three characters long, so the counter reads 3 against the 200 limit.
        assertEquals("3/200", sheet.findViewById<TextView>(R.id.tv_tip)!!.text.toString())
        click(sheet, R.id.tv_submit)
        assertEquals(2, closed)
        assertFalse(sheet.isShowing)
    }
}
