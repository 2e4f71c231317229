/*
 * Turns screen actions for the indoor reservation map into state transitions and one-off effects.
 * Each action passed to onAction runs in its own coroutine on viewModelScope and is routed by
 * kind: init actions go to an injected initializer, UI actions to small handlers, and error
 * actions to logging or to an error-state initializer. State lives in the shared
 * ReservationStateProvider. Most handlers only post a ReservationEvent to it, while some first
 * read its current state to choose which event to send. Effects such as Loading, Ready and
 * MoreActions go out through the side-effect handler's channel, which is also passed into use
 * cases and events so they can emit on it themselves.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import app.bravivan.analytics.IndoorMapAnalytics
import app.bravivan.analytics.IndoorMapEvent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import errors.MapDataNotFoundException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import indoormap.logging.IndoorMapEventLogger
import indoormap.logging.IndoorMapEvent as IndoorMapLogEvent
import indoormap2.MapControllerException
import maptemplate.CreateInitialMapInitModels
import maptemplate.GetCustomMapTemplateUseCase
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse.Companion.fromModel
import moreactions.GetReservationsMoreActionItems
import app.indoormap.reservation2.IndoorMapReservationPointOfInterestItem as PointOfInterestItem
import reservationitem.ReservationItem
import reservationstate.ReservationEvent
import reservationstate.ReservationStateProvider
import reservationstate.state
import app.sideeffect.MapSideEffectHandler
import app.tracing.ReservationTracer
import app.indoormap.reservation.ReservableItem
import usecase.HandleMoreActionSelectableItemClicked
import usecase.InitializeReservationViewModel
import usecase.InitializeReservationViewModelInErrorState
import writeback.ParameterScreenWritebackHandler

/**
 * All collaborators are constructor-injected. The state provider is handed to the side-effect
 * handler, the initializers and several events, so they all work against the same provider
 * instance.
 */
