package com.ralterix.android.repository.network.api.model

/**
 * Response model for getting the service number.
 */
data class GetServiceNumberResponse(
    val info: GetServiceNumberInfo,
)
