/*
 * Defines how the views of an ActivityItemBinding are coloured for a template model in three
 * bottom-sheet situations. The focused style receives a RouteOverview state, the default style a
 * Navigation state, and the empty style no state. Each one reports its outcome as a Result<Unit>.
 */
package app.fentelin.style

import app.binding2.ActivityItemBinding
import bottomsheet.BottomSheetUiState
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

interface FentelinStyler {
    fun applyFocusedStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BottomSheetUiState.RouteOverview,
    ): Result<Unit>

    fun applyDefaultStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BottomSheetUiState.Navigation,
    ): Result<Unit>

    fun applyEmptyStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): Result<Unit>
}
