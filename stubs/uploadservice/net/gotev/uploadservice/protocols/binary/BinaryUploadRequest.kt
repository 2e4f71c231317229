// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.protocols.binary

import android.content.Context
import java.io.File
import java.util.UUID
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.UploadTask
import net.gotev.uploadservice.data.UploadNotificationConfig

/** An upload that sends one file as the raw request body (POST unless set otherwise). */
class BinaryUploadRequest(context: Context, private val serverUrl: String) {
    private val context: Context = context.applicationContext ?: context
    private val headers = ArrayList<Pair<String, String>>()
    private var method = "POST"
    private var uploadId = UUID.randomUUID().toString()
    private var path: String? = null
    private var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null

    fun setFileToUpload(path: String): BinaryUploadRequest = apply { this.path = path }

    fun setUploadID(uploadId: String): BinaryUploadRequest = apply { this.uploadId = uploadId }

    fun setMethod(method: String): BinaryUploadRequest = apply { this.method = method.uppercase() }

    fun addHeader(headerName: String, headerValue: String): BinaryUploadRequest =
        apply { headers.add(headerName to headerValue) }

    /** Builds the notification of this upload from the context and the upload id. */
    fun setNotificationConfig(config: (context: Context, uploadId: String) -> UploadNotificationConfig): BinaryUploadRequest =
        apply { notificationConfig = config }

    /** Starts the upload in the background and returns its id. */
    fun startUpload(): String {
        val file = File(requireNotNull(path) { "Set the file to upload first" })
        return UploadService.start(
            UploadTask(
                context, uploadId, method, serverUrl, headers.toList(), file,
                notificationConfig?.invoke(context, uploadId), UploadServiceConfig.httpStack
            )
        )
    }
}
