/*
 * Three map screen stages, from destination overview to active navigation.
 */
package app.indoormap2

enum class MapViewMode {
    DESTINATION_OVERVIEW, ROUTE_OVERVIEW, NAVIGATION_STARTED
}
