package app.topsheet

import app.binding2.CardItemBinding
import topsheet.TopSheetUiState

/**
 * Interface representing the topsheet view manager.
 * @see TopSheetViewManagerImpl
 */
interface TopSheetViewManager {
    fun bind(binding: CardItemBinding)
    /**
     * Suspends while the matching binder call runs.
     */
    suspend fun setUiState(state: TopSheetUiState)
}
