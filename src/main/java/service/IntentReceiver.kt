package service

import android.app.Activity
import android.content.Intent

/**
 * Hands the sign-in activity's incoming intents to device management, which may need them to
 * finish its own sign-in.
 */
interface IntentReceiver {
    fun receive(activity: Activity, intent: Intent?)
}
