/*
 * Opens a full-screen list dialog of map legend items shown through a LegendAdapter and themed by
 * the given LiveData. show passes the new dialog to configureDialog, which sets the title and
 * positive button text from the toolbar model, fills the adapter and makes the positive click
 * dismiss the dialog.
 */
package indoor.map.ui

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import app.legend.LegendItem
import app.legend.LegendToolbarModel
import app.maplegend.LegendAdapter
import app.model.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.genericListDialog.GenericFullScreenListDialog

class LegendDialogPresenter {
    fun show(
        context: Context,
        themeColorsLiveData: LiveData<ThemeColors>,
        toolbarModel: LegendToolbarModel,
        items: List<LegendItem>
    ) {
        GenericFullScreenListDialog.show(context) {
            configureDialog(themeColorsLiveData, toolbarModel, items, this)
        }
    }

    private fun configureDialog(
        themeColorsLiveData: LiveData<ThemeColors>,
        toolbarModel: LegendToolbarModel,
        items: List<LegendItem>,
        genericSheetDialogFragment: GenericFullScreenListDialog
    ) {
        genericSheetDialogFragment.themeColorsLiveData = themeColorsLiveData
        genericSheetDialogFragment.title = toolbarModel.title
        // The positive button label is taken from the toolbar model's image field.
        genericSheetDialogFragment.setPositiveText(toolbarModel.image)
        val adapter = LegendAdapter(themeColorsLiveData)
        adapter.submitList(items)
        genericSheetDialogFragment.itemAdapter = adapter
        genericSheetDialogFragment.setOnPositiveClick {
            // Nothing happens when the click supplies no dialog.
            dismissDialog(it)
        }
    }

    private fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
