// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.okhttp.OkHttpStack

/** Settings shared by all uploads. initialize() must run before the first upload. */
object UploadServiceConfig {
    internal const val EXTRA_UPLOAD_ID = "uploadId"

    /** The notification channel uploads use unless their request says otherwise. */
    @JvmStatic
    var defaultNotificationChannel: String? = null
        private set

    /** How requests are sent. */
    @JvmStatic
    var httpStack: HttpStack = OkHttpStack()

    internal var threadPool: ExecutorService = Executors.newCachedThreadPool()
        private set

    internal var namespace: String? = null
        private set

    internal val cancelUploadAction: String
        get() = "$namespace.uploadservice.action.cancel_upload"

    private var cancelReceiver: BroadcastReceiver? = null

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.defaultNotificationChannel = defaultNotificationChannel
        this.namespace = context.packageName
        if (cancelReceiver == null) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    intent.getStringExtra(EXTRA_UPLOAD_ID)?.let { UploadService.stopUpload(it) }
                }
            }
            ContextCompat.registerReceiver(
                context, receiver, IntentFilter(cancelUploadAction), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            cancelReceiver = receiver
        }
    }

    /** The executor uploads run on. */
    @JvmStatic
    fun setThreadPool(threadPool: ExecutorService) {
        this.threadPool = threadPool
    }
}
