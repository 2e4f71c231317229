/*
 * Chooses the browser matcher and base URL for auth. Instance properties are used only when the
 * client has an instance URL and the matching AppSettings flag is on. In every other case,
 * including a null config result, it falls back to values from AppSettings.
 */
package com.zennetec.sdk.auth

import app.support.AppSettings
import com.zennetec.sdk.RestClient
import app.support.ServiceConfig
import net.openid.appauth.browser.BrowserMatcher
import javax.inject.Inject

class RequestConfig @Inject constructor(
    private val appConfigManager: AppSettings,
    private val serviceNow: RestClient,
) {

    /**
     * This falls back to getCache() when there is no instance URL, when isLoggingEnabled is false,
     * or when create or its endpoint is null.
     */
    fun getBrowserMatcher(): BrowserMatcher = if (serviceNow.instanceUrl == null) {
        appConfigManager.getCache()
    } else {
        if (appConfigManager.isLoggingEnabled()) {
            ServiceConfig.create(serviceNow.properties?.authenticationBrowser)?.endpoint
                ?: appConfigManager.getCache()
        } else {
            appConfigManager.getCache()
        }
    }

    /**
     * Same shape as getBrowserMatcher but gated by isAnalyticsEnabled; the last fallback is
     * getDeviceId, or "" when that is null.
     */
    fun resolveBaseUrl(): String = if (serviceNow.instanceUrl == null) {
        appConfigManager.getDeviceId() ?: ""
    } else {
        if (appConfigManager.isAnalyticsEnabled()) {
            ServiceConfig.create(
                serviceNow.properties?.externalBrowser,
            )?.baseUrl ?: (appConfigManager.getDeviceId() ?: "")
        } else {
            appConfigManager.getDeviceId() ?: ""
        }
    }
}
