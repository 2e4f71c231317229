/*
 * Wraps the Material BottomSheetBehavior attached to the given view and mirrors its state into a
 * StateFlow. Construction runs in declaration order: the flow starts as Hidden, then the behavior
 * is fetched, made hideable, asked to hide and given a state callback, and finally init copies the
 * behavior's reported state into the flow. After that, the flow is written both by setState
 * directly and by the callback on each behavior transition.
 */
package app.bottomsheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [BottomSheetController] implementation that delegates to
 * a [BottomSheetBehavior] to manage the bottom sheet.
 *
 * Keeps its internal [state] in sync with the state of the
 * [BottomSheetBehavior] through a behavior callback.
 */
class BottomSheetBehaviorController<BottomSheetView : View>(
    bottomSheetView: BottomSheetView
) : BottomSheetController {

    companion object {}

    /**
     * Declared before behavior, so it is already initialized when createBehavior registers the
     * callback that writes to it.
     */
    override val state = MutableStateFlow<BottomSheetState>(BottomSheetState.Hidden)

    private val behavior = createBehavior(bottomSheetView)
    private var expanded: Boolean = false

    init {
        // Replaces the placeholder with whatever state the behavior reports after configure, so
        // the flow starts in step with it.
        state.value = BottomSheetState.fromBehaviorState(behavior.state)
    }

    override fun setPeekHeight(peekHeight: Int) {
        applyPeekHeight(peekHeight)
    }

    override fun setHideable(hideable: Boolean) {
        behavior.isHideable = hideable
    }

    override fun setState(state: BottomSheetState) {
        applyState(state)
    }

    override fun expand() {
        expanded = true
        // Only expand enables dragging, and collapse disables it, so a collapsed sheet cannot be
        // dragged open by the user.
        behavior.setDraggable(true)
        // The flow is not set here; it follows through the callback as the behavior passes through
        // its transition states.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun collapse() {
        expanded = false
        behavior.setDraggable(false)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun createBehavior(bottomSheetView: BottomSheetView): BottomSheetBehavior<BottomSheetView> {
        // BottomSheetBehavior.from throws IllegalArgumentException if the view's layout params
        // carry no BottomSheetBehavior.
        return BottomSheetBehavior.from(bottomSheetView).apply {
            configure(this, bottomSheetView.context)
            addStateCallback(this, bottomSheetView.context)
        }
    }

    private fun configure(behavior: BottomSheetBehavior<BottomSheetView>, context: Context) {
        with(behavior) {
            // Must run before requesting Hidden, because the behavior ignores a hidden request
            // while it is not hideable.
            isHideable = true
            state = BottomSheetState.Hidden.toBehaviorState()
        }
    }

    private fun addStateCallback(behavior: BottomSheetBehavior<BottomSheetView>, context: Context) {
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Slide offsets are not used.
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Fires for intermediate states too, so collectors see Dragging and Settling
                // before the final state.
                state.value = BottomSheetState.fromBehaviorState(newState)
            }
        }

        behavior.addBottomSheetCallback(callback)

    }

    private fun applyState(state: BottomSheetState) {
        behavior.state = state.toBehaviorState()
        // Published immediately, so the flow can show the target before the behavior settles;
        // later callbacks overwrite it with the states actually reached.
        this.state.value = state
    }

    private fun applyPeekHeight(peekHeight: Int) {
        // A peek height of 0 is ignored.
        if (peekHeight != 0) {
            // The second argument animates the change in height.
            behavior.setPeekHeight(peekHeight, true)
        }
    }
}
