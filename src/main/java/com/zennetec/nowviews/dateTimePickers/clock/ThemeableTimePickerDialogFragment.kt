package com.zennetec.nowviews.dateTimePickers.clock

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import app.ui.theme.ThemeColors
import dagger.android.support.DaggerDialogFragment
import java.util.Calendar
import javax.inject.Inject

/**
 * A time picker dialog in the app's colours (buttons in the primary colour). It opens on the
 * current time, in the device's 12/24-hour format; the picked time goes to the listener given to
 * [newInstance] (seconds are always 0: the clock picks whole minutes).
 */
class ThemeableTimePickerDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    private var onTimeSet: ((ThemeableTimePickerDialogFragment?, Int, Int, Int) -> Unit)? = null

    /** Whether the seconds are picked too; the dialog picks hours and minutes only. */
    private var enableSeconds: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val dialog = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute -> onTimeSet?.invoke(this, hourOfDay, minute, 0) },
            now[Calendar.HOUR_OF_DAY],
            now[Calendar.MINUTE],
            DateFormat.is24HourFormat(requireContext())
        )
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(themeColors.primary)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(themeColors.primary)
        }
        return dialog
    }

    companion object {
        fun newInstance(
            onTimeSet: (fragment: ThemeableTimePickerDialogFragment?, hourOfDay: Int, minute: Int, second: Int) -> Unit,
            enableSeconds: Boolean
        ) = ThemeableTimePickerDialogFragment().apply {
            this.onTimeSet = onTimeSet
            this.enableSeconds = enableSeconds
        }
    }
}
