/*
 * Injectable wrapper that passes a context and intent straight to
 * ContextCompat.startForegroundService, with no checks or logic of its own.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import javax.inject.Inject

class ForegroundServiceStarter @Inject constructor() {

    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
