/*
 * Singleton trace "FetchSelreVanScreenContent", Firebase-backed and visible in the debug drawer.
 */
package app.analytics

object FetchSelreVanScreenContentTrace :
    PerformanceTrace2("FetchSelreVanScreenContent", isVisibleForDebugDrawer = true)
