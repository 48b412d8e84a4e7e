package com.ralterix.android.repository.network.api.model

/**
 * Service number details.
 */
data class GetServiceNumberInfo(
    val service_number: String? = null,
)
