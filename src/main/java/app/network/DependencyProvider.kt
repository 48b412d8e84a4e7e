package app.network

import app.account.AccountRepository
import app.datastore.UserDataSource
import app.pay.PayConfig
import app.pay.PayManager
import app.pay.PayRepository
import app.repository.ConfigRepository
import app.repository.DeviceRepository
import app.repository.MessageRepository
import app.repository.RecordRepository
import app.storage.LocalStorage
import app.wechat.WechatManager
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.service.Api
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineScope

/**
 * 按索引从根作用域解析注入的依赖
 */
class DependencyProvider(
    private val scope: o9.a_2,
    private val index: Int,
) : Function0<Any?> {
    /**
     * Each index maps to one fixed type, so callers depend on these positions and reordering would
     * hand them the wrong dependency. Several indices resolve the same type, so they are not
     * unique per type.
     */
    override operator fun invoke(): Any? = when (index) {
        // Every branch resolves through the same lookup with null arguments around the class, so
        // only the requested type differs between branches.
        0 -> (scope.j().b as x9.a_2).d.a(null, Gson::class, null)
        1 -> (scope.j().b as x9.a_2).d.a(null, UserDataSource::class, null)
        2 -> (scope.j().b as x9.a_2).d.a(null, CoroutineScope::class, null)
        3 -> (scope.j().b as x9.a_2).d.a(null, Api::class, null)
        4 -> (scope.j().b as x9.a_2).d.a(null, UserDataSource::class, null)
        5 -> (scope.j().b as x9.a_2).d.a(null, ApiRequestHandler::class, null)
        6 -> (scope.j().b as x9.a_2).d.a(null, DeviceRepository::class, null)
        7 -> (scope.j().b as x9.a_2).d.a(null, ConfigRepository::class, null)
        8 -> (scope.j().b as x9.a_2).d.a(null, RecordRepository::class, null)
        9 -> (scope.j().b as x9.a_2).d.a(null, MessageRepository::class, null)
        10 -> (scope.j().b as x9.a_2).d.a(null, LocalStorage::class, null)
        11 -> (scope.j().b as x9.a_2).d.a(null, PayManager::class, null)
        12 -> (scope.j().b as x9.a_2).d.a(null, PayConfig::class, null)
        13 -> (scope.j().b as x9.a_2).d.a(null, PayRepository::class, null)
        14 -> (scope.j().b as x9.a_2).d.a(null, CoroutineScope::class, null)
        15 -> (scope.j().b as x9.a_2).d.a(null, AccountRepository::class, null)
        16 -> (scope.j().b as x9.a_2).d.a(null, AccountRepository::class, null)
        17 -> (scope.j().b as x9.a_2).d.a(null, AccountRepository::class, null)
        18 -> (scope.j().b as x9.a_2).d.a(null, LocalStorage::class, null)
        19 -> (scope.j().b as x9.a_2).d.a(null, DeviceRepository::class, null)
        20 -> (scope.j().b as x9.a_2).d.a(null, LocalStorage::class, null)
        21 -> (scope.j().b as x9.a_2).d.a(null, LocalStorage::class, null)
        22 -> (scope.j().b as x9.a_2).d.a(null, DeviceRepository::class, null)
        23 -> (scope.j().b as x9.a_2).d.a(null, AccountRepository::class, null)
        24 -> (scope.j().b as x9.a_2).d.a(null, WechatManager::class, null)
        25 -> (scope.j().b as x9.a_2).d.a(null, AccountRepository::class, null)
        26 -> (scope.j().b as x9.a_2).d.a(null, LocalStorage::class, null)
        27 -> (scope.j().b as x9.a_2).d.a(null, IWXAPI::class, null)
        // Any index outside 0..28, including negative ones, falls through to the last branch
        // instead of failing.
        28 -> (scope.j().b as x9.a_2).d.a(null, IWXAPI::class, null)
        else -> (scope.j().b as x9.a_2).d.a(null, WechatManager::class, null)
    }
}
