/*
 * Optional route styling for start and end markers and three lines, each defaulting to null.
 */
package app.map

data class DirectionOptions(
    val startMarkerOptions: MarkerOptions2? = null,
    val endMarkerOptions: MarkerOptions2? = null,
    val backgroundLineOptions: LineOptions? = null,
    val foregroundLineOptions: LineOptions? = null,
    val progressLineOptions: LineOptions? = null,
)
