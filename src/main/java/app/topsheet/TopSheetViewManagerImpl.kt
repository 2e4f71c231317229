/*
 * Forwards the card binding and each top-sheet UI state to the view binder, choosing visible or
 * hidden binding by state type.
 */
package app.topsheet

import app.binding2.CardItemBinding
import topsheet.TopSheetUiState

class TopSheetViewManagerImpl(private val topSheetViewBinder: TopSheetViewBinder) : TopSheetViewManager {
    override fun bind(binding: CardItemBinding) {
        topSheetViewBinder.bind(binding)
    }

    /**
     * Binds the given UI state.
     */
    override suspend fun setUiState(state: TopSheetUiState) {
        // A failed Result from the binder is dropped here.
        when (state) {
            is TopSheetUiState.Visible -> {
                topSheetViewBinder.bindVisibleState(state)
            }

            is TopSheetUiState.Hidden -> {
                topSheetViewBinder.bindHiddenState(state)
            }
        }
    }
}
