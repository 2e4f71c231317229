package indoormap.location

import app.result.successUnit
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locationmodels.LocationProviderType
import indoor.location.providers.LocationProvider
import indoor.location.providers.NoOpLocationProvider
import indoormap.location.LocationState
import indoormap.location.StatusState

/**
 * Default implementation of the [IndoorLocationManager] interface.
 *
 * Manages location tracking and core location state.
 *
 * @param locationProviderFactory the factory to use to create location providers.
 */
@Suppress("TooManyFunctions")
class IndoorLocationManagerImpl(
    private val locationProviderFactory: LocationProviderFactory,
) : IndoorLocationManager {
    /**
     * Starts as a no-op provider so stopTracking can run before any startTracking without a null
     * check.
     */
    private var locationProvider: LocationProvider = NoOpLocationProvider()
    /**
     * Both job handles are null whenever no provider flows are being collected; stopTracking
     * resets them to null.
     */
    private var locationJob: Job? = null
    private var statusJob: Job? = null

    /**
     * StateFlow keeps only the latest value and drops equal consecutive states, so collectors see
     * Initial until the first provider update.
     */
    private val locationFlow = MutableStateFlow<LocationState>(LocationState.Initial)
    private val statusFlow = MutableStateFlow<StatusState>(StatusState.Initial)

    /**
     * The current location state from the location provider.
     */
    override val locationState: StateFlow<LocationState> = locationFlow

    /**
     * The current status state from the location provider.
     */
    override val statusState: StateFlow<StatusState> = statusFlow

    /**
     * Starts tracking the location using the [locationProviderType] provided.
     *
     * @param locationProviderType the type of provider to use for tracking.
     * @param coroutineScope the coroutine scope to use for the tracking.
     *
     * @return result of starting to track location.
     */
    override suspend fun startTracking(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
    ): Result<Unit> = locationProviderFactory.createLocationProvider(locationProviderType, coroutineScope)
        .mapCatching { provider -> initializeLocationProvider(provider, coroutineScope) }

    /**
     * Stops tracking the location.
     *
     * @return result of stopping to track location.
     */
    override fun stopTracking(): Result<Unit> {
        // Collection is cancelled before the provider stops, so updates emitted during shutdown
        // are not pushed into the state flows. Calling this twice is harmless because the jobs are
        // cleared.
        locationJob?.cancel()
        locationJob = null
        statusJob?.cancel()
        statusJob = null
        locationProvider.stopTracking()
        return Result.successUnit()
    }

    /**
     * The IOException is declared for the provider's startTracking; mapCatching in startTracking
     * turns it into a failed Result.
     */
    @Throws(IOException::class)
    private fun initializeLocationProvider(
        locationProvider: LocationProvider,
        coroutineScope: CoroutineScope,
    ) {
        // The previous provider and jobs are replaced without being stopped, so stopTracking
        // should be called before starting again or the old collectors keep running in their
        // scope.
        this.locationProvider = locationProvider

        // Collection is launched before startTracking so that no early location or heading
        // emission is missed.
        locationJob = locationProvider.locations
            .onEach { locationFlow.emit(LocationState.Update(it)) }
            .launchIn(coroutineScope)

        // Headings feed the status state, not the location state.
        statusJob = locationProvider.headings
            .onEach { statusFlow.emit(StatusState.Update(it)) }
            .launchIn(coroutineScope)

        locationProvider.startTracking()
    }
}
