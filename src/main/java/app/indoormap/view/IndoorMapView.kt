package app.indoormap.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.indoormap3.IndoorMapInitializer
import com.zennetec.indoormap.repository.MapRepository
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

/**
 * The instance's indoor map: the map engine's view ([VenueMapView], the stand-in of MapLibre's
 * view), which the map's controllers draw the venue's floors, places and routes on, and the
 * controller the screens drive it with for a map template.
 */
@SuppressLint("ViewConstructor")
class IndoorMapView(
    context: Context,
    mapRepository: MapRepository,
    indoorMapTemplateModel: IndoorMapTemplateModel,
) : FrameLayout(context) {

    val venueMap = VenueMapView(context)

    val mapController: IndoorMapInitializer =
        IndoorMapViewController(venueMap, mapRepository, indoorMapTemplateModel as? IndoorMapTemplateModel.Template)

    init {
        addView(venueMap, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The map accessibility setting for patterns: the floors are drawn hatched. */
    fun showPatterns(visible: Boolean) = venueMap.setPatterned(visible)
}
