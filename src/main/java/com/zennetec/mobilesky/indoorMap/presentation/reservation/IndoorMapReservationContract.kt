package com.zennetec.mobilesky.indoorMap.presentation.reservation

import app.accessibility.AccessibilityConfiguration
import app.indoormap.floor.FloorItem
import app.indoormap.reservation2.ReservationPointOfInterestItem
import indoormap.poi.PointOfInterestUiModel

/**
 * States of the reservation screen as the state factory (reservation.state.ReservationStateFactoryImpl)
 * builds them: loading, ready (the carousel shows all places of the floor, the selected places, or
 * no focused place), or an error.
 */
object IndoorMapReservationContract {

    /** The state the screen starts in. */
    object ReservationStates {
        val Initial: State = State.Loading
    }

    sealed class State {
        object Loading : State()

        sealed class Error : State() {
            /** Nothing reservable on the floor; the floors stay so another floor can be chosen. */
            data class Empty(val floors: List<FloorItem>) : Error()

            /**
             * The map could not show the floor selection; [floorList] stays so another floor can be
             * chosen, and [showFindAPlaceNoResultsDialog] is set when a selected floor gave no result.
             */
            sealed class Initialized : Error() {
                abstract val floorList: List<FloorItem>
                abstract val showFindAPlaceNoResultsDialog: Boolean

                sealed class NoFloorSelected : Initialized() {
                    data class WithMap(
                        override val floorList: List<FloorItem>,
                        override val showFindAPlaceNoResultsDialog: Boolean,
                    ) : NoFloorSelected()

                    data class WithoutMap(
                        override val floorList: List<FloorItem>,
                        override val showFindAPlaceNoResultsDialog: Boolean,
                    ) : NoFloorSelected()
                }

                sealed class FloorSelected : Initialized() {
                    data class WithMap(
                        override val floorList: List<FloorItem>,
                        override val showFindAPlaceNoResultsDialog: Boolean,
                    ) : FloorSelected()

                    data class WithoutMap(
                        override val floorList: List<FloorItem>,
                        override val showFindAPlaceNoResultsDialog: Boolean,
                    ) : FloorSelected()
                }
            }

            /** A failure the screen cannot go on from. */
            sealed class Fatal : Error() {
                abstract val error: Throwable

                data class InitialLoad(override val error: Throwable) : Fatal()
                data class MapControllerInitialization(override val error: Throwable) : Fatal()
                data class FloorList(override val error: Throwable) : Fatal()
            }
        }

        /**
         * The map shows the floor [floorName]; [pointOfInterestItems] are the floor's places,
         * [selectedPointOfInterests] the places selected over all floors, [selectedItem] the
         * focused one.
         */
        sealed class Ready : State() {
            abstract val floorItems: List<FloorItem>
            abstract val floorName: String
            abstract val pointOfInterestItems: List<ReservationPointOfInterestItem>
            abstract val selectedPointOfInterests: List<ReservationPointOfInterestItem>
            abstract val selectedItem: ReservationPointOfInterestItem?
            abstract val carouselFocus: CarouselFocus
            abstract val uiModel: PointOfInterestUiModel
            abstract val accessibilityConfiguration: AccessibilityConfiguration

            /** The carousel lists all places of the floor. */
            data class All(
                override val floorItems: List<FloorItem>,
                override val floorName: String,
                override val pointOfInterestItems: List<ReservationPointOfInterestItem>,
                override val selectedPointOfInterests: List<ReservationPointOfInterestItem>,
                override val selectedItem: ReservationPointOfInterestItem?,
                override val carouselFocus: CarouselFocus,
                override val uiModel: PointOfInterestUiModel,
                override val accessibilityConfiguration: AccessibilityConfiguration,
            ) : Ready() {
                /** The same screen switched to the selected places. */
                val selectedItemsState: Ready
                    get() = Selected(
                        floorItems, floorName, pointOfInterestItems, selectedPointOfInterests,
                        selectedItem, carouselFocus, uiModel, accessibilityConfiguration
                    )
            }

            /** The carousel lists the selected places. */
            data class Selected(
                override val floorItems: List<FloorItem>,
                override val floorName: String,
                override val pointOfInterestItems: List<ReservationPointOfInterestItem>,
                override val selectedPointOfInterests: List<ReservationPointOfInterestItem>,
                override val selectedItem: ReservationPointOfInterestItem?,
                override val carouselFocus: CarouselFocus,
                override val uiModel: PointOfInterestUiModel,
                override val accessibilityConfiguration: AccessibilityConfiguration,
            ) : Ready() {
                /** The same screen switched back to all places. */
                val allItemsState: Ready
                    get() = All(
                        floorItems, floorName, pointOfInterestItems, selectedPointOfInterests,
                        selectedItem, carouselFocus, uiModel, accessibilityConfiguration
                    )
            }

            /** No place is focused; [previousStateClass] is the view (All or Selected) to return to. */
            data class Deselected(
                val previousStateClass: Class<out Ready>,
                override val floorItems: List<FloorItem>,
                override val floorName: String,
                override val pointOfInterestItems: List<ReservationPointOfInterestItem>,
                override val selectedPointOfInterests: List<ReservationPointOfInterestItem>,
                override val selectedItem: ReservationPointOfInterestItem?,
                override val carouselFocus: CarouselFocus,
                override val uiModel: PointOfInterestUiModel,
                override val accessibilityConfiguration: AccessibilityConfiguration,
            ) : Ready()
        }
    }
}
