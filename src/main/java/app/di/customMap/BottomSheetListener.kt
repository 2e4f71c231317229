package app.di.customMap

/**
 * Proxies the expanding and collapsing command from the BottomSheetBehavior.
 */
interface BottomSheetListener {
    /**
     * Receives logical states already converted from behavior ints by
     * BottomSheetState.fromBehaviorState.
     */
    fun onBottomSheetStateChanged(state: BottomSheetState)
}
