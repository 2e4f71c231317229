/*
 * Lists every command the reservation state provider handles, as a sealed hierarchy so an
 * exhaustive when over it must name each one. Floor and init commands carry the effect flow to
 * emit into along with their data, while the objects carry nothing and act as plain signals. A
 * command whose handling depends on the screen's state comes as one subtype per state instead of
 * carrying a flag.
 */
package indoormap.reservation.state

import app.indoormap.floor.FloorItem
import app.indoormap.reservation2.ReservationPointOfInterestItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import kotlinx.coroutines.flow.MutableSharedFlow
import reservation.ReservationData
import writeback.ParameterScreenWritebackHandler

/**
 * Commands [ReservationStateProviderImpl.onEvent] handles; the side-effect flow a command carries is
 * used instead of the provider's stored one, which may not be set yet.
 */
sealed class ScannerCommand {
    data class CarouselItemClicked(
        val item: ReservationPointOfInterestItem,
        val position: Int,
        val input: Input,
    ) : ScannerCommand()

    data class CarouselScrolled(val position: Int) : ScannerCommand()

    data class MapControllerInitializationFailed(val cause: Throwable) : ScannerCommand()

    /**
     * Each variant overrides the same four members, so a handler can read the floor, flow,
     * writeback handler and input updater without knowing whether the screen was ready or in
     * error.
     */
    sealed class FloorSelected : ScannerCommand() {
        abstract val floor: FloorItem
        abstract val sideEffect: MutableSharedFlow<ReservationContract.Effect>
        abstract val parameterScreenWritebackHandler: ParameterScreenWritebackHandler
        abstract val reservationInputUpdater: ReservationInputUpdater

        data class InReadyState(
            override val floor: FloorItem,
            override val sideEffect: MutableSharedFlow<ReservationContract.Effect>,
            override val parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
            override val reservationInputUpdater: ReservationInputUpdater,
        ) : FloorSelected()

        /**
         * Sealed like its parent, with Initialized as its only subtype.
         */
        sealed class InErrorState : FloorSelected() {
            data class Initialized(
                override val floor: FloorItem,
                override val sideEffect: MutableSharedFlow<ReservationContract.Effect>,
                override val parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
                override val reservationInputUpdater: ReservationInputUpdater,
            ) : InErrorState()
        }
    }

    /**
     * No data: which object arrives tells the handler the state the selector was opened from.
     */
    sealed class OpenFloorSelectorClicked : ScannerCommand() {
        object InReadyState : OpenFloorSelectorClicked()
        object InErrorState : OpenFloorSelectorClicked()
    }

    object NavigatedAwayFromMapScreen : ScannerCommand()
    object AllPointsOfInterestClicked : ScannerCommand()
    object SelectedPointsOfInterestClicked : ScannerCommand()

    /**
     * These two share a shape but stay separate types, so the handler can tell no available items
     * apart from a search that matched nothing.
     */
    data class InitWithNoAvailableItems(
        val reservationData: ReservationData,
        val sideEffect: MutableSharedFlow<ReservationContract.Effect>,
    ) : ScannerCommand()

    data class InitWithNothingMatchedYourSearch(
        val reservationData: ReservationData,
        val sideEffect: MutableSharedFlow<ReservationContract.Effect>,
    ) : ScannerCommand()

    data class FloorChangedWithNoReservableItems(
        val floor: FloorItem,
        val sideEffect: MutableSharedFlow<ReservationContract.Effect>,
    ) : ScannerCommand()
}
