/*
 * Gson-mapped analytics configuration payload. Each property binds to the capitalized JSON key
 * named in its @SerializedName, and every property is nullable, so readers such as
 * AnalyticsPropertiesRepo.applyProperty supply their own fallback when a value is null.
 */
package com.zennetec.sdk.properties

import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.google.gson.annotations.SerializedName

/**
 * The repo reads only the Android entry of videoSettings.
 */
data class AnalyticsProperties(
    @SerializedName("AnalyticsEnabled")
    val isAnalyticsEnabled: Boolean? = false,
    @SerializedName("PerformanceMonitoringEnabled")
    val performanceMonitoringEnabled: Boolean? = true,
    @SerializedName("EndpointUrl")
    val endpointUrl: String? = null,
    @SerializedName("ApiKey")
    val apiKey: String? = null,
    @SerializedName("ApiAuth")
    val apiAuth: String? = null,
    @SerializedName("InstanceId")
    val instanceId: String? = null,
    @SerializedName("VideoSettings")
    val videoSettings: List<VideoSettings?>? = null,
    @SerializedName("ConsentSettings")
    val consentSettings: AppseeConsentRequirements? = null,
    @SerializedName("SendTo")
    val sendTo: String? = null,
    @SerializedName("ApplicationSysId")
    val applicationSysId: String? = null,
)
