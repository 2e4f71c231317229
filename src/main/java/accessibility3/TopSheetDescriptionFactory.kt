/*
 * Maps top sheet state to a spoken description, or to a failure.
 */
package accessibility3

import topsheet.TopSheetUiState

interface TopSheetDescriptionFactory {
    fun create(topSheetUiState: TopSheetUiState): Result<TopSheetContentDescription>
}
