/*
 * Follows a first launch: the app's own App, the LauncherActivity started as from the home screen,
 * its privacy dialog, and the MainActivity that agreeing starts. A BackendServer runs for each
 * test on the port taken from koin.properties and is stopped afterwards, together with Koin. The
 * Screens helpers find the showing dialog, collect its texts, and wait for conditions. The second
 * test shows that tapping agree without the tick leaves the dialog up, consent unset, and nothing
 * started.
 */
package com.jalmelin.monitor.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.jalmelin.monitor.App
import com.jalmelin.monitor.ui.main.MainActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.whzm.monitor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Screens
import java.net.URI
import java.nio.file.Paths

/** The start: App, the launcher's privacy consent, then MainActivity's first tab. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
    }

    @After
    fun stopBackend() {
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun launch(): LauncherActivity {
        // Built like a home-screen launch intent, with MAIN and the LAUNCHER category.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        Screens.idle()
        return launcher
    }

    @Test
    fun launcherShowsConsentAndAgreeingOpensTheFirstTab() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val launcher = launch()
        val dialog = Screens.dialog()
        assertNotNull("consent dialog", dialog)
        assertTrue(Screens.texts(dialog!!.window!!.decorView).any { it.startsWith("欢迎来到") })
        // The app's dialogs are 85% of the screen wide.
        assertEquals((launcher.resources.displayMetrics.widthPixels * 0.85f).toInt(), dialog.window!!.decorView.width)

        // The box is ticked first, because agree alone does nothing, as the second test shows.
        dialog.findViewById<View>(R.id.must_check_iv)!!.performClick()
        dialog.findViewById<View>(R.id.must_agree_any)!!.performClick()
        val shadow = shadowOf(launcher)
        // The start of MainActivity can come after work off the main thread, so the test polls for
        // it instead of idling once.
        assertTrue(Screens.await { shadow.peekNextStartedActivity() != null })
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree)
        val next = shadow.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // MainActivity is built from the very intent the launcher started, so it sees whatever
        // that intent carries.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Screens.idle()
        // Page index 0 is the first tab.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.must_view_pager)!!.currentItem)
        assertEquals("首页", main.findViewById<TextView>(R.id.must_title_tv)!!.text.toString())
    }

    @Test
    fun agreeDoesNothingUntilTheConsentIsTicked() {
        val launcher = launch()
        val dialog = Screens.dialog()!!
        dialog.findViewById<View>(R.id.must_agree_any)!!.performClick()
        Screens.idle()
        assertTrue(dialog.isShowing)
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree)
        assertNull(shadowOf(launcher).peekNextStartedActivity())
    }
}
