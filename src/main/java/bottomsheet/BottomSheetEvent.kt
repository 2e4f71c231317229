/*
 * Defines the fixed set of bottom sheet click events; each case is a singleton object that carries
 * no data.
 */
package bottomsheet

sealed class BottomSheetEvent {
    object EditLocationClicked : BottomSheetEvent()
    object GetDirectionsClicked : BottomSheetEvent()
    object ViewStepsClicked : BottomSheetEvent()
    object ViewMapClicked : BottomSheetEvent()
    object DirectionsClicked : BottomSheetEvent()
    object CustomActionClicked : BottomSheetEvent()
    object CustomMoreActionClicked : BottomSheetEvent()
}
