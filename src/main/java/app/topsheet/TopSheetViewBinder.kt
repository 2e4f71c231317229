package app.topsheet

import app.binding2.CardItemBinding
import fentelin.DataVisualizationContractState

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
    suspend fun bindVisibleState(state: DataVisualizationContractState.Visible): Result<Unit>
    suspend fun bindHiddenState(state: DataVisualizationContractState.Hidden): Result<Unit>
}
