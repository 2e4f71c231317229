/*
 * Singleton trace reported as "AppRefresh_InstanceUpgrade" and listed in the debug drawer.
 */
package app.analytics

object AppRefreshInstanceUpgradeTrace : PerformanceTrace2("AppRefresh_InstanceUpgrade", isVisibleForDebugDrawer = true)
