package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import java.util.Date
import javax.inject.Inject

/**
 * Inline control that only accepts a selected date
 */
class DatePickerControl @Inject constructor(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
) : DateTimeControl(interactionHandler) {

    /**
     * The date is sent formatted once for display and once for the server.
     */
    override fun onDateSelected(date: Date, context: Context) {
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(
                dateUtils.formatDateToClientDate(date),
                dateUtils.formatDateToServerDate(date)
            )
        )
    }

    /**
     * Date-only picker: any time callback is an error and always throws.
     */
    override fun onTimeSelected(millisecondsFromMidnight: Long): Nothing {
        throw Exception("Date picker can't handleInlineViewModel times")
    }
}
