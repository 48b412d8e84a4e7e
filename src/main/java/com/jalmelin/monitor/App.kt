/*
 * Runs once per process start and sets up dependency injection, activity tracking, the ad SDK,
 * analytics pre-initialisation, key-value storage, conversion tracking, network monitoring, crash
 * handling and the Room database. The order of steps matters. Koin has to start before the
 * injected crash handler is read, because that handler's module supplies the parts of the ad SDK
 * configuration. Shared state lives in singleton holders, each guarded by a null or sentinel
 * check. Remote config, mediation, preloading and crash upload are launched as coroutines, so
 * onCreate returns without waiting for them.
 */
package com.jalmelin.monitor

import account.AccountRepository
import activitystack.ActivityStack
import adconfig.AdSdkConfig
import adsdk.CJAdSdk
import adutil.AdLogger
import adutil.NetworkUtils
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Looper
import android.util.Log
import androidx.room.Room
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.umeng.commonsdk.UMConfigure
import com.jalmelin.monitor.database.AntisneakshotDatabase
import convert.ErrorReporter
import convert.session.SessionMonitor
import convertconfig.ConvertConfig
import app.auth.CrashHandler
import java.util.Stack
import kotlinx.coroutines.launch
import app.auth.KoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.dsl.module
import storage.DatabaseHolder
import timber.log.Timber

class App : Application(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so reading it before startKoin has run would
     * fail.
     */
    private val crashHandler: CrashHandler by inject()

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@App)
            androidFileProperties()
            modules(module(moduleDeclaration = KoinModules.dataModule), module(moduleDeclaration = KoinModules.networkModule))
        }

        // This first read performs the Koin lookup, which is why it comes after startKoin.
        val handler = crashHandler

        // Keep track of the running activities
        if (ActivityStack.instance == null) {
            val activityStack = ActivityStack()
            activityStack.activities = Stack()
            activityStack.currentActivity = null
            ActivityStack.instance = activityStack
            // The stack starts empty with no current activity and is filled only through these
            // lifecycle callbacks.
            registerActivityLifecycleCallbacks(activityStack)
        }

        val module = handler.adSdkModule
        // Every collaborator of the ad SDK comes from the crash handler's adSdkModule.
        val config = AdSdkConfig(
            module.adDataSource,
            module.adPolicy,
            module.adLoader,
            module.channelProvider,
            module.eventReporter,
            module.appInfo,
        )

        CJAdSdk.context = applicationContext
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        // This runs only after both loadLibrary calls succeed, because loadLibrary throws
        // UnsatisfiedLinkError if a library is missing and that would abort onCreate.
        CpuDataNativeProvider.initLibrary()

        Timber.plant(AdLogger.tree)

        AdLogger.log("CJAdSdk.Init", "AdSdk init start.")
        CJAdSdk.config = config

        // The config is read back from CJAdSdk after being set, so the analytics pre-init uses its
        // app key and the channel from its provider.
        val sdkConfig = CJAdSdk.config
        val channel = CJAdSdk.config.channelProvider.getChannel()
        UMConfigure.preInit(applicationContext, sdkConfig.umengAppKey, channel)

        AdLogger.log("CJAdSdk.Init", "init MMKV.")
        MMKV.initialize(this, MMKVLogLevel.LevelError)

        AdLogger.log("CJAdSdk.Init", "\u9884\u521d\u59cb\u5316 BDConvert \u5f00\u59cb")
        val convertConfig = ConvertConfig()
        // With activation off and logging off, the activate call and both Log calls below are
        // skipped.
        convertConfig.activateOnInit = false
        convertConfig.logEnabled = false
        convertConfig.repository = AccountRepository()
        convertConfig.fallbackRepository = AccountRepository()
        ErrorReporter.config = convertConfig
        // Pre-initialisation runs only once and only on the main thread
        if (ErrorReporter.initTime == -1L) {
            // Off the main thread nothing is initialised and initTime stays -1, so a later call on
            // the main thread can still do the work.
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                if (ErrorReporter.config.logEnabled) {
                    Log.e(
                        "Convert:BDConvert",
                        "\u521d\u59cb\u5316\u5931\u8d25, BDConvert \u5728\u4f7f\u7528application\u521d\u59cb\u5316\u65f6,\u5fc5\u987b\u5728\u4e3b\u7ebf\u7a0b\u4e2d\u8c03\u7528\n\u82e5\u8981\u5728\u5b50\u7ebf\u7a0b\u4e2d\u521d\u59cb\u5316,\u8bf7\u5728\u4f7f\u7528Activity\u4f5c\u4e3a\u53c2\u6570\u7684\u65b9\u6cd5\u91cd\u8f7d",
                        null
                    )
                }
            } else {
                val context = applicationContext
                if (ErrorReporter.config.logEnabled) {
                    Log.d("Convert:BDConvert", "BDConvert init")
                }
                ErrorReporter.initTime = System.currentTimeMillis()
                if (ErrorReporter.config.activateOnInit) {
                    ErrorReporter.activate(context)
                }
                val sessionMonitor = SessionMonitor.instance
                registerActivityLifecycleCallbacks(SessionMonitor.lifecycleCallbacks)
                // The session monitor is given 60000L only after its lifecycle callbacks are
                // registered.
                sessionMonitor.start(60000L)
            }
        }
        AdLogger.log("CJAdSdk.Init", "\u9884\u521d\u59cb\u5316 BDConvert \u5b8c\u6210\u3002")

        AdLocalCache.init()

        AdLogger.log("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Android matches a network that has internet capability and uses either cellular or
        // Wi-Fi, and NetworkUtils receives the callbacks.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            NetworkUtils
        )

        // These launches run concurrently with each other and with the rest of onCreate, so
        // nothing makes remote config finish before mediation or preloading starts.
        CJAdSdk.scope.launch { CJAdSdk.loadRemoteConfig() }
        CJAdSdk.scope.launch { CJAdSdk.initMediation(this@App, config) }

        registerActivityLifecycleCallbacks(CJAdSdk.hotStartCallbacks)
        registerActivityLifecycleCallbacks(CJAdSdk.lifecycleMonitor)

        CJAdSdk.scope.launch { CJAdSdk.preloadAds() }

        // Register an exception handler
        Thread.setDefaultUncaughtExceptionHandler(handler)

        // The upload of saved crash logs starts only after the handler has been installed as the
        // default uncaught exception handler.
        handler.scope.launch { handler.uploadCrashLogs() }

        // Room creates the database lazily, so this only builds the instance and the file is
        // opened on first use.
        if (DatabaseHolder.database == null) {
            DatabaseHolder.database =
                Room.databaseBuilder(this, AntisneakshotDatabase::class.java, "db_antisneakshot")
                    .build()
        }
    }
}
