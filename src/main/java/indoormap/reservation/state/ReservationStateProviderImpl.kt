/*
 * Holds the reservation map screen's state and turns view model events and scanner commands into
 * new states. Two flows are kept: the injected mapState carries the detailed map State, and
 * viewState carries the coarser ReservationContract.State returned by getState. One of init or
 * initWithError must run first, because the lateinit fields they fill are read by every handler.
 * Only init sets mapController and starts the two map observers, and the error-state handlers test
 * whether mapController is set to choose between a WithMap and a WithoutMap state. Most handlers
 * build a ReservationRequest from the current mapState, pass it to stateFactory.createStateFrom,
 * and write the result back into mapState when it succeeds.
 */
package indoormap.reservation.state

import accessibility.MapAccessibilitySettings
import app.bravivan.analytics.IndoorMapAnalytics
import app.bravivan.analytics.IndoorMapEvent
import app.container.ContainerType
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.Effect as SideEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselFocus
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract.State
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import errormessages.ErrorMessage
import errormessages.ErrorMessageFormatter
import app.indoormap.floor.FloorItem as Floor
import floorlist.GetFloorsFromReferenceListUseCase
import floorlist.GetReservableItemsException
import floorlist.fromResponse
import floorselector.FloorUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import indoormap.logging.IndoorMapEventLogger
import indoormap.logging.IndoorMapEvent as IndoorMapLogEvent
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
import reservation.ReservationData
import reservationdata.ReservationDataException
import reservationdata.withFloors
import app.result.successUnit
import app.result.toFailure
import app.di.indoormap.ScreenDimensions
import reservation.state.MutableReadyState
import reservation.state.ReservationStateFactory
import reservation.state.ReservationRequest
import reservationstate.ReservationEvent as ViewModelEvent
import reservationstate.ReservationStateProvider
import indoormap.reservation.usecase.HandleReservationCarouselScrolledEventUseCase
import indoormap.reservation.usecase.HandleReservationFloorSelectedUseCase
import writeback.ParameterScreenWritebackHandler

/**
 * The constructor receives the services this class does not own. mapState is shared with whoever
 * injected it, so every write made here is visible to that owner at once.
 */
