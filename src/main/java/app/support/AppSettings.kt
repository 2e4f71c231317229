package app.support

import android.content.Context

/**
 * Application-wide configuration values and storage operations.
 */
interface AppSettings {
    fun getBaseUrl(): String
    fun isDebugMode(): Boolean
    fun isTestMode(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun isCrashReportingEnabled(): Boolean
    fun clearStorage(context: Context)
    fun getVersionName(): String
    /**
     * A null return is distinct from false, meaning no opt-in choice has been recorded.
     */
    fun getDeveloperOptIn(): Boolean?
    fun getDeviceId(): String
    fun isLoggingEnabled(): Boolean
    fun getUserAgent(): String
    fun isOfflineEnabled(): Boolean
    /** The browser matcher for sign-in from the managed configuration (its authentication browser). */
    fun getCache(): net.openid.appauth.browser.BrowserMatcher
}
