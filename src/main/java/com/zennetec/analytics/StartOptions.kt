/*
 * Holds the optional settings for starting analytics as one immutable value; every property
 * defaults to null, so a caller sets only the ones it needs by name and can derive variants with
 * copy.
 */
package com.zennetec.analytics

import com.zennetec.analytics.valk.ISNAnalyticsAuthTokenProvider
import okhttp3.CookieJar

data class StartOptions(
    val serverEndpoint: String? = null,
    val trackingConsent: SNAnalyticsTrackingLevel? = null,
    val userId: String? = null,
    val configurations: Map<String, Any>? = null,
    val domainId: String? = null,
    val domainName: String? = null,
    val authTokenProvider: ISNAnalyticsAuthTokenProvider? = null,
    val instanceURL: String? = null,
    val host: String? = null,
    val sendTo: String? = null,
    val appSysId: String? = null,
    val instanceName: String? = null,
    val instanceId: String? = null,
    val jSessionId: String? = null,
    val cookieJar: CookieJar? = null
)
