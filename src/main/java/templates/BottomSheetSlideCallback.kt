package templates

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Subclasses receive only slide offsets, because state changes fall into the empty onStateChanged.
 */
abstract class BottomSheetSlideCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    /** Called with the bottom sheet's slide offset on every slide. */
    abstract fun onSlideOffsetChanged(slideOffset: Float)

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlideOffsetChanged(slideOffset)
    }
}
