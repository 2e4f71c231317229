/*
 * Singleton trace "FetchAllFavorites", reported to Firebase and shown in the drawer.
 */
package app.analytics

object FetchAllFavoritesTrace : PerformanceTrace2("FetchAllFavorites", isVisibleForDebugDrawer = true)
