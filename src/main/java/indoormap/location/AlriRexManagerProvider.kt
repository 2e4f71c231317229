package indoormap.location

import com.alrirex.android.sdk.IALocationManager
import locationmodels.LocationProviderType

/**
 * Provides AlriRex location manager instances.
 */
interface AlriRexManagerProvider {
    /**
     * Creates a new AlriRex location manager.
     *
     * @param locationProviderType the AlriRex provider type holding the API credentials.
     * @return the result of creating the AlriRex location manager.
     */
    fun createLocationManager(locationProviderType: LocationProviderType.AlriRex): Result<IALocationManager>
}
