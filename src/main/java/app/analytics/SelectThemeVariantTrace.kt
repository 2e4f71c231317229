/*
 * Singleton Firebase trace "SelectThemeVariant", listed in the debug drawer.
 */
package app.analytics

object SelectThemeVariantTrace : PerformanceTrace2("SelectThemeVariant", isVisibleForDebugDrawer = true)
