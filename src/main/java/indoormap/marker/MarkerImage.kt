/*
 * Models the images the indoor map draws as markers, each carrying an imageName. PresetMarkerImage
 * subclasses are fixed singletons that pair a name with a drawable resource id, which a loader
 * such as ResourceImageLoader turns into a Drawable or Bitmap. ResolvedMarker subclasses instead
 * hold an already-built Bitmap and take their name from a MarkerType, so their names are shared
 * with that enum rather than stated per class.
 */
package indoormap.marker

import android.graphics.Bitmap

sealed class MarkerImage(val imageName: String) {

    /**
     * imageRes is an Android drawable resource id; ResourceImageLoader returns a failure if it
     * cannot be resolved to a drawable.
     */
    sealed class PresetMarkerImage(imageName: String, val imageRes: Int) :
        MarkerImage(imageName = imageName) {

        object AvailablePattern :
            PresetMarkerImage(imageName = "availablePattern", imageRes = com.zennetec.mobilesky.R.drawable.available_pattern)

        object AvailableSpace :
            PresetMarkerImage(imageName = "availableSpace", imageRes = com.zennetec.mobilesky.R.drawable.space_available_element_static)

        object AvailableAndSelectedSpaceCheckmark :
            PresetMarkerImage(imageName = "availableAndSelectedSpaceCheckmark", imageRes = com.zennetec.mobilesky.R.drawable.available_and_selected_space_check_mark)

        object StartLocationMarkerStatic : PresetMarkerImage(imageName = "start_location_marker_static", imageRes = com.zennetec.mobilesky.R.drawable.start_location_marker_static)

        object StartLocationMarkerThemed : PresetMarkerImage(imageName = "start_location_marker_themed", imageRes = com.zennetec.mobilesky.R.drawable.start_location_marker_themed)

        object FentelinStartLocationMarkerStatic : PresetMarkerImage(imageName = "fentelinStartLocationMarkerStatic", imageRes = com.zennetec.mobilesky.R.drawable.fentelin_start_location_marker_static)

        object FentelinStartLocationMarkerThemed : PresetMarkerImage(imageName = "fentelinStartLocationMarkerThemed", imageRes = com.zennetec.mobilesky.R.drawable.fentelin_start_location_marker_themed)

        object UserLocationButtonThemeable : PresetMarkerImage(imageName = "userLocationButtonThemeable", imageRes = com.zennetec.mobilesky.R.drawable.user_location_button_themeable)

        object DestinationLocationButtonThemeable : PresetMarkerImage(imageName = "destinationLocationButtonThemeable", imageRes = com.zennetec.mobilesky.R.drawable.destination_location_button_themeable)

        object DestinationPinThemeColor : PresetMarkerImage(imageName = "destinationPinThemeColor", imageRes = com.zennetec.mobilesky.R.drawable.destination_pin_theme_color)

        object DestinationPinStatic : PresetMarkerImage(imageName = "destinationPinStatic", imageRes = com.zennetec.mobilesky.R.drawable.destination_pin_static)
    }

    /**
     * markerType is used only to supply the inherited imageName, so for example DestinationPin
     * reports "destinationPin", not the preset name "destinationPinStatic".
     */
    sealed class ResolvedMarker(
        private val markerType: MarkerType,
        open val bitmap: Bitmap,
    ): MarkerImage(markerType.imageName) {

        /**
         * Because markerType is a superclass constructor argument and not a data property,
         * equality and hashCode of these data classes depend only on bitmap.
         */
        data class DestinationPin(override val bitmap: Bitmap) : ResolvedMarker(MarkerType.DestinationPin, bitmap)

        data class DestinationLocationButton(override val bitmap: Bitmap) :
            ResolvedMarker(MarkerType.DestinationLocationButton, bitmap)

        data class EditStartLocation(override val bitmap: Bitmap) : ResolvedMarker(MarkerType.EditStartLocation, bitmap)

        data class UserLocationButton(override val bitmap: Bitmap) : ResolvedMarker(MarkerType.UserLocationButton, bitmap)

        data class FentelinStartLocation(override val bitmap: Bitmap) : ResolvedMarker(MarkerType.FentelinStartLocation, bitmap)

    }
}
