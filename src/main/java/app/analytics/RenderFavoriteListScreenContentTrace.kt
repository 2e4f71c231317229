/*
 * Singleton Firebase trace "RenderFavoriteListScreenContent", listed in the debug drawer.
 */
package app.analytics

object RenderFavoriteListScreenContentTrace :
    PerformanceTrace2("RenderFavoriteListScreenContent", isVisibleForDebugDrawer = true)
