/*
 * Robolectric tests for VipActivity and UseGetActivity against a local BackendServer. setUp
 * registers a tourist through AccountRepository, then runs SessionCoroutine on the main dispatcher
 * and waits until UserSession holds a token. signIn logs in by SMS code the same way, and startAds
 * starts the ad SDK. In the payment tests the test plays the payer: server.markPaid,
 * PayTask.answerPaid and a WXPayEntryActivity answer decide whether an order is paid. Screens
 * opened through open are recorded, so tearDown can destroy them before it resets the ad SDK,
 * cancels the session, and clears PayTask, EventBus, UserSession, the server and Koin.
 */
package com.jalmelin.monitor.ui.main

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adsdk.CJAdSdk
import app.account.AccountRepository
import app.account.SendMobileCodeCoroutine
import app.account.handleLoginUserInfo
import app.account.handleRegisterUserInfo
import app.account.registerTourist
import app.account.mobileLogin
import app.netcheck.UserSession
import app.network.Success
import app.trtc.ActivityTracker
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import backend.BackendServer
import com.alipay.sdk.app.PayTask
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jalmelin.monitor.ui.SimpleBrowserActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.whzm.monitor.R
import com.whzm.monitor.wxapi.WXPayEntryActivity
import events.LogoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionCoroutine
import start.Screens
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * The VIP screen and the earn-by-ad screen, against the
 * backend replacement. WeChat Pay and Alipay answer unpaid unless the test, playing the payer, says
 * otherwise; the backend settles an order only when the test marks it paid.
 */
@RunWith(RobolectricTestRunner::class)
class VipScreensTest {

