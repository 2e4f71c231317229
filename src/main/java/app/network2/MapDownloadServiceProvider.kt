/*
 * Builds the map download service from injected Retrofit and OkHttp builders and, because
 * isTrackingEnabled returns true, hands out the traced wrapper.
 */
package app.network2

import com.zennetec.sdk.AnalyticsTracker

/**
 * Provider for the [MapDownloadService].
 */
class MapDownloadServiceProvider @javax.inject.Inject constructor(
    private val retrofitBuilder: retrofit2.Retrofit.Builder,
    private val okHttpClientBuilder: okhttp3.OkHttpClient.Builder,
    private val performanceTracker: AnalyticsTracker?,
) : javax.inject.Provider<MapDownloadService> {

    private fun isTrackingEnabled() = true

    override fun get(): MapDownloadService {

        val okHttpClient = okHttpClientBuilder
            .build()

        // Retrofit needs a base URL to build, but downloadMap passes an absolute URL via @Url,
        // which replaces this base.
        val service = retrofitBuilder.baseUrl("https://www.platform.example/")
            .client(okHttpClient)
            .build()
            .create(MapDownloadService::class.java)

        return if (isTrackingEnabled()) MapDownloadServiceWrapper(service, performanceTracker) else service
    }


}
