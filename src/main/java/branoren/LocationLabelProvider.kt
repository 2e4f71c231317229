package branoren

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

/**
 * Provides labels for start, end and named locations.
 */
interface LocationLabelProvider {
    /**
     * Start and end labels are read each time, so they follow the current resources.
     */
    val startLabel: String

    val endLabel: String

    fun getLabel(locationName: LocationName): String
}