class IndoorMapReservationViewModel(
  private val stateProvider: ReservationStateProvider,
  private val initializeReservationViewModel: InitializeReservationViewModel,
  private val initializeReservationViewModelInErrorState: InitializeReservationViewModelInErrorState,
  private val getCustomMapTemplateModel: GetCustomMapTemplateUseCase,
  private val createInitialMapInitModels: CreateInitialMapInitModels,
  private val handleMoreActionSelectableItemClicked: HandleMoreActionSelectableItemClicked,
  private val indoorMapLogger: IndoorMapEventLogger,
  private val getReservationsMoreActionItems: GetReservationsMoreActionItems,
  private val indoorMapEventTracker: IndoorMapAnalytics,
  private val indoorMapReservationPerformanceTracker: ReservationTracer,
) : ViewModel() {
  /**
   * Built once per ViewModel around the state provider; the three getters below read from this one
   * handler on every access.
   */
  private val sideEffectHandler =
    MapSideEffectHandler<ReservationContract.State, ReservationContract.Action, ReservationContract.Effect>(
      stateProvider = stateProvider,
    )

  /**
   * Read-only view of the effects for the screen to collect.
   */
  val sideEffects: SharedFlow<ReservationContract.Effect>
    get() = sideEffectHandler.getSideEffects()
  val state: StateFlow<ReservationContract.State>
    get() = sideEffectHandler.getState()
  /**
   * Handlers emit into the channel returned here and also pass it to use cases and events, which
   * emit on it as well.
   */
  val sideEffectChannel: MutableSharedFlow<ReservationContract.Effect>
    get() = sideEffectHandler.sideEffectChannel

  /**
   * Each call launches a separate coroutine, so two quick actions may run concurrently and finish
   * in any order; nothing here orders them. The launched work is cancelled when viewModelScope is
   * cleared.
   */
  fun onAction(action: ReservationContract.Action) {
    viewModelScope.launch {
      when (action) {
        is ReservationContract.Action.Init -> {
          handleInit(action)
        }

        is ReservationContract.Action.Ui -> {
          handleUiAction(action)
        }

        is ReservationContract.Action.Error -> handleErrorAction(action)
      }
    }
  }

  /**
   * Logs error events. For a failed initialization, re-initializes the map in its error state.
   */
  private suspend fun handleErrorAction(action: ReservationContract.Action.Error) {
    when (action) {
      is ReservationContract.Action.Error.DataCreationFailed -> {
        // Data-creation failures are only logged; state and effects are left as they are.
        val event = IndoorMapLogEvent.ReservationDataCreationFailure(action.error)
        indoorMapLogger.log(event)
      }

      is ReservationContract.Action.Error.Initialize -> {
        // Uses the action's own screen dimensions and writeback. A success records the same
        // map-open analytics event as a normal start, and a failure is passed to the state
        // provider as InitializationFailed.
        initializeReservationViewModelInErrorState.invoke(
          action = action,
          stateProvider = stateProvider,
          sideEffectChannel = sideEffectChannel,
          screenDimensions = action.screenDimensions,
          writeback = action.writeback,
          indoorMapEventTracker = indoorMapEventTracker,
          indoorMapReservationPerformanceTracker = indoorMapReservationPerformanceTracker,
        ).onSuccess {
          indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_OPEN)
        }.onFailure {
          stateProvider.handleStateChange(ReservationEvent.InitializationFailed(it))
        }
      }

      is ReservationContract.Action.Error.UnsupportedMapProvider -> {
        // An unsupported map provider is only logged, with no state change.
        val event = IndoorMapLogEvent.MapProviderTypeFailure(action.error)
        indoorMapLogger.log(event)
      }
    }
  }

  /**
   * Switch on the different types of UI actions.
   */
  private suspend fun handleUiAction(action: ReservationContract.Action.Ui) {
    when (action) {
      is ReservationContract.Action.Ui.CarouselScrolled -> scrollCarousel(action.position)
      is ReservationContract.Action.Ui.FloorSelectorRequested -> handleFloorSelectorRequested()
      is ReservationContract.Action.Ui.ItemSelected -> selectPoi(action.item, action.writeback, action.frameLayout, action.lifecycleOwner)
      is ReservationContract.Action.Ui.ItemConfigured -> configureItem(action.item, action.input, action.writeback)
      // Refresh, Back, Retry and MoreActions are singleton objects, so they are matched by
      // equality rather than by type.
      ReservationContract.Action.Ui.Refresh -> refreshMap()
      ReservationContract.Action.Ui.Back -> goBack()
      ReservationContract.Action.Ui.Retry -> reloadMap()
      is ReservationContract.Action.Ui.ZoomIn -> handleZoomInClicked()
      is ReservationContract.Action.Ui.ZoomOut -> handleZoomOutClicked()
      ReservationContract.Action.Ui.MoreActions -> handleMoreActionsClicked()
      is ReservationContract.Action.Ui.MoreActionSelected -> handleMoreActionSelected(action.item)
      // Forwarded straight to the state provider without a helper method.
      ReservationContract.Action.Ui.SelectedPoiAction -> stateProvider.handleStateChange(ReservationEvent.SelectedPoiAction)
    }
  }

  // Reloads the map data for an item selected while the map is in a failed state; when no map data
  // exists, the item is handed to the state provider as not initialized. Other failures are logged.
  private suspend fun handleErrorStateNotInitialized(item: ReservationItem) {
    // A repository failure is logged and returns before Loading is emitted, so the screen never
    // shows a loading indicator for data that could not be fetched.
    val reservation = stateProvider.reservationRepository.getReservationData(item).getOrElse {
      indoorMapLogger.log(IndoorMapLogEvent.ReservationDataCreationFailure(it))
      return
    }
    sideEffectChannel.emit(ReservationContract.Effect.Loading)
    // Template lookup and init-model creation are chained with mapCatching. An exception thrown by
    // getOrThrow in the second step therefore reaches the same onFailure as a failed template
    // lookup.
    getCustomMapTemplateModel(reservation)
      .mapCatching { customMapTemplate ->
        createInitialMapInitModels(customMapTemplate, reservation).getOrThrow()
      }
      .onSuccess { initialData ->
        val (mapInit, reservable) = initialData
        // Ready carries the map init data together with the reservable model, converted for the UI
        // by fromModel.
        val effect = ReservationContract.Effect.Ready(
          mapInitData = mapInit,
          reservableModel = reservable.fromModel(),
        )
        sideEffectChannel.emit(effect)
      }
      .onFailure { exception ->
        runCatching {
          // Only a missing-map-data failure moves the item to the not-initialized state; any other
          // failure is logged and the state stays failed, so a later tap tries again.
          when (exception) {
            is MapDataNotFoundException -> {
              // Besides the tapped item, the event carries the reservation already fetched above
              // and the effect channel.
              val event = ReservationEvent.ItemNotInitialized(
                poi = item,
                reservation = reservation,
                sideEffectChannel = sideEffectChannel,
              )
              // Any exception thrown here or by the logger below is caught by the enclosing
              // runCatching, and its result is discarded.
              stateProvider.handleStateChange(event)
            }

            else -> {
              indoorMapLogger.log(IndoorMapLogEvent.ReservationDataCreationFailure(exception))
            }
          }
        }
      }
  }

  /**
   * Selects specific place on the map.
   */
  private suspend fun selectPoi(
    item: ReservationItem,
    writeback: ParameterScreenWritebackHandler,
    frameLayout: FrameLayout,
    lifecycleOwner: LifecycleOwner,
  ) {
    // Blocked items are ignored in every state, before the current state is even read.
    if (item.isBlocked()) return

    // The current state is read once, and its type picks the path: the normal ready flow, a data
    // reload, or the closed flow. For example, with Floors.NotLoaded current, a tap goes to
    // handleErrorStateNotInitialized, while with Content current it becomes a
    // SelectPoi.Initialized.Ready event.
    when (stateProvider.state.value) {
      is ReservationContract.State.Initialized.Ready.Idle.Success,
      is ReservationContract.State.Initialized.Ready.ItemSelected.Success,
      is ReservationContract.State.Content,
      is ReservationContract.State.Floors.Loaded,
      -> {
        // The ready-state event receives viewModelScope, the frame layout and lifecycle owner from
        // the action, the effect channel, and both trackers.
        stateProvider.handleStateChange(
          ReservationEvent.SelectPoi.Initialized.Ready(
            poi = item,
            writeback = writeback,
            coroutineScope = viewModelScope,
            frameLayout = frameLayout,
            lifecycleOwner = lifecycleOwner,
            sideEffectChannel = sideEffectChannel,
            indoorMapReservationPerformanceTracker = indoorMapReservationPerformanceTracker,
            indoorMapEventTracker = indoorMapEventTracker,
          ),
        )
      }

      is ReservationContract.State.Initialized.Ready.Idle.Failed,
      is ReservationContract.State.Initialized.Ready.ItemSelected.Failed,
      is ReservationContract.State.Floors.NotLoaded,
      -> handleErrorStateNotInitialized(item)

      is ReservationContract.State.Initialized.Error -> {
        TODO()
      }

      is ReservationContract.State.Closed -> stateProvider.handleStateChange(
        ReservationEvent.SelectPoi.Closed(
          poi = item,
          writeback = writeback,
          sideEffectChannel = sideEffectChannel,
        ),
      )

      ReservationContract.State.Loading -> {
        throw IllegalStateException("Floor selected when we are loading - is it possible to hit this case?")
      }
    }
  }

  /**
   * Inits the map, reservation controllers, providers, etc.
   */
  private suspend fun handleInit(action: ReservationContract.Action.Init) {
    // Start is the only Init kind this when handles.
    when (action) {
      is ReservationContract.Action.Init.Start -> handleInitServiceNow(action)
    }
  }

  private suspend fun handleInitServiceNow(action: ReservationContract.Action.Init.Start) {
    // The map configuration and reservation controller come from the Start action, and the
    // coroutine scope passed in is viewModelScope.
    initializeReservationViewModel.invoke(
      mapConfiguration = action.model,
      reservationController = action.controller,
      coroutineScope = viewModelScope,
      action = action,
      stateProvider = stateProvider,
      indoorMapEventTracker = indoorMapEventTracker,
      sideEffectChannel = sideEffectChannel,
      screenDimensions = action.screenDimensions,
      writeback = action.writeback,
      indoorMapReservationPerformanceTracker = indoorMapReservationPerformanceTracker,
    ).onSuccess {
      // Map open is tracked only after initialization succeeds.
      indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_OPEN)
    }.onFailure { t ->
      when (t) {
        is MapControllerException.FailedToInitializeMapController -> {
          // Only a failed map-controller setup changes state. Any other failure is dropped, with
          // no logging and no state change.
          stateProvider.handleStateChange(ReservationEvent.InitializationFailed(t))
        }

        else -> {
          // No-op
        }
      }
    }
  }

  private suspend fun handleMoreActionsClicked() {
    // Only one of the two callbacks runs. On failure, the error is logged as an attribution-model
    // failure and no effect is emitted. On success, the screen gets a MoreActions effect holding
    // the returned items.
    getReservationsMoreActionItems()
      .onFailure { t ->
        val event = IndoorMapLogEvent.AttributionModelCreationFailure(t)
        indoorMapLogger.log(event)
      }
      .onSuccess {
        sideEffectChannel.emit(ReservationContract.Effect.MoreActions(actions = it))
      }
  }

  private suspend fun handleMoreActionSelected(item: SelectableMoreActionItem) {
    // Theme colors are read before the use case runs and are passed to it together with the
    // current reservation controller.
    val colors = stateProvider.themeProvider.getThemeColors()
    handleMoreActionSelectableItemClicked
      .invoke(
        item = item,
        colors = colors,
        reservationController = stateProvider.getReservationController(),
        sideEffectChannel = sideEffectChannel,
      )
  }

  private suspend fun refreshMap() {
    stateProvider.handleStateChange(ReservationEvent.Refresh)
  }

  private suspend fun handleFloorSelectorRequested() {
    // Open is sent only when the state is some Initialized.Ready subtype. From any other state,
    // such as Loading or Closed, the same request sends Close instead.
    when (stateProvider.state.value) {
      is ReservationContract.State.Initialized.Ready ->
        stateProvider.handleStateChange(ReservationEvent.FloorSelector.Open)

      else ->
        stateProvider.handleStateChange(ReservationEvent.FloorSelector.Close)
    }
  }

  private suspend fun reloadMap() {
    stateProvider.handleStateChange(ReservationEvent.ReloadMap)
  }

  private suspend fun handleZoomInClicked() {
    // The controller is fetched from the state provider on every click rather than kept in this
    // ViewModel.
    val controller = stateProvider.getReservationController()
    controller.loadPlaces()
  }

  private suspend fun handleZoomOutClicked() {
    val controller = stateProvider.getReservationController()
    controller.refreshPlaces()
  }

  private suspend fun goBack() {
    stateProvider.handleStateChange(ReservationEvent.Back)
  }

  /**
   * The item, its input and the writeback handler are passed through unchanged.
   */
  private suspend fun configureItem(poi: PointOfInterestItem, input: Input, writeback: ParameterScreenWritebackHandler) {
    stateProvider.handleStateChange(ReservationEvent.Configure(poi, input, writeback))
  }

  /**
   * The position is forwarded as given; no bounds check is done here.
   */
  private suspend fun scrollCarousel(position: Int) {
    stateProvider.handleStateChange(ReservationEvent.CarouselScrolled(position))
  }

  override fun onCleared() {
    super.onCleared()
    // The close analytics event is recorded only if the ViewModel is cleared while the state is
    // Closed. Clearing in any other state, for example Loading, records nothing.
    val state = stateProvider.state.value
    if (state is ReservationContract.State.Closed) {
      indoorMapEventTracker.trackEvent(IndoorMapEvent.RESERVATION_MAP_CLOSE)
    }
  }

  /**
   * Why the reservable locations of a custom map could not be resolved for a reservation; each
   * carries the locations that were found (possibly none).
   */
  class NoLocationsAvailable(val locations: List<ReservableItem>) : Exception()

  class NoMatchingLocation(val locations: List<ReservableItem>) : Exception()

  class MissingFloorDetails(val locations: List<ReservableItem>) : Exception()
}
