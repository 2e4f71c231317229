package app.indoormap.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

/**
 * The instance's indoor map: the map engine's view ([VenueMapView], the stand-in of MapLibre's
 * view), which the map's controller draws the venue's floors, places and routes on.
 */
@SuppressLint("ViewConstructor")
class IndoorMapView(context: Context) : FrameLayout(context) {

    val venueMap = VenueMapView(context)

    init {
        addView(venueMap, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
