package com.jalmelin.monitor.ui.main

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.account.AccountRepository
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.netcheck.UserSession
import app.trtc.ActivityTracker
import com.ralterix.android.repository.network.api.model.UseInfoBean
import com.ralterix.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import session.SessionCoroutine

/*
 * The user store (a DataStore) outlives a test in its JVM and runs a write's block on the caller's
 * dispatcher, so the screen tests write it off the main thread while the main looper runs, and let
 * the writes under way finish before a test ends.
 */

private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

private fun userStore() = GlobalContext.get().get<UserDataSource>() as UserPreferences

private fun storedToken(): String? = runBlocking { userStore().dataStore.data.first()[UserPreferences.tokenKey] }

/** Runs [block] on IO while the main looper runs, for at most ten seconds. */
internal fun writeUserStore(block: suspend () -> Unit) {
    val job = CoroutineScope(Dispatchers.IO).launch { block() }
    val end = System.currentTimeMillis() + 10_000
    while (!job.isCompleted && System.currentTimeMillis() < end) {
        idleMain()
        Thread.sleep(10)
    }
    assertTrue("store write timed out", job.isCompleted)
}

/** Lets the writes whose block waits for the main thread finish, so the next test's writes do not queue behind them. */
internal fun drainUserStoreWrites() {
    val drain = CoroutineScope(Dispatchers.IO).launch { userStore().dataStore.edit { } }
    repeat(1000) { if (!drain.isCompleted) { idleMain(); Thread.sleep(10) } }
}

/**
 * As at the app's first start: no stored user, the session registers a tourist, who takes the
 * new-user allowance (a new user may watch one camera); the tracker and the session hold the result.
 */
internal fun signInNewTourist() {
    runBlocking { GlobalContext.get().get<UserDataSource>().clear() }
    val scope = CoroutineScope(Dispatchers.Main)
    scope.launch { SessionCoroutine(2, null).invoke(this) }
    val end = System.currentTimeMillis() + 10_000
    while (storedToken().isNullOrBlank() && System.currentTimeMillis() < end) {
        idleMain()
        Thread.sleep(20)
    }
    assertTrue("timed out", !storedToken().isNullOrBlank())
    scope.cancel()
    val api = GlobalContext.get().get<AccountRepository>().api()
    runBlocking { api.getNewUser(HashMap()) }
    val usage = runBlocking { api.getUseInfo(HashMap()) }.data as UseInfoBean
    ActivityTracker.updateUsage(usage.usable_count, usage.score_count)
    UserSession.userInfo = UserInfo(token = storedToken(), login_type = UserInfo.LOGIN_MOBILE)
}
