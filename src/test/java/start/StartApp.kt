package start

import android.content.Intent
import backend.BackendServer
import com.jalmelin.monitor.ui.LauncherActivity
import com.whzm.monitor.R
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URI
import java.nio.file.Paths

/**
 * The start command (not part of `mvn test`): starts the backend replacement, lets Robolectric
 * create the App and launch LauncherActivity as Android does, shows the privacy consent, ticks and
 * agrees it, and shows the main screen. Each step prints the activity and its visible texts and
 * writes target/screens/<step>.png.
 *
 *     mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // The server reads the app's own asset file, so its requestKey and the port of baseUrl
        // match the app's.
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        val server = BackendServer(settings)
        // baseUrl needs an explicit port: URI.getPort() gives -1 otherwise, and InetSocketAddress
        // rejects it.
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // setup() takes the activity through create, start, resume and visible, as a launch
            // from the home screen would.
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
            Screens.idle()
            Screens.describe("1-launcher-consent", launcher)
            Screens.screenshot("1-launcher-consent", launcher)

            // The consent dialog must be showing after the first idle; otherwise the run stops
            // here.
            val dialog = Screens.dialog() ?: error("no consent dialog on the launcher")
            // findViewById gives null for an id that is not in the dialog, and !! then fails the
            // run.
            dialog.findViewById<android.view.View>(R.id.must_check_iv)!!.performClick()
            Screens.idle()
            Screens.describe("2-consent-ticked", launcher)
            Screens.screenshot("2-consent-ticked", launcher)
            dialog.findViewById<android.view.View>(R.id.must_agree_any)!!.performClick()

            val shadow = shadowOf(launcher)
            // Robolectric records started activities instead of launching them, and peeking leaves
            // the intent queued for nextStartedActivity. The await result is not checked: if
            // nothing starts, the next line fails.
            Screens.await { shadow.peekNextStartedActivity() != null }
            val next = shadow.nextStartedActivity ?: error("the launcher opened no screen")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<android.app.Activity>
            val main = Robolectric.buildActivity(cls, next).setup().get()
            // Forty idle passes, 2 s of fake time, run before the main screen is described.
            Screens.idle(2000)
            Screens.describe("3-main", main)
            Screens.screenshot("3-main", main)
            // A new user who is not VIP gets the VIP offer once; closing it leaves the first tab.
            Screens.dialog()?.findViewById<android.view.View>(R.id.must_close_any)?.performClick()
            Screens.idle()
            Screens.describe("4-main-first-tab", main)
            Screens.screenshot("4-main-first-tab", main)
        } finally {
            // Stopping the server and Koin in finally frees the port and lets the next test start
            // Koin again. Koin refuses a second start while one is running.
            server.stop()
            GlobalContext.stopKoin()
        }
    }
}
