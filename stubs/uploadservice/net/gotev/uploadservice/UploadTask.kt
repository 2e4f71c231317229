// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.io.File
import java.io.FileNotFoundException
import net.gotev.uploadservice.data.UploadFile
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.logger.UploadServiceLogger
import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.placeholders.Placeholder

/**
 * One upload: sends the file with the HTTP stack, tells the observers of its progress and end on
 * the main thread, and keeps its notification up to date.
 */
internal class UploadTask(
    private val context: Context,
    val uploadId: String,
    private val method: String,
    private val url: String,
    private val headers: List<Pair<String, String>>,
    private val file: File,
    private val notificationConfig: UploadNotificationConfig?,
    private val httpStack: HttpStack
) : Runnable {
    @Volatile
    private var cancelled = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val startTime = System.currentTimeMillis()
    private val notificationId = uploadId.hashCode()

    fun cancel() {
        cancelled = true
    }

    /**
     * The retry count is always 0 here, and run makes a single attempt that is not repeated when
     * it fails, unlike the library, which retries a failed upload up to the request's maximum
     * number of retries.
     */
    private fun info(uploaded: Long) = UploadInfo(
        uploadId, startTime, uploaded, file.length(), 0, listOf(UploadFile(file.absolutePath))
    )

    override fun run() {
        var lastPercent = -1
        var last = info(0)
        try {
            if (!file.exists()) throw FileNotFoundException(file.absolutePath)
            val response = httpStack.upload(uploadId, method, url, headers, file) { written ->
                last = info(written)
                if (last.progressPercent != lastPercent) {
                    lastPercent = last.progressPercent
                    val progress = last
                    notify(notificationConfig?.progress, progress, ongoing = true)
                    mainHandler.post { GlobalRequestObserver.progress(progress) }
                }
                !cancelled
            }
            if (cancelled) throw UserCancelledUploadException()
            val done = info(file.length())
            if (response.isSuccessful) {
                notify(notificationConfig?.success, done, ongoing = false)
                end(done) { GlobalRequestObserver.success(done, response) }
            } else {
                notify(notificationConfig?.error, last, ongoing = false)
                end(last) { GlobalRequestObserver.error(last, UploadError(response)) }
            }
        } catch (t: Throwable) {
            val error = if (cancelled) UserCancelledUploadException() else t
            UploadServiceLogger.error("Upload $uploadId failed", error)
            notify(if (cancelled) notificationConfig?.cancelled else notificationConfig?.error, last, ongoing = false)
            end(last) { GlobalRequestObserver.error(last, error) }
        }
    }

    /** Leaves the task list, then reports the outcome and the completion. */
    private fun end(info: UploadInfo, outcome: () -> Unit) {
        UploadService.finished(this)
        mainHandler.post {
            outcome()
            GlobalRequestObserver.completed(info)
        }
    }

    @SuppressLint("MissingPermission")
    private fun notify(status: UploadNotificationStatusConfig?, info: UploadInfo, ongoing: Boolean) {
        val config = notificationConfig ?: return
        val manager = NotificationManagerCompat.from(context)
        try {
            if (status == null || (!ongoing && status.autoClear)) {
                manager.cancel(notificationId)
                return
            }
            // The small icon is always the platform upload icon here, unlike the library, where
            // each status config sets its own icon.
            val builder = NotificationCompat.Builder(context, config.notificationChannelId)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(Placeholder.replace(status.title, info, !ongoing))
                .setContentText(Placeholder.replace(status.message, info, !ongoing))
                .setOngoing(ongoing)
                .setOnlyAlertOnce(!config.isRingToneEnabled)
            if (ongoing) builder.setProgress(100, info.progressPercent, false)
            status.actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
            manager.notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            UploadServiceLogger.error("No permission to show the upload notification", e)
        }
    }
}
