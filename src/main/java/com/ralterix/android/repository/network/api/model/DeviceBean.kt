/*
 * Serializable device record with two derived flags: isAdd holds only for id "-1", isTop only for
 * is_top "1".
 */
package com.ralterix.android.repository.network.api.model

import java.io.Serializable

/**
 * is_top defaults to "0", so isTop stays false unless set.
 */
data class DeviceBean(
    val id: String,
    val device_no: String,
    var name: String,
    val created_time: String,
    val is_top: String = "0"
) : Serializable {

    val isAdd: Boolean
        get() = id == "-1"

    val isTop: Boolean
        get() = is_top == "1"

}
