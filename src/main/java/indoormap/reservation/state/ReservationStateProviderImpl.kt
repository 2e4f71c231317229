package indoormap.reservation.state

import accessibility.MapAccessibilitySettings
import app.bravivan.analytics.IndoorMapAnalytics
import app.bravivan.analytics.IndoorMapEvent
import app.container.ContainerType
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ContainerState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.SideEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract.State
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import errormessages.ErrorMessage
import errormessages.ErrorMessageFormatter
import floor.Floor
import floorlist.GetFloorsFromReferenceListUseCase
import floorlist.GetReservableItemsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import indoormap.logging.IndoorMapEventLogger
import logging.IndoorMapLogEvent
import app.indoormap3.IndoorMapException
import app.indoormap3.ReservationController
import app.indoormap.click.MapClickEvent
import app.reservation.parser.ReservationValueParser
import app.tracing.ReservationMetric
import app.tracing.ReservationTracer
import indoormap.poi.PointOfInterestProvider
import app.indoormap.reservation.ReservableItem
import app.indoormap.reservation.ReservableItemResponse
import reservationdata.FloorListResponse
import reservationdata.ReservationData
import reservationdata.ReservationDataException
import resultext.successUnit
import resultext.toFailure
import app.di.indoormap.ScreenDimensions
import statefactory.MutableReservationState
import reservation.state.ReservationStateFactory
import statefactory.StateAction
import indoormap.reservation.usecase.HandleReservationCarouselScrolledEventUseCase
import indoormap.reservation.usecase.HandleReservationFloorSelectedUseCase
import writeback.ParameterScreenWritebackHandler

