package com.ralterix.android.ad.core

import android.content.Context
import app.ad.core.OaidListener

/**
 * Reads the device's oaid through the MSA OAID SDK. That SDK (and its native library) is not in
 * this build, so no oaid is had: the listener gets null at once.
 */
class OaidHelper(private val listener: OaidListener) {
    /**
     * context and cert go unread. The listener hears null synchronously, before this call returns.
     */
    fun getDeviceIds(context: Context, cert: String) {
        listener.onOaidLoaded(null)
    }
}
