/*
 * Keeps an isOnline flag that is true while the system reports an active default network. start
 * takes one reading and registers a default-network callback whose events post check to the main
 * thread; while offline, check also schedules itself with RetryPolicy delays.
 */
package com.zaldanor.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.zaldanor.utils.UtilsApp
import com.zaldanor.utils.stability.LogUtils

/**
 * Keeps whether the device is online. While it is not, the state is checked again after the
 * delays the retry policy gives, besides the system's network callbacks.
 */
class NetworkTracker private constructor(private val retryPolicy: RetryPolicy) {

    /**
     * Volatile so a value check writes is seen by readers on other threads.
     */
    @Volatile
    var isOnline: Boolean = false
        private set

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var attempt = 0

    private val connectivity: ConnectivityManager?
        get() = UtilsApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun start() {
        val cm = connectivity ?: return
        check()
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handler.post { check() }
            }

            override fun onLost(network: Network) {
                handler.post { check() }
            }
        })
    }

    private fun check() {
        val cm = connectivity ?: return
        val online = cm.activeNetwork != null
        if (online != isOnline) LogUtils.d("NetworkTracker", "online: $online")
        isOnline = online
        // Clears any pending retry so at most one delayed check waits at a time, whichever event
        // triggered this one.
        handler.removeCallbacksAndMessages(null)
        if (online) {
            attempt = 0
        } else {
            // attempt++ passes the old value: with INCREASE the waits are 1 s, 2 s, 4 s and so on,
            // capped at 60 s from the seventh wait on.
            handler.postDelayed({ check() }, retryPolicy.delayMillis(attempt++))
        }
    }

    class Builder {
        private var retryPolicy = RetryPolicy.INCREASE

        fun retryPolicy(policy: RetryPolicy) = apply { retryPolicy = policy }

        fun build() = NetworkTracker(retryPolicy)
    }
}
