// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.data

/**
 * What the notification shows in one state of an upload. The title and message may hold
 * [net.gotev.uploadservice.placeholders.Placeholder]s; autoClear removes it when the state is reached.
 */
data class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val autoClear: Boolean = false,
    val actions: ArrayList<UploadNotificationAction> = ArrayList()
)
