/*
 * Sets screen-reader order, hidden views and floor descriptions on the map screen binding
 * according to the current map view mode. updateAccessibility is the single entry point and hands
 * off to one of three private setters, while a null or unlisted mode leaves the views untouched.
 * The route and destination setters chain traversal order starting after the map view and hide the
 * map view, spinner and toolbar decorations. The navigation setter instead raises a focus event on
 * the message and applies the navigation description. Nothing is reset between calls, so settings
 * from an earlier mode persist unless the new mode overwrites them.
 */
package app.indoormap2

import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
import android.view.accessibility.AccessibilityEvent
import javax.inject.Inject
import app.binding2.MapBinding

class FloorAccessibilityUpdater @Inject constructor() {

    /**
     * Chains icon then hint after the map view, and primary, secondary, back, divider and toolbar
     * action after the title, which itself gets no traversal constraint here.
     */
    private fun applyRouteAccessibility(
        binding: MapBinding,
        defaultFloorContentDescription: String
    ) {
        binding.icon.setAccessibilityTraversalAfter(binding.mapView.id)
        binding.hint.setAccessibilityTraversalAfter(binding.icon.id)
        binding.primaryButton.setAccessibilityTraversalAfter(binding.title.id)
        binding.secondaryButton.setAccessibilityTraversalAfter(binding.primaryButton.id)
        binding.backButton.setAccessibilityTraversalAfter(binding.secondaryButton.id)
        binding.divider.setAccessibilityTraversalAfter(binding.backButton.id)
        binding.toolbar.actionButton.setAccessibilityTraversalAfter(binding.divider.id)

        // NO_HIDE_DESCENDANTS also hides the map's child content, whereas the decorations set to
        // NO exclude only the view itself.
        binding.mapView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.spinner.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.toolbar.startDecoration.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.toolbar.centerDecoration.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.toolbar.endDecoration.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO


        binding.title.contentDescription = defaultFloorContentDescription
        binding.hint.contentDescription = defaultFloorContentDescription
    }

    private fun applyNavigationAccessibility(
        binding: MapBinding,
        navigationFloorContentDescription: String
    ) {

        // Sends a view-focused accessibility event from the message view so accessibility services
        // receive it on entering navigation mode.
        binding.message.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        binding.mapView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.image.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        binding.title.contentDescription = navigationFloorContentDescription
        binding.hint.contentDescription = navigationFloorContentDescription

    }

    /**
     * A shorter chain than route mode: icon, title, divider, then toolbar action, with no order
     * set for the hint or the buttons.
     */
    private fun applyDefaultAccessibility(
        binding: MapBinding,
        defaultFloorContentDescription: String
    ) {
        binding.icon.setAccessibilityTraversalAfter(binding.mapView.id)
        binding.title.setAccessibilityTraversalAfter(binding.icon.id)
        binding.divider.setAccessibilityTraversalAfter(binding.title.id)
        binding.toolbar.actionButton.setAccessibilityTraversalAfter(binding.divider.id)

        binding.mapView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.spinner.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.toolbar.startDecoration.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.toolbar.centerDecoration.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.toolbar.endDecoration.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        binding.title.contentDescription = defaultFloorContentDescription
        binding.hint.contentDescription = defaultFloorContentDescription
    }

    fun updateAccessibility(
        customMapMode: MapViewMode?,
        binding: MapBinding,
        defaultFloorContentDescription: String,
        navigationFloorContentDescription: String
    ) {
        // Both overview modes use the default description, and only the navigation mode uses the
        // navigation description.
        when (customMapMode) {
            MapViewMode.ROUTE_OVERVIEW ->
                applyRouteAccessibility(
                    binding,
                    defaultFloorContentDescription
                )
            MapViewMode.DESTINATION_OVERVIEW ->
                applyDefaultAccessibility(
                    binding,
                    defaultFloorContentDescription
                )
            MapViewMode.NAVIGATION_STARTED ->
                applyNavigationAccessibility(
                    binding,
                    navigationFloorContentDescription
                )
            else -> {
                // do nothing
            }
        }
    }
}
