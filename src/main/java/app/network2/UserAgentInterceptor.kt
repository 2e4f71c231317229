package app.network2

import app.support.AppSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the app's "User-Agent" header (AppSettings.getUserAgent) on every request.
 */
class UserAgentInterceptor @javax.inject.Inject constructor(
    private val appSettings: AppSettings,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Replaces the User-Agent OkHttp would send instead of adding a second one.
        val request = chain.request()
                .newBuilder()
                .header("User-Agent", appSettings.getUserAgent())
                .build()
        return chain.proceed(request)
    }
}
