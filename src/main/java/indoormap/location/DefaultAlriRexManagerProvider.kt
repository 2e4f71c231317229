package indoormap.location

import android.content.Context
import androidx.core.os.bundleOf
import com.alrirex.android.sdk.IALocationManager
import locationmodels.LocationProviderType
import app.mapconfig.MapDefaults

/**
 * Default implementation of [AlriRexManagerProvider].
 *
 * Creates instances of the AlriRex [com.alrirex.android.sdk.IALocationManager] using the
 * provided context, storage, and configuration.
 *
 * @param context the Android context.
 * @param secureAlriRexStorage the secure storage implementation for AlriRex.
 * @param indoorMapDefaultConfigurationProvider the map configuration provider.
 */
class DefaultAlriRexManagerProvider(
    private val context: Context,
    private val secureAlriRexStorage: AlriRexStorageImpl,
    private val indoorMapDefaultConfigurationProvider: MapDefaults,
) : AlriRexManagerProvider {

    /**
     * Creates a new AlriRex location manager.
     *
     * @param locationProviderType the AlriRex provider type holding the API credentials.
     * @return the result of creating the AlriRex location manager.
     */
    override fun createLocationManager(
        locationProviderType: LocationProviderType.AlriRex,
    ): Result<IALocationManager> = runCatching {
        // Pass the API key and secret of the location provider type as extras
        val bundle = bundleOf(
            "com.alrirex.android.sdk.intent.extras.apiKey" to locationProviderType.apiKey,
            "com.alrirex.android.sdk.intent.extras.apiSecret" to locationProviderType.apiSecret,
        )

        // Create location manager instance passing the secure storage
        val iALocationManager = IALocationManager.create(context, bundle, secureAlriRexStorage)

        // Lock positioning indoors according to the default configuration
        iALocationManager.lockIndoors(indoorMapDefaultConfigurationProvider.getRoutePolicy().showRouteAllFloors)

        // Any exception thrown by create or lockIndoors is caught by runCatching and returned as a
        // failure, so callers must check the Result rather than expect a throw. Positioning is
        // locked indoors only when the route policy shows routes on all floors; the flag is passed
        // straight through.
        iALocationManager
    }
}
