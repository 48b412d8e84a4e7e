/*
 * Drives the WeChat and Alipay callbacks under Robolectric against a local BackendServer and
 * checks what reaches the app. Before each test the server starts on the port of baseUrl from
 * koin.properties. Afterwards PayTask is set back to unpaid, this instance leaves EventBus, the
 * server stops and Koin is stopped. Tests that need an account first register a tourist and read
 * its token from the UserPreferences DataStore. They call onResp on the entry activities directly
 * and read results from WeChatHelper.stateFlow, RequestViewModel's event flow or the posted
 * AliPayResultEvent.
 */
package com.whzm.monitor.wxapi

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.account.AccountRepository
import app.account.handleRegisterUserInfo
import app.account.registerTourist
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.event.AliPayResultEvent
import app.event.VipEvent
import app.event.VipEventError
import app.event.VipEventPaid
import app.login.LoginError
import app.login.LoginRequired
import app.network.Failure
import app.network.Success
import app.request.AlipayResultHandler
import backend.BackendServer
import com.alipay.sdk.app.PayTask
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.ralterix.android.repository.network.api.model.CreateOrderResponse
import com.ralterix.android.repository.network.api.model.PaymentOrderResponse
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wechat.WeChatHelper
import java.net.URI
import java.nio.file.Paths

/**
 * Where WeChat and Alipay hand back: the wxapi entry activities, the Alipay stand-in
 * (unpaid unless a test says otherwise) and the backend calls that follow them.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAndPaymentEntryTest {

    private lateinit var server: BackendServer
    /**
     * Set by onAliPayResultEvent while this instance is registered on EventBus; null until an
     * event arrives.
     */
    private var alipayEvent: AliPayResultEvent? = null

    @Before
    fun startBackend() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        // The port comes from the same baseUrl property, so requests sent to baseUrl reach this
        // server.
        server.start(URI.create(settings.getProperty("baseUrl")).port)
    }

    @After
    fun stopBackend() {
        // Back to unpaid, so a test that switched PayTask to paid does not affect the next one.
        PayTask.answerPaid(false)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        server.stop()
        GlobalContext.stopKoin()
    }

    /**
     * With the default POSTING thread mode the handler runs on the posting thread, so alipayEvent
     * is already set when post returns.
     */
    @Subscribe
    fun onAliPayResultEvent(event: AliPayResultEvent) {
        alipayEvent = event
    }

    /**
     * Reads the current preferences snapshot with first() and is null when no token is stored; the
     * cast fails if Koin binds another UserDataSource.
     */
    private fun token(): String? = runBlocking {
        (GlobalContext.get().get<UserDataSource>() as UserPreferences).dataStore.data.first()[UserPreferences.tokenKey]
    }

    /**
     * Polls for up to 10 s, each round running the main looper's pending tasks and then sleeping
     * 20 ms. The condition is checked once more before asserting, so one that turns true at the
     * deadline still passes.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** A tourist account, as the app registers at first start (/login/doRegisterTourist, then stored). */
    private fun registerTourist() {
        runBlocking {
            val repository = GlobalContext.get().get<AccountRepository>()
            repository.handleRegisterUserInfo(repository.registerTourist())
        }
        assertTrue(!token().isNullOrBlank())
    }

    private fun helper(): WeChatHelper = GlobalContext.get().get()

    @Test
    fun weChatSignInCodeLogsInThroughTheBackend() {
        registerTourist()
        // Kept so the wait below can tell the WeChat login's token apart from the tourist's.
        val touristToken = token()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-1" })
        // onResp with ERR_OK turns the auth code into a LoginRequired state that carries it.
        val state = helper().stateFlow.value
        assertEquals(LoginRequired("wx-auth-1"), state)

        val result = runBlocking { RequestViewModel().loginWithWeChatCode((state as LoginRequired).code) }
        assertTrue(result is Success<*>)
        // The app stores the signed-in user in the background, as after any successful request.
        await { !token().isNullOrBlank() && token() != touristToken }
        // Fetched with whichever token is now stored; login_type shows that the backend took the
        // WeChat login path.
        val user = runBlocking { GlobalContext.get().get<AccountRepository>().api().getUserInfo(HashMap()) }
        assertEquals(BackendServer.LOGIN_WECHAT, user.data!!.login_type)
    }

    @Test
    fun weChatSignInRefusedBecomesALoginError() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        assertEquals(LoginError("微信登录失败"), helper().stateFlow.value)
    }

    /**
     * With no WeChat app in the test environment, both login and pay only set the not-installed
     * LoginError.
     */
    @Test
    fun withoutTheWeChatAppLoginAndPayOnlyReportIt() {
        val vm = RequestViewModel()
        vm.loginWithWeChat()
        assertEquals(LoginError("您尚未安装微信"), helper().stateFlow.value)
        vm.refreshWeChatState()
        vm.payWithWeChat(PaymentOrderResponse(appid = "wx", prepayid = "p", timestamp = 1L))
        assertEquals(LoginError("您尚未安装微信"), helper().stateFlow.value)
    }

    @Test
    fun weChatPaymentResultsReachTheVipEventFlow() {
        val vm = RequestViewModel()
        val events = mutableListOf<VipEvent>()
        // Unconfined starts the collector at once on this thread, so it is subscribed before the
        // onResp calls below.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { vm.eventFlow.collect { events.add(it) } }
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // ERR_OK gives VipEventPaid(true), ERR_USER_CANCEL gives VipEventPaid(false), and ERR_COMM
        // gives VipEventError carrying errStr.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; errStr = "签名错误" })
        // Stops the collector so it does not outlive the test.
        job.cancel()
        assertEquals(listOf(VipEventPaid(true), VipEventPaid(false), VipEventError("签名错误")), events)
    }

    @Test
    fun unpaidAlipayOrderStaysNonVipUntilTheBackendSettlesIt() {
        registerTourist()
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = RequestViewModel()
        // Unchecked casts: a Failure result throws ClassCastException here and fails the test.
        val order = runBlocking { vm.createOrder("1", "2") } as Success<CreateOrderResponse>
        val orderNo = order.value.order_no!!
        val payment = runBlocking { vm.paymentOrder(orderNo, "2") } as Success<PaymentOrderResponse>

        // PayTask answers unpaid, so the handler posts a failed AliPayResultEvent and the backend
        // still reports the user as non-VIP.
        runBlocking { AlipayResultHandler(activity, payment.value)(this) }
        assertEquals(AliPayResultEvent(false, "用户取消"), alipayEvent)
        val before = runBlocking { vm.repository().awaitPending() } as Success<*>
        assertEquals(false, (before.value as UserAssetInfoResponse).is_vip)

        // The backend order is settled before PayTask answers paid, so the asset query after the
        // handler already sees VIP.
        server.markPaid(orderNo)
        PayTask.answerPaid(true)
        runBlocking { AlipayResultHandler(activity, payment.value)(this) }
        assertEquals(AliPayResultEvent(true, ""), alipayEvent)
        val after = runBlocking { vm.repository().awaitPending() } as Success<*>
        assertEquals(true, (after.value as UserAssetInfoResponse).is_vip)
    }

    @Test
    fun newUserGiftIsGrantedOnce() {
        registerTourist()
        val repository = RequestViewModel().repository()
        assertTrue(runBlocking { repository.paymentConfig(0) } is Success<*>)
        // A second call with the same argument is refused with the already-claimed message.
        assertEquals("已领取过新人福利", (runBlocking { repository.paymentConfig(0) } as Failure).error.message)
    }
}
