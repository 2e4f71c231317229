package app.network2

import com.google.gson.Gson
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.SessionComponent
import java.util.concurrent.TimeUnit

class OfflineSyncServiceProvider @oy.a_2 constructor(
        environment: SessionComponent,
        gson: Gson,
        performanceTracker: AnalyticsTracker?,
        okHttpClient: z20.a0_2
) : BaseServiceProvider<OfflineSyncService>(
    environment = environment,
        gson = gson,
        performanceTracker = performanceTracker
) {
    /**
     * Derived from the shared client so only this service gets the long timeouts: 120 and 1200
     * seconds, the latter twenty minutes for large sync payloads.
     */
    private val httpClient = okHttpClient
        .D()
        .P(120, TimeUnit.SECONDS)
        .S(1200, TimeUnit.SECONDS)
        .c()

    override fun get(): OfflineSyncService {
        // Reuses the base builder so instance URL and Gson converter match other services.
        val baseService = buildRetrofit(okHttpClient = httpClient)
            .b(OfflineSyncService::class.java)
        return if (isTrackingEnabled()) OfflineSyncServiceWrapper(baseService, performanceTracker) else baseService
    }

}
