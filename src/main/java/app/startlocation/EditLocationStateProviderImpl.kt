/*
 * Turns the map controller's edit-location domain states into presentation states and publishes
 * them through a StateFlow for the view. initializeMap must run before anything else: it fills the
 * two lateinit properties and starts collecting the controller's state stream in the caller's
 * scope. Each new domain state is converted by convertToPresentationState and written into the
 * flow. The loaded variants combine accessibility settings, the themed marker and the template's
 * location-provider info, and any failure along that chain turns into an error state.
 * handleStateChange lets the view start location tracking or report a failed setup.
 */
package app.startlocation

import android.content.Context
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.contract.EditStartLocationContent
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel.Companion.fromDomain
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding.Companion.fromDomain
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFailure
import accessibility.MapAccessibilitySettings
import app.indoormap3.IndoorMapInitializer
import editlocation.domain.state.EditLocationState
import indoormap.marker.MarkerImage.ResolvedMarker
import indoormap.theme.IndoorMapThemedAssetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class EditLocationStateProviderImpl(
    private val context: Context,
    private val accessibilityRepository: MapAccessibilitySettings,
    private val indoorMapThemedAssetProvider: IndoorMapThemedAssetProvider
) : StartLocationViewModel {
    /**
     * Set only by initializeMap; reading it earlier, for example through handleStateChange, throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var mapController: IndoorMapInitializer

    /**
     * Read by hasProvidedLocation on every conversion, so it must be assigned before the
     * collection below starts emitting.
     */
    override lateinit var indoorMapTemplate: IndoorMapTemplateModel.Content

    /**
     * Holds Empty until the first domain state is converted or a failure event arrives.
     */
    private val state: MutableStateFlow<EditStartLocationState> =
        MutableStateFlow(EditStartLocationState.Empty)

    override fun getState(): StateFlow<EditStartLocationState> = state

    override fun initializeMap(
        coroutineScope: CoroutineScope,
        mapController: IndoorMapInitializer,
        indoorMapTemplateModel: IndoorMapTemplateModel.Content
    ) {
        this.mapController = mapController
        this.indoorMapTemplate = indoorMapTemplateModel

        // distinctUntilChanged compares the raw emissions, so repeated equal states are not
        // converted again; emissions that are not EditLocationState are dropped. Each conversion
        // suspends inside onEach, so states are processed one at a time in arrival order for as
        // long as coroutineScope is active.
        mapController.observeState()
            .distinctUntilChanged()
            .filterIsInstance<EditLocationState>()
            .onEach { state.value = it.convertToPresentationState() }
            .launchIn(coroutineScope)
    }

    override suspend fun handleStateChange(event: StartLocationViewState) {
        when (event) {
            is StartLocationViewState.ShowProvidedLocationOnMap -> handleShowProvidedLocationOnMap(
                event
            )

            is StartLocationViewState.InitializationFailure -> {
                // The event's exception is stored as is, unlike conversion errors, which
                // toFailureState wraps.
                state.value = EditStartLocationState.Error.Failure(event.exception)
            }
        }
    }

    private suspend fun handleShowProvidedLocationOnMap(event: StartLocationViewState.ShowProvidedLocationOnMap) {
        // Tracking runs in the scope carried by the event, not in the scope given to
        // initializeMap.
        mapController.startLocationTracking(
            event.locationProviderType,
            event.coroutineScope
        )
    }

    private suspend fun EditLocationState.convertToPresentationState(): EditStartLocationState {
        // Empty and Failed map directly. Each loaded variant builds a Result, and getOrElse turns
        // any exception from loading settings, resolving the marker or reading resources into an
        // error state instead of letting it end the collector.
        return when (this) {
            is EditLocationState.Empty -> toEmptyState(this)
            is EditLocationState.Failed -> toFailedState(this)
            is EditLocationState.Loaded.InBuilding.Selecting -> toSelectingState(this).getOrElse {
                toFailureState(
                    it
                )
            }

            is EditLocationState.Loaded.InBuilding.Located -> toLocatedState(this).getOrElse {
                toFailureState(
                    it
                )
            }

            is EditLocationState.Loaded.OutsideBuilding.Pinned -> toPinnedLocationState(this).getOrElse {
                toFailureState(
                    it
                )
            }

            is EditLocationState.Loaded.OutsideBuilding.Provided -> toProvidedLocationState(this).getOrElse {
                toFailureState(
                    it
                )
            }
        }
    }

    /**
     * The first mapCatching pairs the settings with the marker. Calling getOrThrow there turns a
     * failed marker Result into a failure of the whole chain, so the second step only runs with
     * both values present.
     */
    private suspend fun toLocatedState(state: EditLocationState.Loaded.InBuilding.Located): Result<EditStartLocationContent.InBuilding.Located> {
        return accessibilityRepository.loadSettings()
            .mapCatching { accessibility -> accessibility to resolvedMarker().getOrThrow() }
            .mapCatching { (accessibility, marker) ->
                EditStartLocationContent.InBuilding.Located(
                    accessibility = accessibility,
                    building = state.building.fromDomain(),
                    floorId = state.floor.fromDomain(true),
                    floorIds = state.floors.map {
                        // Only the floor equal to state.floor is flagged as selected; with floors
                        // [G, 1, 2] and state.floor 1, just 1 gets selected = true.
                        it.fromDomain(
                            selected = it == state.floor
                        )
                    },
                    hasProvidedLocation = hasProvidedLocation(),
                    resolvedMarker = marker
                )
            }
    }

    /**
     * The marker is resolved inside the single mapCatching block, so a marker failure is still
     * caught there as a failed Result.
     */
    private suspend fun toSelectingState(state: EditLocationState.Loaded.InBuilding.Selecting): Result<EditStartLocationContent.InBuilding.Selecting> {
        return accessibilityRepository.loadSettings()
            .mapCatching { accessibility ->
                EditStartLocationContent.InBuilding.Selecting(
                    accessibility = accessibility,
                    building = state.building.fromDomain(),
                    floorId = state.floor.fromDomain(true),
                    floorIds = state.floors.map {
                        it.fromDomain(
                            selected = it == state.floor
                        )
                    },
                    pinName = state.title ?: context.getString(
                        R.string.indoor_maps_my_pinned_location
                    ),
                    coordinate = state.coordinate,
                    hasProvidedLocation = hasProvidedLocation(),
                    resolvedMarker = resolvedMarker().getOrThrow()
                )
            }
    }

    private suspend fun toProvidedLocationState(state: EditLocationState.Loaded.OutsideBuilding.Provided): Result<EditStartLocationContent.OutsideBuilding.Provided> {
        // Gets the same settings-then-marker chain as toLocatedState, but the content carries no
        // building, floor or coordinate data.
        return accessibilityRepository.loadSettings()
            .mapCatching { accessibility -> accessibility to resolvedMarker().getOrThrow() }
            .mapCatching { (accessibility, marker) ->
                EditStartLocationContent.OutsideBuilding.Provided(
                    accessibility = accessibility,
                    hasProvidedLocation = hasProvidedLocation(),
                    resolvedMarker = marker
                )
            }
    }

    private suspend fun toPinnedLocationState(state: EditLocationState.Loaded.OutsideBuilding.Pinned): Result<EditStartLocationContent.OutsideBuilding.Pinned> {
        // The pin name uses the same null-title fallback as the Selecting state.
        return accessibilityRepository.loadSettings()
            .mapCatching { accessibility -> accessibility to resolvedMarker().getOrThrow() }
            .mapCatching { (accessibility, marker) ->
                EditStartLocationContent.OutsideBuilding.Pinned(
                    accessibility = accessibility,
                    pinName = state.title ?: context.getString(
                        R.string.indoor_maps_my_pinned_location
                    ),
                    coordinate = state.coordinate,
                    hasProvidedLocation = hasProvidedLocation(),
                    resolvedMarker = marker
                )
            }
    }

    /**
     * Returns the provider's Result without unwrapping it, so each caller decides where a failure
     * is thrown.
     */
    private fun resolvedMarker(): Result<ResolvedMarker> = indoorMapThemedAssetProvider.resolveMarker()

    /**
     * True for any provider info other than LocationProviderInfo.None.
     */
    private fun hasProvidedLocation(): Boolean =
        indoorMapTemplate.locationProviderInfo() !is LocationProviderInfo.None

    /**
     * The wrapping in PresentationStateCreationFailure marks errors raised while building content,
     * apart from Failed states coming from the domain layer.
     */
    private fun toFailureState(throwable: Throwable): EditStartLocationState.Error =
        EditStartLocationState.Error.Failure(
            IndoorMapFentelinFailure.PresentationStateCreationFailure(
                throwable
            )
        )

    private fun toFailedState(state: EditLocationState.Failed): EditStartLocationState.Error =
        EditStartLocationState.Error.Failure(state.exception)

    /**
     * Ignores its argument and always returns the shared Empty state.
     */
    private fun toEmptyState(state: EditLocationState.Empty): EditStartLocationState.Empty =
        EditStartLocationState.Empty
}
