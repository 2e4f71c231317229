package accessibility3

import app.indoormap.reservation2.IndoorMapReservationPointOfInterestItem as ReservationPointOfInterestItem
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.viewmodel.state.FentelinState
import app.binding2.EditStartLocationBinding
import app.binding2.ItemDetailBinding3
import app.binding2.MultiViewBinding
import app.binding2.ProgressImageBinding
import app.binding2.RecyclerBinding

/**
 * Interface for fentelin view state renderers.
 */
internal interface FentelinBinder {
  /**
   * Renders a content state onto the multi-view binding.
   */
  fun renderState(binding: MultiViewBinding, state: FentelinState): Any
  fun bindHeader(binding: RecyclerBinding): Any

  /**
   * Receives the full list of point of interest items to bind in one call.
   */
  fun bindPointsOfInterest(
    binding: ItemDetailBinding3,
    allPointOfInterestItems: List<ReservationPointOfInterestItem>
  ): Any

  /**
   * @param contentDescriptionTemplate [ContentDescriptionTemplate] provides the content descriptions of fragment.
   * The contentDescriptionTemplate format depends on the corresponding [ContentDescriptionTemplate] implementation.
   */
  fun renderRouteOverview(
    binding: MultiViewBinding,
    contentDescriptionTemplate: ContentDescriptionTemplate.RouteOverviewContentDescriptionTemplate,
    state: FentelinState
  ): Any

  /**
   * Takes the navigation template, which unlike the overview template also carries top sheet
   * descriptions.
   */
  fun renderRoute(
    binding: MultiViewBinding,
    contentDescriptionTemplate: ContentDescriptionTemplate.NavigationContentDescriptionTemplate,
    state: FentelinState
  ): Any
  /**
   * Unlike the other methods, returns nothing.
   */
  fun bindView(binding: ProgressImageBinding)

  /**
   * Sets the reading order of the edit-start-location screen; called on every loaded state, after
   * the visibility changes.
   */
  fun apply(binding: EditStartLocationBinding)
}
