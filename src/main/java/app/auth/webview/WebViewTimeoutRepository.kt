package app.auth.webview

import app.di.span.CacheProvider
import javax.inject.Inject

/**
 * Store and retrieve the web view timeout from the device trust pre-auth payload.
 */
class WebViewTimeoutRepository @Inject constructor(
    private val cacheProvider: CacheProvider
) {
    /**
     * Persist the timeout; null removes the cached value.
     */
    suspend fun saveTimeout(timeout: Long?) {
        if (timeout == null) {
            cacheProvider.removeCache(CACHE_NAME)
            return
        }
        cacheProvider.getCache(CACHE_NAME)?.putLong(TIMEOUT_KEY, timeout)
    }

    companion object {
        private const val CACHE_NAME = "adaptive_auth_webview_timeout"
        private const val TIMEOUT_KEY = "timeout"
    }
}
