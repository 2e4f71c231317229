/*
 * Maps location names to text shown to the user. Fixed labels come from string resources, and
 * map-provided names are passed through unchanged.
 */
package branoren

import android.content.res.Resources
import com.zennetec.lang.R
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

/** Implementation of [LocationLabelProvider] that provides the labels from string resources. */
class ResourceLocationLabelProvider(private val resources: Resources) : LocationLabelProvider {
    /**
     * Looked up from resources on each read rather than cached.
     */
    override val startLabel: String
        get() = resources.getString(R.string.common_start)

    override val endLabel: String
        get() = resources.getString(R.string.common_end)

    override fun getLabel(locationName: LocationName): String =
            when (locationName) {
                LocationName.YourLocationName ->
                    resources.getString(R.string.common_user_location)
                // This label comes from a different R class than the other labels in this file.
                LocationName.UnknownLocationName ->
                    resources.getString(com.zennetec.mobilesky.R.string.indoor_maps_my_pinned_location)
                is LocationName.MapProvidedLocationName -> locationName.name
            }
}
