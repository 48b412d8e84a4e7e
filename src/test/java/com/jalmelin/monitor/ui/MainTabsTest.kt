/*
 * Starts MainActivity against a local BackendServer, with privacy consent already set before each
 * test, so the activity opens straight onto its tabs. The server listens on the port of the
 * baseUrl in the assets' koin.properties. Screens.idle settles each step before the assertions.
 * One test marks the VIP offer as already shown to keep its dialog away. The other checks that the
 * offer sets that flag and that a second launch does not show it again.
 */
package com.jalmelin.monitor.ui

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.jalmelin.monitor.ui.main.MainActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.whzm.monitor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.Screens
import java.net.URI
import java.nio.file.Paths

/** MainActivity after consent: its three tabs, and the VIP offer shown once. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        AdLocalCache.INSTANCE.isPrivacyAgree = true
    }

    @After
    fun stopBackend() {
        server.stop()
        GlobalContext.stopKoin()
    }

    @Test
    fun tappingATabShowsItsPageAndTitle() {
        // With the offer marked as shown, no dialog covers the tabs.
        AdLocalCache.INSTANCE.vipDialogShowed = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idle()
        val tabs = main.findViewById<LinearLayout>(R.id.must_tab_ll)!!
        val pager = main.findViewById<ViewPager2>(R.id.must_view_pager)!!
        val title = main.findViewById<TextView>(R.id.must_title_tv)!!
        assertEquals(3, tabs.childCount)
        // One row: three tabs side by side, each wide enough to tap.
        val row = (0 until 3).map { tabs.getChildAt(it)!! }
        // Equal tops, and each tab's right edge at or before the next tab's left edge, place the
        // three tabs in one row without overlap.
        assertTrue(row.all { it.width > 0 && it.top == row[0].top } && row[0].right <= row[1].left && row[1].right <= row[2].left)

        tabs.getChildAt(2).performClick()
        Screens.idle()
        assertEquals(2, pager.currentItem)
        assertEquals("我的", title.text.toString())
        // Selection follows the tab. The third tab's own title is selected while its page shows,
        // and it is cleared after the second tab is tapped.
        assertTrue(tabs.getChildAt(2).findViewById<TextView>(R.id.must_title_tv)!!.isSelected)

        tabs.getChildAt(1).performClick()
        Screens.idle()
        assertEquals(1, pager.currentItem)
        assertEquals("摄像头", title.text.toString())
        assertFalse(tabs.getChildAt(2).findViewById<TextView>(R.id.must_title_tv)!!.isSelected)
    }

    @Test
    fun theVipOfferShowsOnce() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.idle()
        // The flag is not preset here, so the first launch shows the offer and sets
        // vipDialogShowed.
        val offer = Screens.dialog()
        assertNotNull("VIP offer", offer)
        assertNotNull(offer!!.findViewById<android.view.View>(R.id.must_go_vip_any))
        assertTrue(AdLocalCache.INSTANCE.vipDialogShowed)
        offer.findViewById<android.view.View>(R.id.must_close_any)!!.performClick()
        Screens.idle()
        // This counts every dialog shown so far. The second launch must not add one, because the
        // flag is now set.
        val shown = ShadowDialog.getShownDialogs().size

        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screens.idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}
