/*
 * Holds a payment order reply; every field defaults to null, and package is backtick-quoted
 * because package is a Kotlin keyword.
 */
package com.ralterix.android.repository.network.api.model

data class PaymentOrderResponse(
    val appid: String? = null,
    val noncestr: String? = null,
    val `package`: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val sign: String? = null,
    val timestamp: Long? = null,
    val payData: PayData? = null,
    val payId: Int? = null
)
