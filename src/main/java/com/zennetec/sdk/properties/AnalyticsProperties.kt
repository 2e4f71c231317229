package com.zennetec.sdk.properties

import com.zennetec.sdk.rest.responces.AppseeConsentRequirements

/**
 * Nullable fields let a missing JSON key arrive as null; the repo treats a null enabled flag as
 * false, so the defaults here apply only when constructed in code.
 */
data class AnalyticsProperties(
    @ca.c("AnalyticsEnabled")
    val isAnalyticsEnabled: Boolean? = false,
    @ca.c("PerformanceMonitoringEnabled")
    val performanceMonitoringEnabled: Boolean? = true,
    @ca.c("EndpointUrl")
    val endpointUrl: String? = null,
    @ca.c("ApiKey")
    val apiKey: String? = null,
    @ca.c("ApiAuth")
    val apiAuth: String? = null,
    @ca.c("InstanceId")
    val instanceId: String? = null,
    @ca.c("VideoSettings")
    val videoSettings: List<VideoSettings?>? = null,
    @ca.c("ConsentSettings")
    val consentSettings: AppseeConsentRequirements? = null,
    @ca.c("SendTo")
    val sendTo: String? = null,
    @ca.c("ApplicationSysId")
    val applicationSysId: String? = null,
)