    private lateinit var server: BackendServer
    private lateinit var session: CoroutineScope
    /**
     * The number signIn uses for the SMS code and login; the VIP screen shows it masked as
     * 139****9000.
     */
    private val phone = "13900139000"
    /**
     * Set by onLogout, and only while this test object is registered on EventBus.
     */
    private var logoutEvent: LogoutEvent? = null
    /**
     * Every controller created by open, so tearDown can take each screen through pause, stop and
     * destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // Registers a tourist directly through the repository instead of clearing the store, so a
        // user exists before the session starts.
        write { repository().handleRegisterUserInfo(repository().registerTourist()) }
        // As MainActivity does: follow the stored user.
        session = CoroutineScope(Dispatchers.Main)
        session.launch { SessionCoroutine(2, null).invoke(this) }
        await { !UserSession.userInfo?.token.isNullOrBlank() }
    }

    @After
    fun tearDown() {
        // runCatching lets a screen that fails to tear down leave the other screens' teardown
        // unaffected.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        TTAdSdk.reset()
        session.cancel()
        Screens.drainStoreWrites()
        // Restores the default unpaid Alipay answer after aPaidAlipayAnswerShowsSuccess sets it to
        // paid.
        PayTask.answerPaid(false)
        // Only the reward-ad test registers on EventBus, so unregistering happens only when
        // needed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // UserSession.userInfo is static state, so it is cleared here for the next test.
        UserSession.userInfo = null
        server.stop()
        GlobalContext.stopKoin()
    }

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        logoutEvent = event
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Writes the user store off the main thread while the looper runs, since the store may finish a write on it. */
    private fun write(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        // Uses await, so unlike the profile test's helper, a write that takes more than 10 seconds
        // fails the test.
        await { job.isCompleted }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // The condition is checked once more so the assertion message can include the latest
        // toast, which often explains a timeout.
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition())
    }

    /** A click as a user makes it: after the click debounce. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        idle()
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun repository(): AccountRepository = GlobalContext.get().get()

    /** The user logs in by phone (SMS code from the backend), as the login screen does. */
    private fun signIn() {
        write {
            SendMobileCodeCoroutine(phone, repository())()
            // The code is read from the backend after it is sent; the !! fails if none was
            // recorded for the phone.
            repository().handleLoginUserInfo(repository().mobileLogin(phone, server.lastSmsCode(phone)!!))
        }
        await { UserSession.userInfo?.isLogin() == true }
    }

    /** The mediation SDK started, as after the privacy consent: reward ads fill. */
    private fun startAds() {
        // Both flags are set before waiting, and TTAdSdk.isSdkReady becomes the sign that reward
        // ads can load.
        AdLocalCache.INSTANCE.isPrivacyAgree = true
        CJAdSdk.onPrivacyAgreed()
        await { TTAdSdk.isSdkReady() }
    }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { screens.add(it) }.get()

    private fun vip(): VipActivity {
        val activity = open(VipActivity::class.java)
        // Returns only after the plan list has loaded from the backend.
        await { activity.vipAdapter.data.isNotEmpty() }
        return activity
    }

    private fun VipActivity.view(id: Int): View = findViewById<View>(id)!!

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The casts assume a Success carrying a UserAssetInfoResponse; any other result throws instead
     * of returning false.
     */
    private fun isVipAtBackend(): Boolean =
        ((runBlocking { repository().awaitPending() } as Success<*>).value as UserAssetInfoResponse).is_vip == true

    @Test
    fun showsThePlansAndTheNewUserItem() {
        signIn()
        val activity = vip()
        // The -1 item at index 1 is the new-user item placed between the plans with ids 1 and 2.
        assertEquals(listOf(1, -1, 2, 3), activity.vipAdapter.data.map { it.id })
        assertEquals("立即开通", (activity.view(R.id.must_pay_any) as TextView).text.toString())
        assertEquals("月卡", (activity.view(R.id.must_vip_title_tv) as TextView).text.toString())
        assertEquals("30.00", (activity.view(R.id.must_vip_amount_tv) as TextView).text.toString())
        assertEquals("139****9000", (activity.view(R.id.must_vip_user_name_tv) as TextView).text.toString())
    }

    @Test
    fun choosesWeChatOrAlipay() {
        val activity = vip()
        // WeChat Pay is selected by default; choosing one method deselects the other.
        assertTrue(activity.view(R.id.must_wx_any).isSelected)
        click(activity.view(R.id.must_ali_any))
        assertEquals(activity.payMethodAli, activity.selectedPayMethod)
        assertFalse(activity.view(R.id.must_wx_any).isSelected)
        click(activity.view(R.id.must_wx_any))
        assertEquals(activity.payMethodWeChat, activity.selectedPayMethod)
        assertFalse(activity.view(R.id.must_ali_any).isSelected)
    }

    @Test
    fun ticksTheMemberAgreementAndOpensIt() {
        val activity = vip()
        val tick = activity.view(R.id.must_privacy_iv)
        // Both the tick icon and its row toggle the same selected state, so the second click
        // unticks it.
        click(tick)
        assertTrue(tick.isSelected)
        click(activity.view(R.id.must_privacy_check_any))
        assertFalse(tick.isSelected)
        val text = (activity.view(R.id.must_privacy_tv) as TextView).text as Spanned
        // Exactly one clickable span is expected; it is clicked directly because performClick on
        // the TextView does not reach spans.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.view(R.id.must_privacy_tv))
        val started = nextStarted()
        assertEquals(SimpleBrowserActivity::class.java.name, started.component!!.className)
        assertEquals("会员服务协议", started.getStringExtra("title"))
    }

    @Test
    fun buyingWhileLoggedOutOpensLogin() {
        val activity = vip()
        assertEquals("登录并开通", (activity.view(R.id.must_pay_any) as TextView).text.toString())
        click(activity.view(R.id.must_pay_any))
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // A logged-out buy opens login without creating an order.
        assertNull(server.lastOrderNo())
    }

    @Test
    fun untickedAgreementAsksFirstThenAnUnpaidAlipayOrderGrantsNothing() {
        signIn()
        val activity = vip()
        click(activity.view(R.id.must_ali_any))
        click(activity.view(R.id.must_pay_any))
        // With the agreement unticked, a dialog is shown first and no order is created yet.
        assertNull(server.lastOrderNo())
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.must_agree_any)!!)
        assertTrue(activity.view(R.id.must_privacy_iv).isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // By default Alipay answers as not paid, which ends in the 用户取消 toast while the screen
        // stays open.
        await { toast() == "用户取消" }
        assertTrue(server.lastOrderNo() != null)
        assertFalse(activity.isFinishing)
        assertFalse(isVipAtBackend())
        assertFalse(ActivityTracker.isVip())
    }

    @Test
    fun aPaidWeChatAnswerRefreshesTheAssets() {
        // Installing a package named com.tencent.mm with this certificate lets the app treat
        // WeChat as installed.
        val weChat = PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(LoginScreensTest.WECHAT_CERTIFICATE)) }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(weChat)
        signIn()
        val activity = vip()
        click(activity.view(R.id.must_privacy_iv))
        click(activity.view(R.id.must_pay_any))
        await { server.lastOrderNo() != null }
        // The payer pays: the provider settles the order, then WeChat answers in WXPayEntryActivity.
        server.markPaid(server.lastOrderNo()!!)
        Thread.sleep(300)
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // WeChat's answer is delivered by calling onResp with ERR_OK on the entry activity.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        await { activity.isFinishing }
        assertEquals("支付成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(ActivityTracker.isVip())
        assertTrue(isVipAtBackend())
    }

    @Test
    fun aPaidAlipayAnswerShowsSuccess() {
        // Makes Alipay answer as paid; tearDown restores the default.
        PayTask.answerPaid(true)
        signIn()
        val activity = vip()
        click(activity.view(R.id.must_ali_any))
        click(activity.view(R.id.must_privacy_iv))
        click(activity.view(R.id.must_pay_any))
        await { activity.isFinishing }
        assertEquals("支付成功", toast())
    }

    @Test
    fun backFinishesWithResult() {
        val activity = vip()
        click(activity.view(R.id.must_back_any))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun claimsTheNewUserItemAndItCannotBeBought() {
        startAds()
        signIn()
        val activity = vip()
        val sentinel = activity.vipAdapter.data[1]
        // Handing the new-user item to the buy path creates no order.
        VipActivity.handleVipBean(activity, sentinel)
        idle()
        assertNull(server.lastOrderNo())

        val list = activity.view(R.id.must_recycler_view) as RecyclerView
        // The list may still be refreshed (the user changed): click a row bound to the current data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        var row: RecyclerView.ViewHolder? = null
        await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = list.findViewHolderForAdapterPosition(1)
            row != null && !list.hasPendingAdapterUpdates()
        }
        row!!.itemView.performClick()
        await { toast() == "获取成功" }
        // Once claimed, the -1 item leaves the list.
        assertEquals(listOf(1, 2, 3), activity.vipAdapter.data.map { it.id })
        // The claim is expected to reach the user's is_give flag as 1.
        await { UserSession.userInfo?.is_give == 1 }
    }

    @Test
    fun useGetEarnsTimeByRewardAdAfterLogin() {
        startAds()
        EventBus.getDefault().register(this)
        // A logged-out user who taps to earn time is sent to login.
        val loggedOut = open(UseGetActivity::class.java)
        click(loggedOut.findViewById<View>(R.id.must_get_use_time_any)!!)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        signIn()
        val activity = open(UseGetActivity::class.java)
        click(activity.findViewById<View>(R.id.must_get_use_time_any)!!)
        // After login the reward flow finishes the screen and posts a LogoutEvent.
        // paymentConfig(0) is also expected to no longer return Success.
        await { activity.isFinishing }
        assertTrue(logoutEvent != null)
        assertTrue(runBlocking { repository().paymentConfig(0) } !is Success<*>)
    }
}
