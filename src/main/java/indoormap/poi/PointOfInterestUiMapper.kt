/*
 * Turns the reservation state and the full item list into the header model: a localized count of
 * selected items and whether the header is shown. Idle and Loading ignore the items and behave
 * like an empty list, while Selection states decide visibility by their kind.
 */
package indoormap.poi

import android.content.Context
import app.indoormap.reservation2.ReservationPointOfInterestItem
import app.locale.LocaleStringFormatter
import app.result.resultOf
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.indoorMap.presentation.reservation.state.ReservationState

class PointOfInterestUiMapper(
    private val context: Context
) : PointOfInterestProvider {

    override fun createUiModel(
        state: ReservationState,
        allPointOfInterestItems: List<ReservationPointOfInterestItem>
    ): Result<PointOfInterestUiModel> {
        // For Idle or Loading the given items are dropped, so the count is always "0" and the
        // header hidden.
        return when (state) {
            is ReservationState.Idle,
            ReservationState.Loading -> createDefaultUiModel(emptyList())
            is ReservationState.Selection -> mapStateToUiModel(state, allPointOfInterestItems)
        }
    }

    override fun createDefaultUiModel(
        allPointOfInterestItems: List<ReservationPointOfInterestItem>
    ): Result<PointOfInterestUiModel> {
        // Without a state, the header shows only when at least one item is selected; for example 2
        // of 5 selected gives a count of 2 and a visible header.
        val selectedItems = allPointOfInterestItems.filter { it.isSelected }
        return resultOf(
            PointOfInterestUiModel(
                selectedText = formatSelectedCount(selectedItems.size),
                headerVisible = selectedItems.isNotEmpty()
            )
        )
    }

    private fun mapStateToUiModel(
        state: ReservationState.Selection,
        allPointOfInterestItems: List<ReservationPointOfInterestItem>
    ): Result<PointOfInterestUiModel> {
        val selectedItems = allPointOfInterestItems.filter { it.isSelected }
        val headerVisible = isSelectionEnabled(state, selectedItems)

        return resultOf(
            PointOfInterestUiModel(
                selectedText = formatSelectedCount(selectedItems.size),
                headerVisible = headerVisible
            )
        )
    }

    private fun formatSelectedCount(selectedItems: Int): String {
        // The count goes in as text to the indoor_maps_selected_instance string resource.
        val count = selectedItems.toString()
        return LocaleStringFormatter.getStringFromContext(
            context = context,
            resId = R.string.indoor_maps_selected_instance,
            count
        )
    }

    private fun isSelectionEnabled(
        state: ReservationState.Selection,
        selectedItems: List<ReservationPointOfInterestItem>
    ): Boolean {
        // Single always shows the header, even with nothing selected; Nested defers to its inner
        // state, recursing through any depth of nesting; Multi shows it only when a selection
        // exists.
        return when (state) {
            is ReservationState.Selection.Single -> true
            is ReservationState.Selection.Nested ->
                isSelectionEnabled(state.inner, selectedItems)

            is ReservationState.Selection.Multi -> selectedItems.isNotEmpty()
        }
    }
}
