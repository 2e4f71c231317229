// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.data

import android.app.PendingIntent

/** A button on an upload notification. */
data class UploadNotificationAction(val icon: Int, val title: CharSequence, val intent: PendingIntent)
