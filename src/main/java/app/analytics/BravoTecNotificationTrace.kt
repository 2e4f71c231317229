/*
 * Singleton Firebase trace "BravoTec_Notification", included in the debug drawer.
 */
package app.analytics

object BravoTecNotificationTrace :
    PerformanceTrace2("BravoTec_Notification", isVisibleForDebugDrawer = true)
