/*
 * Persists the signed-in user's profile, token and counters in a preferences DataStore that only
 * this class can reach, with one key per field declared in the companion. saveUserInfo writes
 * every key from a full profile response in a single edit. saveUseInfo updates only the score,
 * usable count and gift flag, and leaves the token and profile untouched. saveUserAssetInfo hands
 * its edit to UserAssetEditBlock, and clear removes every key. Each edit is one DataStore
 * transaction, so a reader sees all of a save or none of it.
 */
package app.datastore

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ralterix.android.repository.network.api.model.UseInfoBean
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse

/**
 * 用户信息偏好设置类
 * 
 * 职责：
 * 1. 基于DataStore实现用户信息的持久化存储
 * 2. 提供用户信息的保存和清理功能
 * 3. 实现UserDataSource接口的具体操作
 */
class UserPreferences(context: Context) : UserDataSource {

    // DataStore实例
    // 通过context获取对应的DataStore实例
    val dataStore = context.userDataStore

    /**
     * The preferencesDataStore delegate gives one DataStore per file name for the process.
     * Declaring a second delegate for the same name would leave two DataStores on one file, which
     * DataStore refuses at runtime.
     */
    companion object {
        // DataStore实例定义
        // 创建名为"com.ralterix.dataStore.userDataStore"的DataStore文件
        private val Context.userDataStore by preferencesDataStore(name = "com.ralterix.dataStore.userDataStore")

        // 用户信息键定义
        // 定义各种用户信息字段在DataStore中的键名
        @JvmField val idKey = intPreferencesKey("id")                           // 用户ID
        @JvmField val tokenKey = stringPreferencesKey("token")                   // 用户令牌
        @JvmField val nicknameKey = stringPreferencesKey("nickname")             // 用户昵称
        @JvmField val headImgUrlKey = stringPreferencesKey("headImgUrl")          // 头像URL
        @JvmField val loginTypeKey = intPreferencesKey("loginType")              // 登录类型
        @JvmField val isVipKey = booleanPreferencesKey("isVip")                 // VIP状态
        @JvmField val expireTimeKey = stringPreferencesKey("expireTime")        // 过期时间
        @JvmField val isBindWechatKey = booleanPreferencesKey("isBindWechat")   // 微信绑定状态
        @JvmField val mobileKey = stringPreferencesKey("mobile")                // 手机号码
        @JvmField val scoreCountKey = intPreferencesKey("scoreCount")           // 积分数量
        @JvmField val usableCountKey = intPreferencesKey("usableCount")         // 可用次数
        /**
         * Stores the gift flag as an int. Every save writes 0 when the response leaves it null.
         */
        @JvmField val isGiveKey = intPreferencesKey("isGive")
    }

    /**
     * 保存用户信息到DataStore
     * @param user 用户信息响应对象
     */
    override suspend fun saveUserInfo(user: UserInfoResponse) {
        // 使用DataStore的edit方法保存用户信息
        dataStore.edit {
            // 保存各种用户信息字段
            it[idKey] = user.id ?: -1
            // Null strings are stored as empty strings, so a reader cannot tell a missing value
            // from an empty one. A null id or login type is stored as -1.
            it[tokenKey] = user.token.orEmpty()
            it[nicknameKey] = user.nickname.orEmpty()
            it[headImgUrlKey] = user.head_img_url.orEmpty()
            it[loginTypeKey] = user.login_type ?: -1
            // Only a value of exactly 1 counts as VIP. Null or any other number stores false.
            it[isVipKey] = user.is_vip == 1
            it[expireTimeKey] = user.expire_time.orEmpty()
            // A null binding flag is stored as false.
            it[isBindWechatKey] = user.is_bind_wechat == true
            it[mobileKey] = user.mobile.orEmpty()
            it[scoreCountKey] = user.score_count ?: 0

            // A null, zero or negative count is stored as 0. For example, -3 gives 0 and 5 gives
            // 5. The else branch repeats the null fallback only because the nullable property is
            // read a second time.
            val value = if ((user.usable_count ?: 0) <= 0) {
                0
            } else {
                user.usable_count ?: 0
            }
            it[usableCountKey] = value
            it[isGiveKey] = user.is_give ?: 0
        }
    }

    /**
     * A partial update for use counts: the id, token and profile keys keep their earlier values.
     */
    override suspend fun saveUseInfo(userInfoBean: UseInfoBean) {
        // Logs at error level whether the gift flag is anything other than 1. The log has no
        // effect on what is stored.
        Log.e("xgxxx-give", "saveUseInfo ${(userInfoBean.is_give != 1)}")

        // 使用DataStore的edit方法保存用户信息
        dataStore.edit {
            // 保存各种用户信息字段
            it[scoreCountKey] = userInfoBean.score_count
            // A negative usable count is stored as 0.
            val value = if (userInfoBean.usable_count <= 0) {
                0
            } else {
                userInfoBean.usable_count
            }
            it[usableCountKey] = value
            // Here only the gift flag is nullable; the score and usable count are written as they
            // arrive.
            it[isGiveKey] = userInfoBean.is_give ?: 0
        }
    }

    /**
     * Stores the user's assets: VIP, expiry, counts and the gift flag.
     */
    override suspend fun saveUserAssetInfo(assetInfo: UserAssetInfoResponse) {
        // The edit block is built from assetInfo and cast to the transform type that edit accepts.
        // The warning is suppressed because a generic function type cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        dataStore.edit(UserAssetEditBlock(assetInfo, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * 清理用户信息
     * 清空DataStore中的所有用户数据
     */
    override suspend fun clear() {
        // 使用DataStore的edit方法清空所有数据
        dataStore.edit { it.clear() }
    }

}
