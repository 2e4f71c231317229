package app.reservationview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import maptemplate.GetCustomMapTemplateUseCase
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * IndoorMapReservationWrapperViewModel is responsible for managing the state of the reservations view.
 * It uses a MutableStateFlow to hold the current state of the view, which can be one of the
 * following:
 * - Loading: Indicates that data is being fetched or processed.
 * - Success: Indicates that the data has been successfully retrieved and processed.
 * - Error: Indicates that an error occurred.
 *
 * The ViewModel makes use of two dependencies: [GetCustomMapTemplateUseCase] and
 * [IndoorMapEventLogger]
 */
class IndoorMapReservationWrapperViewModel(
    val getCustomMapTemplateModel: GetCustomMapTemplateUseCase,
    val indoorMapLogger: IndoorMapEventLogger,
) : ViewModel() {

    /**
     * The state starts as Loading, so collectors see a spinner until an Init, error or Idle action
     * replaces it.
     */
    private val _state = MutableStateFlow<ReservationsViewState>(ReservationsViewState.Loading)
    val state: StateFlow<ReservationsViewState> = _state

    private var loadJob: Job? = null

    fun onAction(action: MapProviderState) {
        when (action) {
            is MapProviderState.Init -> {
                // Init loads the template on the IO dispatcher; a second Init cancels the earlier
                // load, so only the latest load sets the state.
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    val template =
                        withContext(Dispatchers.IO) {
                            getCustomMapTemplateModel.execute(
                                action.reservationData,
                            )
                        }
                        // On success the reservation data from the same action is kept with the
                        // template, so the view never pairs a template with other data.
                        template
                            .onSuccess { model ->
                                _state.emit(
                                    ReservationsViewState.Success(
                                        customMapTemplateModel = model,
                                        reservationData = action.reservationData,
                                    ),
                                )
                            }.onFailure { error ->
                                _state.emit(
                                    ReservationsViewState.Error(
                                        throwable = error,
                                        indoorMapReservationsError =
                                            ReservationErrorType.IndoorMapError,
                                    ),
                                )
                                // The failure is logged after the Error state is emitted, so the
                                // view changes even if logging is slow.
                                indoorMapLogger.log(IndoorMapEvent.TemplateItemsUnavailable(error))
                            }
                }
            }

            is MapProviderState.UnexpectedErrorGettingMapProviderType -> {
                // This branch logs at once, before the coroutine emits the Error state.
                indoorMapLogger.log(IndoorMapEvent.MapProviderTypeFailure(action.throwable))
                viewModelScope.launch {
                    _state.emit(
                        ReservationsViewState.Error(
                            throwable = action.throwable,
                            indoorMapReservationsError = ReservationErrorType.IndoorMapError,
                        ),
                    )
                }
            }

            is MapProviderState.Idle -> {
                // Idle returns to Loading and drops any earlier Success or Error.
                loadJob?.cancel()
                viewModelScope.launch {
                    _state.emit(ReservationsViewState.Loading)
                }
            }
            is MapProviderState.FailedToGetMapView -> {
                indoorMapLogger.log(IndoorMapEvent.MapViewUnavailable(action.throwable))
                // Unlike the other branches, this sets the value synchronously, so the Error is
                // visible as soon as onAction returns.
                _state.value =
                    ReservationsViewState.Error(
                        throwable = action.throwable,
                        indoorMapReservationsError = ReservationErrorType.IndoorMapError,
                    )
            }
        }
    }
}
