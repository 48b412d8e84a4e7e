/*
 * Wraps one PhoneInfoBean in a mutable info field that cannot be null.
 */
package com.ralterix.android.repository.network.api.model

data class PhoneBean(
    var info: PhoneInfoBean
)
