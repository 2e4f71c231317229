/*
 * Pairs the current map view mode with whether accessibility is on.
 */
package app.indoormap2

data class CustomMapViewState(val customMapMode: MapViewMode, val accessibility: Boolean)
