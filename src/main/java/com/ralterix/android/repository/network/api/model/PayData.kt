package com.ralterix.android.repository.network.api.model

/**
 * The Alipay payload inside PaymentOrderResponse; nothing reads its keys.
 */
class PayData
