/*
 * Dispatches an incoming FCM message by its PushNotification type. The two download types schedule
 * a full or an incremental offline cache download. The force-logout type reapplies the environment
 * and logs the user out of the named instance. handlePushNotification returns whether the type was
 * one of these three, so callers can deal with any other type themselves.
 */
package app.notifications

import com.google.firebase.messaging.RemoteMessage
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.offline.OfflineSyncManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.models.notifications.PushNotification
import javax.inject.Inject
import telemetry.Telemetry
import timber.log.Timber

class PushMessageHandler @Inject constructor(
    private val offlineSyncTracker: OfflineSyncManager,
    private val environmentRepository: EnvironmentRepository,
    private val preferenceManager: AppPreferences,
    private val firebaseLogger: Telemetry,
    private val silentPushLogoutDelegate: SilentPushLogoutDelegate,
    private val offlineSyncWorkHelper: OfflineSyncScheduler
) {
    /**
     * @return `true` if we know how to handle this message, `false` if not
     */
    fun handlePushNotification(
        remoteMessage: RemoteMessage,
        pushNotification: PushNotification
    ): Boolean {
        // A message sent at high priority but delivered at normal priority is only logged as an
        // error, and handling continues.
        if (remoteMessage.originalPriority == RemoteMessage.PRIORITY_HIGH &&
            remoteMessage.priority == RemoteMessage.PRIORITY_NORMAL
        ) {
            Timber.e("FCM message priority is being downgraded, background offline sync is probably broken as a result")
        }

        when (pushNotification.type) {
            PushNotification.PushNotificationType.SCHEDULED_DOWNLOAD -> {
                val token = pushNotification.scheduledDownloadToken
                Timber.d("Start fetching with token: %s", token ?: "{null}")
                // A null scheduledDownloadToken is passed on as an empty string.
                // INCREMENTAL_DOWNLOAD reads the same field the same way.
                offlineSyncWorkHelper.downloadOfflineCache(token ?: "")
            }
            PushNotification.PushNotificationType.INCREMENTAL_DOWNLOAD -> {
                val token = pushNotification.scheduledDownloadToken
                Timber.d("Start fetching incremental cache with token: %s", token ?: "{null}")
                offlineSyncWorkHelper.downloadIncrementalCache(token ?: "")
            }
            PushNotification.PushNotificationType.FORCE_LOGOUT -> {
                Timber.d("Force logout with custom message")
                handleForceLogout(pushNotification)
            }
            else -> return false
        }
        // Reached for all three handled types, including a force logout that did nothing because
        // instanceUrl was null.
        return true
    }

    private fun forceLogout(instanceUrl: String) {
        firebaseLogger.log("Forced logout from the instance")
        silentPushLogoutDelegate.logout(instanceUrl)
    }

    private fun handleForceLogout(pushNotification: PushNotification) {
        // Steps run in order: reapply the environment for the instance URL, store the server's
        // explanation message, mark loading, then log out. With no instanceUrl, nothing happens.
        pushNotification.data?.instanceUrl?.let { instanceUrl ->
            environmentRepository.reapplyEnvironment(instanceUrl)
            preferenceManager.setForceLogoutExplanationMsg(pushNotification.data?.silentPushMessage)
            environmentRepository.setLoading(true)
            forceLogout(instanceUrl)
        }
    }
}
