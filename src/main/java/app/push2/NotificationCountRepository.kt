/*
 * Fetches the badge count for an app and status on the IO dispatcher: null when the API version
 * lacks support, otherwise the server's count or 0 if it sends none.
 */
package app.push2

import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class NotificationCountRepository @Inject constructor(
    val restClient: RestClient,
    val apiVersion: ApiVersion,
) {
    suspend fun getBadgeCount(
        baseAppName: String?,
        status: String?
    ): Int? = withContext(Dispatchers.IO) {
        if (!apiVersion.supportsBadgeCount()) {
            return@withContext null
        }

        val requestBody = BadgeCountStateBody(status = status, consume = false)
        // await suspends until the Rx call emits, and any error it raises is rethrown to the
        // caller.
        restClient.updateNotificationBadgeCountState(baseAppName, requestBody).await<BadgeCountStateResponse>().badgeCount ?: 0
    }
}
