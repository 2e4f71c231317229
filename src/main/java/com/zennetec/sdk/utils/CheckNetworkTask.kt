package com.zennetec.sdk.utils

import java.util.TimerTask

/**
 * Runs a few seconds after a network came up: when the active network has internet, reports the
 * connection as gained. As the observers read them (OfflineActivityController), lostEvents carries
 * "connected" and availableEvents carries "network is lost".
 */
class CheckNetworkTask(private val monitor: NetworkConnectivityMonitor) : TimerTask() {
    override fun run() {
        if (monitor.hasInternet()) {
            monitor.availableEvents.postValue(false)
            monitor.lostEvents.postValue(true)
        }
    }
}
