/*
 * Checks the active network's transports through the application's ConnectivityManager; any
 * missing piece along the way yields false.
 */
package com.zaldanor.utils.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zaldanor.utils.UtilsApp

object NetworkUtils {
    /** Whether the active network is Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(): Boolean {
        val cm = UtilsApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        // No capabilities, as when there is no active network, counts as not Wi-Fi.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
