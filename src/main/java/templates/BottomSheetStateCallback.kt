package templates

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheetCallback used for tracking bottomSheet's state transitions which will deliver callbacks
 * for states like STATE_EXPANDED, STATE_COLLAPSED etc.,
 */
abstract class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide events are dropped; only state changes reach onStateSelected, with
     * BottomSheetBehavior's state constant passed through unchanged.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
       onStateSelected(newState)
    }

    abstract fun onStateSelected(state :Int)
}
