package app.fentelin.style

import app.binding2.ActivityItemBinding
import app.fentelin.state.BrushSize
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

/**
 * Applies theme colours to an item row for one of three states; each method reports completion as
 * a Result rather than throwing to the caller.
 */
interface FentelinStyler {
    fun applyFocusedStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BrushSize.ScannerCommand,
    ): Result<Unit>

    fun applyDefaultStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        state: BrushSize.BarcodeViewAction,
    ): Result<Unit>

    fun applyEmptyStyle(
        binding: ActivityItemBinding,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): Result<Unit>
}
