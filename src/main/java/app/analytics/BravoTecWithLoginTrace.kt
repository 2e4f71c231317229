/*
 * Singleton Firebase trace "BravoTec_WithLogin", visible in the debug drawer.
 */
package app.analytics

object BravoTecWithLoginTrace : PerformanceTrace2("BravoTec_WithLogin", isVisibleForDebugDrawer = true)
