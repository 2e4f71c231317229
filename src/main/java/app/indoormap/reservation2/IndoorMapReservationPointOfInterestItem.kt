/*
 * Holds one point of interest row's identifiers plus whether that row is drawn as selected.
 */
package app.indoormap.reservation2

data class IndoorMapReservationPointOfInterestItem(
    val id: String,
    val placeId: String,
    val floorId: String,
    val isSelected: Boolean
)
