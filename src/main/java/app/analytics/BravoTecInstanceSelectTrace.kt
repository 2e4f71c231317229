/*
 * Singleton Firebase trace "BravoTec_InstanceSelect", listed in the debug drawer.
 */
package app.analytics

object BravoTecInstanceSelectTrace : PerformanceTrace2("BravoTec_InstanceSelect", isVisibleForDebugDrawer = true)
