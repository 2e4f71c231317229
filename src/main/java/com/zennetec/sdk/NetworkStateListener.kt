package com.zennetec.sdk

import androidx.appcompat.app.AppCompatActivity
import java.util.Timer

/**
 * Told by [VirtualAgentManager] when the chat's network connection comes back or goes away (the
 * tabs screen shows or dismisses its offline banner).
 */
interface NetworkStateListener {
    fun onNetworkConnected(timer: Timer)

    fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity)
}
