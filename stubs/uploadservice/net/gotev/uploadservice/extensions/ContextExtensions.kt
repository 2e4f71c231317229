// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.UploadServiceConfig

/** A broadcast that stops the upload with this id (received once UploadServiceConfig is initialized). */
fun Context.getCancelUploadIntent(uploadId: String): PendingIntent {
    val intent = Intent(UploadServiceConfig.cancelUploadAction).setPackage(packageName)
        .putExtra(UploadServiceConfig.EXTRA_UPLOAD_ID, uploadId)
    return PendingIntent.getBroadcast(
        this, uploadId.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
