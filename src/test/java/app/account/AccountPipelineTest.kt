/*
 * Runs the account flow under Robolectric against a local BackendServer set up from the app's
 * koin.properties. Each test registers a tourist by running SessionCoroutine kind 2 on the main
 * dispatcher and waiting until a token is in the DataStore. The tests then check user info, a
 * signed SMS request, how a backend error is mapped, and how a forbidden reply clears the stored
 * user.
 */
package app.account

import android.os.Looper
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.network.ErrorInfo
import app.network.Failure
import app.network.Success
import app.request.sendMobileCode
import backend.BackendServer
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionCoroutine
import java.net.URI
import java.nio.file.Paths

/**
 * The account pipeline against the backend replacement: the app as started by Robolectric, its
 * Koin modules, the request signer and the user store.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPipelineTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        // The port is taken from baseUrl, so requests built by the app's Koin modules reach this
        // server.
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // The user store outlives a test in this JVM: start each test with no stored user.
        runBlocking { GlobalContext.get().get<UserDataSource>().clear() }
    }

    @After
    fun stopBackend() {
        server.stop()
        // Clears the global Koin context, so nothing from this test's modules is left for the next
        // one.
        GlobalContext.stopKoin()
    }

    /**
     * Reads the token straight from the DataStore behind UserPreferences; it is null when no user
     * is stored.
     */
    private fun token(): String? = runBlocking {
        (GlobalContext.get().get<UserDataSource>() as UserPreferences).dataStore.data.first()[UserPreferences.tokenKey]
    }

    /** Runs the main looper until the condition holds, as the app's main-thread work needs. */
    private fun await(condition: () -> Boolean) {
        // Polls for at most 10 seconds and idles the paused main looper each round so that posted
        // main-thread work runs; if the condition is still false after that, the test fails.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun registerTourist(): String {
        val scope = CoroutineScope(Dispatchers.Main)
        // Under Robolectric, Dispatchers.Main runs on the main looper, which only moves on when
        // await idles it.
        scope.launch { SessionCoroutine(2, null).invoke(this) }
        await { !token().isNullOrBlank() }
        // Cancelling the scope stops whatever the session coroutine still has running after the
        // token appeared.
        scope.cancel()
        return token()!!
    }

    @Test
    fun firstStartRegistersAndStoresATourist() {
        val token = registerTourist()
        // Called with empty params, the reply must carry the stored token and the tourist login
        // type.
        val user = runBlocking { GlobalContext.get().get<AccountRepository>().api().getUserInfo(HashMap()) }
        assertEquals(200, user.code)
        assertEquals(token, user.data!!.token)
        assertEquals(BackendServer.LOGIN_TOURIST, user.data!!.login_type)
    }

    @Test
    fun signedEncryptedFieldReachesTheBackend() {
        registerTourist()
        val result = runBlocking { sendMobileCode(RequestViewModel(), "13800138000") }
        assertTrue(result is Success<*>)
        // A recorded code for the number shows that the server read the signed, encrypted phone
        // field.
        assertNotNull(server.lastSmsCode("13800138000"))
    }

    @Test
    fun backendErrorBecomesFailureWithItsMessage() {
        registerTourist()
        val result = runBlocking { sendMobileCode(RequestViewModel(), "12345") }
        assertEquals(ErrorInfo(400, "手机号格式不正确"), (result as Failure).error)
    }

    @Test
    fun forbiddenClearsTheStoredUser() {
        registerTourist()
        server.stop()
        // A new server takes the first one's port; the test expects it to refuse the stored token,
        // which gives errorCode -100 and an empty store.
        server = BackendServer(BackendServer.settings(Paths.get("src/main/assets/koin.properties")))
        server.start(URI.create(GlobalContext.get().getProperty<String>("baseUrl")!!).port)
        val result = runBlocking { GlobalContext.get().get<AccountRepository>().awaitPending() }
        assertEquals(-100, (result as Failure).error.errorCode)
        assertTrue(token().isNullOrEmpty())
    }
}
