package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * DataStore 设备ID仓库实现
 *
 * 读取已保存的设备ID，不存在时生成UUID格式的设备ID并保存到DataStore
 */
class DeviceIdRepository(context: Context) : DeviceIdContract {

    companion object {
        // DataStore实例定义
        // 创建名为"com.ralterix.dataStore.appDataStore"的DataStore文件
        val Context.appDataStore by preferencesDataStore(name = "com.ralterix.dataStore.appDataStore")
        
        // 设备ID键定义
        // 用于在DataStore中存储设备ID的键
        @JvmField val deviceIdKey = stringPreferencesKey("deviceId")
    }

    // DataStore实例
    // 首次使用时通过context获取对应的DataStore实例
    private val dataStore by lazy { context.appDataStore }

    /**
     * 获取或生成设备ID
     * 如果已存在设备ID则返回，否则生成新的并保存
     */
    override suspend fun getOrCreateDeviceId(): String {
        // 先尝试获取已存在的ID
        val existingId = dataStore.data.map { it[deviceIdKey] }.first()
        // Blank stored values are treated as absent and replaced.
        if (!existingId.isNullOrBlank()) {
            return existingId
        }

        // 生成UUID格式的设备ID
        var deviceId = UUID.randomUUID().toString()
        // Edits run one at a time: a concurrent first call that stored its ID first keeps it.
        dataStore.edit {
            deviceId = it[deviceIdKey]?.takeIf { id -> id.isNotBlank() } ?: deviceId
            it[deviceIdKey] = deviceId
        }
        return deviceId
    }

}
