/*
 * Holds score and usable counts that must be given; only is_give defaults to null.
 */
package com.ralterix.android.repository.network.api.model

data class UseInfoBean(
    val score_count: Int,
    val usable_count: Int,
    val is_give: Int? = null

)
