package com.ralterix.android.repository.network.api

/**
 * The basic API response structure.
 */
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T?
) {
    /**
     * Helper to check if the API request was successful.
     */
    val isSuccessful: Boolean
        get() = code == 0 || code == 200
}
