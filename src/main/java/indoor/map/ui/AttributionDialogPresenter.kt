/*
 * Opens a full-screen list dialog of map attributions, themed by the given LiveData. show hands
 * the new dialog to configureDialog, which sets the title and negative text, fills an
 * AttributionAdapter with the items and makes the positive click dismiss the dialog. Tapping an
 * attribution passes its url and the context to the injected use case.
 */
package indoor.map.ui

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import app.attribution.AttributionToolbarModel
import app.attribution.ToolbarItem
import drarevel.AttributionAdapter
import com.zennetec.mobilesky.indoorMap.presentation.genericListDialog.GenericFullScreenListDialog
import app.model.ThemeColors
import legend.HandleShowMapAttributionUrlUseCase

class AttributionDialogPresenter(
    private val handleShowAttributionUrl: HandleShowMapAttributionUrlUseCase
) {
    fun show(
        context: Context,
        themeColorsLiveData: LiveData<ThemeColors>,
        toolbarModel: AttributionToolbarModel,
        items: List<ToolbarItem>
    ) {
        GenericFullScreenListDialog.show(context) {
            // The presenter itself is passed as showAttributionUrl so the adapter callback can
            // reach its injected use case, and this is the dialog being built.
            configureDialog(themeColorsLiveData, toolbarModel, this@AttributionDialogPresenter, context, items, this)
        }
    }

    private fun configureDialog(
        themeColorsLiveData: LiveData<ThemeColors>,
        toolbarModel: AttributionToolbarModel,
        showAttributionUrl: AttributionDialogPresenter,
        context: Context,
        items: List<ToolbarItem>,
        genericSheetDialogFragment: GenericFullScreenListDialog
    ) {
        genericSheetDialogFragment.themeColorsLiveData = themeColorsLiveData
        genericSheetDialogFragment.title = toolbarModel.title
        genericSheetDialogFragment.setNegativeText(toolbarModel.negativeTitle)
        val adapter = AttributionAdapter(themeColorsLiveData) { toolItem: ToolbarItem.Attribution ->
            openAttributionUrl(showAttributionUrl, context, toolItem)
        }
        adapter.submitList(items)
        genericSheetDialogFragment.itemAdapter = adapter
        // The click supplies a nullable Dialog, and dismissDialog does nothing when it is null.
        genericSheetDialogFragment.setOnPositiveClick {
            dismissDialog(it)
        }
    }

    private fun openAttributionUrl(showAttributionUrl: AttributionDialogPresenter, context: Context, toolItem: ToolbarItem.Attribution) {
        showAttributionUrl.handleShowAttributionUrl.handle(context, toolItem.url)
    }

    private fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
