/*
 * Singleton trace "OpenSelreVanScreen", Firebase-backed and shown in the debug drawer.
 */
package app.analytics

object OpenSelreVanScreenTrace : PerformanceTrace2("OpenSelreVanScreen", isVisibleForDebugDrawer = true)
