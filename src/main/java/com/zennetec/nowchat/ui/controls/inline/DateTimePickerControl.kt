package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import java.util.Date
import javax.inject.Inject

/**
 * Inline control that accepts a date and then a time: the date dialog opens first, and the
 * picked date (local midnight) opens the time dialog.
 */
class DateTimePickerControl @Inject constructor(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
) : DateTimeControl(interactionHandler) {

    /** The date picked in the first dialog, until the time is picked. */
    private var selectedDate: Date? = null

    override fun onDateSelected(date: Date, context: Context) {
        selectedDate = date
        // A time picker control only selects the time dialog; the pick comes back here.
        showPicker(context, TimePickerControl(interactionHandler, dateUtils))
    }

    /**
     * The time (milliseconds after midnight) is added to the picked date; the answer is the
     * client date-time text and the epoch milliseconds for the server.
     */
    override fun onTimeSelected(millisecondsFromMidnight: Long) {
        val date = selectedDate ?: return
        val dateTime = Date(date.time + millisecondsFromMidnight)
        selectedDate = null
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(dateUtils.formatDateToClientDateTime(dateTime), dateTime.time)
        )
    }
}
