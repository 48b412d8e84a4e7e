/*
 * Brings up the ad mediation SDK and Umeng analytics once per process, then reads device
 * identifiers and reports the device in the background. preInitGroMore is the entry point. It
 * guards against repeat runs with preInitDone and isAdSdkInitialized, skips the ad SDK on a
 * blacklisted device, initializes Umeng, may send a launch event, and finally launches the private
 * initAdSdk on the process lifecycle scope. initAdSdk decides by channel and by configured time
 * windows whether to read the Android ID and the oaid before calling reportDevice. _adConfig and
 * appContext must be assigned before getAdConfig, the lazy managers or initAdSdk are used.
 */
package app.ad.core

import android.content.Context

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.ad.api.AdApiProvider
import app.ad.config.AdInitConfig
import app.ad.api.DeviceInfoReporter
import app.channel.ChannelProvider
import app.ad.convert.BDConvertHelper
import app.ad.repository.AdRepository
import app.ad.util.AdLog

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.ralterix.android.ad.core.OaidHelper
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.whzm.monitor.R

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 广告SDK初始化管理器
 * 负责穿山甲广告SDK的初始化逻辑
 */
object AdSdkInitializer {

    /**
     * Only read by isInitAllowed, which returns false while this is true.
     */
    var initialized: Boolean = false

    /** 广告配置 */
    lateinit var _adConfig: AdConfig

    /** 初始化状态 */
    @JvmField val initState: MutableStateFlow<Any> = MutableStateFlow(InitPending)

    /** 是否已预初始化 GroMore */
    @JvmField var preInitDone: Boolean = false

    /** 应用上下文 */
    lateinit var appContext: Context

    /** 协程作用域 */
    @JvmStatic val scope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    /** 奖励广告管理器 */
    val rewardAdManager: RewardAdManager by lazy {
        // Built on first access from appContext, so appContext must be assigned first or the
        // lateinit read throws.
        RewardAdManager(appContext)
    }

    /** 开屏广告管理器 */
    @JvmStatic val splashAdManager: SplashAdManager by lazy {
        // Same rule as rewardAdManager: appContext must be set before the first access.
        SplashAdManager(appContext)
    }

    /** 发布者DID */
    private val publisherDid: String by lazy {
        // Read once, on first access, inside preInitGroMore's mediation config; later changes to
        // the cached Android ID are not picked up.
        AdLocalCache.INSTANCE.androidId
    }

    /**
     * 004渠道按合规配置时间获取 AndroidId 与 oaid，并上报设备信息
     */
    private suspend fun initAdSdk(context: Context, config: AdConfig): Any {
        // Every channel except "004" skips the identifier reads and reports the device straight
        // away; the channel comes from _adConfig, not from the config argument.
        if ((_adConfig.channelProvider as ChannelProvider).getChannel() != "004") {
            return (AdApiProvider.repository() as AdRepository).reportDevice()
        }
        // True unless both bounds are non-zero and now lies inside them. For example, start 1000,
        // end 2000 and now 1500 gives false, and a zero bound always gives true.
        val needGetAndroidId =
            !((config.adInitStartTime != 0L && config.adInitEndTime != 0L) &&
                (System.currentTimeMillis() in config.adInitStartTime..config.adInitEndTime))
        if (needGetAndroidId) {
            AdLog.d("CJAdSdk.Init", "004渠道[adInitTime]不在合规配置时间内，开始获取AndroidId")
            AdLocalCache.INSTANCE.safelyGetAndroidId()
        }
        // Inside the oaid window the device is reported without an oaid.
        if (config.isInOaidTime()) {
            return (AdApiProvider.repository() as AdRepository).reportDevice()
        }
        AdLog.d("CJAdSdk.Init", "004渠道[oaidTime]不在合规配置时间内，开始获取oaid")
        // Umeng is asked first, and the SDK with oaidCert only if that yields null. Both return
        // the cached oaid at once when it is non-empty, and "" is the final fallback.
        val oaid = loadOaidFromUm(context) ?: loadOaidFromSdk(context, config.oaidCert) ?: ""
        // An empty oaid is neither saved nor flushed, but it is still passed to reportDevice.
        if (oaid.isNotEmpty()) {
            DeviceInfoReporter.scope.launch { DeviceInfoReporter.saveOaid(oaid) }
            DeviceInfoReporter.flush()
        }
        return (AdApiProvider.repository() as AdRepository).reportDevice(oaid)
    }

