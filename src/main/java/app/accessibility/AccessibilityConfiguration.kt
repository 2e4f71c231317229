/*
 * Immutable snapshot of three accessibility flags; copy() derives changed configurations.
 */
package app.accessibility

data class AccessibilityConfiguration(
    val zoomButtonsVisible: Boolean,
    val mapPatternsVisible: Boolean,
    val isAccessibilityModeOn: Boolean
)
