/*
 * Singleton trace "OpenFavorites", reported to Firebase and listed in the drawer.
 */
package app.analytics

object OpenFavoritesTrace : PerformanceTrace2("OpenFavorites", isVisibleForDebugDrawer = true)
