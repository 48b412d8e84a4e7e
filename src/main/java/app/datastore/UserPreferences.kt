package app.datastore

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ralterix.android.repository.network.api.model.UseInfoBean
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
    private val dataStore = context.userDataStore

    companion object {
        // DataStore实例定义
        // 创建名为"com.ralterix.dataStore.userDataStore"的DataStore文件
        private val Context.userDataStore by preferencesDataStore(name = "com.ralterix.dataStore.userDataStore")

        // 用户信息键定义
        // 定义各种用户信息字段在DataStore中的键名
        val idKey = intPreferencesKey("id")                           // 用户ID
        val tokenKey = stringPreferencesKey("token")                   // 用户令牌
        val nicknameKey = stringPreferencesKey("nickname")             // 用户昵称
        val headImgUrlKey = stringPreferencesKey("headImgUrl")          // 头像URL
        val loginTypeKey = intPreferencesKey("loginType")              // 登录类型
        val isVipKey = booleanPreferencesKey("isVip")                 // VIP状态
        val expireTimeKey = stringPreferencesKey("expireTime")        // 过期时间
        val isBindWechatKey = booleanPreferencesKey("isBindWechat")   // 微信绑定状态
        val mobileKey = stringPreferencesKey("mobile")                // 手机号码
        val scoreCountKey = intPreferencesKey("scoreCount")           // 积分数量
        val usableCountKey = intPreferencesKey("usableCount")         // 可用次数
        val isGiveKey = intPreferencesKey("isGive")
    }

    /**
     * 保存用户信息到DataStore
     * @param user 用户信息响应对象
     */
    override suspend fun saveUserInfo(user: UserInfoResponse) {
        // 使用DataStore的edit方法保存用户信息
        dataStore.edit {
            // 保存各种用户信息字段
            it[idKey] = user.id
            it[tokenKey] = user.token
            // Nullable text fields are stored as empty strings because preference values cannot be
            // null.
            it[nicknameKey] = user.nickname.orEmpty()
            it[headImgUrlKey] = user.headImgUrl.orEmpty()
            it[loginTypeKey] = user.loginType
            // The server flags are integers; only 1 counts as true, so 0, 2 or anything else is
            // stored as false.
            it[isVipKey] = user.isVip == 1
            it[expireTimeKey] = user.expireTime.orEmpty()
            it[isBindWechatKey] = user.isBindWechat == 1
            it[mobileKey] = user.mobile.orEmpty()

            // Negative counts are stored as 0, e.g. -3 becomes 0 while 5 stays 5.
            val value = if (user.usableCount <= 0) {
                0
            } else {
                user.usableCount
            }
            it[usableCountKey] = value
            it[isGiveKey] = user.isGive ?: 0
        }
    }

    /**
     * Only updates the score, usable-count and give fields; other stored user fields are left as
     * they were.
     */
    override suspend fun saveUseInfo(userInfoBean: UseInfoBean) {
        Log.e("xgxxx-give", "saveUseInfo ${(userInfoBean.is_give != 1)}")

        // 使用DataStore的edit方法保存用户信息
        dataStore.edit {
            // 保存各种用户信息字段
            it[scoreCountKey] = userInfoBean.auth_code ?: 0
            // Parsed as (live_num ?: 0) <= 0, so a null or negative live_num stores 0.
            val value = if (userInfoBean.live_num ?: 0 <= 0) {
                0
            } else {
                userInfoBean.live_num
            }
            it[usableCountKey] = value ?: 0
            it[isGiveKey] = userInfoBean.is_give ?: 0
        }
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
