/*
 * Posts VirtualAgentPushData pushes as grouped notifications. post() routes that type to
 * postGroupedNotification and only logs any other PushConfig. A push is skipped when the app is in
 * the foreground and its channel id is the active instance. Otherwise a summary and a child are
 * posted under a group key built from the thread id and channel id; the child opens the chat
 * through the redirection activity. When syncBravoTecState() is true, both carry the instance
 * sub-text.
 */
package app.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.push.PushConfig
import push.virtualagent.VirtualAgentPushData
import com.zennetec.mobilesky.push.NotificationData
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.utils.AppConfigHolder
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.sdk.rest.models.notifications.PushNotification
import environment.BravoTecManager
import javax.inject.Inject
import logging.Logging

class VaNotificationPoster @Inject constructor(
    private val context: Context,
    private val notificationBuilder: NotificationFactory,
    private val notificationManager: NotificationManagerCompat,
    private val foregroundActivityStateTracker: AppConfigHolder,
    private val multiBravoTecManager: BravoTecManager,
    private val environmentRepository: EnvironmentRepository,
    private val instanceMatchChecker: InstanceIdValidator,
) {

    /**
     * Here channelId plays the instance-id role and instanceId the display-name role, the same
     * mapping createLaunchIntent uses. The stored environment property wins when present.
     */
    private fun resolveSubText(nowPushPayload: PushConfig): String? {
        return environmentRepository.getEnvironmentProperty(nowPushPayload.channelId)
            ?: nowPushPayload.instanceId
    }

    @SuppressLint("MissingPermission")
    private fun postGroupedNotification(push: VirtualAgentPushData) {
        // The push is skipped only when both conditions hold. A foregrounded app still notifies
        // for other instances, and a backgrounded app notifies for all of them.
        if (foregroundActivityStateTracker.inForeground &&
            instanceMatchChecker.isActiveInstance(push.channelId, isHashedInstanceId = true)
        ) {
            Logging.i("App foregrounded - skipping VA notification of Active instance")
            return
        }
        // A push without threadId falls back to "va-group". For example, thread "t1" on channel
        // "c9" gives "t1_c9", so each thread on each channel gets its own group.
        val groupKey = "${push.threadId ?: "va-group"}_${push.channelId}"
        val summaryNotification = notificationBuilder.buildNotification(message = null)
            .setGroup(groupKey)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)
        val notificationParentBuilder = notificationBuilder.buildNotification(
            message = push.message,
            pushIntent = getPendingOpenAppIntent(push),
        )
            .setGroup(groupKey)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
        push.title?.let { notificationParentBuilder.setContentTitle(it) }
        if (multiBravoTecManager.syncBravoTecState()) {
            val subText: String? = resolveSubText(push)
            summaryNotification.setSubText(subText)
            notificationParentBuilder.setSubText(subText)
        }
        if (notificationManager.areNotificationsEnabled()) {
            // The summary uses the group key as tag and a fixed id, so each group keeps one
            // summary that is replaced on every push. The child uses notificationId as its id with
            // no tag.
            notificationManager.notify(groupKey, DROID_GROUP_ID_SHORT, summaryNotification.build())
            notificationManager.notify(push.notificationId, notificationParentBuilder.build())

        }
    }

    /**
     * The PushNotification carries only the instance fields, mapping channelId to instanceId and
     * instanceId to instanceName. The app name, auth token and push app name travel separately as
     * NotificationData.
     */
    private fun createLaunchIntent(push: PushConfig): Intent =
        PushNotificationLaunchRedirectionActivity.createStartIntentForVAChat(
            context,
            PushNotification(
                instanceId = push.channelId,
                instanceName = push.instanceId
            ),
            NotificationData(
                appName = push.appName,
                authToken = push.authToken,
                pushAppName = push.pushAppName
            )
        )

    /**
     * The push's notificationId is the request code, which keeps the PendingIntents of different
     * notifications apart.
     */
    private fun getPendingOpenAppIntent(push: VirtualAgentPushData) = PendingIntent.getActivity(
        context,
        push.notificationId,
        createLaunchIntent(push),
        PendingIntent.FLAG_IMMUTABLE,
    )


    fun post(push: PushConfig) {
        when (push) {
            is VirtualAgentPushData -> postGroupedNotification(push)
            else -> Logging.i("Unknown push ${push::class.java.name}")
        }
    }


    companion object {
        /**
         * Fixed id paired with the group-key tag for every group summary posted here.
         */
        private const val DROID_GROUP_ID_SHORT = -9999
    }

}
