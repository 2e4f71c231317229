package service

import android.app.Activity
import android.content.Intent

/** The app without a device management service: there is nothing to hand the intents to. */
class IntentReceiverImpl : IntentReceiver {
    override fun receive(activity: Activity, intent: Intent?) {}
}
