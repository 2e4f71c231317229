package app.topsheet

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding2.CardItemBinding
import theming.TopSheetThemingManager
import util.unitSuccess
import fentelin.DataVisualizationContractState

class TopSheetViewBinderImpl(private val topSheetThemingManager: TopSheetThemingManager) : TopSheetViewBinder {

    private var binding: CardItemBinding? = null
    /**
     * Throws NullPointerException if bind has not yet been called.
     */
    private fun requireBinding(): CardItemBinding = binding!!

    override fun bind(binding: CardItemBinding) {
        this.binding = binding
    }

    override suspend fun bindHiddenState(state: DataVisualizationContractState.Hidden): Result<Unit> {
        // Hiding the root alone would leave the secondary container's flag set for the next
        // visible state, so both are cleared.
        requireBinding().root.isGone = true
        requireBinding().secondaryInstructionContainer.isGone = true
        return Result.unitSuccess()
    }

    /**
     * Binds values for appropriate UI elements.
     */
    override suspend fun bindVisibleState(state: DataVisualizationContractState.Visible): Result<Unit> {
        // With an empty item list, the root is shown but icon, title and subtitle keep their
        // previous values.
        requireBinding().root.isVisible = true
        // Only the first item is bound
        state.model.items.getOrNull(0)?.let { visualizationModel ->
            requireBinding().iconView.setImageBitmap(
                visualizationModel.bitmap
            )
            requireBinding().titleView.text = state.model.title
            requireBinding().subtitleView.text = visualizationModel.description
        }

        // Kept hidden even in the visible state; nothing here ever shows it.
        requireBinding().secondaryInstructionContainer.isGone = true

        // Theme goes on last so it styles the freshly set content.
        topSheetThemingManager.applyTheme(requireBinding())
        return Result.unitSuccess()
    }
}
