package app.auth.device

import app.di.span.CacheProvider
import javax.inject.Inject

/**
 * Store and retrieve device trust capability based on the device trust pre-auth payload.
 */
class DeviceTrustEnabledRepository @Inject constructor(
    private val cacheProvider: CacheProvider
) {
    /**
     * Return the cached device trust enabled flag
     */
    suspend fun isDeviceTrustEnabled(): Boolean {
        return cacheProvider.getCache(CACHE_NAME)
            ?.getBoolean(ENABLED_KEY)
            ?: false
    }

    /**
     * Persist the device trust enabled flag
     */
    suspend fun setEnabled(isEnabled: Boolean?) {
        // Anything other than true, including null, removes the whole cache instead of storing
        // false, so reads fall back to false.
        if (isEnabled != true) {
            clearEnabled()
            return
        }

        // If the cache cannot be obtained the flag is silently not written and later reads return
        // false.
        val cache = cacheProvider.getCache(CACHE_NAME) ?: return
        cache.putBoolean(ENABLED_KEY, true)
    }

    /**
     * Remove the device trust enabled flag
     */
    suspend fun clearEnabled() {
        cacheProvider.removeCache(CACHE_NAME)
    }

    companion object {
        private const val CACHE_NAME = "adaptive_auth_device_trust_enabled"
        private const val ENABLED_KEY = "enabled"
    }
}
