package com.zennetec.sdk.utils

import java.util.TimerTask

/**
 * Runs a few seconds after the last network went away: when there is still no internet, reports
 * the network as lost (availableEvents true, lostEvents false; see [CheckNetworkTask]).
 */
class LostNetworkTask(private val monitor: NetworkConnectivityMonitor) : TimerTask() {
    override fun run() {
        if (!monitor.hasInternet()) {
            monitor.lostEvents.postValue(false)
            monitor.availableEvents.postValue(true)
        }
    }
}
