package com.zennetec.sdk.auth

import android.app.Activity
import android.content.Intent

/**
 * Carries the activity a sign-in should return to (the caller's "returnActivity" extra of
 * SSOLoginActivity) on the sign-in intent, so the flow that handles the sign-in result can route back
 * to it.
 */
object ReturnActivityRouter {
    const val EXTRA_RETURN_ACTIVITY = "returnActivity"

    @JvmStatic
    fun attach(activity: Activity, intent: Intent?, returnActivity: Class<out Activity>) {
        intent?.putExtra(EXTRA_RETURN_ACTIVITY, returnActivity.name)
    }
}
