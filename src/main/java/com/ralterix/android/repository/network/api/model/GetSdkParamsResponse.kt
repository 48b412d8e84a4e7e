package com.ralterix.android.repository.network.api.model

/**
 * Response model for getting sdk params.
 */
data class GetSdkParamsResponse(
    val usersing: String,
    val sdkappid: Int,
)
