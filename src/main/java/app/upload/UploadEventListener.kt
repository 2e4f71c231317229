/*
 * Declares four callbacks for upload events; every callback except onClear takes a nullable
 * collaborator.
 */
package app.upload

import app.network2.Refreshable
import app.network2.UploadListener
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker

internal interface UploadEventListener {
    fun onEvent(tracker: AppseeAnalyticsTracker?)
    fun onClear()
    fun onError2(listener: UploadListener?)
    fun onProgress2(refreshable: Refreshable?)
}
