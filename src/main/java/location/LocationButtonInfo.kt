package location

import android.graphics.Bitmap

/**
 * What the location button shows: the element it moves the camera to and the marker image drawn on it.
 */
data class LocationButtonInfo(
    val location: LocationTarget,
    val bitmap: Bitmap,
)
