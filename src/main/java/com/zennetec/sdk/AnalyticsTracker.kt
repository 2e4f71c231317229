/*
 * Contract for marking the start and stop of a named trace. Start can carry attributes, and both
 * calls default to isApi true and hidden from the debug drawer.
 */
package com.zennetec.sdk

import app.analytics.TraceAttribute2 as TraceAttribute

interface AnalyticsTracker {
    fun trackStop(name: String, isApi: Boolean = true, isVisibleForDebugDrawer: Boolean = false)
    fun trackStart(
            name: String,
            attributes: Map<TraceAttribute, String> = emptyMap(),
            isApi: Boolean = true,
            isVisibleForDebugDrawer: Boolean = false)
}
