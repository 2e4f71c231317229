package app.topsheet

import app.binding2.CardItemBinding
import topsheet.TopSheetUiState

/**
 * Interface representing the topsheet view binder.
 * @see TopSheetViewBinderImpl
 */
interface TopSheetViewBinder {
    /**
     * Must be called before either bind state method, which need the stored binding.
     */
    fun bind(binding: CardItemBinding)
    /**
     * Returns a Result so callers can tell whether the state was applied.
     */
    suspend fun bindVisibleState(state: TopSheetUiState.Visible): Result<Unit>
    suspend fun bindHiddenState(state: TopSheetUiState.Hidden): Result<Unit>
}
