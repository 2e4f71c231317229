/*
 * Keeps a running count of rows, publishes every change through a single-event live data, and
 * shows a snackbar saying how many rows were removed.
 */
package com.zennetec.mobilesky.ui.params.input.list

import android.view.View
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.CustomSnackbar
import javax.inject.Inject
import javax.inject.Provider
import app.livedata.SingleEventLiveData2
import app.locale.LocaleStringFormatter
import app.snackbar2.StatusLevel
import app.model.ThemeColors

class RowSelectionCounter @Inject constructor(private val themeColors: Provider<ThemeColors>) {
    private val rowCountLiveData = SingleEventLiveData2<Int>()
    private var rowCount = 0

    fun addRows(count: Int) {
        // Adds a delta to the current count: at 5, addRows(3) gives 8 and addRows(-2) gives 3.
        setRowCount(rowCount + count)
    }

    fun getRowCountLiveData(): SingleEventLiveData2<Int> {
        return rowCountLiveData
    }

    fun setRowCount(value: Int) {
        this.rowCount = value
        rowCountLiveData.postValue(value)
    }

    fun showRemovedMessage(count: Int, view: View) {
        // A count of zero or less shows nothing. Theme colors are taken from the provider only
        // when a message is shown.
        if (count > 0) {
            val message = LocaleStringFormatter.getStringFromContext(
                view.context,
                R.string.parameter_screen_num_of_rows_removed,
                count
            )
            val snackBar: CustomSnackbar = CustomSnackbar.make(message, StatusLevel.INFO, themeColors.get())
            snackBar.showIn(view)
        }
    }
}
