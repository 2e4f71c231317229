package indoor.map.ui

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import app.attribution.DrareVelToolbarModel
import app.attribution.ToolbarItem
import drarevel.DrareVelAdapter
import com.zennetec.mobilesky.indoorMap.presentation.genericListDialog.GenericFullScreenListDialog
import app.model.ThemeColors
import legend.HandleShowMapAttributionUrlUseCase

class AttributionDialogPresenter(
    private val handleShowDrareVelUrl: HandleShowMapAttributionUrlUseCase
) {
    fun show(
        context: Context,
        themeColorsLiveData: LiveData<ThemeColors>,
        toolbarModel: DrareVelToolbarModel,
        items: List<ToolbarItem>
    ) {
        // The dialog is set up inside the builder block, where this refers to the dialog being
        // built.
        GenericFullScreenListDialog.show(context) {
            // The presenter itself is passed on so the click handler can reach its URL handler.
            configureDialog(themeColorsLiveData, toolbarModel, this@AttributionDialogPresenter, context, items, this)
        }
    }

    private fun configureDialog(
        themeColorsLiveData: LiveData<ThemeColors>,
        toolbarModel: DrareVelToolbarModel,
        showDrareVelUrl: AttributionDialogPresenter,
        context: Context,
        items: List<ToolbarItem>,
        genericSheetDialogFragment: GenericFullScreenListDialog
    ) {
        genericSheetDialogFragment.themeColorsLiveData = themeColorsLiveData
        genericSheetDialogFragment.title = toolbarModel.title
        genericSheetDialogFragment.setNegativeText(toolbarModel.negativeTitle)
        // Only Attribution items are clickable; each click opens that attribution's URL through
        // the injected handler.
        val adapter = DrareVelAdapter(themeColorsLiveData) { toolItem: ToolbarItem.Attribution ->
            openAttributionUrl(showDrareVelUrl, context, toolItem)
        }
        adapter.submitList(items)
        genericSheetDialogFragment.itemAdapter = adapter
        // The positive button only dismisses; the dialog may pass a null Dialog, which is ignored.
        genericSheetDialogFragment.setOnPositiveClick {
            dismissDialog(it)
        }
    }

    private fun openAttributionUrl(showDrareVelUrl: AttributionDialogPresenter, context: Context, toolItem: ToolbarItem.Attribution) {
        showDrareVelUrl.handleShowDrareVelUrl.handle(context, toolItem.url)
    }

    /**
     * The null check makes a dismiss request harmless when no dialog instance is supplied.
     */
    private fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