    /**
     * 预初始化 GroMore 与友盟，再按渠道发送 BDConvertLaunch 事件或获取 oaid
     */
    @JvmStatic fun preInitGroMore(context: Context, config: AdConfig) {
        // preInitDone is set before any work, so repeat calls return here.
        if (isAdSdkInitialized() || preInitDone) return
        preInitDone = true
        AdLocalCache.INSTANCE.safelyGetAndroidId()
        // On a blacklisted device initState becomes InitFinished, which makes isAdSdkInitialized
        // true, so later calls still return at the first check even though preInitDone is reset.
        if (AdConfigCache.INSTANCE.isBlack()) {
            AdLog.d("CJAdSdk.Init", "黑名单命中，gromore不初始化")
            initState.value = InitFinished
            preInitDone = false
        } else {
            AdLog.d("CJAdSdk.Init", "preInitGroMore.")
            val userInfo = MediationConfigUserInfoForSegment().apply {
                userId = ""
                channel = (config.channelProvider as ChannelProvider).getChannel()
            }
            // config must be an AdInitConfig for the PrivacyTtController cast; appId and channel
            // come from the config argument.
            TTAdSdk.init(
                context,
                TTAdConfig.Builder()
                    .appId(config.gromore.appId)
                    .appName(config.app.context.resources.getString(R.string.app_name))
                    .debug(false)
                    .useMediation(true)
                    .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                    .titleBarTheme(1)
                    .customController(PrivacyTtController(config as AdInitConfig))
                    .allowShowNotify(true)
                    .setMediationConfig(
                        MediationConfig.Builder()
                            .setMediationConfigUserInfoForSegment(userInfo)
                            .setOpenAdnTest(false)
                            .setPublisherDid(publisherDid)
                            .setHttps(true)
                            .build()
                    )
                    .build()
            )
            AdLog.d("CJAdSdk.Init", "start init sdk with config $config .")
            // start runs only while initState is not InitFinished or the SDK is not ready.
            if (!isAdSdkInitialized()) {
                AdLog.d("CJAdSdk.Init", "startInitGroMore.")
                TTAdSdk.start(GromoreInitCallback())
            }
        }
        // 友盟初始化
        if (!UMConfigure.isInit) {
            AdLog.d("CJAdSdk.Init", "init umeng sdk.")
            // Unlike the ad SDK setup, the Umeng key and channel come from getAdConfig(), which
            // throws if _adConfig is unset.
            UMConfigure.init(
                context,
                getAdConfig().umengKey,
                (getAdConfig().channelProvider as ChannelProvider).getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            AdLog.d("CJAdSdk.Init", "umeng sdk init success.")
        }
        // 渠道为004并且不在oaid合规时间内
        if ((_adConfig.channelProvider as ChannelProvider).getChannel() == "004" && !config.isInOaidTime()) {
            // For channel 004 outside the oaid window, the launch event is sent before initAdSdk
            // reads the oaid.
            AdLog.d("CJAdSdk.Init", "开始发送BDConvertLaunch事件")
            BDConvertHelper.sendLaunchEvent(context)
            AdLog.d("CJAdSdk.Init", "发送BDConvertLaunch事件完成。")
        }
        // Runs on the IO dispatcher in the process lifecycle scope; the result of initAdSdk is
        // discarded.
        scope.launch(Dispatchers.IO) {
            initAdSdk(context, config)
        }
    }

    /**
     * 获取当前广告SDK配置
     */
    fun getAdConfig(): AdConfig {
        // _adConfig has no default, so any read before assignment is rejected here with
        // IllegalAccessException.
        if (!::_adConfig.isInitialized) {
            throw IllegalAccessException("you can not access adConfig before init")
        }
        return _adConfig
    }

    /**
     * 检查SDK是否已初始化成功
     * @return 如果SDK已成功初始化返回true，否则返回false
     */
    fun isAdSdkInitialized(): Boolean {
        // A blacklisted device counts as initialized once InitFinished is set, without the SDK
        // being ready.
        return initState.value == InitFinished
            && (AdConfigCache.INSTANCE.isBlack() || TTAdSdk.isSdkReady())
    }

    /**
     * 获取广告渠道
     */
    fun getChannel(): String {
        // Falls back to "001" when no config has been assigned, so it never throws.
        return if (::_adConfig.isInitialized) (_adConfig.channelProvider as ChannelProvider).getChannel() else "001"
    }

    /**
     * 从 SDK 加载 OAID
     * @return 获取到的 OAID，若未获取成功则返回 null
     */
    suspend fun loadOaidFromSdk(context: Context, cert: String): String? = suspendCoroutine { continuation ->
        AdLog.d("CJAdSdk.Init", "start to load oaid from SDK.")
        // The start time is passed to OaidResultCallback, and the coroutine stays suspended until
        // that callback resumes it.
        val start = System.currentTimeMillis()
        val cache = AdLocalCache.INSTANCE
        if (cache.oaid.isEmpty()) {
            OaidHelper(OaidResultCallback(start, continuation)).getDeviceIds(context, cert)
        } else {
            AdLog.d("CJAdSdk.Init", "local oaid exist , value : ${cache.oaid}, cost ${System.currentTimeMillis() - start}")
            continuation.resume(cache.oaid)
        }
    }

    /**
     * 从友盟获取 OAID
     * @param context 应用上下文
     * @return 获取到的 OAID，若未获取成功则返回 null
     */
    suspend fun loadOaidFromUm(context: Context): String? = suspendCoroutine { continuation ->
        AdLog.d("CJAdSdk.Init", "start to load oaid from UM.")
        val start = System.currentTimeMillis()
        val cache = AdLocalCache.INSTANCE
        if (cache.oaid.isEmpty()) {
            // Same cached-first pattern as loadOaidFromSdk, with Umeng as the source.
            UMConfigure.getOaid(context, OaidResultCallback(start, continuation))
        } else {
            AdLog.d("CJAdSdk.Init", "local oaid exist , value : ${cache.oaid}, cost ${System.currentTimeMillis() - start}")
            continuation.resume(cache.oaid)
        }
    }

    fun isInitAllowed(): Boolean {
        return !initialized && !AdConfigCache.INSTANCE.isBlack()
    }


    /** The form SdkInitContinuation re-enters initAdSdk in. */
    @JvmStatic
    suspend fun initAdSdk(owner: AdSdkInitializer, context: Context?, config: AdConfig?): Any = owner.initAdSdk(context!!, config!!)
}
