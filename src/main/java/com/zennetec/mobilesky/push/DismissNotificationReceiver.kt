/*
 * Cancels a posted notification when a broadcast carries a NotificationAction under
 * "push_action_extra". The action's push mobileRequestId is used as the notification tag, with id
 * 0.
 */
package com.zennetec.mobilesky.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.utils.IntentFactory
import javax.inject.Inject
import dagger.android.DaggerBroadcastReceiver

class DismissNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var intentFactory: IntentFactory

    override fun onReceive(context: Context, intent: Intent?) {
        // DaggerBroadcastReceiver injects fields in super.onReceive, so this call must come before
        // intentFactory is read.
        super.onReceive(context, intent)
        intent?.let {
            val pushAction: NotificationAction? = it.extras?.getParcelable("push_action_extra")
            val dismissId = pushAction?.pushNotification?.mobileRequestId
            val notificationManager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
            // Nothing is cancelled when the intent, extra, push or mobileRequestId is null.
            dismissId?.let { id -> notificationManager.cancel(id, 0) }
        }
    }
}
