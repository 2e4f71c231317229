/*
 * Lets callers edit a Ready state field by field without handling each of its three subclasses:
 * mutate records the subclass as a Focus, copies the eight shared fields into one mutable holder
 * and runs the block on it, and toState then rebuilds the subclass the Focus names from whatever
 * the fields hold at that point.
 */
package reservation.state

import app.accessibility.AccessibilityConfiguration
import app.indoormap.floor.FloorItem
import app.indoormap.reservation2.ReservationPointOfInterestItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselFocus
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract.State
import indoormap.poi.PointOfInterestUiModel

/**
 * A changeable copy of a Ready state: [mutate] copies the state's fields, lets the block change
 * them, and builds the Ready state of the same view ([focus]) again, unless the block chose
 * another view.
 */
class MutableReadyState private constructor(
    var floorItems: List<FloorItem>,
    var floorName: String,
    var pointOfInterestItems: List<ReservationPointOfInterestItem>,
    var selectedPointOfInterests: List<ReservationPointOfInterestItem>,
    var selectedItem: ReservationPointOfInterestItem?,
    var carouselFocus: CarouselFocus,
    var uiModel: PointOfInterestUiModel,
    var accessibilityConfiguration: AccessibilityConfiguration,
    var focus: Focus,
) {
    /** Which Ready view the result is. */
    sealed class Focus {
        object All : Focus()
        object Selected : Focus()
        /**
         * Keeps the class of the Ready state shown before deselection, so a Deselected state
         * rebuilt by toState carries that class unchanged unless the block replaces focus.
         */
        data class Deselected(val previousStateClass: Class<out State.Ready>) : Focus()
    }

    private fun toState(): State.Ready = when (val focus = focus) {
        Focus.All -> State.Ready.All(
            floorItems, floorName, pointOfInterestItems, selectedPointOfInterests,
            selectedItem, carouselFocus, uiModel, accessibilityConfiguration
        )
        Focus.Selected -> State.Ready.Selected(
            floorItems, floorName, pointOfInterestItems, selectedPointOfInterests,
            selectedItem, carouselFocus, uiModel, accessibilityConfiguration
        )
        is Focus.Deselected -> State.Ready.Deselected(
            focus.previousStateClass, floorItems, floorName, pointOfInterestItems,
            selectedPointOfInterests, selectedItem, carouselFocus, uiModel, accessibilityConfiguration
        )
    }

    companion object {
        fun mutate(state: State.Ready, block: (MutableReadyState) -> Unit): State.Ready {
            val focus = when (state) {
                is State.Ready.All -> Focus.All
                is State.Ready.Selected -> Focus.Selected
                is State.Ready.Deselected -> Focus.Deselected(state.previousStateClass)
            }
            val mutable = MutableReadyState(
                state.floorItems, state.floorName, state.pointOfInterestItems,
                state.selectedPointOfInterests, state.selectedItem, state.carouselFocus,
                state.uiModel, state.accessibilityConfiguration, focus
            )
            // The block runs on the holder before anything is built, so several field changes and
            // a focus change yield a single new state; for example, setting focus to
            // Focus.Selected on a copy of an All state returns a Selected state with the edited
            // fields.
            block(mutable)
            return mutable.toState()
        }
    }
}
