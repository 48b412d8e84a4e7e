/*
 * Wraps the VIP plan list, which is null when absent.
 */
package com.ralterix.android.repository.network.api.model

data class VipListResponse(
    val list: ArrayList<VipListBean>? = null
)
