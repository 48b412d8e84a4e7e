package com.ralterix.android.ad.network

/** A reply of the ad-config backend: code, message and data. */
class ApiResponse<T>(val code: Int = 200, val msg: String = "", val data: T? = null)