class ReservationStateProviderImpl(
    private val mapState: MutableStateFlow<State>,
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
    override val themeProvider: ReservationStateProvider.ThemeProvider,
) : ReservationStateProvider {

    /**
     * The current reservation template model containing overrides and configuration for the reservation experience.
     */
    lateinit var reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel

    /**
     * The map controller used to manage the map view.
     */
    lateinit var mapController: ReservationController

    /**
     * The reservation data including the floor reference list and selected items.
     */
    lateinit var reservationData: ReservationData

    /**
     * The analytics tracker is set by both init paths. A SelectPoi.Initialized.Ready event
     * replaces it later.
     */
    private lateinit var indoorMapEventTracker: IndoorMapAnalytics
    /**
     * The emitter for toasts, floor-progress changes, the floor selector and alert dialogs. It is
     * only set by init or initWithError, so emitting before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sideEffect: MutableSharedFlow<SideEffect>
    /**
     * The screen dimensions are passed on to the state factory for initial and floor-change
     * requests, and to the carousel-scroll use case.
     */
    private lateinit var screenDimensions: ScreenDimensions
    /**
     * The writeback handler receives the remaining selected places when stale selections are
     * pruned. Both SelectPoi events replace it.
     */
    private lateinit var parameterScreenWritebackHandler: ParameterScreenWritebackHandler
    /**
     * Both job fields are filled by the launch*Observer helpers during init.
     * handleNavigatedAwayFromMapScreen cancels both jobs and sets them back to null.
     */
    private var mapItemsJob: Job? = null
    private var selectedItemsJob: Job? = null

    /**
     * Returns the state holder for the Reservation experience.
     */
    override fun getState(): StateFlow<ReservationContract.State> = viewState

    /** The view model's state of the screen, moved on by [handleStateChange]. */
    private val viewState = MutableStateFlow<ReservationContract.State>(ReservationContract.State.Loading)

    /** The reservation data this provider holds (set by the init calls and by an item shown without map). */
    override val reservationRepository = object : ReservationStateProvider.ReservationRepository {
        // The item argument is ignored, and the provider's current reservationData is returned.
        // Because the read happens inside runCatching, a field that was never initialized comes
        // back as a failed Result instead of throwing.
        override suspend fun getReservationData(item: reservationitem.ReservationItem): Result<ReservationData> =
            runCatching { reservationData }
    }

    /**
     * This throws UninitializedPropertyAccessException when only initWithError has run, because
     * only init sets mapController.
     */
    override fun getReservationController(): ReservationController = mapController

    /**
     * Handles the view model's [ViewModelEvent]s: each is led to the handler of the matching command.
     */
    override suspend fun handleStateChange(event: ViewModelEvent) {
        // Configure only acts when mapState is Ready. It builds a CarouselItemSelected request
        // from the event's poi, input and writeback, and it silently drops a failure from the
        // factory.
        when (event) {
            is ViewModelEvent.InitializationFailed -> {
                // mapState is updated through the factory first. Only after that does the view
                // state become an Error that carries the same cause.
                handleFailedToInitializeMapController(event.error)
                viewState.value = ReservationContract.State.Initialized.Error(event.error)
            }
            is ViewModelEvent.ItemNotInitialized -> {
                // The item's map has no data: keep its reservation data and show the item as failed.
                reservationData = event.reservation
                // The item is shown as a failed selection, with a fixed "Map data not found"
                // cause.
                viewState.value = ReservationContract.State.Initialized.Ready.ItemSelected.Failed(
                    event.poi, IllegalStateException("Map data not found")
                )
            }
            is ViewModelEvent.SelectPoi.Initialized.Ready -> {
                // The event's writeback handler and tracker replace the stored ones before
                // tracking, so the select-spaces event is recorded on the new tracker.
                parameterScreenWritebackHandler = event.writeback
                indoorMapEventTracker = event.indoorMapEventTracker
                indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_SELECT_SPACES)
                viewState.value = ReservationContract.State.Initialized.Ready.ItemSelected.Success(event.poi)
            }
            is ViewModelEvent.SelectPoi.Closed -> {
                parameterScreenWritebackHandler = event.writeback
                viewState.value = ReservationContract.State.Initialized.Ready.ItemSelected.Success(event.poi)
            }
            // Open reuses the ready-state floor-selector path. Close needs no work in this
            // provider.
            ViewModelEvent.FloorSelector.Open -> handleOpenFloorSelectorButtonClickedInReadyState()
            ViewModelEvent.FloorSelector.Close -> Unit
            is ViewModelEvent.Configure -> runActionIfReadyState { currentState ->
                stateFactory.createStateFrom(
                    ReservationRequest.CarouselItemSelected(
                        currentState, event.poi, event.input, reservationData, event.writeback,
                        pointOfInterestUiModelFactory, mapController
                    )
                ).onSuccess { newState -> mapState.value = newState }
            }
            is ViewModelEvent.CarouselScrolled -> handleCarouselScrolledEvent(ReservationEvent.CarouselScrolled(event.position))
            // Both events only move the view state back to Loading. mapState and the reservation
            // data are left as they are.
            ViewModelEvent.Refresh,
            ViewModelEvent.ReloadMap -> viewState.value = ReservationContract.State.Loading
            // The observers are cancelled and the map state is reset before the view reports
            // Closed.
            ViewModelEvent.Back -> {
                handleNavigatedAwayFromMapScreen()
                viewState.value = ReservationContract.State.Closed
            }
            // This goes to the handler that builds an AllIndicatorClicked request, and it only
            // acts while mapState is Ready.All.
            ViewModelEvent.SelectedPoiAction -> handleSelectedPointsOfInterestClicked()
        }
    }

    /**
     * Handles incoming [ScannerCommand] events and updates state or performs side effects accordingly.
     *
     * @param event The command to process.
     */
    suspend fun onEvent(event: ScannerCommand) {
        // Each command is sent to one private handler. The handlers check mapState again
        // themselves and do not rely on the state the command names.
        when (event) {
            is ScannerCommand.CarouselItemClicked -> {
                handleCarouselItemClick(event)
            }
            is ScannerCommand.CarouselScrolled -> {
                // A scroll from either entry point goes through the same use case as the view
                // model's CarouselScrolled event.
                handleCarouselScrolledEvent(ReservationEvent.CarouselScrolled(event.position))
            }
            is ScannerCommand.MapControllerInitializationFailed -> {
                // A controller failure is handled the same way as the view model's
                // InitializationFailed event, but the view state is left alone.
                handleFailedToInitializeMapController(event.cause)
            }
            is ScannerCommand.FloorSelected.InReadyState -> {
                // The InReadyState and InErrorState variants differ in how the next state is
                // built. The ready path also prunes stale selections after the floor change.
                handleFloorSelectedClickedInReadyState(event)
            }
            is ScannerCommand.FloorSelected.InErrorState.Initialized -> {
                handleFloorSelectedInInitializedErrorState(event)
            }
            is ScannerCommand.OpenFloorSelectorClicked.InReadyState -> {
                handleOpenFloorSelectorButtonClickedInReadyState()
            }
            is ScannerCommand.OpenFloorSelectorClicked.InErrorState -> {
                // The floor selector opens from an error state only when that state is Initialized
                // and its dialog flag is set.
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
                // This sets FloorSelected.WithoutMap with the dialog flag on. The sibling command
                // below sets NoFloorSelected with the flag off.
                initWithNoAvailableItems(event)
            }
            is ScannerCommand.InitWithNothingMatchedYourSearch -> {
                initWithNothingMatchedYourSearch(event)
            }
            is ScannerCommand.FloorChangedWithNoReservableItems -> {
                // The error-state floor list is updated to the newly chosen floor without fetching
                // anything.
                handleFloorChangedWithNoReservableItems(event)
            }
        }
    }

    /**
     * Initializes the state provider without a map controller and sets the initial error state.
     */
    suspend fun initWithError(
        sideEffectEmitter: MutableSharedFlow<SideEffect>,
        indoorMapEventTracker: IndoorMapAnalytics,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
    ): Result<Unit> {
        // This path never sets mapController or reservationTemplateModel, and no observers are
        // started. Later handlers that need a map must therefore check
        // this::mapController.isInitialized.
        sideEffect = sideEffectEmitter
        this.indoorMapEventTracker = indoorMapEventTracker
        this.reservationData = reservationData
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler

        // This only ever returns success. Any failure other than a missing floor input is thrown
        // by getOrThrow inside the helper.
        return createInitialErrorStateWithErrorReservationTemplateModel()
    }

    /**
     * Initializes the state provider with the map controller and sets up all necessary components for reservation handling.
     */
    suspend fun init(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        coroutineScope: CoroutineScope,
        sideEffectEmitter: MutableSharedFlow<SideEffect>,
        mapController: ReservationController,
        indoorMapEventTracker: IndoorMapAnalytics,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        initialFloorReservableItems: ReservableItemResponse
    ) {
        // All fields are assigned before createInitialReadyState runs, because that method reads
        // reservationData, mapController, parameterScreenWritebackHandler and screenDimensions
        // through the fields.
        this.mapController = mapController
        this.reservationData = reservationData
        this.indoorMapEventTracker = indoorMapEventTracker
        this.sideEffect = sideEffectEmitter
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler
        this.reservationTemplateModel = reservationTemplateModel

        val mapped = initialFloorReservableItems
        // The initial state is awaited before the observers start, so the first map and floor
        // events are handled against a Ready or Error state rather than the injected starting
        // value.
        createInitialReadyState(screenDimensions, mapped)
        launchMapItemsObserver(coroutineScope)
        launchSelectedItemsObserver(coroutineScope)
    }

    /**
     * This builds an Initialized WithoutMap error state from the reference floor list and stores
     * it in mapState.
     */
    private suspend fun createInitialErrorStateWithErrorReservationTemplateModel(): Result<Unit> {
        getFloorsFromReferenceList(reservationData)
            .mapCatching { floorListResponse ->
                val filteredFloors = Floor.fromResponse(floorListResponse.floors, reservationData)

                // When floorSelectorData is null or empty, the state is NoFloorSelected with no
                // dialog. Otherwise it is FloorSelected with showFindAPlaceNoResultsDialog set to
                // true.
                if (reservationData.floorSelectorData.isNullOrEmpty()) {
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
                // Only ReservationDataException.FloorInputMissing is recovered, and it becomes an
                // empty floor list. Any other error is rethrown and escapes through getOrThrow.
                State.Error.Initialized.NoFloorSelected.WithoutMap(
                    floorList = emptyList(),
                    showFindAPlaceNoResultsDialog = false
                )
            }
            .onSuccess { errorState ->
                mapState.value = errorState
            }
            .getOrThrow()

        // This is reached only when the chain above did not throw.
        return Result.successUnit()
    }

    /**
     * Loads the accessibility settings and the floor list, selects and reserves the initial floor
     * on the map, builds the Ready state, and then prunes stale selections. Any failure is turned
     * into an error state.
     */
    private suspend fun createInitialReadyState(
        screenDimensions: ScreenDimensions,
        initialFloorReservableItems: ReservableItemResponse
    ) {
        // Inside mapCatching, each getOrThrow converts a failed step into a failure of the whole
        // chain, so later steps are skipped.
        accessibilityRepository.loadSettings()
            .mapCatching { accessibilityConfiguration ->
                val floorListResponse = getFloorsFromReferenceList(reservationData).getOrThrow()
                // The field is replaced before fromResponse runs, so the floor items are built
                // from the data that already holds the floors. This throws FloorInputUnavailable
                // when the floor input is null or hidden, or when the response has no floors.
                reservationData = applyFloorListToReservationData(reservationData, floorListResponse)
                val floorList = Floor.fromResponse(floorListResponse.floors, reservationData)
                // This throws SelectedFloorNotInReferenceList, which carries floorList, when the
                // initial items all lie on a floor other than the selector's value. onFailure
                // below shows that list.
                validateSelectedFloorInReferenceList(initialFloorReservableItems, floorList)
                // The floor is selected on the map before its places are reserved, so the
                // reservations apply to the floor being shown.
                mapController.selectFloor(initialFloorReservableItems.floorId).getOrThrow()
                mapController.reservePlaces(reservationData, initialFloorReservableItems.reservableItems).getOrThrow()

                // The injected state that mapState currently holds is given to the factory as the
                // previous state.
                val readyState = stateFactory.createStateFrom(
                    ReservationRequest.Initialize(
                        mapState.value,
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

                // The pruned state is the value of the chain. A failure here skips the write to
                // mapState.
                showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                    readyState,
                    initialFloorReservableItems.reservableItems,
                    reservationData,
                    mapController,
                    pointOfInterestUiModelFactory,
                    parameterScreenWritebackHandler
                ).getOrThrow()
            }
            .onSuccess { updatedState ->
                mapState.value = updatedState
            }
            .recoverCatching { throwable ->
                if (throwable !is ReservationDataException.FloorInputMissing) throw throwable
                // Only FloorInputMissing gets a second attempt without a floor list. If that
                // attempt fails, the failure falls through to onFailure.
                createInitialReadyStateWithNoFloorInput(initialFloorReservableItems)
            }
            .onFailure { throwable ->
                if (throwable is IndoorMapException.SelectedFloorNotInReferenceList) {
                    // For example, if the initial items are all on floor "2" while the selector
                    // holds "3", the map stays up with a FloorSelected error state that lists the
                    // known floors.
                    mapState.emit(
                        State.Error.Initialized.FloorSelected.WithMap(
                            floorList = throwable.floors,
                            showFindAPlaceNoResultsDialog = true
                        )
                    )
                } else {
                    // Every other failure, including FloorInputUnavailable unless it is a
                    // FloorInputMissing, ends in a fatal initial-load state.
                    mapState.emit(State.Error.Fatal.InitialLoad(throwable))
                }
            }
    }

    /**
     * Repeats the ready-state setup with an empty floor list and no reference-list check. It
     * throws on any failed step, so the caller's recoverCatching records the failure.
     */
    private suspend fun createInitialReadyStateWithNoFloorInput(
        initialFloorReservableItems: ReservableItemResponse
    ) {
        val accessibilityConfiguration = accessibilityRepository.loadSettings().getOrThrow()

        mapController.selectFloor(initialFloorReservableItems.floorId).getOrThrow()
        mapController.reservePlaces(reservationData, initialFloorReservableItems.reservableItems).getOrThrow()

        // build the ready state without any floor list
        val readyState = stateFactory.createStateFrom(
            ReservationRequest.Initialize(
                mapState.value,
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

        // The pruned state is written here directly, because the caller's onSuccess has already
        // been passed by the time this runs.
        mapState.value = showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
            readyState,
            initialFloorReservableItems.reservableItems,
            reservationData,
            mapController,
            pointOfInterestUiModelFactory,
            parameterScreenWritebackHandler
        ).getOrThrow()
    }

    /**
     * This acts only from State.Ready.Selected. A failure from the factory leaves the state
     * unchanged and is not logged.
     */
    private suspend fun handleAllPointsOfInterestClicked() {
        val currentState = mapState.value
        if (currentState !is State.Ready.Selected) return

        stateFactory.createStateFrom(ReservationRequest.SelectedIndicatorClicked(currentState))
            .onSuccess { newState ->
                mapState.value = newState
            }
    }

    private suspend fun handleCarouselItemClick(event: ScannerCommand.CarouselItemClicked) {
        val currentState = mapState.value
        // Only a Ready state leads to a request. Loading and Error log a failure and return
        // without any state change.
        val newLifecycleState = when (currentState) {
            State.Loading -> {
                indoorMapLogger.log(
                    IndoorMapLogEvent.LoadingStateActionFailure(
                        IllegalStateException("Action expects Ready state - currently in Loading state")
                    )
                )
                return
            }

            is State.Error -> {
                indoorMapLogger.log(
                    IndoorMapLogEvent.ErrorStateActionFailure(
                        IllegalStateException("Action expects Ready state - currently in Error state")
                    )
                )
                return
            }

            is State.Ready -> if (event.item.isSelected) {
                // Both branches build the same CarouselItemSelected request, and the factory
                // decides whether to select or deselect. The branch only picks the analytics event
                // from the item's current isSelected.
                indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_DESELECT_SPACES)

                ReservationRequest.CarouselItemSelected(
                    currentState,
                    event.item,
                    event.input,
                    reservationData,
                    parameterScreenWritebackHandler,
                    pointOfInterestUiModelFactory,
                    mapController
                )
            } else {
                indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_SELECT_SPACES)

                ReservationRequest.CarouselItemSelected(
                    currentState,
                    event.item,
                    event.input,
                    reservationData,
                    parameterScreenWritebackHandler,
                    pointOfInterestUiModelFactory,
                    mapController
                )
            }
        }

        // A failed selection is logged, and mapState keeps its previous value.
        stateFactory.createStateFrom(newLifecycleState)
            .onSuccess { newState ->
                mapState.value = newState
            }
            .onFailure { exception ->
                indoorMapLogger.log(IndoorMapLogEvent.PlaceSelectionFailure(exception))
            }
    }

    /**
     * The use case receives the current state and the controller and returns the refocused state.
     * Its failure is logged, and the user is shown a FocusFailed toast.
     */
    private suspend fun handleCarouselScrolledEvent(event: ReservationEvent.CarouselScrolled) {
        handleCarouselScrolled(
            screenDimensions,
            event,
            mapState.value,
            mapController,
            stateFactory,
            indoorMapLogger
        )
            .onSuccess { newState ->
                mapState.value = newState
            }
            .onFailure {
                indoorMapLogger.log(
                    IndoorMapLogEvent.GenericMessage("Failed to focus on place")
                )
                // show toast
                val error = errorMessageFactory.format(ErrorMessage.FocusFailed)
                // The toast goes through the stored emitter, so init or initWithError must already
                // have run.
                sideEffect.emit(SideEffect.ShowToast(error))
            }
    }

    private suspend fun handleFailedToInitializeMapController(
        cause: Throwable
    ) {
        // If the factory itself fails, the fallback Fatal state carries the factory's exception,
        // not the original cause.
        stateFactory.createStateFrom(ReservationRequest.ErrorOccurred(cause))
            .onSuccess { newState ->
                mapState.value = newState
            }
            .onFailure { exception ->
                mapState.value = State.Error.Fatal.MapControllerInitialization(exception)
            }
    }

    /**
     * This applies only to an Initialized error state. It re-marks the chosen floor and rebuilds
     * the error variant from map presence and floor selection.
     */
    private suspend fun handleFloorChangedWithNoReservableItems(
        event: ScannerCommand.FloorChangedWithNoReservableItems
    ) {
        val errorState = mapState.value
        if (errorState !is State.Error.Initialized) {
            return
        }

        // Progress is hidden through the emitter that came with the command, not the stored one.
        event.sideEffect.emit(SideEffect.HideFloorProgress)

        // Only floors equal to event.floor end up selected. For example, with [A selected, B] and
        // event B, the list becomes [A unselected, B selected].
        val newFloorList = errorState.floorList.map { floor ->
            floor.copy(isSelected = floor == event.floor)
        }

        // A set map controller maps to WithMap, and an unset one to WithoutMap. Null or empty
        // floorSelectorData maps to NoFloorSelected with the dialog off, and anything else to
        // FloorSelected with the dialog on.
        val hasMapController = this::mapController.isInitialized
        val noFloorSelection = reservationData.floorSelectorData.isNullOrEmpty()

        when {
            hasMapController && noFloorSelection -> {
                mapState.value = State.Error.Initialized.NoFloorSelected.WithMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = false
                )
            }

            hasMapController && !noFloorSelection -> {
                mapState.value = State.Error.Initialized.FloorSelected.WithMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = true
                )
            }

            !hasMapController && noFloorSelection -> {
                mapState.value = State.Error.Initialized.NoFloorSelected.WithoutMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = false
                )
            }

            !hasMapController && !noFloorSelection -> {
                mapState.value = State.Error.Initialized.FloorSelected.WithoutMap(
                    floorList = newFloorList,
                    showFindAPlaceNoResultsDialog = true
                )
            }

            else -> {
                error("Unexpected state after handling model conversion failure")
            }
        }
    }

    /**
     * Switches floors from a Ready state and prunes stale selections. A
     * GetReservableItemsException is turned into an Initialized error state that keeps the map.
     */
    private suspend fun handleFloorSelectedClickedInReadyState(
        newEvent: ScannerCommand.FloorSelected.InReadyState
    ) {
        val currentState = mapState.value

        // Progress is hidden in case the UI already showed it, and the attempt is logged. The
        // floor is not changed.
        if (currentState !is State.Ready) {
            sideEffect.emit(SideEffect.HideFloorProgress)
            indoorMapLogger.log(
                IndoorMapLogEvent.FloorSwitchFailure(
                    IllegalStateException("Cannot interact with Floor Selector")
                )
            )
            return
        }

        // The floor-load timer starts before the progress indicator. The success, recover and
        // failure branches below each stop it.
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(SideEffect.ShowFloorProgress)

        // The use case returns the updated reservation data together with the new floor's
        // reservable items. The field is replaced before anything else reads it.
        handleFloorSelected(
            reservationData = reservationData,
            mapController = mapController,
            event = ReservationEvent.FloorSelected(newEvent.floor.id, newEvent.reservationInputUpdater)
        )
            .mapCatching { (updatedData, response) ->
                reservationData = updatedData

                // The Ready state captured at entry is the previous state, even if mapState
                // changed while the use case was suspended.
                val lifecycleState = ReservationRequest.FloorSelected.InReadyState(
                    currentState,
                    mapController,
                    screenDimensions,
                    newEvent.floor.id,
                    reservationData,
                    response,
                    pointOfInterestUiModelFactory,
                )

                val readyState = stateFactory.createStateFrom(lifecycleState).getOrThrow()
                // Places on the new floor that are no longer reservable are removed from the
                // selection here, before the state is stored.
                showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                    readyState,
                    response.reservableItems,
                    reservationData,
                    mapController,
                    pointOfInterestUiModelFactory,
                    parameterScreenWritebackHandler
                ).getOrThrow()
            }
            .onSuccess { newState ->
                mapState.value = newState
                indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { throwable ->
                if (throwable !is GetReservableItemsException) throw throwable
                // Missing reservable items lead to an Initialized WithMap error state. Other
                // errors are rethrown and handled by onFailure.
                handleGetReservableItemsErrorFromReadyState(newEvent)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .onFailure { error ->
                indoorMapLogger.log(
                    IndoorMapLogEvent.FloorSwitchFailure(error)
                )
                // Any failure that was not recovered hides the progress indicator but leaves
                // mapState as it was.
                sideEffect.emit(SideEffect.HideFloorProgress)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
    }

    /**
     * Switches floors from an Initialized error state. No stale-selection pruning is done on this
     * path.
     */
    private suspend fun handleFloorSelectedInInitializedErrorState(
        newEvent: ScannerCommand.FloorSelected.InErrorState.Initialized
    ) {
        val currentState = mapState.value

        if (currentState !is State.Error.Initialized) {
            sideEffect.emit(SideEffect.HideFloorProgress)
            indoorMapLogger.log(
                IndoorMapLogEvent.FloorSwitchFailure(
                    IllegalStateException("Cannot interact with Floor Selector")
                )
            )
            return
        }

        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(SideEffect.ShowFloorProgress)

        handleFloorSelected(
            reservationData = reservationData,
            mapController = mapController,
            event = ReservationEvent.FloorSelected(newEvent.floor.id, newEvent.reservationInputUpdater)
        )
            .mapCatching { (updatedData, response) ->
                reservationData = updatedData

                // The previous state given to the factory is an Empty error state that holds the
                // current floor list.
                val lifecycleState = ReservationRequest.FloorSelected.InErrorState(
                    State.Error.Empty(currentState.floorList),
                    mapController,
                    screenDimensions,
                    newEvent.floor.id,
                    reservationData,
                    response,
                    pointOfInterestUiModelFactory,
                )

                stateFactory.createStateFrom(lifecycleState).getOrThrow()
            }
            .onSuccess { updatedState ->
                mapState.value = updatedState
                indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { throwable ->
                if (throwable !is GetReservableItemsException) throw throwable
                // A GetReservableItemsException keeps the screen in an Initialized error state
                // with the chosen floor marked.
                handleGetReservableItemsErrorFromErrorState(newEvent)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .onFailure { error ->
                indoorMapLogger.log(
                    IndoorMapLogEvent.FloorSwitchFailure(error)
                )
                sideEffect.emit(SideEffect.HideFloorProgress)
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_SWITCH_FLOOR_LOAD)
            }
    }

    /**
     * Rebuilds the Initialized error state after reservable items could not be loaded. Only the
     * variants with a map controller are handled.
     */
    private suspend fun handleGetReservableItemsErrorFromErrorState(
        event: ScannerCommand.FloorSelected.InErrorState
    ) {
        val errorState = mapState.value

        if (errorState !is State.Error.Initialized) {
            return
        }

        event.sideEffect.emit(SideEffect.HideFloorProgress)

        val updatedFloors = errorState.floorList.map { floor ->
            floor.copy(isSelected = floor == event.floor)
        }

        // Map presence and floor selection choose the variant here, following the same rules as
        // handleFloorChangedWithNoReservableItems.
        val hasMapController = this::mapController.isInitialized
        val noFloorSelected = reservationData.floorSelectorData.isNullOrEmpty()

        when {
            hasMapController && noFloorSelected -> {
                mapState.value = State.Error.Initialized.NoFloorSelected.WithMap(
                    floorList = updatedFloors,
                    showFindAPlaceNoResultsDialog = false
                )
            }

            hasMapController && !noFloorSelected -> {
                mapState.value = State.Error.Initialized.FloorSelected.WithMap(
                    floorList = updatedFloors,
                    showFindAPlaceNoResultsDialog = true
                )
            }

            else -> {
                error("Unexpected state after handling model conversion failure")
            }
        }
    }

    /**
     * Starting from Ready implies a map is present, so only WithMap error states are built. The
     * floors are taken from the Ready state's floorItems.
     */
    private suspend fun handleGetReservableItemsErrorFromReadyState(
        event: ScannerCommand.FloorSelected.InReadyState
    ) {
        val currentState = mapState.value

        if (currentState !is State.Ready) {
            return
        }

        event.sideEffect.emit(SideEffect.HideFloorProgress)

        val updatedFloors = currentState.floorItems.map { floor ->
            floor.copy(isSelected = floor == event.floor)
        }

        // Null or empty floorSelectorData gives NoFloorSelected with the dialog off. Otherwise the
        // state is FloorSelected with the dialog on.
        if (reservationData.floorSelectorData.isNullOrEmpty()) {
            mapState.value = State.Error.Initialized.NoFloorSelected.WithMap(
                floorList = updatedFloors,
                showFindAPlaceNoResultsDialog = false
            )
        } else {
            mapState.value = State.Error.Initialized.FloorSelected.WithMap(
                floorList = updatedFloors,
                showFindAPlaceNoResultsDialog = true
            )
        }
    }

    /**
     * Stops both map observers. A Ready state keeps its places and loses its focus, and any other
     * state becomes Loading.
     */
    private suspend fun handleNavigatedAwayFromMapScreen() {
        // Unsubscribe subscribers
        mapItemsJob?.let { job ->
            job.cancelAndJoin()
            // cancelAndJoin suspends until the observer has finished, so no late map event can
            // write mapState after this point.
            mapItemsJob = null
        }

        selectedItemsJob?.let { job ->
            job.cancelAndJoin()
            selectedItemsJob = null
        }

        val currentState = mapState.value
        // There is no Ready state to preserve, so the screen falls back to Loading.
        if (currentState !is State.Ready) {
            mapState.value = State.Loading
            return
        }

        // The navigated-away ready state keeps its places but drops the focused item.
        runCatching { MutableReadyState.mutate(currentState) { it.selectedItem = null; it.carouselFocus = CarouselFocus.None } }
            .onSuccess { result ->
                mapState.value = result
            }
            .onFailure { exception ->
                indoorMapLogger.log(IndoorMapLogEvent.NavigateAwayReadyStateFailure(exception))
            }
    }

    /**
     * Handles a tap on a map place, identified by its sysId. The pin-tap analytics event is
     * tracked only when the factory succeeds.
     */
    private suspend fun handleOnMapClickEvent(
        newEvent: String
    ) {
        runActionIfReadyState { currentState ->
            val lifecycleState = ReservationRequest.MapSelectionEventTriggered(
                currentState,
                mapController,
                newEvent
            )

            stateFactory.createStateFrom(lifecycleState)
                .onSuccess { result ->
                    mapState.value = result

                    indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_PIN_TAP)
                }
        }
    }

    /**
     * The timer starts on every call, but the selector is shown only for an Initialized error
     * state whose dialog flag is set. In this file that flag is set for the FloorSelected
     * variants.
     */
    private suspend fun handleOpenFloorSelectorButtonClickedInErrorState() {
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)

        val currentState = mapState.value
        if (currentState is State.Error.Initialized && currentState.showFindAPlaceNoResultsDialog) {
            // Each floor is reduced to its id, name and selection flag for the selector.
            sideEffect.emit(SideEffect.ShowFloorSelector(currentState.floorList.map { FloorUiModel(it.id, it.name, it.isSelected) }))
            indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)
        }
    }

    /**
     * Opens the floor selector from whatever state mapState holds, and the factory decides whether
     * that state is usable.
     */
    private suspend fun handleOpenFloorSelectorButtonClickedInReadyState() {
        // Log performance tracking event
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)

        val lifecycleState = ReservationRequest.FloorSelectorOpenButtonClicked(
            mapState.value,
            mapController
        )

        // On success, the selector list is emitted from the new state before that state is stored.
        // On failure, the screen moves to a fatal floor-list error.
        stateFactory.createStateFrom(lifecycleState)
            .onSuccess { result ->
                sideEffect.emit(SideEffect.ShowFloorSelector(result.floorItems.map { FloorUiModel(it.id, it.name, it.isSelected) }))
                mapState.value = result

                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)
            }
            .onFailure { exception ->
                indoorMapLogger.log(IndoorMapLogEvent.FloorSelectorReadyStateFailure(exception))

                // A failure to open the selector replaces the whole state with Fatal.FloorList.
                mapState.value = State.Error.Fatal.FloorList(exception)
                // Log performance tracking event
                indoorMapReservationPerformanceTracker.stop(ReservationMetric.RESERVATION_FLOOR_LIST_LOAD)
            }
    }

    /**
     * The request is built first, and the method proceeds only when its currentState is
     * State.Ready.All.
     */
    private suspend fun handleSelectedPointsOfInterestClicked() {
        val lifecycleState = ReservationRequest.AllIndicatorClicked(mapState.value)
        if (lifecycleState.currentState !is State.Ready.All) return

        stateFactory.createStateFrom(lifecycleState)
            .onSuccess { result ->
                mapState.value = result
                // Analytics are recorded only after the new state has been stored.
                indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP)
            }
    }

    /**
     * Runs [action] with the current state if it is ready, otherwise logs that the action was not expected.
     */
    private suspend fun runActionIfReadyState(action: suspend (State.Ready) -> Unit) {
        // The three branches cover Ready, Loading and Error. Only Ready runs the action, and the
        // other two log a state-specific failure.
        when (val readyState = mapState.value) {
            is State.Ready -> action(readyState)
            is State.Loading -> indoorMapLogger.log(
                IndoorMapLogEvent.LoadingStateActionFailure(
                    IllegalStateException("Action expects Ready state - currently in Loading state")
                )
            )
            is State.Error -> indoorMapLogger.log(
                IndoorMapLogEvent.ErrorStateActionFailure(
                    IllegalStateException("Action expects Ready state - currently in Error state")
                )
            )
        }
    }

    /**
     * Shows the floor list without a map for the FloorSelected case, with the dialog flag on. The
     * load timer is stopped on both outcomes.
     */
    private suspend fun initWithNoAvailableItems(event: ScannerCommand.InitWithNoAvailableItems) {
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_LOAD)
        getFloorsFromReferenceList(event.reservationData)
            .mapCatching { floorListResponse ->
                event.sideEffect.emit(SideEffect.HideFloorProgress)
                // The floors come from the command's reservation data, and they are turned into
                // floor items against the provider's reservationData field.
                mapState.value = State.Error.Initialized.FloorSelected.WithoutMap(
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

    /**
     * The same flow as initWithNoAvailableItems, except that the result is NoFloorSelected with
     * the dialog flag off.
     */
    private suspend fun initWithNothingMatchedYourSearch(event: ScannerCommand.InitWithNothingMatchedYourSearch) {
        indoorMapReservationPerformanceTracker.start(ReservationMetric.RESERVATION_LOAD)
        getFloorsFromReferenceList(event.reservationData)
            .mapCatching { floorListResponse ->
                event.sideEffect.emit(SideEffect.HideFloorProgress)
                mapState.value = State.Error.Initialized.NoFloorSelected.WithoutMap(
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

    /**
     * Clears the focused carousel highlight when the observed camera state changes. This runs only
     * while the state is Ready and some item is focused.
     */
    private suspend fun onCameraStateChange(
        cameraState: ContainerType
    ) {
        val readyState = when (val currentState = mapState.value) {
            is State.Ready -> currentState
            is State.Loading,
            is State.Error -> return
        }

        // Only user gestures reset the highlight. The controller's observeFloors() (the observable this
        // listens to) carries no gesture kind, so every change it reports counts as a user move.

        // Nothing is highlighted while no carousel item is focused, so there is nothing to reset.
        if (readyState.carouselFocus == CarouselFocus.None) return

        // The accessibility settings are reloaded on each change and passed to the
        // CameraStateChanged request.
        accessibilityRepository.loadSettings()
            .mapCatching { accessibilityConfig ->
                stateFactory.createStateFrom(
                    ReservationRequest.CameraStateChanged(
                        readyState,
                        mapController,
                        accessibilityConfig
                    )
                ).getOrThrow()
            }
            .onSuccess { result ->
                // Update state with the reset selections
                mapState.value = result
            }
            .onFailure {
                // A failure only logs. The focused highlight and the state remain as they were.
                indoorMapLogger.log(
                    IndoorMapLogEvent.HighlightResetIssue(
                        "Failed to reset highlight of last focused item when camera state changed"
                    )
                )
            }
    }

    /**
     * Only place clicks change the state. Marker, map, invalid, campus and building clicks are
     * ignored.
     */
    private suspend fun handleMapEvent(event: MapClickEvent) {
        when (event) {
            is MapClickEvent.PlaceClick -> handleOnMapClickEvent(event.place.sysId)

            is MapClickEvent.MarkerClick,
            is MapClickEvent.MapClick,
            is MapClickEvent.InvalidClick,
            is MapClickEvent.CampusClick,
            is MapClickEvent.BuildingClick -> Unit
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
        // checkNotNull throws IllegalStateException when no floor is selected. That exception, and
        // the getOrThrow calls, escape this method rather than coming back as a failed Result.
        val currentLevel = checkNotNull(mapController.getSelectedFloor().getOrThrow())
        val levels = mapController.getFloorPlaces().getOrThrow()
        val reservableItemIds = reservableItems.map { it.itemId }
        // These are places on the current floor whose id is not among the reservable item ids.
        val selectedPlacesWithUnavailableId = currentState.pointOfInterestItems
            .filter { it.floorId == currentLevel.id }
            .filter { place -> reservableItemIds.find { it == place.id } == null }
        // These are places whose floor is missing from the controller's floor list. For example,
        // with floors [F1, F2] and reservable ids [a, b], the places (c on F1) and (d on F9) are
        // both found, and (a on F1) is kept.
        val selectedPlacesWithUnavailableFloorId =
            currentState.pointOfInterestItems.filter { place -> levels.none { it.id == place.floorId } }
        // distinct() drops a place that matched both rules, so it is unselected only once.
        val unavailableSelectedPlaces = (selectedPlacesWithUnavailableId +
                selectedPlacesWithUnavailableFloorId).distinct()

        // When nothing is stale, there is no map change, no writeback and no dialog.
        if (unavailableSelectedPlaces.isEmpty()) {
            return Result.success(currentState)
        }

        // Each stale place is unselected on the map. A failure partway through stops the loop with
        // the earlier places already unselected.
        for (remove in unavailableSelectedPlaces) {
            mapController.unselectPlace(remove.placeId).getOrThrow()
        }

        // Stale places are removed by equality from both the selected list and the full list.
        val updatedSelectedPlaces =
            currentState.selectedPointOfInterests.toMutableList().apply {
                removeAll(unavailableSelectedPlaces)
            }
        val updatedAllPlaces =
            currentState.pointOfInterestItems.toMutableList().apply {
                removeAll(unavailableSelectedPlaces)
            }

        // The UI model is rebuilt from the remaining selection, so the shown names match what is
        // written back.
        val updatedSelectedPlacesName =
            pointOfInterestUiModelFactory.createDefaultUiModel(
                updatedSelectedPlaces
            ).getOrThrow()
        // The written-back value is the remaining selected places list.
        parameterScreenWritebackHandler.writeBack(
            reservationData.input,
            updatedSelectedPlaces
        ).getOrThrow()
        // The order is: unselect on the map, write back, then show ShowAlertDialog. The pruned
        // state is returned last for the caller to store.
        sideEffect.emit(SideEffect.ShowAlertDialog)

        return Result.success(
            MutableReadyState.mutate(currentState) { mutableState ->
                mutableState.selectedPointOfInterests = updatedSelectedPlaces
                mutableState.pointOfInterestItems = updatedAllPlaces
                mutableState.uiModel = updatedSelectedPlacesName
            }
        )
    }

    /**
     * Launches subscribers and observers.
     * They are canceled and set to null when navigating off screen.
     */
    private fun launchSelectedItemsObserver(coroutineScope: CoroutineScope) {
        // Every floor-observable emission is handed to onCameraStateChange inside the given scope.
        // The job is kept so that navigating away can cancel it.
        selectedItemsJob = mapController.observeFloors()
            .onEach { onCameraStateChange(it) }
            .launchIn(coroutineScope)
    }

    private fun launchMapItemsObserver(coroutineScope: CoroutineScope) {
        // Every place-details emission is routed through handleMapEvent. The job is cancelled on
        // navigating away.
        mapItemsJob = mapController.observePlaceDetails()
            .onEach { handleMapEvent(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Merges the fetched floors into the data. It throws FloorInputUnavailable when the floor
     * input is null or hidden, or when the floor list is empty.
     */
    private fun applyFloorListToReservationData(
        reservationData: ReservationData,
        floorListResponse: FloorListResponse
    ): ReservationData {
        val floorInput = reservationData.floorInput
        val floorlist = floorListResponse.floors
        if (floorInput == null || floorInput.hidden || floorlist.isEmpty())
            throw IndoorMapException.FloorInputUnavailable

        return reservationData.withFloors(floorlist)
    }

    /**
     * Throws SelectedFloorNotInReferenceList only when there are initial items and none of them
     * lies on floorSelectorData's value.
     */
    private fun validateSelectedFloorInReferenceList(
        initialFloorReservableItems: ReservableItemResponse,
        floors: List<Floor>
    ) {
        val floorReservableItems = initialFloorReservableItems.reservableItems

        val validFloorReservableItems = floorReservableItems.filter {
            val referenceList = reservationData.floorSelectorData
            // A null floorSelectorData never matches, so any initial item then causes the throw.
            // For example, items on floor "2" with a selector value of "3" also throw, while an
            // empty item list never does.
            it.floorId == referenceList?.value
        }

        if (floorReservableItems.isNotEmpty() && validFloorReservableItems.isEmpty())
            throw IndoorMapException.SelectedFloorNotInReferenceList(floors)
    }
}
