package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import java.util.Date
import javax.inject.Inject

/**
 * Inline control that only accepts a selected time
 */
class TimePickerControl @Inject constructor(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
): DateTimeControl(interactionHandler) {

    /**
     * Time-only picker: any date callback is an error and always throws.
     */
    override fun onDateSelected(
        date: Date,
        context: Context
    ): Nothing {
        throw Exception("Time picker can't handleInlineViewModel dates")
    }

    /**
     * The time is sent as milliseconds after midnight, formatted once for display and once for the
     * server.
     */
    override fun onTimeSelected(
        millisecondsFromMidnight: Long
    ) {
        // Pass the selected time in client and server formats to the interaction handler.
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(
                dateUtils.formatMillisecondsToClientTime(millisecondsFromMidnight),
                dateUtils.formatMillisecondsToServerTime(millisecondsFromMidnight)
            )
        )
    }
}
