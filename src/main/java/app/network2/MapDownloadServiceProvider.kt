package app.network2

import com.zennetec.sdk.AnalyticsTracker

/**
 * Provider for the [MapDownloadService].
 */
class MapDownloadServiceProvider @oy.a_2 constructor(
    private val retrofitBuilder: g70.x.b,
    private val okHttpClientBuilder: z20.a0_2.a_2,
    private val performanceTracker: AnalyticsTracker?,
) : oy.b<MapDownloadService> {

    /**
     * Constant true, so the tracing wrapper is always applied.
     */
    private fun isTrackingEnabled() = true

    override fun get(): MapDownloadService {

        // A fresh client is built from the shared builder on every get call.
        val okHttpClient = okHttpClientBuilder
            .c()

        // Placeholder base URL is required by the builder; downloadMap passes full URLs that
        // replace it.
        val service = retrofitBuilder.c("https://www.platform.example/")
            .g(okHttpClient)
            .e()
            .b(MapDownloadService::class.java)

        return if (isTrackingEnabled()) MapDownloadServiceWrapper(service, performanceTracker) else service
    }


}
