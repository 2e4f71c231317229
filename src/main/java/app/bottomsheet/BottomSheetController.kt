package app.bottomsheet

import kotlinx.coroutines.flow.StateFlow

/**
 * Connects a bottom sheet UI with its state
 * management logic.
 */
interface BottomSheetController {

    /**
     * Holds the current [BottomSheetState] of the Bottom Sheet.
     */
    val state: StateFlow<BottomSheetState>

    /**
     * Set the peek height of the Bottom Sheet.
     * @param peekHeight the desired peek height in pixels.
     */
    fun setPeekHeight(peekHeight: Int)

    /**
     * Set whether the Bottom Sheet can be hidden or not.
     * @param hideable a flag indicating whether the Bottom Sheet can be hidden or not.
     */
    fun setHideable(hideable: Boolean)

    /**
     * Set the Bottom Sheet state to the given value.
     * @param state the desired state.
     */
    fun setState(state: BottomSheetState)

    /**
     * Expand the Bottom Sheet.
     */
    fun expand()

    /**
     * Collapse the Bottom Sheet.
     */
    fun collapse()
}
