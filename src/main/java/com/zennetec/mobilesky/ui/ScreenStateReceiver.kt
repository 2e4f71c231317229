/*
 * Stops video playback through VideoAnalytics only when the received action is screen off; a null
 * intent or any other action is ignored.
 */
package com.zennetec.mobilesky.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennetec.sdk.utils.VideoAnalytics

/**
 * Notifies [VideoAnalytics] when the screen turns off.
 */
class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.action.equals(Intent.ACTION_SCREEN_OFF)) {
            VideoAnalytics.stopPlayingVideos()
        }
    }
}
