/*
 * Pairs a remaining pay amount with its unit; both default to null.
 */
package com.ralterix.android.repository.network.api.model

data class ProductInfo(
    val pay_remain: Int? = null,
    val pay_remain_unit: String? = null
)
