/*
 * Immutable pairing of one analytics event name with its property map.
 */
package com.zennetec.sdk.analytics

data class AnalyticsStagingItem(val eventName: String, val properties: Map<String, Any?>)
