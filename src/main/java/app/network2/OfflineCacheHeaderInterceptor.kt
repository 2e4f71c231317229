/*
 * Tags every outgoing request with whether the session has offline caching enabled.
 */
package app.network2

import com.zennetec.sdk.ChatSession
import okhttp3.Response
import okhttp3.Interceptor

class OfflineCacheHeaderInterceptor @javax.inject.Inject constructor(private val environment: ChatSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The flag is read on each request, and header() replaces any earlier value with "true" or
        // "false".
        val request = chain.request().newBuilder()
            .header("Offline-Cache-Available", environment.isOfflineEnabled().toString())
            .build()
        return chain.proceed(request)
    }
}
