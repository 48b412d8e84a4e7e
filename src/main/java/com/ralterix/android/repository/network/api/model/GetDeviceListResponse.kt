package com.ralterix.android.repository.network.api.model

import java.util.ArrayList

/**
 * Response model for getting device list.
 */
data class GetDeviceListResponse(
    val list: ArrayList<DeviceBean>,
    val total: Int
)
