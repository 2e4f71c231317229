/*
 * Sealed set of description bundles, one for each rendering mode, so that each render method
 * receives exactly the texts it needs.
 */
package accessibility3

/**
 * Content description templates for the fentelin views.
 */
internal sealed class ContentDescriptionTemplate {
  /**
   * Navigation needs both route preference and top sheet descriptions.
   */
  data class NavigationContentDescriptionTemplate(
    val routePreferenceContentDescription: RoutePreferenceContentDescription,
    val topSheetContentDescriptionTemplate: TopSheetContentDescription
  ) : ContentDescriptionTemplate()

  /**
   * The overview needs only the route preference description.
   */
  data class RouteOverviewContentDescriptionTemplate(
    val routePreferenceContentDescription: RoutePreferenceContentDescription
  ) : ContentDescriptionTemplate()
}
