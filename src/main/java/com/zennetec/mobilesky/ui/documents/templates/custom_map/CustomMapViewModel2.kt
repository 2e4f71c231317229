package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.app.Application
import android.content.Context
import android.text.format.DateFormat
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import cards.MobileCardsPropertyProvider
import app.documents.DocumentViewModel
import app.di.customMap.BottomSheetState
import app.di.customMap.CustomMapDirections
import app.di.customMap.CustomMapIconFactory
import app.di.customMap.LocationAction
import app.di.customMap.MapNavigator
import app.di.customMap.ValidLocationChecker
import app.events.EventActionRepository
import app.indoormap2.CustomLocation
import app.indoormap2.CustomMapViewState
import app.indoormap2.LoadState
import app.indoormap2.MapViewMode
import app.indoormap2.NavigationInstruction
import app.indoormap2.PerformanceTraceTracker
import app.livedata.CombinedLiveData
import app.livedata.SingleEventLiveData
import logging.Logger
import app.model.ThemeColors
import app.offline.OfflineTransitionFeatureConditionHelper
import refresh.ClientRefreshManager
import app.resources2.OfflineModeManager
import app.screens.Logger as RefreshCurrentScreenOmissionAdmission
import app.theme2.ThemeColorKey
import app.ui.util.ColorUtils2
import com.dalrorix.sdk.MPIMapView
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPINavigatable.MPINode
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.utils.formatHexColor
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.sdk.utils.Result2 as Result
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Provider
import org.reactivestreams.Publisher
import org.reactivestreams.Subscription

/**
 * ViewModel for the Custom Map feature. Manages map state (navigation, overview, accessibility),
 * directions data, blue dot position, and UI events (errors, locations, route results).
 */
