/*
 * Converts between Material's integer bottom sheet state constants and a sealed set of singleton
 * states. The controller uses toBehaviorState when writing to the behavior and fromBehaviorState
 * when reading its state back.
 */
package app.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

sealed class BottomSheetState {
    object Expanded : BottomSheetState()
    object Collapsed : BottomSheetState()
    object Hidden : BottomSheetState()
    object Dragging : BottomSheetState()
    object HalfExpanded : BottomSheetState()
    object Settling : BottomSheetState()

    fun toBehaviorState(): Int {
        /**
         * The when is exhaustive over the sealed class, so adding a subclass fails to compile
         * until it is mapped here.
         */
        return when (this) {
            is Expanded -> BottomSheetBehavior.STATE_EXPANDED
            is Collapsed -> BottomSheetBehavior.STATE_COLLAPSED
            is Hidden -> BottomSheetBehavior.STATE_HIDDEN
            is Dragging -> BottomSheetBehavior.STATE_DRAGGING
            is HalfExpanded -> BottomSheetBehavior.STATE_HALF_EXPANDED
            is Settling -> BottomSheetBehavior.STATE_SETTLING
        }
    }

    companion object {
        fun fromBehaviorState(@BottomSheetBehavior.State behaviorState: Int) : BottomSheetState {
            // Only the six constants listed are accepted; any other integer falls through to the
            // IllegalArgumentException.
            return when (behaviorState) {
                BottomSheetBehavior.STATE_EXPANDED -> Expanded
                BottomSheetBehavior.STATE_COLLAPSED -> Collapsed
                BottomSheetBehavior.STATE_HIDDEN -> Hidden
                BottomSheetBehavior.STATE_DRAGGING -> Dragging
                BottomSheetBehavior.STATE_HALF_EXPANDED -> HalfExpanded
                BottomSheetBehavior.STATE_SETTLING -> Settling
                else -> throw IllegalArgumentException("Unsupported state when converting from " +
                        "BottomSheetBehavior.State to local BottomSheetState")
            }
        }
    }
}
