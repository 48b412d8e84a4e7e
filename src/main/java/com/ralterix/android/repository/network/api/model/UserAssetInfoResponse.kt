/*
 * Carries a user asset record; every field is nullable with a null default, the times are kept as
 * strings, and only is_vip is a Boolean.
 */
package com.ralterix.android.repository.network.api.model

data class UserAssetInfoResponse(
    val created_time: String? = null,
    val expire_time: String? = null,
    val id: Int? = null,
    val is_ever_vip: Int? = null,
    val is_give: Int? = null,
    val is_vip: Boolean? = null,
    val play_time: String? = null,
    val score_count: Int? = null,
    val updated_time: String? = null,
    val usable_count: Int? = null
)
