package app.notifications

import android.os.Bundle
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.nowchat.TrackEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsManager.InstancePropertyKey
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.ActionStatus
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppState
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.EventSource
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.LaunchType
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.OfflineCacheStatus
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.TriggerSource
import com.zennetec.sdk.rest.models.notifications.PushNotification
import javax.inject.Inject
import javax.inject.Provider

/**
 * The tracker is fetched from the provider on every call and may be null, in which case every
 * method does nothing.
 */
class NotificationAnalyticsTracker @Inject constructor(
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker?>,
    private val offlineModeTracker: OfflineModeManager
) {

    fun startAnalyticsSession() {
        // The tracker is fetched twice, so the version and the start call may reach different
        // instances if the provider does not return a single one.
        appseeAnalyticsTrackerProvider.get()?.setVersionNumber("20.7.0")
        appseeAnalyticsTrackerProvider.get()?.startAppsee()
    }

    /**
     * Track ALL_NOTIFICATIONS_DISABLED analytics event.
     *
     * @param properties additional properties to set with analytics event
     */
    fun trackNotificationsDisabled(properties: MutableMap<String, Any> = hashMapOf()) {
        appseeAnalyticsTrackerProvider.get()
            ?.trackOrQueueEvent(AnalyticsEvent.ALL_NOTIFICATIONS_DISABLED.eventString, properties)
    }

    /**
     * Track correct event for notification action with details.
     *
     * @param notificationAction Notification action details
     * @param status status of this notification action
     * @param analyticsProperties properties related to notification action
     */
    fun trackNotificationActionDetails(
        notificationAction: NotificationAction,
        status: Boolean = false,
        analyticsProperties: MutableMap<String, Any> = hashMapOf()
    ) {
        // This path sets the version and starts the session itself, so it works even when
        // startAnalyticsSession was never called.
        appseeAnalyticsTrackerProvider.get()?.apply {
            // Start Appsee
            setVersionNumber("20.7.0")
            startAppsee()

            // Set instance properties to pass
            notificationAction.pushNotification?.instanceName?.run {
                // The caller's map is filled in place, so a map the caller passes in keeps these
                // keys after the call.
                analyticsProperties[InstancePropertyKey.INSTANCE_NAME.keyString] = this
            }
            notificationAction.pushNotification?.instanceId?.run {
                analyticsProperties[InstancePropertyKey.INSTANCE_ID.keyString] = this
            }

            // Set custom properties to pass
            notificationAction.label?.run {
                analyticsProperties[AnalyticsKey.ACTION_LABEL.keyString] = this
            }
            // A null foreground flag leaves ACTION_STATE out rather than reporting it as
            // background.
            notificationAction.foreground?.run {
                analyticsProperties[AnalyticsKey.ACTION_STATE.keyString] =
                    if (this) AppState.FOREGROUND.stringValue else AppState.BACKGROUND.stringValue
            }
            notificationAction.type?.run {
                analyticsProperties[AnalyticsKey.ACTION_TYPE.keyString] = this
            }
            notificationAction.pushNotification?.redirection?.title?.run {
                analyticsProperties[AnalyticsKey.SCREEN_NAME.keyString] = this
            }
            notificationAction.pushNotification?.redirection?.destination?.documentId?.run {
                analyticsProperties[AnalyticsKey.SCREEN_ID.keyString] = this
            }
            // Status and offline mode are always written, so they replace any caller values under
            // the same keys.
            analyticsProperties[AnalyticsKey.ACTION_STATUS.keyString] =
                if (status) ActionStatus.SUCCESS.stringValue else ActionStatus.ERROR.stringValue
            analyticsProperties[AnalyticsKey.OFFLINE_MODE.keyString] =
                offlineModeTracker.isOffline()

            // Fire event for notification action
            trackOrQueueEvent(
                AnalyticsEvent.NOTIFICATION_ACTION.eventString,
                analyticsProperties
            )
        }
    }

    /**
     * Track when a notification action is tapped.
     *
     * @param notificationAction notification action of which tap should be tracked
     * @param status status of given notification action
     */
    fun trackNotificationAction(
        notificationAction: NotificationAction,
        status: Boolean
    ) {
        // A fresh default map is used, so no extra properties can be passed through this path.
        trackNotificationActionDetails(notificationAction, status)
    }

    /**
     * This tracks when a function button is tapped on the notification screen.
     *
     * @param event The function that was tapped
     */
    fun trackScreenFunctionTap(event: NotificationFunction) {
        appseeAnalyticsTrackerProvider.get()?.run {
            val properties: MutableMap<String, Any> = hashMapOf()
            properties[AnalyticsKey.FUNCTION_NAME.keyString] = event.eventName
            trackOrQueueEvent(
                AnalyticsEvent.NOTIFICATION_SCREEN_FUNCTION_TAP.eventString,
                properties
            )
        }
    }

    /**
     * Track when a local notification is tapped and it is related to Cache Expiry
     * @param localNotificationBundle extras of the tapped local notification
     */
    @JvmOverloads
    fun trackLocalNotificationTapped(
        localNotificationBundle: Bundle?,
        properties: MutableMap<String, Any> = hashMapOf()
    ) {
        appseeAnalyticsTrackerProvider.get()?.run {
            // Only cache expiry notifications are tracked, and a missing bundle or screen source
            // sends no event.
            localNotificationBundle?.getString("key_screen_source")?.let {
                if (it == "FLAG_CACHE_EXPIRY_NOTIFICATION") {
                    // The caller's map is changed in place, and an existing
                    // LOCAL_NOTIFICATION_TYPE value is overwritten.
                    properties.apply {
                        put(
                            AnalyticsKey.LOCAL_NOTIFICATION_TYPE.keyString,
                            OfflineCacheStatus.CACHE_EXPIRED.value
                        )
                    }
                    trackOrQueueEvent(
                        AnalyticsEvent.LOCAL_NOTIFICATION_TAPPED.eventString,
                        properties
                    )
                }
            }
        }
    }

    /**
     * Info collected on how notification was opened.
     */
    enum class TapSource(val sourceName: String) {
        SYSTEM_TRAY("Push notification"),
        NOTIFICATION_SCREEN("Notification tab")
    }

    /**
     * Track when a push notification is tapped.
     *
     * @param pushNotification PushNotification that has been tapped
     * @param source PushNotification source screen
     */
    fun trackPushNotificationTap(pushNotification: PushNotification, source: TapSource) {
        appseeAnalyticsTrackerProvider.get()?.run {
            // Only a tap from the system tray counts as an external app launch. A tap on the
            // notification screen records just the tap event.
            if (source == TapSource.SYSTEM_TRAY) {
                startAppsee()
                val notificationProperty: MutableMap<String, Any> = hashMapOf()
                notificationProperty.apply {
                    put(
                        AnalyticsKey.NOTIFICATION.keyString,
                        pushNotification.mobileRequestId
                    )
                }
                trackOrQueueEvent(
                    AnalyticsEvent.APP_LAUNCH_EXTERNAL.eventString,
                    notificationProperty
                )
                // The launch is recorded before the screen changes to the push notification
                // source, so the launch belongs to the earlier screen state.
                trackAppLaunch(LaunchType.PUSH_NOTIFICATION, offlineModeTracker.isOffline())
                shiftScreen(EventSource.PUSH_NOTIFICATION.stringValue)
            }
            // The map starts with the trigger, so TRIGGER is always present even when there is no
            // redirection.
            val properties: MutableMap<String, Any> = linkedMapOf(
                AnalyticsKey.TRIGGER.keyString to source.sourceName
            )
            pushNotification.redirection?.run {
                // Missing redirection fields are sent as empty strings. A missing deep link is
                // sent as "NA".
                properties[AnalyticsKey.REDIRECTION_TITLE.keyString] = this.title ?: ""
                this.destination?.run {
                    properties[AnalyticsKey.DOCUMENT_ID.keyString] = this.documentId ?: ""
                    properties[AnalyticsKey.ITEM_ID.keyString] = this.itemId ?: ""
                }
            }

            properties[AnalyticsKey.DEEP_LINK.keyString] = pushNotification.link ?: "NA"
            trackOrQueueEvent(
                AnalyticsEvent.PUSH_NOTIFICATION_TAPPED.eventString,
                properties
            )
        }
    }

    /**
     * Track when a notification is disabled on device.
     *
     * @param notificationName name of the notification that is disabled
     * @param properties additional properties to set with analytics event
     */
    fun trackIndividualNotificationDisabled(
        notificationName: String,
        properties: MutableMap<String, Any> = hashMapOf()
    ) {
        appseeAnalyticsTrackerProvider.get()?.run {
            // The caller's map is changed in place, and NOTIFICATION_NAME replaces any value the
            // caller had set.
            properties.apply {
                put(AnalyticsKey.NOTIFICATION_NAME.keyString, notificationName)
            }
            trackOrQueueEvent(
                AnalyticsEvent.INDIVIDUAL_NOTIFICATION_DISABLED.eventString,
                properties
            )
        }
    }

    /**
     * Event collected when launching Chat screen from a push notification.
     */
    fun trackVirtualAgentChatLaunched() {
        appseeAnalyticsTrackerProvider.get()?.run {
            val properties: MutableMap<String, Any> = hashMapOf()
            properties.apply {
                put(
                    AnalyticsKey.LAUNCH_SOURCE.keyString,
                    TriggerSource.PUSH_NOTIFICATION.value
                )
            }
            trackOrQueueEvent(
                TrackEvent.VIRTUAL_AGENT_CHAT_LAUNCHED.eventString,
                properties
            )
        }
    }

    /**
     * Function on the Notification screen that the user tapped.
     *
     * @param eventName String value to be collected as the event name in analytics platform.
     */
    enum class NotificationFunction(val eventName: String) {
        Delete("Delete"),
        DeleteAll("Delete all"),
        MarkAsRead("Mark as read"),
        MarkAsUnread("Mark as unread"),
        MarkAllAsRead("Mark all as read")
    }
}
