/*
 * Tracks which internet-capable networks the system reports as up, and publishes the latest one
 * through networkLiveData, posting null once none remain. The callback registered in init shares
 * activeNetworks and the timer. Each availability, and each loss that empties the set, cancels any
 * pending task and schedules a new one three seconds later, so only the newest task can run.
 */
package com.zennetec.sdk.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import app.livedata.BooleanLiveData
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class NetworkConnectivityMonitor
@Inject constructor(
    private val connectivityManager: ConnectivityManager
) {
    companion object

    val networkLiveData = MutableLiveData<Network>()
    val availableEvents = BooleanLiveData()
    val lostEvents = BooleanLiveData()

    private var timer = Timer()
    private val activeNetworks: MutableSet<Network> = mutableSetOf()
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            private fun resetTimer() {
                // A cancelled java.util.Timer cannot schedule again, so a fresh Timer replaces it.
                // For example, a loss at 1 s queues LostNetworkTask for 4 s, and a reconnection at
                // 2 s cancels it.
                timer.cancel()
                timer = Timer()
            }

            private fun scheduleTask(timerTask: TimerTask) {
                timer.schedule(timerTask, 3000)
            }

            private fun postNetwork(network: Network?) {
                // postValue hands the value over to the main thread because these callbacks arrive
                // on a ConnectivityManager thread. If several posts happen before delivery, only
                // the last one reaches observers.
                networkLiveData.postValue(network)
            }

            override fun onAvailable(network: Network) {
                activeNetworks.add(network)
                resetTimer()
                scheduleTask(
                    CheckNetworkTask(this@NetworkConnectivityMonitor)
                )
                postNetwork(network)
            }

            override fun onLost(network: Network) {
                activeNetworks.remove(network)
                // With two networks up, losing one keeps the set non-empty, so no task is
                // scheduled and no null is posted.
                if (activeNetworks.isEmpty()) {
                    resetTimer()
                    scheduleTask(
                        LostNetworkTask(this@NetworkConnectivityMonitor)
                    )
                    postNetwork(null)
                }
            }
        }

    init {
        val builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val networkRequest = builder.build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun isMetered(): Boolean {
        return connectivityManager.isActiveNetworkMetered
    }

    fun hasInternet(): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isWifiConnected(): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
