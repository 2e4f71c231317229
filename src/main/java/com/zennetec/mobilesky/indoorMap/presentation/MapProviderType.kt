package com.zennetec.mobilesky.indoorMap.presentation

import android.os.Parcelable
import com.zennetec.sdk.rest.models.custom_map.MapProvider
import kotlinx.parcelize.Parcelize

/**
 * Represents the type of map provider. It will determine what indoor mapping engine to use
 * for rendering an indoor map
 *
 * @property type Lowercase identifier of the map provider.
 */
@Parcelize
enum class MapProviderType(private val type: String) : Parcelable {
    /**
     * The type string is private and is never read by the mapping below.
     */
    ServiceNow("servicenow"),
    DalroRix("dalrorix");

    companion object {
        /**
         * The when has no else branch, so a new MapProvider value will not compile until it is
         * mapped here.
         */
        fun MapProvider.fromMapProvider(): MapProviderType {
            return when(this) {
                MapProvider.ServiceNow -> ServiceNow
                MapProvider.DalroRix -> DalroRix
            }
        }
    }
}
