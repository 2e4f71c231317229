/*
 * Builds the upload service library's notification setup for one upload. All states share one
 * title: a progress state with a Cancel button bound to that upload id, and success, error and
 * cancelled states, each with its own localized message.
 */
package com.zennetec.sdk.utils

import android.content.Context
import app.locale.LocaleStringFormatter
import com.zennetec.lang.R
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.placeholders.Placeholder

class UploadNotificationFactory {
    companion object {
        fun createNotificationConfig(context: Context, uploadId: String): UploadNotificationConfig {
            val title = context.getString(R.string.common_upload_service_notification_title)
            // Throws if the library's default notification channel was never set, so the upload
            // service must be configured before this runs.
            val channelId = UploadServiceConfig.defaultNotificationChannel!!

            // The placeholder token is passed in as a format argument, so the message keeps it and
            // the library can swap in the live progress when it renders the notification.
            val progressMessage = LocaleStringFormatter.getStringFromContext(
                context, com.zennetec.sdk.R.string.upload_manager_service_notification_progress_message,
                "(${Placeholder.Progress})"
            )

            val cancelButton = context.getString(R.string.common_cancel)
            // The cancel intent is built for this uploadId alone, so the button applies only to
            // this upload.
            val cancelIntent = context.getCancelUploadIntent(uploadId)
            val cancelAction = UploadNotificationAction(android.R.drawable.ic_menu_close_clear_cancel, cancelButton, cancelIntent)

            val progress = UploadNotificationStatusConfig(
                title,
                message = progressMessage,
                actions = arrayListOf(cancelAction))

            val successMessage = LocaleStringFormatter.getStringFromContext(
                context, com.zennetec.sdk.R.string.upload_manager_service_notification_success_message,
                "${Placeholder.ElapsedTime}"
            )

            // Success and cancelled set autoClear, while error sets no autoClear and keeps the
            // library's default.
            val success = UploadNotificationStatusConfig(
                title,
                autoClear = true,
                message = successMessage)

            val errorMessage = context.getString(com.zennetec.sdk.R.string.upload_manager_service_notification_error_message)
            val error = UploadNotificationStatusConfig(
                title,
                message = errorMessage)

            val cancelledMessage = context.getString(com.zennetec.sdk.R.string.upload_manager_service_notification_cancel_message)
            val cancelled = UploadNotificationStatusConfig(
                title,
                autoClear = true,
                message = cancelledMessage)
            return UploadNotificationConfig(
                notificationChannelId = channelId,
                isRingToneEnabled = false,
                progress = progress,
                success = success,
                error = error,
                cancelled = cancelled)
        }
    }
}
