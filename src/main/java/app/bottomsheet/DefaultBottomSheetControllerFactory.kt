/*
 * Builds a new BottomSheetBehaviorController for each create call, so every view gets its own
 * controller and behavior callback.
 */
package app.bottomsheet

import android.view.View

/**
 * Default implementation of [BottomSheetControllerFactory].
 * Delegates to [BottomSheetBehaviorController].
 */
class DefaultBottomSheetControllerFactory : BottomSheetControllerFactory {
    override fun <BottomSheetView : View> create(bottomSheetView: BottomSheetView): BottomSheetController {
        return BottomSheetBehaviorController(bottomSheetView)
    }
}
