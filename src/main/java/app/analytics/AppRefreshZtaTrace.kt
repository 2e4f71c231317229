/*
 * Singleton trace reported as "AppRefresh_ZTA" and shown in the debug drawer.
 */
package app.analytics

object AppRefreshZtaTrace : PerformanceTrace2("AppRefresh_ZTA", isVisibleForDebugDrawer = true)