class ReservationStateProviderImpl(
    private val state: MutableStateFlow<State>,
    private val stateFactory: ReservationStateFactory,
    private val accessibilityRepository: MapAccessibilitySettings,
    private val reservationDataParser: ReservationValueParser,
    private val pointOfInterestUiModelFactory: PointOfInterestProvider,
    private val errorMessageFactory: ErrorMessageFormatter,
    private val indoorMapLogger: IndoorMapEventLogger,
    private val indoorMapReservationPerformanceTracker: ReservationTracer,
    private val handleFloorSelected: HandleReservationFloorSelectedUseCase,
    private val handleCarouselScrolled: HandleReservationCarouselScrolledEventUseCase,
    private val getFloorsFromReferenceList: GetFloorsFromReferenceListUseCase,
) : ReservationStateProvider {

    /**
     * The current reservation template model containing overrides and configuration for the reservation experience.
     */
    override lateinit var reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel

    /**
     * The map controller used to manage the map view.
     */
    override lateinit var mapController: ReservationController

    /**
     * The reservation data including the floor reference list and selected items.
     */
    override lateinit var reservationData: ReservationData

    private lateinit var indoorMapEventTracker: IndoorMapAnalytics
    private lateinit var sideEffect: MutableSharedFlow<SideEffect>
    private lateinit var screenDimensions: ScreenDimensions
    private lateinit var parameterScreenWritebackHandler: ParameterScreenWritebackHandler
    private var mapItemsJob: Job? = null
    private var selectedItemsJob: Job? = null

    /**
     * Returns the state holder for the Reservation experience.
     */
    override fun getState(): MutableStateFlow<State> = state

    /**
     * Handles incoming [ScannerCommand] events and updates state or performs side effects accordingly.
     *
     * @param event The command to process.
     */
    override suspend fun onEvent(event: ScannerCommand) {
        when (event) {
            is ScannerCommand.CarouselItemClicked -> {
                handleCarouselItemClick(event)
            }
            is ScannerCommand.CarouselScrolled -> {
                handleCarouselScrolledEvent(event)
            }
            is ScannerCommand.MapControllerInitializationFailed -> {
                handleFailedToInitializeMapController(event)
            }
            is ScannerCommand.FloorSelected.InReadyState -> {
                handleFloorSelectedClickedInReadyState(event)
            }
            is ScannerCommand.FloorSelected.InErrorState.Initialized -> {
                handleFloorSelectedInInitializedErrorState(event)
            }
            is ScannerCommand.OpenFloorSelectorClicked.InReadyState -> {
                handleOpenFloorSelectorButtonClickedInReadyState()
            }
            is ScannerCommand.OpenFloorSelectorClicked.InErrorState -> {
                handleOpenFloorSelectorButtonClickedInErrorState()
            }
            ScannerCommand.NavigatedAwayFromMapScreen -> {
                handleNavigatedAwayFromMapScreen()
            }
            ScannerCommand.AllPointsOfInterestClicked -> {
                handleAllPointsOfInterestClicked()
            }
            ScannerCommand.SelectedPointsOfInterestClicked -> {
                handleSelectedPointsOfInterestClicked()
            }
            is ScannerCommand.InitWithNoAvailableItems -> {
                initWithNoAvailableItems(event)
            }
            is ScannerCommand.InitWithNothingMatchedYourSearch -> {
                initWithNothingMatchedYourSearch(event)
            }
            is ScannerCommand.FloorChangedWithNoReservableItems -> {
                handleFloorChangedWithNoReservableItems(event)
            }
        }
    }

    /**
     * Initializes the state provider without a map controller and sets the initial error state.
     */
    override suspend fun initWithError(
        sideEffectEmitter: MutableSharedFlow<SideEffect>,
        indoorMapEventTracker: IndoorMapAnalytics,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
    ): Result<Unit> {
        sideEffect = sideEffectEmitter
        this.indoorMapEventTracker = indoorMapEventTracker
        this.reservationData = reservationData
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler

        return createInitialErrorStateWithErrorReservationTemplateModel()
    }

    /**
     * Initializes the state provider with the map controller and sets up all necessary components for reservation handling.
     */
    override suspend fun init(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        coroutineScope: CoroutineScope,
        sideEffectEmitter: MutableSharedFlow<SideEffect>,
        mapController: ReservationController,
        indoorMapEventTracker: IndoorMapAnalytics,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        initialFloorReservableItems: ReservableUiItemResponse
    ) {
        this.mapController = mapController
        this.reservationData = reservationData
        this.indoorMapEventTracker = indoorMapEventTracker
        this.sideEffect = sideEffectEmitter
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler
        this.reservationTemplateModel = reservationTemplateModel

        // The UI response is mapped to the domain response before the ready state is built from
        // it.
        val mapped = ReservableUiItemResponse.toReservableItemResponse(initialFloorReservableItems)
        createInitialReadyState(screenDimensions, mapped)
        // The observers are launched after the initial state is set, so the first map click or
        // camera event sees a Ready state rather than Loading.
        launchMapItemsObserver(coroutineScope)
        launchSelectedItemsObserver(coroutineScope)
    }

    private suspend fun createInitialErrorStateWithErrorReservationTemplateModel(): Result<Unit> {
        getFloorsFromReferenceList(reservationData)
            .mapCatching { floorListResponse ->
                val filteredFloors = Floor.fromResponse(floorListResponse.floors, reservationData)

                // With no floor selection, the find-a-place dialog is suppressed. With a
                // selection, it is shown because the selected floor yielded no usable map.
                if (reservationData.floorSelection.isNullOrEmpty()) {
                    State.Error.Initialized.NoFloorSelected.WithoutMap(
                        floorList = filteredFloors,
                        showFindAPlaceNoResultsDialog = false
                    )
                } else {
                    State.Error.Initialized.FloorSelected.WithoutMap(
                        floorList = filteredFloors,
                        showFindAPlaceNoResultsDialog = true
                    )
                }
            }
            .recoverCatching { throwable ->
                if (throwable !is ReservationDataException.FloorInputMissing) throw throwable
                State.Error.Initialized.NoFloorSelected.WithoutMap(
                    floorList = emptyList(),
                    showFindAPlaceNoResultsDialog = false
                )
            }
            .onSuccess { errorState ->
                state.value = errorState
            }
            .getOrThrow()

        return Result.successUnit()
    }

    private suspend fun createInitialReadyState(
        screenDimensions: ScreenDimensions,
        initialFloorReservableItems: ReservableItemResponse
    ) {
        accessibilityRepository.getAccessibilityConfiguration()
            .mapCatching { accessibilityConfiguration ->
                val floorListResponse = getFloorsFromReferenceList(reservationData).getOrThrow()
                // Throws FloorInputUnavailable when the floor input is null or hidden, or when the
                // list is empty. Only FloorInputMissing is recovered below, so this case ends as a
                // fatal initial-load error.
                reservationData = applyFloorListToReservationData(reservationData, floorListResponse)
                val floorList = Floor.fromResponse(floorListResponse.floors, reservationData)
                // Must run before selectFloor so that a floor outside the reference list becomes
                // the SelectedFloorNotInReferenceList error state, carrying the floors, instead of
                // moving the map.
                validateSelectedFloorInReferenceList(initialFloorReservableItems, floorList)
                mapController.selectFloor(initialFloorReservableItems.floorId).getOrThrow()
                mapController.showReservableItems(reservationData, initialFloorReservableItems.items).getOrThrow()

                val readyState = stateFactory.create(
                    StateAction.InitializeReadyState(
                        state.value,
                        mapController,
                        parameterScreenWritebackHandler,
                        screenDimensions,
                        reservationData,
                        floorList,
                        accessibilityConfiguration,
                        initialFloorReservableItems,
                        pointOfInterestUiModelFactory,
                        reservationDataParser,
                    )
                ).getOrThrow()

                showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                    readyState,
                    initialFloorReservableItems.items,
                    reservationData,
                    mapController,
                    pointOfInterestUiModelFactory,
                    parameterScreenWritebackHandler
                ).getOrThrow()
            }
            .onSuccess { updatedState ->
                state.value = updatedState
            }
            .recoverCatching { throwable ->
                if (throwable !is ReservationDataException.FloorInputMissing) throw throwable
                createInitialReadyStateWithNoFloorInput(initialFloorReservableItems)
            }
            .onFailure { throwable ->
                if (throwable is IndoorMapException.SelectedFloorNotInReferenceList) {
                    state.emit(
                        State.Error.Initialized.FloorSelected.WithMap(
                            floorList = throwable.floors,
                            showFindAPlaceNoResultsDialog = true
                        )
                    )
                } else {
                    state.emit(State.Error.Fatal.InitialLoad(throwable))
                }
            }
    }

    private suspend fun createInitialReadyStateWithNoFloorInput(
        initialFloorReservableItems: ReservableItemResponse
    ) {
        val accessibilityConfiguration = accessibilityRepository.getAccessibilityConfiguration().getOrThrow()

        mapController.selectFloor(initialFloorReservableItems.floorId).getOrThrow()
        mapController.showReservableItems(reservationData, initialFloorReservableItems.items).getOrThrow()

        // build the ready state without any floor list
        val readyState = stateFactory.create(
            StateAction.InitializeReadyState(
                state.value,
                mapController,
                parameterScreenWritebackHandler,
                screenDimensions,
                reservationData,
                emptyList(),
                accessibilityConfiguration,
                initialFloorReservableItems,
                pointOfInterestUiModelFactory,
                reservationDataParser
            )
        ).getOrThrow()

        state.value = showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
            readyState,
            initialFloorReservableItems.items,
            reservationData,
            mapController,
            pointOfInterestUiModelFactory,
            parameterScreenWritebackHandler
        ).getOrThrow()
    }

    private suspend fun handleAllPointsOfInterestClicked() {
        val currentState = state.value
        // This only switches from the selected-places view to the all-places view. Any other state
        // ignores the click silently.
        if (currentState !is State.Ready.ShowingSelectedPointsOfInterest) return

        stateFactory.create(StateAction.ShowAllPointsOfInterest(currentState))
            .onSuccess { newState ->
                state.value = newState
            }
    }

    private suspend fun handleCarouselItemClick(event: ScannerCommand.CarouselItemClicked) {
        val currentState = state.value
        val newLifecycleState = when (currentState) {
            State.Loading -> {
                indoorMapLogger.log(
                    IndoorMapLogEvent.ActionInLoadingState(
                        IllegalStateException("Action expects Ready state - currently in Loading state")
                    )
                )
                return
            }

            is State.Error -> {
                indoorMapLogger.log(
                    IndoorMapLogEvent.ActionInErrorState(
                        IllegalStateException("Action expects Ready state - currently in Error state")
                    )
                )
                return
            }

            is State.Ready -> if (event.item.isSelected) {
                indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_DESELECT_SPACES)

                StateAction.CarouselItemClick.Deselect(
                    currentState,
                    reservationData,
                    mapController,
                    event.item,
                    event.position,
                    event.source,
                    pointOfInterestUiModelFactory
                )
            } else {
                indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_SELECT_SPACES)

                StateAction.CarouselItemClick.Select(
                    currentState,
                    reservationData,
                    mapController,
                    event.item,
                    event.position,
                    event.source,
                    pointOfInterestUiModelFactory
                )
            }
        }

        stateFactory.create(newLifecycleState)
            .onSuccess { newState ->
                state.value = newState
            }
            .onFailure { exception ->
                indoorMapLogger.log(IndoorMapLogEvent.CarouselItemClickFailed(exception))
            }
    }

    private suspend fun handleCarouselScrolledEvent(event: ScannerCommand.CarouselScrolled) {
        handleCarouselScrolled(
            screenDimensions,
            event,
            state.value,
            mapController,
            stateFactory,
            indoorMapLogger
        )
            .onSuccess { newState ->
                state.value = newState
            }
            .onFailure {
                // Any failure, whatever its cause, gives the same fixed log message and a
                // focus-failed toast.
                indoorMapLogger.log(
                    IndoorMapLogEvent.FocusPlaceFailed("Failed to focus on place")
                )
                // show toast
                val error = errorMessageFactory.getMessage(ErrorMessage.Reservation.FocusFailed)
                sideEffect.emit(SideEffect.ShowToast(error))
            }
    }

    private suspend fun handleFailedToInitializeMapController(
        newEvent: ScannerCommand.MapControllerInitializationFailed
    ) {
        stateFactory.create(StateAction.MapControllerInitializationFailed(newEvent.cause))
            .onSuccess { newState ->
                state.value = newState
            }
            .onFailure { exception ->
                state.value = State.Error.Fatal.MapControllerInitialization(exception)
            }
    }

    private suspend fun handleFloorChangedWithNoReservableItems(
        event: ScannerCommand.FloorChangedWithNoReservableItems
    ) {
        val errorState = state.value
        if (errorState !is State.Error.Initialized) {
            return
        }

        // Uses the side-effect flow carried by the event, not the stored one, which may not be set
        // yet.
        event.sideEffect.emit(SideEffect.HideLoading)

        val newFloorList = errorState.floorList.map { floor ->
            floor.copy(isSelected = floor == event.floor)
        }

        // mapController is lateinit and only set by init; initWithError never sets it, so this
        // check tells a map-backed error state from one without a map.
        val hasMapController = this::mapController.isInitialized
        val noFloorSelection = reservationData.floorSelection.isNullOrEmpty()

        // The four combinations cover every case of two booleans, so the else branch cannot be
        // reached as written.
        when {
            hasMapController && noFloorSelection -> {
                state.value = State.Error.Initialized.NoFloorSelected.WithMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = false
                )
            }

            hasMapController && !noFloorSelection -> {
                state.value = State.Error.Initialized.FloorSelected.WithMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = true
                )
            }

            !hasMapController && noFloorSelection -> {
                state.value = State.Error.Initialized.NoFloorSelected.WithoutMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = false
                )
            }

            !hasMapController && !noFloorSelection -> {
                state.value = State.Error.Initialized.FloorSelected.WithoutMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = true
                )
            }

            else -> {
                error("Unexpected state after handling model conversion failure")
            }
        }
    }

    private suspend fun handleFloorSelectedClickedInReadyState(
        newEvent: ScannerCommand.FloorSelected.InReadyState
    ) {
        val currentState = state.value

        // Loading is hidden even on rejection, since the caller may already have shown it.
        if (currentState !is State.Ready) {
            sideEffect.emit(SideEffect.HideLoading)
            indoorMapLogger.log(
                IndoorMapLogEvent.FloorSelectionFailed(
                    IllegalStateException("Cannot interact with Floor Selector")
                )
            )
            return
        }

        // Timing starts before the work, and the timer is stopped on both the success and failure
        // paths.
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(SideEffect.ShowLoading)

        handleFloorSelected(
            reservationData = reservationData,
            mapController = mapController,
            event = newEvent
        )
            .mapCatching { (updatedData, response) ->
                reservationData = updatedData

                val lifecycleState = StateAction.FloorSelected.FromReadyState(
                    newEvent.floor,
                    currentState,
                    mapController,
                    screenDimensions,
                    newEvent.floor.id,
                    reservationData,
                    response,
                    pointOfInterestUiModelFactory,
                    newEvent.parameterScreenWritebackHandler
                )

                val readyState = stateFactory.create(lifecycleState).getOrThrow()
                showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                    readyState,
                    response.items,
                    reservationData,
                    mapController,
                    pointOfInterestUiModelFactory,
                    parameterScreenWritebackHandler
                ).getOrThrow()
            }
            .onSuccess { newState ->
                state.value = newState
                indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { throwable ->
                if (throwable !is GetReservableItemsException) throw throwable
                handleGetReservableItemsErrorFromReadyState(newEvent)
            }
            .onFailure { error ->
                indoorMapLogger.log(
                    IndoorMapLogEvent.FloorSelectionFailed(error)
                )
                sideEffect.emit(SideEffect.HideLoading)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
    }

    private suspend fun handleFloorSelectedInInitializedErrorState(
        newEvent: ScannerCommand.FloorSelected.InErrorState.Initialized
    ) {
        val currentState = state.value

        if (currentState !is State.Error.Initialized) {
            sideEffect.emit(SideEffect.HideLoading)
            indoorMapLogger.log(
                IndoorMapLogEvent.FloorSelectionFailed(
                    IllegalStateException("Cannot interact with Floor Selector")
                )
            )
            return
        }

        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(SideEffect.ShowLoading)

        handleFloorSelected(
            reservationData = reservationData,
            mapController = mapController,
            event = newEvent
        )
            .mapCatching { (updatedData, response) ->
                reservationData = updatedData

                val lifecycleState = StateAction.FloorSelected.FromErrorState(
                    newEvent.floor,
                    currentState,
                    mapController,
                    screenDimensions,
                    newEvent.floor.id,
                    reservationData,
                    response,
                    pointOfInterestUiModelFactory,
                    newEvent.parameterScreenWritebackHandler
                )

                // Unlike the ready-state path, the unavailable-items check is not run when
                // recovering from an error state.
                stateFactory.create(lifecycleState).getOrThrow()
            }
            .onSuccess { updatedState ->
                state.value = updatedState
                indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { throwable ->
                if (throwable !is GetReservableItemsException) throw throwable
                handleGetReservableItemsErrorFromErrorState(newEvent)
            }
            .onFailure { error ->
                indoorMapLogger.log(
                    IndoorMapLogEvent.FloorSelectionFailed(error)
                )
                sideEffect.emit(SideEffect.HideLoading)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
    }

    private suspend fun handleGetReservableItemsErrorFromErrorState(
        event: ScannerCommand.FloorSelected.InErrorState
    ) {
        val errorState = state.value

        if (errorState !is State.Error.Initialized) {
            return
        }

        event.sideEffect.emit(SideEffect.HideLoading)

        val updatedFloors = errorState.floorList.map { floor ->
            floor.copy(isSelected = floor == event.floor)
        }

        val hasMapController = this::mapController.isInitialized
        val noFloorSelected = reservationData.floorSelection.isNullOrEmpty()

        // Only the WithMap variants are built here. If mapController was never initialized, the
        // else branch throws, and the caller's onFailure logs it and hides loading.
        when {
            hasMapController && noFloorSelected -> {
                state.value = State.Error.Initialized.NoFloorSelected.WithMap(
                    floorList = updatedFloors,
                    showFindAPlaceNoResultsDialog = false
                )
            }

            hasMapController && !noFloorSelected -> {
                state.value = State.Error.Initialized.FloorSelected.WithMap(
                    floorList = updatedFloors,
                    showFindAPlaceNoResultsDialog = true
                )
            }

            else -> {
                error("Unexpected state after handling model conversion failure")
            }
        }
    }

    private suspend fun handleGetReservableItemsErrorFromReadyState(
        event: ScannerCommand.FloorSelected.InReadyState
    ) {
        val currentState = state.value

        if (currentState !is State.Ready) {
            return
        }

        event.sideEffect.emit(SideEffect.HideLoading)

        val updatedFloors = currentState.floors.map { floor ->
            floor.copy(isSelected = floor == event.floor)
        }

        if (reservationData.floorSelection.isNullOrEmpty()) {
            state.value = State.Error.Initialized.NoFloorSelected.WithMap(
                floorList = updatedFloors,
                showFindAPlaceNoResultsDialog = false
            )
        } else {
            state.value = State.Error.Initialized.FloorSelected.WithMap(
                floorList = updatedFloors,
                showFindAPlaceNoResultsDialog = true
            )
        }
    }

    private suspend fun handleNavigatedAwayFromMapScreen() {
        // Unsubscribe subscribers
        mapItemsJob?.let { job ->
            job.cancelAndJoin()
            mapItemsJob = null
        }

        selectedItemsJob?.let { job ->
            job.cancelAndJoin()
            selectedItemsJob = null
        }

        val currentState = state.value
        // A non-ready screen is reset to Loading, because there is no ready state to turn into a
        // navigated-away one.
        if (currentState !is State.Ready) {
            state.value = State.Loading
            return
        }

        stateFactory.create(StateAction.NavigatedAway(currentState))
            .onSuccess { result ->
                state.value = result
            }
            .onFailure { exception ->
                indoorMapLogger.log(IndoorMapLogEvent.NavigateAwayFailed(exception))
            }
    }

    private suspend fun handleOnMapClickEvent(
        newEvent: String
    ) {
        runActionIfReadyState { currentState ->
            val lifecycleState = StateAction.MapClick(
                currentState,
                mapController,
                newEvent
            )

            stateFactory.create(lifecycleState)
                .onSuccess { result ->
                    state.value = result

                    indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_PIN_TAP)
                }
        }
    }

    private suspend fun handleOpenFloorSelectorButtonClickedInErrorState() {
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)

        val currentState = state.value
        // The floor selector opens only in an error state that shows the no-results dialog.
        // Otherwise the timer was started and is never stopped.
        if (currentState is State.Error.Initialized && currentState.showFindAPlaceNoResultsDialog) {
            sideEffect.emit(SideEffect.ShowFloorSelector(currentState.floorList))
            indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)
        }
    }

    private suspend fun handleOpenFloorSelectorButtonClickedInReadyState() {
        // Log performance tracking event
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)

        val lifecycleState = StateAction.OpenFloorSelector(
            state.value,
            mapController
        )

        stateFactory.create(lifecycleState)
            .onSuccess { result ->
                sideEffect.emit(SideEffect.ShowFloorSelector(result.floors))
                state.value = result

                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)
            }
            .onFailure { exception ->
                indoorMapLogger.log(IndoorMapLogEvent.OpenFloorSelectorFailed(exception))

                // A failure to open the floor selector replaces the whole screen with a fatal
                // floor-list error.
                state.value = State.Error.Fatal.FloorList(exception)
                // Log performance tracking event
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)
            }
    }

    private suspend fun handleSelectedPointsOfInterestClicked() {
        val lifecycleState = StateAction.ShowSelectedPointsOfInterest(state.value)
        // The guard checks the current state wrapped in the action, so only the all-places view
        // can switch to selected places.
        if (lifecycleState.state !is State.Ready.ShowingAllPointsOfInterest) return

        stateFactory.create(lifecycleState)
            .onSuccess { result ->
                state.value = result
                indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP)
            }
    }

    /**
     * Runs [action] with the current state if it is ready, otherwise logs that the action was not expected.
     */
    private suspend fun runActionIfReadyState(action: suspend (State.Ready) -> Unit) {
        when (val readyState = state.value) {
            is State.Ready -> action(readyState)
            is State.Loading -> indoorMapLogger.log(
                IndoorMapLogEvent.ActionInLoadingState(
                    IllegalStateException("Action expects Ready state - currently in Loading state")
                )
            )
            is State.Error -> indoorMapLogger.log(
                IndoorMapLogEvent.ActionInErrorState(
                    IllegalStateException("Action expects Ready state - currently in Error state")
                )
            )
        }
    }

    private suspend fun initWithNoAvailableItems(event: ScannerCommand.InitWithNoAvailableItems) {
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_LOAD)
        getFloorsFromReferenceList(event.reservationData)
            .mapCatching { floorListResponse ->
                event.sideEffect.emit(SideEffect.HideLoading)
                // Floors are parsed against the stored reservationData, not the event's data. The
                // fold result is discarded, so failures only stop the timer.
                state.value = State.Error.Initialized.FloorSelected.WithoutMap(
                    floorList = Floor.fromResponse(floorListResponse.floors, reservationData),
                    showFindAPlaceNoResultsDialog = true
                )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_LOAD)
                    Result.successUnit()
                },
                onFailure = {
                    indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_LOAD)
                    it.toFailure()
                }
            )
    }

    private suspend fun initWithNothingMatchedYourSearch(event: ScannerCommand.InitWithNothingMatchedYourSearch) {
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_LOAD)
        getFloorsFromReferenceList(event.reservationData)
            .mapCatching { floorListResponse ->
                event.sideEffect.emit(SideEffect.HideLoading)
                state.value = State.Error.Initialized.NoFloorSelected.WithoutMap(
                    floorList = Floor.fromResponse(floorListResponse.floors, reservationData),
                    showFindAPlaceNoResultsDialog = false
                )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_LOAD)
                    Result.successUnit()
                },
                onFailure = {
                    indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_LOAD)
                    it.toFailure()
                }
            )
    }

    private suspend fun onCameraStateChange(
        cameraState: ContainerType
    ) {
        val readyState = when (val currentState = state.value) {
            is State.Ready -> currentState
            is State.Loading,
            is State.Error -> return
        }

        // Only user gestures reset the highlight. Moves by animation or by code keep the focused
        // item.
        when (cameraState) {
            ContainerType.Idle,
            ContainerType.Moving.ByAnimation,
            ContainerType.Moving.ByApi,
            ContainerType.Moving.ByDeveloper -> return
            ContainerType.Moving.ByGesture -> Unit
        }

        // Nothing is highlighted while the container is hidden, so there is nothing to reset.
        if (readyState.containerState == ContainerState.Hidden) return

        accessibilityRepository.getAccessibilityConfiguration()
            .mapCatching { accessibilityConfig ->
                stateFactory.create(
                    StateAction.ResetHighlight(
                        readyState,
                        mapController,
                        accessibilityConfig
                    )
                ).getOrThrow()
            }
            .onSuccess { result ->
                // Update state with the reset selections
                state.value = result
            }
            .onFailure {
                indoorMapLogger.log(
                    IndoorMapLogEvent.ResetHighlightFailed(
                        "Failed to reset highlight of last focused item when camera state changed"
                    )
                )
            }
    }

    private suspend fun handleMapEvent(event: MapClickEvent) {
        // Labels are resolved by their space id, so a label tap acts like a tap on its space.
        when (event) {
            is MapClickEvent.SpaceClicked -> handleOnMapClickEvent(event.space.id)
            is MapClickEvent.PinClicked -> handleOnMapClickEvent(event.pin.id)
            is MapClickEvent.LabelClicked -> handleOnMapClickEvent(event.label.spaceId)

            is MapClickEvent.MapClicked,
            is MapClickEvent.EmptyAreaClicked,
            is MapClickEvent.BuildingClicked -> Unit
        }
    }

    /**
     * Removes previously selected places whose item is no longer reservable on the current floor,
     * or whose floor is no longer available, from [currentState].
     *
     * If any selected place is no longer valid:
     *  - Deselects the stale places on the map
     *  - Removes them from the selected places and writes the remaining places back
     *  - Emits [SideEffect.ShowItemsUnavailableDialog] to notify the UI that
     *  some items are no longer available
     *
     * @param currentState The current reservation state to validate and potentially update.
     * @param reservableItems The most recent list of reservable items.
     */
    private suspend fun showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
        currentState: State.Ready,
        reservableItems: List<ReservableItem>,
        reservationData: ReservationData,
        mapController: ReservationController,
        pointOfInterestUiModelFactory: PointOfInterestProvider,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler
    ): Result<State.Ready> {
        val currentLevel = mapController.getCurrentLevel().getOrThrow()
        val levels = mapController.getLevels().getOrThrow()
        val reservableItemIds = reservableItems.map { it.id }
        // A selected place counts as unavailable on the current level only when its item id is
        // missing from the new reservable items. Places on other levels are judged only by whether
        // their level still exists. Example: level L2 shown, place A on L2 with item 7 missing
        // from the items, and place B on L3 with L3 present; only A is removed.
        val selectedPlacesWithUnavailableId = currentState.places
            .filter { it.floorId == currentLevel.id }
            .filter { place -> reservableItemIds.find { it == place.itemId } == null }
        val selectedPlacesWithUnavailableFloorId =
            currentState.places.filter { place -> levels.none { it.id == place.floorId } }
        // A place can match both filters, so distinct() keeps it from being deselected twice.
        val unavailableSelectedPlaces = (selectedPlacesWithUnavailableId +
                selectedPlacesWithUnavailableFloorId).distinct()

        // Return early when nothing is stale, so the map is not touched, nothing is written back
        // and no dialog is emitted.
        if (unavailableSelectedPlaces.isEmpty()) {
            return Result.success(currentState)
        }

        // Deselect on the map before changing state. A failed deselect throws out through
        // getOrThrow, and the state and written-back parameter stay as they were.
        for (remove in unavailableSelectedPlaces) {
            mapController.deselectSpace(remove.spaceId).getOrThrow()
        }

        val updatedSelectedPlaces =
            currentState.selectedPlaces.toMutableList().apply {
                removeAll(unavailableSelectedPlaces)
            }
        val updatedAllPlaces =
            currentState.places.toMutableList().apply {
                removeAll(unavailableSelectedPlaces)
            }

        val updatedSelectedPlacesName =
            pointOfInterestUiModelFactory.create(
                currentState,
                updatedAllPlaces
            ).getOrThrow()
        // The written-back value is the full remaining places list, not selectedPlaces.
        parameterScreenWritebackHandler.writeBack(
            reservationData.parameterId,
            updatedAllPlaces
        ).getOrThrow()
        // The dialog is emitted only after the write-back succeeds, so it never reports a removal
        // that was not persisted.
        sideEffect.emit(SideEffect.ShowItemsUnavailableDialog)

        return Result.success(
            MutableReservationState.update(currentState) { mutableState ->
                mutableState.selectedPlaces = updatedSelectedPlaces
                mutableState.places = updatedAllPlaces
                mutableState.selectedPlacesUiModel = updatedSelectedPlacesName
            }
        )
    }

    /**
     * Launches subscribers and observers.
     * They are canceled and set to null when navigating off screen.
     */
    private fun launchSelectedItemsObserver(coroutineScope: CoroutineScope) {
        selectedItemsJob = mapController.cameraStateChanges
            .onEach { onCameraStateChange(it) }
            .launchIn(coroutineScope)
    }

    private fun launchMapItemsObserver(coroutineScope: CoroutineScope) {
        mapItemsJob = mapController.mapClickEvents
            .onEach { handleMapEvent(it) }
            .launchIn(coroutineScope)
    }

    private fun applyFloorListToReservationData(
        reservationData: ReservationData,
        floorListResponse: FloorListResponse
    ): ReservationData {
        val floorInput = reservationData.floorInput
        val floorlist = floorListResponse.floors
        // An empty floor list counts as an unavailable floor input, just like a null or hidden
        // input.
        if (floorInput == null || floorInput.hidden || floorlist.isEmpty())
            throw IndoorMapException.FloorInputUnavailable

        return reservationData.withFloors(floorlist)
    }

    private fun validateSelectedFloorInReferenceList(
        initialFloorReservableItems: ReservableItemResponse,
        floors: List<Floor>
    ) {
        val floorReservableItems = initialFloorReservableItems.items

        // An item counts only when its floorId equals the floorSelection value. A null selection
        // matches no item.
        val validFloorReservableItems = floorReservableItems.filter {
            val referenceList = reservationData.floorSelection
            it.floorId == referenceList?.value
        }

        // An empty item list never fails this check. It fails only when items exist but none are
        // on the selected floor.
        if (floorReservableItems.isNotEmpty() && validFloorReservableItems.isEmpty())
            throw IndoorMapException.SelectedFloorNotInReferenceList(floors)
    }
}
