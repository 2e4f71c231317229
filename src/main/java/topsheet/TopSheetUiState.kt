package topsheet

import navigation.NavigationDataUiModel

/**
 * The wayfinding top sheet: hidden, or showing the current instruction of [Visible.info].
 */
sealed class TopSheetUiState {
    object Hidden : TopSheetUiState()

    data class Visible(val info: NavigationDataUiModel) : TopSheetUiState()
}
