/*
 * Turns each Preferences snapshot from a DataStore flow into the value the downstream collector
 * receives: either the device-id entry alone or a UserInfo assembled from the user store's keys.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import com.ralterix.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each preferences value on as what it holds: kind 0 the device id, kind 1 the user.
 */
class PreferenceMapper(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Kind 0 emits the stored device id, or null before any id has been written. Every other
        // kind takes the user branch.
        if (kind == 0) {
            collector.emit(value[DeviceIdRepository.deviceIdKey])
            return
        }
        // Each field is read by its own key and is null when that key is absent, so a cleared
        // store still emits a UserInfo whose fields are all null, never null itself.
        collector.emit(
            UserInfo(
                id = value[UserPreferences.idKey],
                token = value[UserPreferences.tokenKey],
                nickname = value[UserPreferences.nicknameKey],
                head_img_url = value[UserPreferences.headImgUrlKey],
                login_type = value[UserPreferences.loginTypeKey],
                is_vip = value[UserPreferences.isVipKey],
                expire_time = value[UserPreferences.expireTimeKey],
                is_bind_wechat = value[UserPreferences.isBindWechatKey],
                mobile = value[UserPreferences.mobileKey],
                score_count = value[UserPreferences.scoreCountKey],
                usable_count = value[UserPreferences.usableCountKey],
                is_give = value[UserPreferences.isGiveKey]
            )
        )
    }
}
