/*
 * Turns the integer states of Material's BottomSheetBehavior into named cases that listeners can
 * switch over. The six known constants map one to one, and any other integer becomes StateUnknown.
 */
package app.di.customMap

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Represents the possible (logical) states of the digital map bottom sheet
 */
enum class BottomSheetState {
    StateDragging, StateSettling, StateExpanded, StateCollapsed, StateHidden, StateHalfExpanded, StateUnknown;

    companion object {
        fun fromBehaviorState(behaviorState: Int) : BottomSheetState {
            return when (behaviorState) {
                BottomSheetBehavior.STATE_DRAGGING -> StateDragging
                BottomSheetBehavior.STATE_SETTLING -> StateSettling
                BottomSheetBehavior.STATE_EXPANDED -> StateExpanded
                BottomSheetBehavior.STATE_COLLAPSED -> StateCollapsed
                BottomSheetBehavior.STATE_HIDDEN -> StateHidden
                BottomSheetBehavior.STATE_HALF_EXPANDED -> StateHalfExpanded
                else -> StateUnknown
            }
        }
    }
}
