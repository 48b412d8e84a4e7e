package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** What a user sees: the screen's activity, its visible texts (and the dialog's), and a PNG of it. */
object Screens {

    /** Runs the main looper (and its delayed work) for the given time. */
    fun idle(millis: Long = 200) {
        // Each pass advances the fake clock by 50 ms and sleeps 10 ms of real time so other
        // threads can post work. millis rounds up to whole passes: 120 runs 3 passes (150 ms), and
        // 0 or less runs none.
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Idles until the condition holds (at most 10 s of fake and real time). */
    fun await(condition: () -> Boolean): Boolean {
        // Up to 200 rounds of idle(50), one 50 ms pass each: 10 s of fake time but only about 2 s
        // of sleeping.
        for (i in 0 until 200) {
            if (condition()) return true
            idle(50)
        }
        // One more check, so a condition met during the last round still counts.
        return condition()
    }

    /**
     * Lets the user store finish the writes whose block waits for the main thread: the store
     * outlives the test, and the next test's writes would queue behind a block that never runs.
     * The looper first runs until no backend call has been under way for a while, since a reply
     * may start such a write.
     */
    fun drainStoreWrites() {
        val looper = shadowOf(Looper.getMainLooper())
        val calls = GlobalContext.get().get<OkHttpClient>().dispatcher
        // quiet counts rounds in a row with no running call and an idle looper. Ten such rounds
        // (about 200 ms) end the wait, and any busy round resets the count to 0.
        var quiet = 0
        // At most 500 rounds, about 10 s of sleeping; once quiet reaches 10, the remaining rounds
        // do nothing.
        repeat(500) {
            if (quiet < 10) {
                looper.idle()
                Thread.sleep(20)
                quiet = if (calls.runningCallsCount() == 0 && looper.isIdle) quiet + 1 else 0
            }
        }
        // DataStore runs edits one after another, so this empty edit finishes only after the
        // queued ones. It runs on IO because blocking the test thread would stop the main looper
        // that those writes wait for.
        val drain = CoroutineScope(Dispatchers.IO).launch { (GlobalContext.get().get<UserDataSource>() as UserPreferences).dataStore.edit { } }
        // Pumps the looper until the edit completes, for at most 1000 rounds; either way it
        // returns without error.
        repeat(1000) { if (!drain.isCompleted) { looper.idle(); Thread.sleep(10) } }
    }

    /** The dialog shown on top, if one is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts of the shown TextViews under view, in layout order. */
    fun texts(view: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A hidden view, or one under a hidden parent, is skipped with its whole subtree.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (view != null) walk(view)
        return out
    }

    /** Prints the activity's class and the visible texts of it and of its dialog. */
    fun describe(step: String, activity: Activity): String {
        val dialog = dialog()
        val text = buildString {
            append("== ").append(step).append('\n')
            append("activity: ").append(activity.javaClass.name).append('\n')
            append("texts: ").append(texts(activity.window.decorView)).append('\n')
            if (dialog != null) append("dialog texts: ").append(texts(dialog.window!!.decorView)).append('\n')
        }
        println(text)
        return text
    }

    /** Draws the activity (and the dialog over it, centred on a dimmed screen) into target/screens/<step>.png. */
    fun screenshot(step: String, activity: Activity): File {
        val root = activity.window.decorView
        // A decor view that is not laid out yet has width 0 and is laid out at 480×800 px. Under
        // StartApp's w360dp-h720dp-xhdpi qualifiers it is 720 px wide.
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        if (root.width == 0) layout(root, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        val dialog = dialog()
        if (dialog != null) {
            // An alpha of 0x99 is 153 of 255, about 60% black over the activity.
            canvas.drawColor(0x99000000.toInt())
            val view = dialog.window!!.decorView
            // A dialog that is not laid out yet gets 85% of the screen width (720 px gives 612)
            // and a free height.
            if (view.width == 0) layout(view, width * 85 / 100, View.MeasureSpec.UNSPECIFIED)
            canvas.save()
            // Centres the dialog: on a 720 px screen a 612 px dialog starts at 54 px.
            canvas.translate((width - view.width) / 2f, (height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$step.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        return file
    }

    private fun layout(view: View, width: Int, height: Int) {
        // View.MeasureSpec.UNSPECIFIED is 0, so a height of 0 is measured freely rather than as
        // exactly 0.
        val h = if (height == View.MeasureSpec.UNSPECIFIED) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), h)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
