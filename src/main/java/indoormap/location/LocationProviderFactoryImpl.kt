package indoormap.location

import android.content.res.AssetManager
import kotlinx.coroutines.CoroutineScope
import locationmodels.LocationProviderType
import app.mapconfig.MapDefaults
import indoor.location.providers.AlriRexLocationProvider
import indoor.location.providers.LocationProvider
import indoor.location.providers.NoOpLocationProvider
import indoor.location.providers.SimulatedLocationProvider

/**
 * Default implementation of [LocationProviderFactory].
 *
 * Creates location providers
 *
 * @param alriRexLocationManagerProvider the provider for creating AlriRex location manager instances.
 * @param assetManager the asset manager for loading simulated location asset files.
 * @param indoorMapDefaultConfigurationProvider the provider for map default configuration.
 */
class LocationProviderFactoryImpl(
    private val alriRexLocationManagerProvider: AlriRexManagerProvider,
    private val assetManager: AssetManager,
    private val indoorMapDefaultConfigurationProvider: MapDefaults,
) : LocationProviderFactory {
    /**
     * Creates a location provider based on the provided [LocationProviderType].
     *
     * @param locationProviderType the type of location provider to create.
     * @param coroutineScope the coroutine scope to use for the location provider.
     *
     * @return the result of creating the location provider.
     */
    override fun createLocationProvider(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
    ): Result<LocationProvider> = when (locationProviderType) {
        is LocationProviderType.AlriRex -> Result.success(
            AlriRexLocationProvider(
                alriRexLocationManagerProvider = alriRexLocationManagerProvider,
                locationProviderType = locationProviderType,
                coroutineScope = coroutineScope,
            ),
        )

        is LocationProviderType.Simulated -> Result.success(
            SimulatedLocationProvider(
                assetManager = assetManager,
                simulatedRouteFileName = locationProviderType.routeFileName,
                indoorMapDefaultConfigurationProvider = indoorMapDefaultConfigurationProvider,
                coroutineScope = coroutineScope,
            ),
        )

        // NoOp is matched by equality, which suggests an object; the when must stay exhaustive so
        // that a new provider type forces a new branch here. Every branch currently succeeds, so a
        // failure can only come from a later step.
        LocationProviderType.NoOp -> Result.success(NoOpLocationProvider())
    }
}
