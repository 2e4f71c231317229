/*
 * Writes top-sheet UI states into a card binding held from bind. Both state methods need bind to
 * have been called first, and each returns success once the views are set.
 */
package app.topsheet

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding2.CardItemBinding
import ui.themebinding.ThemeBinder
import app.result.successUnit
import topsheet.TopSheetUiState

class TopSheetViewBinderImpl(private val topSheetThemingManager: ThemeBinder) : TopSheetViewBinder {

    private var binding: CardItemBinding? = null
    /**
     * Throws NullPointerException if bind has not been called yet.
     */
    private fun requireBinding(): CardItemBinding = binding!!

    override fun bind(binding: CardItemBinding) {
        this.binding = binding
    }

    override suspend fun bindHiddenState(state: TopSheetUiState.Hidden): Result<Unit> {
        requireBinding().root.isGone = true
        requireBinding().footerLayout.isGone = true
        return Result.successUnit()
    }

    /**
     * Binds values for appropriate UI elements.
     */
    override suspend fun bindVisibleState(state: TopSheetUiState.Visible): Result<Unit> {
        // If steps is empty, the icon, title and subtitle keep their earlier values.
        requireBinding().root.isVisible = true
        // Only the first item is bound
        state.info.steps.getOrNull(0)?.let { visualizationModel ->
            requireBinding().iconView.setImageBitmap(
                visualizationModel.icon
            )
            // The title shows the overall distance, while the subtitle shows the first step's
            // title.
            requireBinding().titleView.text = state.info.distance
            requireBinding().subtitleView.text = visualizationModel.title
        }

        requireBinding().footerLayout.isGone = true

        topSheetThemingManager.applyTheme(requireBinding())
        return Result.successUnit()
    }
}
