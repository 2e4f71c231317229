/*
 * Supplies the offline sync service over a copy of the injected OkHttp client with longer
 * timeouts, wrapped in tracing because isTrackingEnabled returns true.
 */
package app.network2

import com.google.gson.Gson
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.ChatSession
import java.util.concurrent.TimeUnit

class OfflineSyncServiceProvider @javax.inject.Inject constructor(
        environment: ChatSession,
        gson: Gson,
        performanceTracker: AnalyticsTracker?,
        okHttpClient: okhttp3.OkHttpClient
) : BaseServiceProvider<OfflineSyncService>(
    environment = environment,
        gson = gson,
        performanceTracker = performanceTracker
) {
    /**
     * Built once per provider; newBuilder keeps the original client's connection pool and
     * interceptors, but reads may wait 120 s and writes 1200 s (20 minutes).
     */
    private val httpClient = okHttpClient
        .newBuilder()
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(1200, TimeUnit.SECONDS)
        .build()

    override fun get(): OfflineSyncService {
        val baseService = buildRetrofit(okHttpClient = httpClient)
            .create(OfflineSyncService::class.java)
        return if (isTrackingEnabled()) OfflineSyncServiceWrapper(baseService, performanceTracker) else baseService
    }

}
