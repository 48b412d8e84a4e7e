package com.ralterix.android.repository.network.api.model

/**
 * The user as the login, register and customer/info calls return it. Every field is nullable with
 * a null default, so a partial response still parses.
 */
data class UserInfoResponse(
    val id: Int? = null,
    val token: String? = null,
    val nickname: String? = null,
    val head_img_url: String? = null,
    val login_type: Int? = null,
    val is_vip: Int? = null,
    val expire_time: String? = null,
    val is_bind_wechat: Boolean? = null,
    val mobile: String? = null,
    val score_count: Int? = null,
    val usable_count: Int? = null,
    val is_give: Int? = null
)
