/*
 * Singleton trace "FetchFavoriteScreenContent", Firebase-backed and listed in the debug drawer.
 */
package app.analytics

object FetchFavoriteScreenContentTrace : PerformanceTrace2("FetchFavoriteScreenContent", isVisibleForDebugDrawer = true)
