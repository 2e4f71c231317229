/*
 * Connects a directions map controller to the fentelin screen: it turns controller map states into
 * screen view states and turns user actions into controller calls. `start` stores the controller,
 * template model, side-effect flow and destination, then launches a collector that maps each
 * distinct `IndoorMapState` into `FentelinContract.State` and writes it into the shared `state`
 * flow. `handleStateChange` dispatches each `FentelinAction` to one handler, and those handlers
 * call the controller. Controller failures become log or failure side effects, or an `Error` view
 * state. `start` must run before any action is handled, because the controller, template and
 * emitter are only set there.
 */
package app.fentelin

import accessibility.MapAccessibilitySettings
import app.indoormap3.DirectionsController
import app.map.model.Coordinate
import app.map.model.StartLocation
import app.fentelin.state.CreateRouteOverviewStateUseCase
import app.fentelin.state.FentelinStateFactory
import bottomsheet.BottomSheetUiStateFactory
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo.Companion.toLocationProviderType
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFailure
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import floor.indicator.IndicatorProvider
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import indoormap.state.IndoorMapState
import indoormap.theme.IndoorMapThemedAssetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import location.LocationButtonInfo
import location.LocationButtonState
import location.LocationTarget
import locationmodels.LocationProviderType as LocationModels
import directions.DirectionMode
import topsheet.TopSheetUiStateFactory
import fentelin.FocusStateMapper
import fentelin.FentelinLocationFocus

/**
 * The caller supplies `state`, and two writers share it: the collector launched in `start` and the
 * `Failure` branch of `handleStateChange`. So an `Error` set by an action stays only until the
 * next distinct map state arrives.
 */
