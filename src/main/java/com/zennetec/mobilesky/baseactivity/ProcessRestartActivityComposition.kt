package com.zennetec.mobilesky.baseactivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zennetec.mobilesky.LaunchActivity

/**
 * Notices an activity recreated from state saved by an earlier process (its saved start time is not
 * this process's one): the app then starts over from the launch screen instead of restoring it.
 */
class ProcessRestartActivityComposition(private val activity: Activity, private val appStartTime: Long) {

    fun onPreCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(APP_START_TIME_KEY)) return
        if (savedInstanceState.getLong(APP_START_TIME_KEY) == appStartTime) return
        activity.startActivity(LaunchActivity.createIntent(activity, null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(APP_START_TIME_KEY, appStartTime)
    }

    companion object {
        const val APP_START_TIME_KEY = "process_restart_app_start_time"
    }
}
