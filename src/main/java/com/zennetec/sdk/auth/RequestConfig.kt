package com.zennetec.sdk.auth

import app.support.AppSettings
import com.zennetec.sdk.RestClient
import network.Endpoint
import service.ServiceConfig
import javax.inject.Inject

internal class RequestConfig @Inject constructor(
    private val appConfigManager: AppSettings,
    private val serviceNow: RestClient,
) {

    /**
     * Without an instance URL, the cached endpoint is always used. Otherwise, when logging is
     * enabled, the endpoint comes from the instance's authenticationBrowser property. The cache is
     * used when that yields null.
     */
    fun resolveEndpoint(): Endpoint = if (serviceNow.instanceUrl == null) {
        appConfigManager.cache
    } else {
        if (appConfigManager.isLoggingEnabled) {
            ServiceConfig.create(serviceNow.properties?.authenticationBrowser)?.endpoint
                ?: appConfigManager.cache
        } else {
            appConfigManager.cache
        }
    }

    /**
     * Same pattern, using externalBrowser and the analytics flag. The final fallback is deviceId,
     * or "" when deviceId is null.
     */
    fun resolveBaseUrl(): String = if (serviceNow.instanceUrl == null) {
        appConfigManager.deviceId ?: ""
    } else {
        if (appConfigManager.isAnalyticsEnabled) {
            ServiceConfig.create(
                serviceNow.properties?.externalBrowser,
            )?.baseUrl ?: (appConfigManager.deviceId ?: "")
        } else {
            appConfigManager.deviceId ?: ""
        }
    }
}
