/*
 * Turns upload-service request callbacks into calls on an UploadListener, a Refreshable and an
 * analytics tracker, which are given through onEvent, onError2 and onProgress2. Progress is passed
 * on as a percentage. On success the analytics event is sent first, then the listener gets the
 * path and response body. onError turns each kind of exception into a message and a status-like
 * code. onCompleted checks the service's task list and, once it is empty, reports that all tasks
 * are done, refreshes once and drops the Refreshable.
 */
package com.zennetec.sdk.utils

import android.content.Context
import app.network2.Refreshable
import app.network2.UploadListener
import app.upload.UploadEventListener
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.ConnectivityError
import com.zennetec.sdk.rest.UploadAttachmentResponse
import files.FileExtensions
import java.io.File
import java.io.FileNotFoundException
import java.net.UnknownHostException
import javax.inject.Inject
import logging.Logger
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import reporting.ErrorReporter

/**
 * The context supplies error strings and is passed to the formatter, which turns uploaded byte
 * counts into the size shown in analytics.
 */
class UploadObserver @Inject constructor(
    private val context: Context,
    private val formatter : ByteSizeFormatter
) : RequestObserverDelegate, UploadEventListener {

    /**
     * While null, sendUploadEvent does nothing, so neither trackEvent nor
     * listener.addAnalyticsParams is called.
     */
    var analytics: AppseeAnalyticsTracker? = null
        private set

    /**
     * Every callback reaches it through a safe call, so events with no listener set are dropped;
     * the one exception is a cancelled upload, whose file is still deleted.
     */
    var listener: UploadListener? = null
        private set

    /**
     * Cleared through onProgress2(null) once all tasks finish, so each registration gets at most
     * one refresh.
     */
    var completionListener: Refreshable? = null
        private set

    /**
     * Decremented in onError, incremented in onCompleted and only read when the task list empties.
     * Example: two completions give 2, which is reset to 0; one error and one completion give -1
     * then 0, which is left as is.
     */
    private var activeUploads = 0

    override fun onEvent(tracker: AppseeAnalyticsTracker?) {
        analytics = tracker
    }

    override fun onError2(listener: UploadListener?) {
        this.listener = listener
    }

    override fun onProgress2(completionListener: Refreshable?) {
        this.completionListener = completionListener
    }

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        Logger.d("#onProgress#uploadInfo = %s", uploadInfo.uploadId)
        // The uploadId goes with the percentage so the listener can tell which upload moved.
        listener?.onProgress(
            uploadInfo.progressPercent,
            uploadInfo.uploadId)
    }

    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        Logger.d("#onSuccess#uploadInfo = %s", uploadInfo.uploadId)
        sendUploadSuccessEvent(uploadInfo)

        // Reports only the first file's path; the raw body is handed over unparsed.
        listener?.onCompleted(
            uploadInfo.files[0].path,
            serverResponse.bodyString,
            uploadInfo.uploadId
        )

    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        Logger.d("#onError#uploadInfo = %s", uploadInfo.uploadId)
        activeUploads--
        val path = if(uploadInfo.files.size > 0){
            uploadInfo.files[0].path
        } else {
            ""
        }
        if (exception is UserCancelledUploadException) {
            Logger.i("File upload canceled for %s", uploadInfo.uploadId)
            when {
                // Example: a cancel at 40% deletes the local file and the listener hears nothing;
                // the listener gets a 504 timeout only when the progress is above 100.
                null == listener || uploadInfo.progressPercent <= 100 -> deleteFile(File(path))
                else -> listener?.onError(
                    path,
                    uploadInfo.uploadId,
                    this.context.getString(R.string.upload_manager_upload_error_timeout),
                    504,
                    Exception("$path failed to upload")
                )
            }
        } else if (exception is UploadError) {
            Logger.d("File upload error for %s", uploadInfo.uploadId)
            // Only this branch sends a failure analytics event, and only when a listener is set.
            listener?.let {
                var errorMessage: String = exception.serverResponse.bodyString
                val errorCode: Int = exception.serverResponse.code
                try {
                    // If parsing throws JsonSyntaxException, the raw body and server code are
                    // still reported; other exceptions are not caught here.
                    val uploadAttachmentResponse = UploadAttachmentResponse.fromJson(errorMessage)
                    val error = uploadAttachmentResponse.error?.message
                    // Priority to show error from the object
                    if (error != null) {
                        errorMessage = error
                    } else if(uploadAttachmentResponse.session.notifications.isEmpty()) {
                        errorMessage = this.context.getString(R.string.upload_manager_upload_error_timeout)
                    }
                } catch (e: JsonSyntaxException) {
                    ErrorReporter.report(e, "handleAlertMessages: Unable to parse attachment api response.")
                }
                it.onError(
                    path,
                    uploadInfo.uploadId,
                    errorMessage,
                    errorCode,
                    Exception("$path failed to upload")
                )
                // Sent after the listener call, with the code as a string and the final chosen
                // message.
                sendUploadFailedEvent(uploadInfo, errorCode.toString(), errorMessage)
            }

        } else if (exception is UnknownHostException || exception is ConnectivityError.NoNetworkConnectivityException) {
            // Host lookup failures and missing connectivity both map to 503 with the no-internet
            // text.
            listener?.onError(
                path,
                uploadInfo.uploadId,
                this.context.resources.getString(R.string.upload_manager_no_internet_connection),
                503,
                Exception("$path failed to upload")
            )
        } else if (exception is FileNotFoundException) {
            listener?.onError(
                path,
                uploadInfo.uploadId,
                this.context.resources.getString(R.string.upload_manager__file_not_found),
                404,
                Exception("$path failed to upload")
            )
        } else {
            // Any other exception gets the same 504 timeout text as a cancel.
            listener?.onError(
                path,
                uploadInfo.uploadId,
                this.context.getString(R.string.upload_manager_upload_error_timeout),
                504,
                Exception("$path failed to upload")
            )
        }
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        Logger.d("#onCompleted#uploadInfo = %s -----= %s",uploadInfo.uploadedBytes , uploadInfo.totalBytes)
        activeUploads++
        val tasks: MutableList<String> = ArrayList(UploadService.taskList)
        if (tasks.remove(uploadInfo.uploadId)) {
            ErrorReporter.report("Manually removing upload task from upload task list has helped avoid a concurrency bug.")
        }
        // An empty list means no other upload is still pending, so batch-level callbacks run once
        // here.
        if (tasks.isEmpty()) {
            Logger.d("All the files are completed")
            if(activeUploads > 0){
                //Reset upload count
                activeUploads = 0
            }
            listener?.onAllTasksCompleted()
            completionListener?.refresh()
            // Drops the Refreshable so later completions do not refresh again until onProgress2
            // sets a new one.
            onProgress2(null)
        }
    }

    /**
     * Only logs; no listener is told.
     */
    override fun onCompletedWhileNotObserving() {
        Logger.d("#onCompletedWhileNotObserving")
    }

    private fun deleteFile(file: File) {
        try {
            // The boolean result of delete is ignored; only thrown exceptions are logged.
            file.delete()
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    override fun onClear() {
        Logger.d("#fetchOnGoingUploadTasks")
        // Passes the service's current task ids so the listener can match uploads still running.
        listener?.onOngoingTasks(UploadService.taskList)
    }

    private fun sendUploadFailedEvent(uploadInfo: UploadInfo, errorCode: String, bodyAsString: String) {
        val eventAttributes: MutableMap<String, Any?> = HashMap()
        Logger.d("#sendUploadFailedAppseeEvent")
        // The failure reason is the message that was given to the listener.
        eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.FILE_ERROR_REASON.keyString] = bodyAsString
        eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.FILE_ERROR_CODE.keyString] =  errorCode
        sendUploadEvent(uploadInfo, AppseeAnalyticsTracker.AnalyticsEvent.FILE_UPLOAD_ERROR.eventString, eventAttributes)
    }

    private fun sendUploadSuccessEvent(uploadInfo: UploadInfo) {
        Logger.d("#sendUploadSuccessAppseeEvent")
        sendUploadEvent(uploadInfo,AppseeAnalyticsTracker.AnalyticsEvent.FILE_UPLOAD_COMPLETE.eventString)
    }

    /**
     * Each call gets a fresh map by default, so attributes from one event never leak into the
     * next.
     */
    private fun sendUploadEvent(
        uploadInfo: UploadInfo,
        eventName: String, eventAttributes: MutableMap<String, Any?> = HashMap()
    ) {
        val path = if(uploadInfo.files.size > 0){
            uploadInfo.files[0].path
        } else {
            ""
        }

        analytics?.let {
            // A null instance name counts as not public.
            val isPublicAttachment: Boolean = it.getInstanceName()?.contains("Mobile Web") == true
            val fileType: String = FileExtensions.getFileType(path)
            eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.FILE_TYPE.keyString] = fileType
            // Uses uploadedBytes, not totalBytes, so a failed event shows the bytes sent before
            // the failure.
            eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.FILE_SIZE.keyString] = formatter.format(context, uploadInfo.uploadedBytes)
            // Neither caller in this class presets the screen name, so here it is always filled
            // from the tracker or set to the mobile-web screen.
            if (!eventAttributes.containsKey(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.keyString)) {
                if (!isPublicAttachment) {
                    eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.keyString] = it.getScreenName() ?: ""
                } else {
                    eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.keyString] = AppseeAnalyticsTracker.ScreenOrigin.MOBILE_WEB_SCREEN.screenString
                }
            }
            if (!eventAttributes.containsKey(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE.keyString)) {
                eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE.keyString] = it.getInstanceName() ?: ""
            }
            addDefaultAnalyticsFlags(eventAttributes)
            // Gets the full map after the defaults are added and before trackEvent, with the
            // uploadId so the listener can add attributes for that upload.
            listener?.addAnalyticsParams(eventName, eventAttributes, uploadInfo.uploadId)
            it.trackEvent(eventName, eventAttributes, isPublicAttachment)
        }
    }

    /**
     * Both flags default to false when absent, so every tracked event carries the replace and
     * retry keys.
     */
    private fun addDefaultAnalyticsFlags(eventAttributes: MutableMap<String, Any?>) {
        if (!eventAttributes.containsKey(AppseeAnalyticsTracker.AnalyticsKey.ATTACHMENT_UPLOAD_IS_REPLACE.keyString)) {
            eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.ATTACHMENT_UPLOAD_IS_REPLACE.keyString] = false
        }
        if (!eventAttributes.containsKey(AppseeAnalyticsTracker.AnalyticsKey.ATTACHMENT_UPLOAD_IS_RETRY.keyString)) {
            eventAttributes[AppseeAnalyticsTracker.AnalyticsKey.ATTACHMENT_UPLOAD_IS_RETRY.keyString] = false
        }
    }
}
