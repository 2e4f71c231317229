/*
 * Stores each incoming push and posts it as a system notification. show() first hands the push to
 * storeNotification. It then picks a channel from the sound and critical flag, and a tap intent
 * that opens either the tabs screen or a redirection screen. Pushes with actions get action
 * buttons plus a wearable dismiss action. Pushes without actions are grouped under a summary: one
 * per instance id when syncBravoTecState() is true, one app-wide group otherwise. Every notify
 * call is skipped while notifications are disabled, but storing still happens.
 */
package app.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.resources2.ResourceIds
import com.zennetec.lang.R
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.database.app.NotificationIntentFactory
import com.zennetec.mobilesky.push.DismissNotificationReceiver
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.repository.PushNotificationsRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.doesNotHaveLinkOrRedirection
import environment.BravoTecManager
import java.security.SecureRandom
import java.util.ArrayList
import javax.inject.Inject

/**
 * Handles display of push notifications, including grouping by current session/instance and
 * determining channel for sound
 */
class PushNotifier @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val soundHandler: SoundChannelManager,
    private val notificationBuilder: NotificationFactory,
    private val environmentRepository: EnvironmentRepository,
    private val instanceMatchChecker: InstanceIdValidator,
    private val multiBravoTecManager: BravoTecManager,
) {

    // Request codes for the PendingIntents
    private val random = SecureRandom()

    private fun createLaunchIntent(context: Context, pushNotification: PushNotification): PendingIntent {
        val intent = PushNotificationLaunchRedirectionActivity
            .buildRedirectionIntent(context, pushNotification, pushNotification.redirection)
        // Each PendingIntent gets a fresh random request code plus FLAG_CANCEL_CURRENT, so intents
        // built for different pushes are unlikely to share one PendingIntent with stale extras.
        return PendingIntent.getActivity(
            context,
            random.nextInt(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createTabsIntent(context: Context): PendingIntent {
        val intent = TabsActivity.createIntent(context)
        return PendingIntent.getActivity(
            context,
            random.nextInt(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Dismiss broadcast carrying one of the push's actions under "push_action_extra", the single
     * action DismissNotificationReceiver reads the push from.
     */
    private fun createDismissIntent(pushNotification: PushNotification) =
        PendingIntent.getBroadcast(
            context,
            random.nextInt(),
            Intent(context, DismissNotificationReceiver::class.java).apply {
                // The receiver gets only the first action built from the push. This intent is
                // built only inside show()'s loop over that push's actions.
                putExtra(
                    "push_action_extra",
                    NotificationAction.fromPushNotification(pushNotification).first()
                )
            },
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Uses the environment property stored for the instance id and falls back to the name sent in
     * the push; the result may still be null.
     */
    private fun resolveInstanceName(pushNotification: PushNotification): String? {
        return environmentRepository
            .getEnvironmentProperty(pushNotification.instanceId) ?: pushNotification.instanceName
    }

    /**
     * Critical pushes use an alert channel derived from sound and volume. Other pushes use the
     * channel for their sound, or the default channel when sound is null.
     */
    private fun resolveSound(pushNotification: PushNotification): String {
        return if (pushNotification.isCritical) {
            soundHandler.resolveChannelForAlert(
                pushNotification.sound,
                pushNotification.volume
            )
        } else {
            // either use the passed-in sound (e.g. to play a custom sound) or the default channel
            pushNotification.sound?.let {
                soundHandler.resolveChannelForSound(it)
            } ?: notificationBuilder.defaultChannelId
        }
    }

    @SuppressLint("MissingPermission")
    private fun showSummaryNotification(channelId: String, title: String) {
        // The app-wide summary is always posted with the same fixed id and no tag, so each new
        // summary replaces the previous one instead of stacking.
        val summaryNotification = notificationBuilder
            .buildNotification(channelId, title, null)
            .setGroup(NOTIFICATION_APPLICATION_GROUP_KEY)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)
            .build()

        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(
                NOTIFICATION_APPLICATION_GROUP_ID,
                summaryNotification
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun showInstanceNotification(
        channelId: String,
        title: String,
        instanceId: String,
        instanceNickName: String?
    ) {
        // Posted with the instance id as tag and id 0, so each instance keeps a single summary
        // that is replaced on every push for that instance.
        val summaryNotification = notificationBuilder
            .buildNotification(channelId, title, null)
            .setSubText(instanceNickName)
            .setGroup(instanceId)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)
            .build()

        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(
                instanceId,
                0 /* Only one notification per-instance */,
                summaryNotification
            )
        }
    }

    /**
     * Stores the push notification and displays it, together with a group summary when it has no actions
     */
    @SuppressLint("MissingPermission")
    fun show(pushNotification: PushNotification) {
        // Storing runs before any notify call, so the push is recorded (subject to the instance
        // check in storeNotification) even when notifications are disabled.
        storeNotification(pushNotification)

        val channelId = resolveSound(pushNotification)
        val title = pushNotification.androidTitle ?: notificationBuilder.appName
        // A tap opens the tabs screen when the push has no link or redirection; otherwise it opens
        // the redirection screen for this push.
        val launchIntent = if (pushNotification.doesNotHaveLinkOrRedirection()) {
            createTabsIntent(context)
        } else {
            createLaunchIntent(context, pushNotification)
        }
        val soundUri = soundHandler.getSoundUriOrDefault(sound = pushNotification.sound)

        val builder = notificationBuilder
            .buildNotification(
                channelId,
                title,
                pushNotification.message,
                pendingIntent = launchIntent,
                soundUri = soundUri,
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification.message))
        val actions: List<NotificationAction> = NotificationAction.fromPushNotification(pushNotification)
        for (action in actions) {
            builder.addAction(NotificationIntentFactory.createAction(context, action))
                .extend(
                    NotificationCompat.WearableExtender().addAction(
                        NotificationCompat.Action
                            .Builder(
                                ResourceIds.dismissIcon,
                                context.getString(R.string.common_dismiss),
                                createDismissIntent(pushNotification)
                            )
                            .build()
                    )
                )
        }
        // With no actions the push joins a group whose summary alerts in place of this child.
        if (actions.isEmpty()) {
            // Disable Alert children
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            // The group key here is the instance id, the same tag showInstanceNotification uses,
            // so children and the summary for one instance group together. The instance name
            // appears as sub-text.
            if (multiBravoTecManager.syncBravoTecState()) {
                val subText: String? = resolveInstanceName(pushNotification)
                builder.setSubText(subText)
                builder.setGroup(pushNotification.instanceId)
                showInstanceNotification(
                    channelId,
                    title,
                    pushNotification.instanceId,
                    subText
                )
            } else {
                // Children share the app-wide key with the single summary posted next.
                builder.setGroup(NOTIFICATION_APPLICATION_GROUP_KEY)
                showSummaryNotification(channelId, title)
            }
        } else {
            // Pushes with actions stay ungrouped but still show the instance name when
            // syncBravoTecState() is true.
            if (multiBravoTecManager.syncBravoTecState()) {
                builder.setSubText(resolveInstanceName(pushNotification))
            }
        }

        if (notificationManager.areNotificationsEnabled()) {
            // The push's notificationId is the tag and 0 is the id, so a repeat of the same
            // notificationId replaces its earlier notification while different ids stack.
            notificationManager.notify(
                pushNotification.notificationId,
                0 /* Multiple notifications per-instance */,
                builder.build()
            )
        }
    }

    /**
     * When syncBravoTecState() is true, only pushes whose hashed instance id is the active
     * instance are stored; otherwise every push is stored. show() still displays pushes that were
     * not stored.
     */
    fun storeNotification(pushNotification: PushNotification) {
        if (multiBravoTecManager.syncBravoTecState()) {
            if (instanceMatchChecker.isActiveInstance(pushNotification.instanceId, isHashedInstanceId = true)) {
                pushNotificationsRepository.handlePushNotificationReceived(pushNotification)
            }
        } else {
            pushNotificationsRepository.handlePushNotificationReceived(pushNotification)
        }
    }

    companion object {
        /**
         * Group key shared by the app-wide summary and its children when syncBravoTecState() is
         * false.
         */
        private const val NOTIFICATION_APPLICATION_GROUP_KEY = "app"
        /**
         * Fixed id of the app-wide summary, which is posted without a tag.
         */
        private const val NOTIFICATION_APPLICATION_GROUP_ID = -10000
    }

}