internal class FentelinStateProviderImpl(
    val state: MutableStateFlow<FentelinContract.State>,
    private val accessibilityRepository: MapAccessibilitySettings,
    private val directionSegmentUiModelFactory: IndicatorProvider,
    private val bottomSheetUiStateFactory: BottomSheetUiStateFactory,
    private val topSheetUiStateFactory: TopSheetUiStateFactory,
    private val focusOptionFactory: FocusStateMapper,
    private val createStartLocationSelectedState: CreateRouteOverviewStateUseCase,
    private val createNavigationUiStateUseCase: FentelinStateFactory,
    private val indoorMapThemedAssetProvider: IndoorMapThemedAssetProvider,
    private val indoorMapLogger: IndoorMapEventLogger,
) : FentelinPresenter {

    /**
     * Both `lateinit` properties are assigned in `start`. Reading them earlier throws
     * `UninitializedPropertyAccessException`, so every handler depends on `start` having run.
     */
    override lateinit var mapController: DirectionsController
    override lateinit var fentelinTemplateModel: FentelinTemplateModel
    private val indoorMapTemplateModel: FentelinTemplateModel get() = fentelinTemplateModel

    override fun getState(): StateFlow<FentelinContract.State> = state

    /**
     * The caller owns this flow. Handlers that use `emit` suspend until it accepts the value,
     * while those using `tryEmit` return at once.
     */
    private lateinit var sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>
    private lateinit var destinationCoordinate: Coordinate
    private var destinationFloor: Floor? = null

    /**
     * Picks the view-state builder for each `Ready` subtype. Only the initial state takes the
     * destination coordinate saved by `start`.
     */
    private suspend fun handleMapState(mapState: IndoorMapState.Ready) =
        when (mapState) {
            is IndoorMapState.Ready.InitialReady -> createInitialReadyState(mapState, destinationCoordinate)
            is IndoorMapState.Ready.Loaded ->
                createLoadedState(mapState)

            is IndoorMapState.Ready.Navigation -> showNavigation(
                mapState,
            )
        }

    private suspend fun handleRoutePreferenceUpdated(item: DirectionMode) {
        mapController.setDirectionMode(item)
    }

    /**
     * Turns the current view state into a location focus and starts fentelin for the template's
     * building with that focus.
     */
    private suspend fun handleShowProvidedLocationOnMap(event: FentelinAction.ShowProvidedLocationOnMap) {
        // The focus is derived from the current view state. A failure there or in starting
        // fentelin emits LocationFailed, which suspends until the emitter accepts it.
        focusOptionFactory.mapState(state.value).mapCatching { focus ->
            mapController.startFentelin(
                event.locationProviderType,
                event.coroutineScope,
                indoorMapTemplateModel.buildingId,
                focus,
            )
        }.onFailure {
            sideEffectEmitter.emit(FentelinContract.SideEffect.LocationFailed)
        }
    }

    /**
     * `tryEmit` returns false instead of waiting when the flow cannot take the value at once, and
     * that result is not checked. So this path never suspends on a failure.
     */
    private suspend fun handleSimulatedRouteSelected(event: FentelinAction.SimulatedRouteSelected) {
        mapController.startLocationUpdates(
            LocationModels.Simulated(event.simulatedRouteModel.route),
            event.coroutineScope,
        ).onFailure {
            sideEffectEmitter.tryEmit(
                FentelinContract.SideEffect.LogEvent(IndoorMapEvent.SimulatedRouteFailed(it)),
            )
        }
    }

    /**
     * Asks the controller for a route from the chosen start location within the template's
     * building. A failure is reported as a `RouteFailed` log side effect.
     */
    private suspend fun handleStartLocationSelected(startLocation: StartLocation) {
        mapController.computeRoute(startLocation, indoorMapTemplateModel.buildingId).onFailure {
            sideEffectEmitter.emit(FentelinContract.SideEffect.LogEvent(IndoorMapEvent.RouteFailed(it)))
        }
    }

    /**
     * A failure here is fed back through `handleStateChange` as a `Failure` action, which puts the
     * screen directly into the `Error` state.
     */
    private suspend fun handleViewNextDirectionSegment() {
        mapController.recalculateRoute().onFailure {
            handleStateChange(FentelinAction.Failure.FailedViewingNextDirectionSegment(it))
        }
    }

    private suspend fun handleViewPreviousDirectionSegment() {
        mapController.cancelNavigation().onFailure {
            handleStateChange(FentelinAction.Failure.FailedViewingPreviousDirectionSegment(it))
        }
    }

    private suspend fun handleZoomInClicked() {
        mapController.startNavigation()
    }

    private suspend fun handleZoomOutClicked() {
        mapController.stopNavigation()
    }

    /**
     * Chooses the location button from the provider info and the focus. With
     * `LocationProviderInfo.None` the button is hidden whatever the focus is. Otherwise, for
     * example, `UserLocationOnly` with a loaded user marker gives `Visible(Destination, bitmap)`.
     * A marker failure is logged and also hides the button.
     */
    private fun resolveFocusTarget(focus: FentelinLocationFocus): LocationButtonState =
        if (indoorMapTemplateModel.locationProviderInfo is LocationProviderInfo.None) {
            LocationButtonState.Hidden
        } else {
            when (focus) {
                FentelinLocationFocus.UserLocationOnly -> indoorMapThemedAssetProvider.userLocationMarker().fold(
                    onSuccess = { marker ->
                        LocationButtonState.Visible(
                            LocationButtonInfo(
                                location = LocationTarget.Destination,
                                bitmap = marker.bitmap,
                            ),
                        )
                    },
                    onFailure = {
                        indoorMapLogger.log(IndoorMapEvent.LocationFailed(it))
                        LocationButtonState.Hidden
                    },
                )

                // These two focus values share one branch. It uses the themed marker and targets
                // the current location.
                FentelinLocationFocus.DestinationOnly,
                FentelinLocationFocus.None,
                -> indoorMapThemedAssetProvider.themedMarker().fold(
                    onSuccess = { marker ->
                        LocationButtonState.Visible(
                            LocationButtonInfo(
                                location = LocationTarget.CurrentLocation,
                                bitmap = marker.bitmap,
                            ),
                        )
                    },
                    onFailure = {
                        indoorMapLogger.log(IndoorMapEvent.LocationFailed(it))
                        LocationButtonState.Hidden
                    },
                )
            }
        }

    /**
     * Converts a raw map state into a view state. Error and idle states map directly, and ready
     * states go to `handleMapState`.
     */
    private suspend fun IndoorMapState.mapStateToViewState(): FentelinContract.State =
        when (this) {
            IndoorMapState.Error -> FentelinContract.State.Error(
                IndoorMapFentelinFailure.MapControllerFailure,
            )

            IndoorMapState.Idle -> FentelinContract.State.Loading

            is IndoorMapState.Ready -> handleMapState(this)
        }

    /**
     * Hands the current view state to the use case along with the map state, so the loaded state
     * can be built from what the screen already shows.
     */
    private suspend fun createLoadedState(mapState: IndoorMapState.Ready.Loaded) =
        createStartLocationSelectedState.invoke(
            indoorMapTemplateModel,
            mapController,
            mapState,
            state.value,
            resolveFocusTarget(mapState.focus),
        )

    private suspend fun showNavigation(
        mapState: IndoorMapState.Ready.Navigation,
    ): FentelinContract.State {
        // The `return` inside `getOrElse` leaves `showNavigation` itself. A settings failure
        // therefore yields an `Error` state without building navigation UI.
        val userSettings = accessibilityRepository.loadSettings().getOrElse { error ->
            return FentelinContract.State.Error(error)
        }

        return createNavigationUiStateUseCase.createFentelinState(
            indoorMapTemplateModel,
            userSettings,
            mapState,
            resolveFocusTarget(mapState.focus),
            destinationCoordinate = destinationCoordinate,
        )
    }

    /**
     * `getOrThrow` inside `mapCatching` turns a floor-indicator failure into a failure of the
     * whole chain. Either a settings or an indicator failure then folds into one `State.Error`
     * carrying that error.
     */
    private suspend fun createInitialReadyState(
        mapState: IndoorMapState.Ready.InitialReady,
        destinationCoordinate: Coordinate,
    ): FentelinContract.State =
        accessibilityRepository.loadSettings().mapCatching { userSettings ->
            val floorIndicatorUiModel =
                directionSegmentUiModelFactory.createFloorIndicator(mapState.floor).getOrThrow()
            // Pairs the indicator with the settings so both reach the success branch, where they
            // are destructured.
            floorIndicatorUiModel to userSettings
        }.fold(
            onSuccess = { (floorIndicatorUiModel, userSettings) ->
                FentelinContract.State.Ready.Loaded(
                    destinationPosition = destinationCoordinate,
                    bottomSheetUiState = bottomSheetUiStateFactory.create(indoorMapTemplateModel),
                    topSheetUiState = topSheetUiStateFactory.create(),
                    directionIndicator = floorIndicatorUiModel,
                    accessibilityConfiguration = userSettings,
                    locationButtonConfiguration = resolveFocusTarget(mapState.focus),
                )
            },
            onFailure = { error ->
                FentelinContract.State.Error(error)
            },
        )

    /**
     * Restarts fentelin with the provider type and scope carried by the event. A failure is
     * offered as `RouteRestartFailed` without suspending.
     */
    private suspend fun getDirectionsWithLocationTracking(event: FentelinAction.GetDirectionsWithLocationTracking) {
        mapController.restartFentelin(
            event.locationProviderType,
            event.coroutineScope,
            indoorMapTemplateModel.buildingId,
        ).onFailure {
            sideEffectEmitter.tryEmit(FentelinContract.SideEffect.RouteRestartFailed)
        }
    }

    private suspend fun handleDirectionsButtonClicked(event: FentelinAction.DirectionsButtonClicked) {
        when (state.value) {
            is FentelinContract.State.Loading -> TODO()

            is FentelinContract.State.Error -> TODO()

            is FentelinContract.State.Ready.Loaded,
            is FentelinContract.State.Ready.Navigating,
            -> {
                // `getOrThrow` rethrows a failed `navigateTo` out of `handleStateChange` to its
                // caller instead of producing a side effect.
                mapController.navigateTo(indoorMapTemplateModel.buildingId).getOrThrow()
            }
            is FentelinContract.State.Ready.RouteOverview -> {
                // Location updates are stopped first and fentelin is restarted only if that
                // succeeds. A failure at any step, including converting the provider info, becomes
                // one DirectionsFailed log side effect.
                mapController.stopLocationUpdates().mapCatching {
                    // The provider info is converted inside `mapCatching`, so a conversion failure
                    // is caught there rather than thrown.
                    val locationInfoModel =
                        indoorMapTemplateModel.locationProviderInfo.toLocationProviderType
                            .getOrThrow()
                    mapController.restartFentelin(
                        locationInfoModel,
                        event.coroutineScope,
                        indoorMapTemplateModel.buildingId,
                    ).getOrThrow()
                }.onFailure {
                    sideEffectEmitter.emit(
                        FentelinContract.SideEffect.LogEvent(IndoorMapEvent.DirectionsFailed(it)),
                    )
                }
            }
        }
    }

    /**
     * Entry point for every screen action. Each branch awaits its handler, so one call finishes
     * its controller work before returning.
     */
    override suspend fun handleStateChange(event: FentelinAction) {
        when (event) {
            is FentelinAction.Failure -> {
                // Sets the error synchronously. Because `state` is a `StateFlow`, writing a value
                // equal to the current one notifies no collectors.
                state.value = FentelinContract.State.Error(event.error)
            }

            FentelinAction.ClearRoute -> {
                handleZoomInClicked()
            }

            is FentelinAction.DirectionsButtonClicked ->
                handleDirectionsButtonClicked(event)

            FentelinAction.ExitFentelin -> {
                handleViewNextDirectionSegment()
            }

            is FentelinAction.GetDirectionsWithLocationTracking ->
                getDirectionsWithLocationTracking(event)

            is FentelinAction.RoutePreferenceUpdated -> {
                handleRoutePreferenceUpdated(event.directionMode)
            }

            FentelinAction.Reset -> {
                handleZoomOutClicked()
            }

            FentelinAction.Retry -> {
                handleViewPreviousDirectionSegment()
            }

            is FentelinAction.StartLocationSelected -> {
                handleStartLocationSelected(event.startLocation)
            }

            is FentelinAction.SimulatedRouteSelected -> {
                handleSimulatedRouteSelected(event)
            }

            is FentelinAction.ShowProvidedLocationOnMap -> {
                handleShowProvidedLocationOnMap(event)
            }
        }
    }

    /**
     * Must be called once before any action is handled. The collector it launches lives as long as
     * the given `coroutineScope`, and cancelling that scope stops view-state updates.
     */
    override fun start(
        coroutineScope: CoroutineScope,
        mapController: DirectionsController,
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        indoorMapTemplateModel: FentelinTemplateModel,
        destinationCoordinate: Coordinate,
        destinationFloor: Floor?,
    ) {
        this.mapController = mapController
        this.fentelinTemplateModel = indoorMapTemplateModel
        this.sideEffectEmitter = sideEffectEmitter
        this.destinationCoordinate = destinationCoordinate
        this.destinationFloor = destinationFloor

        // Keeps only `IndoorMapState` values and drops consecutive equal ones, so an unchanged map
        // state does not rebuild the view state or reload settings.
        mapController.observeNavigationState()
            .filterIsInstance<IndoorMapState>()
            .distinctUntilChanged()
            .onEach {
                // Each distinct map state is mapped, possibly suspending for settings or assets,
                // and then written as the latest view state.
                state.value = it.mapStateToViewState()
            }.launchIn(coroutineScope)
    }
}
