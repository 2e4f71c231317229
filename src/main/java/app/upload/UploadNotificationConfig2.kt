/*
 * Configures the upload service library with the app's notification channel, then returns a global
 * observer that relays upload request events to the given UploadObserver.
 */
package app.upload

import android.app.Application
import com.zennetec.sdk.R
import com.zennetec.sdk.utils.UploadObserver
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.observer.request.GlobalRequestObserver

internal interface UploadNotificationConfig2 {
    companion object {
        fun createObserver(application: Application, globalUploadObserver: UploadObserver): GlobalRequestObserver {
            val uploadNotificationChannelId = application.getString(R.string.upload_notification_channel_id)
            // The library is initialized first, so it is already configured when the observer is
            // built on the next step.
            UploadServiceConfig.initialize(
                application,
                uploadNotificationChannelId,
                false
            )

            return GlobalRequestObserver(application, globalUploadObserver)
        }
    }
}
