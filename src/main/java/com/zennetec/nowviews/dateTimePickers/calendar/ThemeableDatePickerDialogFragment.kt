package com.zennetec.nowviews.dateTimePickers.calendar

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.ui.theme.ThemeColors
import dagger.android.support.DaggerDialogFragment
import java.util.Calendar
import javax.inject.Inject

/**
 * A date picker dialog in the app's colours (buttons in the primary colour). It opens on today;
 * the picked date goes to the listener given to [newInstance] (month zero-based, as Calendar's).
 */
class ThemeableDatePickerDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    private var onDateSet: ((ThemeableDatePickerDialogFragment?, Int, Int, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onDateSet?.invoke(this, year, month, dayOfMonth) },
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        )
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(themeColors.primary)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(themeColors.primary)
        }
        return dialog
    }

    companion object {
        fun newInstance(
            onDateSet: (fragment: ThemeableDatePickerDialogFragment?, year: Int, month: Int, dayOfMonth: Int) -> Unit
        ) = ThemeableDatePickerDialogFragment().apply { this.onDateSet = onDateSet }
    }
}
