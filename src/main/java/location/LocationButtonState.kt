/*
 * Either hides the location button or shows it with its info.
 */
package location

sealed class LocationButtonState {
    object Hidden: LocationButtonState()
    data class Visible(val locationButtonInfo: LocationButtonInfo): LocationButtonState()
}
