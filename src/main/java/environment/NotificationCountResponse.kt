/*
 * Holds a notification count and its response code, either of which may be null.
 */
package environment

data class NotificationCountResponse(
        val notificationCount: Int?, val responseCode: Int?
)
