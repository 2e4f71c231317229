/*
 * Builds the navigation instruction description from the visible top sheet's distance and its
 * first step's title, and fails otherwise.
 */
package accessibility3

import com.zennetec.mobilesky.R
import topsheet.TopSheetUiState

class TopSheetDescriptionFactoryImpl() : TopSheetDescriptionFactory {
    override fun create(topSheetUiState: TopSheetUiState): Result<TopSheetContentDescription> {
        return when (topSheetUiState) {
            is TopSheetUiState.Hidden ->
                Result.failure(IllegalStateException("Cannot create top sheet content description in hidden state"))

            is TopSheetUiState.Visible -> {
                // Only the first step is spoken: with steps [A, B] the instruction is A's title,
                // and an empty list leads to the failure branch below.
                val step = topSheetUiState.info.steps.getOrNull(0)
                if (step != null) {
                    Result.success(
                        TopSheetContentDescription(
                            R.string.indoor_maps_navigation_instruction_text,
                            topSheetUiState.info.distance,
                            step.title
                        )
                    )
                } else {
                    Result.failure(IllegalStateException("Cannot create top sheet content description in hidden state"))
                }
            }
        }
    }

}
