package app.bottomsheet

import android.view.View

/**
 * Creates a [BottomSheetController].
 */
interface BottomSheetControllerFactory {

    /**
     * Creates a [BottomSheetController].
     * @param bottomSheetView the [View] used to create a [BottomSheetController].
     * @return created [BottomSheetController] instance.
     */
    fun <BottomSheetView : View> create(bottomSheetView: BottomSheetView): BottomSheetController
}
