package indoor

import agnostic.IndoorMapFloor
import com.alrirex.android.sdk.IALocation

/**
 * The user's position from the indoor location provider; [indoorMapFloor] is null outdoors.
 */
data class IndoorLocation(
    val latitude: Double,
    val longitude: Double,
    val indoorMapFloor: IndoorMapFloor?,
) {
    companion object {
        /**
         * Copies a fix from the AlriRex SDK. The SDK reports only a floor level number, not the map
         * engine's floor id, so [indoorMapFloor] stays null here.
         */
        fun fromIALocation(iaLocation: IALocation): IndoorLocation =
            IndoorLocation(iaLocation.latitude, iaLocation.longitude, null)
    }
}
