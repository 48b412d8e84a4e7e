package com.ralterix.android.repository.network.api.model

/**
 * The signed-in user as the user data store holds it. login_type tells how the account signed in;
 * a tourist account has a token but counts as not logged in.
 */
data class UserInfo(
    val id: Int? = null,
    val token: String? = null,
    val nickname: String? = null,
    val head_img_url: String? = null,
    val login_type: Int? = null,
    val is_vip: Boolean? = null,
    val expire_time: String? = null,
    val is_bind_wechat: Boolean? = null,
    val mobile: String? = null,
    val score_count: Int? = null,
    val usable_count: Int? = null,
    val is_give: Int? = null
) {
    /**
     * A null login_type matches none of these three checks.
     */
    fun isTouristLogin(): Boolean = login_type == LOGIN_TOURIST

    fun isMobileLogin(): Boolean = login_type == LOGIN_MOBILE

    fun isWechatLogin(): Boolean = login_type == LOGIN_WECHAT

    /**
     * Both a non-blank token and a mobile or WeChat login are needed. A tourist (0) with a token
     * gives false, and so does a null login_type.
     */
    fun isLogin(): Boolean = !token.isNullOrBlank() && (isMobileLogin() || isWechatLogin())

    companion object {
        const val LOGIN_TOURIST = 0
        const val LOGIN_MOBILE = 1
        const val LOGIN_WECHAT = 2
    }
}
