package com.zennetec.nowchat.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Tells one listener whether the device has a network that reaches the internet, on the default
 * network's changes. [start] reports the current state first; [stop] ends the reports. The
 * listener runs on a ConnectivityManager thread.
 */
class NetworkChangeNotifier @Inject constructor(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private var callback: ConnectivityManager.NetworkCallback? = null

    /** True when the default network is there and has internet capability. */
    val isConnected: Boolean
        get() = connectivityManager?.let { cm ->
            cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } == true

    /** Starts reporting to [onConnectionChanged]; an earlier listener is replaced. */
    fun start(onConnectionChanged: (connected: Boolean) -> Unit) {
        stop()
        val cm = connectivityManager ?: return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onConnectionChanged(true)

            override fun onLost(network: Network) = onConnectionChanged(false)
        }
        onConnectionChanged(isConnected)
        cm.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
    }

    /** Stops the reports; does nothing when not started. */
    fun stop() {
        callback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        callback = null
    }
}
