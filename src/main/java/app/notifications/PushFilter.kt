/*
 * Decides whether an incoming push is dropped. Both public methods run the same instance check.
 * When syncBravoTecState() is true, a push passes only if its hashed instance id is a known
 * instance. Otherwise it is dropped unless the client reports a mock environment, in which case it
 * must match the current instance. shouldFilterNotification also drops the listed types while the
 * session is impersonating.
 */
package app.notifications

import com.google.firebase.messaging.RemoteMessage
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotification.PushNotificationType
import environment.BravoTecManager
import javax.inject.Inject
import logging.Logging

/**
 * Determine whether to filter (drop) certain push notifications
 */
internal class PushFilter @Inject constructor(
    private val serviceNow: RestClient,
    private val instanceMatchChecker: InstanceIdValidator,
    private val multiBravoTecManager: BravoTecManager,
) {
    /**
     * These types are dropped only during impersonation; any other type passes that second check.
     */
    private val filteredTypes = listOf(
        PushNotificationType.FORCE_LOGOUT,
        PushNotificationType.SCHEDULED_DOWNLOAD,
        PushNotificationType.INCREMENTAL_DOWNLOAD,
    )

    private fun isFilteredInstance(instanceId: String?): Boolean {
        val filtered = if (multiBravoTecManager.syncBravoTecState()) {
            !instanceMatchChecker.isKnownInstance(instanceId, isHashedInstanceId = true)
        } else {
            if (!serviceNow.isMockEnvironment()) {
                Logging.i("Push notification marked as should filter due to user not authorized")
                true
            } else {
                !instanceMatchChecker.matchesCurrentInstance(instanceId, isHashedInstanceId = true)
            }
        }
        return filtered
    }

    fun shouldFilterMessage(remoteMessage: RemoteMessage): Boolean {
        // A message without an "instance_id" key sends null to the instance check.
        return isFilteredInstance(remoteMessage.data["instance_id"])
    }

    fun shouldFilterNotification(pushNotification: PushNotification): Boolean {
        val instanceIdFiltered = isFilteredInstance(pushNotification.instanceId)
        // This is evaluated only when the instance check passed, and a null user session counts as
        // not impersonating.
        val typeFiltered =
            !instanceIdFiltered &&
                serviceNow.userSession?.isImpersonating() ?: false &&
                pushNotification.type in filteredTypes
        return instanceIdFiltered || typeFiltered
    }
}
