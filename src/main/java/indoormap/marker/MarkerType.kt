/*
 * Fixes the image name each ResolvedMarker kind reports through MarkerImage.imageName.
 */
package indoormap.marker

enum class MarkerType(val imageName: String) {
    DestinationPin("destinationPin"),
    EditStartLocation("editStartLocation"),
    FentelinStartLocation("fentelinStartLocation"),
    UserLocationButton("userLocationButton"),
    DestinationLocationButton("destinationLocationButton")
}