class CustomMapViewModel2 @Inject constructor(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    tracker: OfflineModeManager,
    linkManager: DeepLinkHandler?,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>?,
    chartReportRepository: ChartReportRepository?,
    favoritesRepository: com.zennetec.mobilesky.repository.FavoritesRepository?,
    serverPropertiesRepoProvider: Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences>?,
    emptyStateRepositoryProvider: Provider<com.zennetec.mobilesky.repository.EmptyStateCache>?,
    customMapIconFactory: CustomMapIconFactory,
    customMapZoom: MapNavigator,
    validLocation: ValidLocationChecker,
    customMapPerformanceTracker: PerformanceTraceTracker,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: RefreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    eventsRepository: EventActionRepository,
    mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    wbaCoordinator: com.zennetec.mobilesky.utils.PendingWbaRegistry,
    connectivityHelper: com.zennetec.sdk.utils.NetworkConnectivityMonitor
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepoProvider,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator,
    connectivityHelper
) {
    var selectedMapName: String? = null
    private val iconFactory: CustomMapIconFactory
    private val zoomController: MapNavigator
    private val locationValidator: ValidLocationChecker
    private val performanceTracker: PerformanceTraceTracker
    private val cardsPropertyProvider: MobileCardsPropertyProvider
    private val mutableDirections: MutableLiveData<CustomMapDirections>
    private val mutableLoadingState: MutableLiveData<LoadState>
    private val blueDotState: MutableLiveData<MPIState>
    private val navigationPhase: MutableLiveData<MapViewMode>
    private val accessibilityEnabled: MutableLiveData<Boolean>
    private val bottomSheetStateInput: MutableLiveData<BottomSheetState>
    private val pendingRequest: MutableLiveData<Subscription?>
    private val directionsResult: SingleEventLiveData<Result<MPIDirections>>
    private val locationResult: SingleEventLiveData<Result<CustomLocation>>
    private val errorEvent: SingleEventLiveData<Throwable>
    private val routeOverviewMediator: MediatorLiveData<Boolean>
    private val navigationInfo: LiveData<NavigationInstruction?>
    private val turnIconRes: LiveData<Int>
    private val instructionText: LiveData<String>
    private val overviewState: LiveData<CustomMapViewState>
    private val bottomSheetStateData: LiveData<BottomSheetState?>
    private val directionsData: LiveData<CustomMapDirections>
    private val loadingStateData: LiveData<LoadState>
    private val pendingRequestSource: LiveData<Boolean>
    private val directionsEvents: LiveData<Result<MPIDirections>>
    private val locationEvents: LiveData<Result<CustomLocation>>
    private val errors: LiveData<Throwable>
    private val routeOverviewVisible: LiveData<Boolean>

    /**
     * Returns a [NavigationInstruction] for the second leg (`instructions[1]`) of the route,
     * or null if fewer than 2 instructions exist.
     */
    private fun buildNavigationInfo(
        app: Application,
        vm: CustomMapViewModel2,
        d: CustomMapDirections
    ): NavigationInstruction? {
        // Uses the second instruction (index 1), not the first; a route with 0 or 1 instructions
        // gives null and so no navigation info. The map list comes from the directions currently
        // stored in directionsData, falling back to an empty list.
        return d.directions?.instructions?.getOrNull(1)?.let {
            NavigationInstruction.createInstruction(
                app.resources, it, vm.directionsData.value?.maps ?: emptyList()
            )
        }
    }
    /** Hides nav info in non-navigation modes, showing it only when [NAVIGATION_STARTED]. */
    private fun filterNavigationInfo(phase: MapViewMode?, instruction: NavigationInstruction?): NavigationInstruction? =
        if (phase == MapViewMode.NAVIGATION_STARTED) instruction else null

    /** Cancels the current location subscription and stops the location trace. */
    private fun clearPendingRequest() {
        // The subscription is cancelled before the reference is dropped; nulling it first would
        // lose the only handle to cancel it. Calling this with nothing pending is harmless apart
        // from stopping the location trace.
        pendingRequest.value?.cancel()
        pendingRequest.value = null
        performanceTracker.stopTraceIdentifyPosition()
    }

    /** Posts whether the route overview should be visible: more than one map and route overview mode. */
    private fun updateRouteOverviewVisible(vm: CustomMapViewModel2, directions: CustomMapDirections) {
        // postValue lets this be called from any thread; the value lands on the main thread later.
        vm.routeOverviewMediator.postValue(
            directions.maps.size > 1 && vm.isRouteOverview
        )
    }

    /** Returns true when the overview state is in route overview mode. */
    private val isRouteOverview: Boolean
        get() = overviewState.getValue()?.customMapMode == MapViewMode.ROUTE_OVERVIEW
    /** Returns true when a location subscription is pending. */
    private fun isPendingRequest(subscription: Subscription?): Boolean = subscription != null

    /** Returns true when the blue dot is following during navigation. */
    private val isFollowingNavigation: Boolean
        get() = blueDotState.getValue() == MPIState.FOLLOW &&
                overviewState.value?.let {
                    it.customMapMode == MapViewMode.NAVIGATION_STARTED
                } == true
    /**
     * Observable stream of [Result] for the directions request.
     */
    fun getDirectionsEvents(): LiveData<Result<MPIDirections>> = directionsEvents
    /**
     * Observable stream of current location results.
     */
    fun getLocationEvents(): LiveData<Result<CustomLocation>> = locationEvents
    /**
     * Observable stream of location errors raised while getting directions.
     */
    fun getErrors(): LiveData<Throwable> = errors
    /**
     * Observable loading state of the map.
     */
    fun getLoadingState(): LiveData<LoadState> = loadingStateData
    /**
     * Observable current directions state.
     */
    fun getDirectionsState(): LiveData<CustomMapDirections> = directionsData
    /**
     * Observable stream of [CustomMapViewState] combining [MapViewMode] and accessibility.
     */
    fun getOverviewState(): LiveData<CustomMapViewState> = overviewState

    /**
     * Bottom sheet state, emitted only when it changes.
     */
    val bottomSheetState: LiveData<BottomSheetState?> get() = bottomSheetStateData

    /**
     * Whether there is a location request subscription currently in-flight.
     */
    val hasPendingRequest: LiveData<Boolean> get() = pendingRequestSource

    /**
     * Drawable resource ID for the current turn icon, or 0 if unavailable.
     */
    val turnIcon: LiveData<Int> get() = turnIconRes
    /**
     * Route overview visibility (mode is route overview and more than one map).
     */
    val isRouteOverviewVisible: LiveData<Boolean> get() = routeOverviewVisible
    /**
     * Full step-by-step instruction text for the current navigation step.
     */
    val instructionTextObservable: LiveData<String> get() = instructionText

    /**
     * Requests the user's location through [ValidLocationChecker] and emits either
     * it or an error through [locationEvents]/[errors].
     *
     * @param locationAction Determines what happens with the location (current location vs. directions).
     * @param publisher Publisher that emits a [CustomLocation].
     * @param subject Subject of blue dot position updates.
     * @param mapViewController The map controller used to request location.
     * @return Disposable of the location stream, or null when a request is already pending.
     */
    fun requestLocation(
        locationAction: LocationAction,
        publisher: Publisher<CustomLocation>,
        subject: Subject<MPIBlueDotPositionUpdate>,
        mapViewController: MapController
    ): Disposable? {
        // If there is already a pending request then do not make another
        if (pendingRequest.getValue() != null) {
            // Only one location request may be in flight. A second call while a subscription is
            // cached returns null without clearing the route or starting another trace.
            return null
        }
        // The route is cleared before the location arrives, so a failed request leaves no stale
        // route on screen.
        mapViewController.clearRoute()
        return locationValidator.observeLocation(
            5L,
            mapViewController,
            subject,
            publisher
        ) // Cache the subscription while the request is pending
            .doOnSubscribe { subscription: Subscription ->
                pendingRequest.setValue(subscription)
                performanceTracker.startTraceIdentifyPosition()
            } // Handle result
            .subscribe(
                { customLocation: CustomLocation ->
                    clearPendingRequest()
                    when (locationAction) {
                        LocationAction.CurrentLocation -> locationResult
                            .setValue(Result.Success(customLocation))
                        // For directions, a successful location does not emit a location event; it
                        // only switches the mode to route overview.
                        LocationAction.GetDirections -> showRouteOverview()
                    }
                }) { throwable: Throwable ->
                clearPendingRequest()
                // Overlays are removed only on failure, after the pending state is cleared.
                mapViewController.removeOverlays()
                when (locationAction) {
                    LocationAction.CurrentLocation -> locationResult
                        .setValue(Result.Error(throwable))
                    // Directions failures go to errors, while current-location failures stay in
                    // locationEvents as Result.Error, so each screen flow sees only its own
                    // outcome.
                    LocationAction.GetDirections -> errorEvent
                        .setValue(throwable)
                }
            }
    }

    /**
     * Toggles accessibility mode and posts the new value.
     */
    fun toggleAccessibility() {
        // The result is true only when the current value is exactly false. The value starts as
        // false, so toggles alternate false, true, false; a null value would yield false.
        val newValue = java.lang.Boolean.FALSE == accessibilityEnabled.getValue()
        Logger.log("Accessibility Toggled: $newValue")
        accessibilityEnabled.postValue(newValue)
    }

    /**
     * Switches from [NAVIGATION_STARTED] to [ROUTE_OVERVIEW]; from any other mode starts
     * navigation and sets the blue dot to follow.
     *
     * @param mapView The MPI map view whose blue dot follows when entering navigation.
     */
    fun toggleNavigationMode(mapView: MPIMapView) {
        val nav = navigationPhase.getValue()
        // Any mode other than NAVIGATION_STARTED, including DESTINATION_OVERVIEW, starts
        // navigation, so a second toggle leads to ROUTE_OVERVIEW, not back to destination
        // overview.
        if (nav == MapViewMode.NAVIGATION_STARTED) {
            navigationPhase.setValue(MapViewMode.ROUTE_OVERVIEW)
        } else {
            navigationPhase.setValue(MapViewMode.NAVIGATION_STARTED)
            // Follow is set only when entering navigation. Leaving navigation does not reset the
            // blue dot state.
            mapView.blueDotManager.setState(MPIState.FOLLOW)
        }
    }

    /**
     * Updates the bottom sheet visibility state.
     *
     * @param state The desired [BottomSheetState].
     */
    fun setBottomSheetState(state: BottomSheetState) { bottomSheetStateInput.postValue(state) }
    /**
     * Sets the blue dot state (e.g. [FOLLOW]).
     */
    fun setBlueDotState(state: MPIState) {
        blueDotState.postValue(state)
    }

    /**
     * Updates the blue dot position on the map at the given [customLocation].
     */
    fun updateBlueDotPosition(mapViewController: MapController, customLocation: CustomLocation) {
        // The timestamp is wall-clock milliseconds as a Double. The "SUCCESS" status marks the
        // reading as a valid fix.
        mapViewController.setPosition(
            MPIPosition(
                System.currentTimeMillis().toDouble(),
                MPIPosition.MPICoordinates(
                    customLocation.lat,
                    customLocation.long,
                    customLocation.accuracy,
                    customLocation.floor
                ),
                "SUCCESS",
                null
            )
        )
    }

    /**
     * Focuses the camera on the destination polygon.
     */
    fun showDestination(mapViewController: MapController, destination: MPINavigatable.MPIPolygon?) {
        zoomController.focusOnPolygon(
            mapViewController,
            destination,
            mapViewController.getCurrentMapId()
        )
    }

    /**
     * Focuses the camera on the directions route path.
     */
    fun showRoute(mapViewController: MapController) {
        val currentMapId = mapViewController.getCurrentMapId()
        // With no current map id, nothing is focused even when a path exists.
        if (currentMapId != null) {
            directionsData.getValue()?.directions?.path?.let {
                zoomController.focusOnPathOnMap(
                    mapViewController,
                    currentMapId,
                    it
                )
            }
        }
    }

    /**
     * Focuses the camera on the route path on the start location's map.
     */
    fun updateRoutePath(
        mapViewController: MapController,
        blueDot: MPIBlueDotPositionUpdate?,
        manualSetStartLocation: MPINode?,
        fetchedDirections: MPIDirections?
    ) {
        // Start node precedence is the manual start location first, then the blue dot's nearest
        // node. When both are null the method returns without moving the camera.
        var currentLocation: MPINode? = manualSetStartLocation ?: blueDot?.nearestNode ?: return
        // A start node with no map also skips focusing.
        currentLocation!!.map?.let { map ->
            val path = fetchedDirections?.path ?: directionsData.getValue()?.directions?.path ?: return
            zoomController.focusOnPathOnMap(mapViewController, map.id, path)
        }
    }

    /**
     * Re-renders the journey path with the current theme's route color.
     */
    fun drawRoute(mapViewController: MapController, directions: MPIDirections, themeColors: ThemeColors, context: Context) {
        // The route line, the journey icon and the journey color all share this one hex color
        // taken from positiveButtonTextColor.
        val routeColor = themeColors.positiveButtonTextColor.formatHexColor()
        // Old directions are cleared before the new journey is drawn, so recoloring or redrawing
        // never stacks two routes.
        mapViewController.clearRoute()
        val icon = iconFactory.createJourneyIcon(context, routeColor)
        mapViewController.showDirections(
            directions,
            MPIOptions.Journey(
                null,
                icon,
                "",
                "",
                MPIOptions.Path(routeColor, null, 15.0, 15.0, 0.0),
                routeColor
            )
        )
    }

    /**
     * Places a grey start-location dot on the map at [startLocation].
     * Logs and returns early if [startLocation] is null.
     * @param mapViewController the map controller to mutate
     * @param startLocation the node where the user is located; null-safe
     */
    fun showStartLocationDot(mapViewController: MapController, startLocation: MPINode?) {
        if (startLocation == null) {
            Logger.log("Start Location MPINode is null" + " - " +
                    "cannot create grey dot icon")
            return
        }
        // The map is refreshed before the start pin is placed.
        mapViewController.refreshMap()
        mapViewController.showStartPin(startLocation, iconFactory.createStartDotIcon())
    }

    /**
     * Switches to route overview mode.
     */
    fun showRouteOverview() {
        navigationPhase.value = MapViewMode.ROUTE_OVERVIEW
    }

    /**
     * Places a colored destination pin on the map at [destinationPolygon]'s entrance.
     * Logs and returns early if [destinationPolygon] is null or has no entrances.
     * Also colors the polygon to match the theme's route color.
     * @param mapViewController the map controller to mutate
     * @param destinationPolygon the destination polygon with entrance nodes; null-safe
     * @param pinColor color of the pin; passed to factory
     * @param themeColors theme palette used to color the pin and polygon
     */
    fun showDestinationPin(
        mapViewController: MapController,
        destinationPolygon: MPINavigatable.MPIPolygon?,
        pinColor: String?,
        themeColors: ThemeColors
    ) {
        if (destinationPolygon == null) {
            Logger
                .log(
                    "Destination MPIPolygon is null - cannot create destination pin"
                )
            return
        }
        // Pins need an entrance node; a polygon with no entrances is logged and skipped, and its
        // color is left unchanged.
        if (destinationPolygon.entrances.isEmpty()) {
            Logger.log(
                    "Destination Entrances MPINodes list is empty" +
                            " - cannot create destination pin"
            )
            return
        }
        val destinationIcon = iconFactory.createDestinationPinIcon(
                pinColor, themeColors
        )
        // Only the first entrance gets the pin, even when the polygon has several.
        mapViewController.showDestinationPin(
            destinationPolygon.entrances[0],
            destinationIcon
        )
        mapViewController.setPolygonColor(
            destinationPolygon,
            ColorUtils2.toHexColor(themeColors.positiveButtonTextColor)
        )
    }

    /**
     * Centers the map on the blue dot's map when it changes.
     * Only centers when following navigation to avoid disrupting manual exploration.
     */
    private fun centerOnBlueDotMap(
        mapViewController: MapController,
        blueDotMap: MPIMap?,
        currentMap: MPIMap?
    ) {
        // The map is switched only when both maps are known, their ids differ, and the blue dot is
        // in FOLLOW during NAVIGATION_STARTED. While the user is just browsing, floor changes
        // never move the view.
        if (blueDotMap != null && currentMap != null
            && blueDotMap.id != currentMap.id
            && isFollowingNavigation
        ) {
            mapViewController.setMap(blueDotMap.id)
        }
    }

    /**
     * Handles the full blue dot update flow: centers the map when the dot switches floors
     * (only during navigation) and re-navigates to the destination polygon when the nearest
     * node changed during active navigation.
     *
     * @param mapViewController the map controller to mutate
     * @param blueDotPositionUpdate the latest blue dot position from the SDK
     * @param currentMap the currently displayed map
     * @param areBlueDotNearestNodesEqual true when the blue dot's nearest node equals the previous update's
     * @param destinationPolygon the destination polygon for re-navigation; may be null
     */
    fun onBlueDotUpdate(
        mapViewController: MapController,
        blueDotPositionUpdate: MPIBlueDotPositionUpdate,
        currentMap: MPIMap?,
        areBlueDotNearestNodesEqual: Boolean,
        destinationPolygon: MPINavigatable.MPIPolygon?
    ) {
        centerOnBlueDotMap(
            mapViewController,
            blueDotPositionUpdate.map,
            currentMap
        )
        // Re-routing runs only during active navigation and only when the nearest node moved since
        // the previous update. This avoids recomputing the route on every position tick.
        if (getOverviewState().getValue()
                ?.customMapMode === MapViewMode.NAVIGATION_STARTED
            && !areBlueDotNearestNodesEqual
        ) {
            val nearestNode = blueDotPositionUpdate.nearestNode
            // No re-route happens once the nearest node is one of the destination's entrances,
            // which means the user has arrived. A null node or null destination also skips it.
            if (nearestNode != null
                && (destinationPolygon != null
                        && !destinationPolygon.entrances.contains(nearestNode))
            ) {
                // The accessibility flag defaults to false if it was never set.
                mapViewController.navigateTo(
                    destinationPolygon,
                    nearestNode,
                    accessibilityEnabled.getValue() ?: false
                )
            }
        }
    }

    /**
     * Stores new directions and, in route overview mode, focuses the camera on the route.
     * @param directions payload emitted by Dalrorix
     * @param mapViewController map controller used to focus the route
     * @param blueDot optional current blue dot update
     * @param manualSetStartLocation optional start node for path centering
     * @param currentMap current map fallback when no route maps are returned
     */
    fun updateRoute(
        directions: MPIDirections?,
        mapViewController: MapController,
        blueDot: MPIBlueDotPositionUpdate?,
        manualSetStartLocation: MPINode?,
        currentMap: MPIMap?
    ) {
        if (directions != null) {
            // A null directions payload is ignored, so the stored directions and the maps list
            // keep their previous values.
            updateDirections(
                directionsData.getValue() ?: CustomMapDirections(), directions, currentMap
            )
            // The camera moves only in route overview; in navigation or destination overview the
            // stored route changes but the view does not.
            if (isRouteOverview) {
                updateRoutePath(
                    mapViewController, blueDot, manualSetStartLocation, directions
                )
            }
        }
    }

    /**
     * Maps the navigation instruction to its icon resource, or 0 when absent.
     */
    private fun toTurnIconRes(instruction: NavigationInstruction?): Int { return instruction?.icon ?: 0 }
    /**
     * Marks loading as succeeded and stops the loading traces.
     */
    fun onRouteSuccess() {
        // Loading is marked as succeeded and both the loading trace and the screen-load trace stop
        // here. No failure path in this class stops them.
        mutableLoadingState.postValue(LoadState.SUCCESS)
        performanceTracker.stopTrace()
        performanceTracker.stopTraceRender()
    }

    /**
     * Marks loading as in progress and starts the loading trace.
     */
    fun onRouteLoading() {
        mutableLoadingState.postValue(LoadState.LOADING)
        performanceTracker.startTrace()
    }

    /**
     * Handles directions success/error result and posts appropriate event state.
     * @param context context for resource lookup
     * @param directions directions payload to evaluate
     */
    fun onDirectionsFetched(context: Context, directions: MPIDirections) {
        val noPathMessage = context.resources.getString(
                R.string.documents_no_valid_path_available
            )
            val instruction = directions.instructions.getOrNull(0)
            // A "no path" response is recognized when the first instruction's text equals the
            // localized no-path string and its distance is exactly 0.0. Any other payload,
            // including an empty instruction list, counts as success.
            if (instruction != null && noPathMessage == instruction.instruction &&
                instruction.distance == 0.0) {
                directionsResult.postValue(
                    Result.Error(Throwable(noPathMessage))
                )
            } else {
                directionsResult.postValue(Result.Success(directions))
            }
        }

    /**
     * Renders the first template item into [mobileView] as an SGV card.
     * @param context context used to build the card; no card is built without it
     * @param mobileView container for the rendered card
     * @param themeColors theme palette for styling
     * @param customMapTemplateModel parsed template model to render
     * @return false when ids or the item to render are missing
     */
    fun renderMobileView(
        context: Context?,
        mobileView: FrameLayout?,
        themeColors: Provider<ThemeColors>,
        customMapTemplateModel: CustomMapTemplateModel
    ): Boolean {
        // Both ids are read from the first item of the first group. A null or empty value for
        // either one stops rendering and returns false.
        val coordinateId = customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0)?.coordinateId
        val customMapId = customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0)?.customMapId
        if (coordinateId.isNullOrEmpty() ||
            customMapId.isNullOrEmpty()
        ) {
            Logger.log("Missing coordinateId or customMapId - not rendering MobileView")
            return false
        }

        //  Access the first ItemView
        val itemView = customMapTemplateModel.itemViews.getOrNull(0) ?: return false
        // An item view without a root view returns true with no card drawn, unlike the false
        // returned for missing ids or items.
        val entityView = itemView.rootView ?: return true
        //  Find the decoration
        val decoration = customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0) ?: return false

        // Without a context no container is built, yet the method still clears the view and
        // reports true.
        val rootContainer: RootSGViewContainer? = if (context != null) {
            SGViewFactory.buildRootContainer(
                context, entityView, themeColors,
                cardsPropertyProvider.dateFormat(),
                cardsPropertyProvider.timeFormat(),
                if (cardsPropertyProvider.shouldHonorDeviceTimeFormat())
                    DateFormat.is24HourFormat(context) else true,
                SGViewFactory.LayoutParamType.MATCH_BOTH,
                analyticsProvider
            )
        } else null
        //  Apply decoration 
        rootContainer?.applyDecoration(decoration,
            ThemeColorKey.toHexMapFromProvider(themeColors)
        )

        //  Add container to your UI view hierarchy
        mobileView?.removeAllViews() // refresh behavior
        mobileView?.addView(rootContainer)
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing also cancels any in-flight location request and stops its trace, so no callback
        // posts to this ViewModel after it is gone.
        clearPendingRequest()
    }

    init {
        val app = application
        this.iconFactory = customMapIconFactory
        this.zoomController = customMapZoom
        this.locationValidator = validLocation
        this.performanceTracker = customMapPerformanceTracker
        this.cardsPropertyProvider = mobileCardsPropertyProvider
        val vm = this
        // Initialization order matters: directionsData and navigationPhase must be assigned before
        // the derived LiveData below are built from them.
        mutableDirections = MutableLiveData(CustomMapDirections())
        directionsData = mutableDirections
        mutableLoadingState = MutableLiveData(LoadState.LOADING)
        loadingStateData = mutableLoadingState
        blueDotState = MutableLiveData()
        navigationPhase = MutableLiveData(MapViewMode.DESTINATION_OVERVIEW)
        accessibilityEnabled = MutableLiveData(false)
        // The explicit defaults (DESTINATION_OVERVIEW, false) give the combined state a value
        // before either source emits. A null source value falls back to the same defaults.
        overviewState = CombinedLiveData<MapViewMode, Boolean, CustomMapViewState>(
            navigationPhase, accessibilityEnabled,
            MapViewMode.DESTINATION_OVERVIEW, false,
            CustomMapViewState(MapViewMode.DESTINATION_OVERVIEW, false)
        ) { mode, accessibility ->
            CustomMapViewState(
                mode ?: MapViewMode.DESTINATION_OVERVIEW,
                    accessibility ?: false)
                }
            // Navigation info is non-null only in NAVIGATION_STARTED; in other modes the turn icon
            // becomes 0 and the instruction text becomes empty.
            navigationInfo = CombinedLiveData(
            navigationPhase,
            directionsData.map { d ->
                buildNavigationInfo(app, vm, d)
            },
            MapViewMode.DESTINATION_OVERVIEW, null, null
        ) { phase, info -> filterNavigationInfo(phase, info) }
        turnIconRes = navigationInfo.map {
            toTurnIconRes(it)
        }
            // distinctUntilChanged stops the text from re-emitting when the same instruction is
            // combined again after a mode or directions update.
            instructionText = (
                navigationInfo.distinctUntilChanged()
            ).map {
                it?.instruction ?: ""
            }
            bottomSheetStateInput = MutableLiveData()
            // Repeated posts of the same bottom sheet state are swallowed here, so observers see
            // only real changes.
            bottomSheetStateData = bottomSheetStateInput.distinctUntilChanged()
            pendingRequest = MutableLiveData(null)
            pendingRequestSource = pendingRequest.map { subscription ->
                isPendingRequest(subscription)
            }
            directionsResult = SingleEventLiveData()
            directionsEvents = directionsResult
            locationResult = SingleEventLiveData()
            locationEvents = locationResult
            errorEvent = SingleEventLiveData()
            errors = errorEvent
            // Visibility is recomputed whenever the directions or the overview mode change
            routeOverviewMediator = MediatorLiveData()
            routeOverviewVisible = routeOverviewMediator
            // Visibility is recomputed when the directions change and when the overview mode
            // changes, so the value reflects the current mode and the latest directions.
            routeOverviewMediator.addSource(directionsData) { directions ->
                updateRouteOverviewVisible(vm, directions)
            }
            routeOverviewMediator.addSource(overviewState) {
                directionsData.value?.let { directions -> updateRouteOverviewVisible(vm, directions) }
            }
    }

    private fun updateDirections(
        customMapDirections: CustomMapDirections,
        directions: MPIDirections,
        currentMap: MPIMap?
    ) {
        // The prior directions are kept in previousDirections before being replaced. The same
        // object is then mutated and re-posted, not copied.
        customMapDirections.previousDirections =
            customMapDirections.directions
        customMapDirections.directions = directions
        // Maps are collected in first-seen order without duplicates. For example, instructions
        // moving from A to B and then from B to C give [A, B, C].
        val maps: MutableList<MPIMap> = ArrayList()
        for (instruction in directions.instructions) {
            if (instruction.action?.fromMap != null &&
                !maps.contains(instruction.action!!.fromMap)
            ) {
                maps.add(instruction.action!!.fromMap!!)
            }
            if (instruction.action?.toMap != null &&
                !maps.contains(instruction.action!!.toMap)
            ) {
                maps.add(instruction.action!!.toMap!!)
            }
        }
        // A route that never changes maps yields no maps from the actions, so the current map is
        // used as the single entry.
        if (currentMap != null && maps.isEmpty()) {
            maps.add(currentMap)
        }
        customMapDirections.maps = maps
        // The value is posted asynchronously, so reading directionsData right after this call may
        // still return the old value.
        mutableDirections.postValue(customMapDirections)
    }

    }
