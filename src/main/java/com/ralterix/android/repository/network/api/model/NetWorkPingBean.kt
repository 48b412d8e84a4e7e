package com.ralterix.android.repository.network.api.model

/**
 * One running result of the network check: loss rate in percent, attempts, replies and the last
 * latency in milliseconds.
 */
data class NetWorkPingBean(
    val lossRate: Float,
    val total: Int,
    val success: Int,
    val latency: Long
)
