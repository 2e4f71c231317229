// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.data

/** The notification of an upload, per state, on the given channel. */
data class UploadNotificationConfig(
    val notificationChannelId: String,
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig
)
