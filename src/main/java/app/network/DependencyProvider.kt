/*
 * Resolves one dependency from the Koin container of the given component, the class being chosen
 * by a fixed integer index, so one Function0 class can serve as the initializer for many lazy
 * fields. ApiRequestHandler wraps it in lazy(SYNCHRONIZED, ...) with indexes 0, 1 and 2 and casts
 * the untyped result to Gson, UserDataSource and CoroutineScope, so the index passed and the cast
 * at the use site must agree. Resolution happens on each invoke, not at construction, so the
 * container only needs a definition by the time the lazy value is first read.
 */
package app.network

import agreement.AgreementInfo
import app.account.AccountRepository
import appinfo.AppInfoProvider
import app.datastore.UserDataSource
import app.pay.PayConfig
import app.pay.PayManager
import app.pay.PayRepository
import app.repository.ConfigRepository
import app.repository.DeviceRepository
import app.repository.MessageRepository
import app.repository.RecordRepository
import app.storage.LocalStorage
import wechat.WeChatHelper
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.service.Api
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * 按索引从根作用域解析注入的依赖
 */
class DependencyProvider(
    private val scope: KoinComponent,
    private val index: Int,
) : Function0<Any?> {
    /**
     * Each branch asks Koin for the default definition of its class, with no qualifier and no
     * parameters; several indexes name the same class (15, 16, 17, 23 and 25 all give
     * AccountRepository), and such indexes resolve alike.
     */
    override operator fun invoke(): Any? = when (index) {
        // Indexes 0 to 2 are the ones ApiRequestHandler reads for parsing error bodies, clearing
        // user data on 403 and launching success callbacks.
        0 -> scope.getKoin().get<Any?>(Gson::class, null, null)
        1 -> scope.getKoin().get<Any?>(UserDataSource::class, null, null)
        2 -> scope.getKoin().get<Any?>(CoroutineScope::class, null, null)
        3 -> scope.getKoin().get<Any?>(Api::class, null, null)
        4 -> scope.getKoin().get<Any?>(UserDataSource::class, null, null)
        5 -> scope.getKoin().get<Any?>(ApiRequestHandler::class, null, null)
        6 -> scope.getKoin().get<Any?>(DeviceRepository::class, null, null)
        7 -> scope.getKoin().get<Any?>(ConfigRepository::class, null, null)
        8 -> scope.getKoin().get<Any?>(RecordRepository::class, null, null)
        9 -> scope.getKoin().get<Any?>(MessageRepository::class, null, null)
        10 -> scope.getKoin().get<Any?>(LocalStorage::class, null, null)
        11 -> scope.getKoin().get<Any?>(PayManager::class, null, null)
        12 -> scope.getKoin().get<Any?>(PayConfig::class, null, null)
        13 -> scope.getKoin().get<Any?>(PayRepository::class, null, null)
        14 -> scope.getKoin().get<Any?>(CoroutineScope::class, null, null)
        15 -> scope.getKoin().get<Any?>(AccountRepository::class, null, null)
        16 -> scope.getKoin().get<Any?>(AccountRepository::class, null, null)
        17 -> scope.getKoin().get<Any?>(AccountRepository::class, null, null)
        18 -> scope.getKoin().get<Any?>(AppInfoProvider::class, null, null)
        19 -> scope.getKoin().get<Any?>(AgreementInfo::class, null, null)
        20 -> scope.getKoin().get<Any?>(LocalStorage::class, null, null)
        21 -> scope.getKoin().get<Any?>(app.channel.ChannelProvider::class, null, null)
        22 -> scope.getKoin().get<Any?>(AgreementInfo::class, null, null)
        23 -> scope.getKoin().get<Any?>(AccountRepository::class, null, null)
        24 -> scope.getKoin().get<Any?>(WeChatHelper::class, null, null)
        25 -> scope.getKoin().get<Any?>(AccountRepository::class, null, null)
        26 -> scope.getKoin().get<Any?>(LocalStorage::class, null, null)
        27 -> scope.getKoin().get<Any?>(IWXAPI::class, null, null)
        // Any index not listed here, negative or above 28, falls to the else branch and gets
        // WeChatHelper.
        28 -> scope.getKoin().get<Any?>(IWXAPI::class, null, null)
        else -> scope.getKoin().get<Any?>(WeChatHelper::class, null, null)
    }
}
