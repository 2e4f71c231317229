/*
 * Binds a day header row to a DayEventCountItem, choosing which views to show and what the
 * footnote says. Alongside the visible text, it builds one accessibility description from the
 * parts shown, in the order title, date label, footnote, joined with ", ". That description then
 * replaces the root's content description.
 */
package app.calendar

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CalendarHeaderState
import app.calendar.list.CalendarListItem
import com.zennetec.mobilesky.R
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import app.locale.LocaleStringFormatter
import app.model.ThemeColorsLiveData
import com.zennetec.mobilesky.R.plurals as PluralResources
import app.resources2.ResourceIds
import java.time.LocalDate

internal class CalendarDayViewHolder(
    private val binding: CalendarHeaderState,
    private val themeColors: ThemeColorsLiveData,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The theme colors are handed to the binding once, when the holder is created, not on each
        // bind.
        binding.setItem(themeColors)
        AccessibilityUtils.applyDefaults(binding.root)
    }

    private fun appendSeparator(builder: StringBuilder) {
        builder.append(", ")
    }

    fun bind(item: CalendarListItem.DayEventCountItem) {
        val count = item.count
        val builder = StringBuilder()
        // Only today's row shows the title and start icon. "Today" is the device's current date,
        // compared by value with item.date.
        if (LocalDate.now().equals(item.date)) {
            ViewUtils.show(binding.titleText)
            ViewUtils.show(binding.iconStart)
            // Whatever text the title view already holds is reused here, because bind never sets
            // it.
            builder.append(binding.titleText.text)
            appendSeparator(builder)
        } else {
            ViewUtils.hide(binding.titleText)
            ViewUtils.hide(binding.iconStart)
        }

        val context = binding.root.resources

        binding.subtitleText.text = item.dateLabel
        // The date label is read back from the view just set, so the description matches what is
        // displayed.
        builder.append(binding.subtitleText.text)
        appendSeparator(builder)

        // A failed load takes precedence over any count. It shows the error text without the end
        // icon.
        if (item.isFailed) {
            binding.footnoteText.text = context.getString(R.string.documents_events_couldnt_load)
            ViewUtils.show(binding.footnoteText)
            ViewUtils.hide(binding.iconEnd)
            builder.append(context.getString(R.string.documents_events_couldnt_load))
        } else if (count != null) {
            when {
                count > 0 -> {
                    // Restricted days show the restricted text instead of a number and hide the
                    // end icon.
                    if (item.isRestricted) {
                        binding.footnoteText.text =
                            context.getString(R.string.calendar_screen_restricted_events)
                        builder.append(context.getString(R.string.calendar_screen_restricted_events))

                        ViewUtils.hide(binding.iconEnd)
                    } else {
                        binding.footnoteText.text =
                            count.let {
                                // For a count of 3, quantity 3 picks the plural form and 3 is also
                                // the format argument. The screen text uses eventCountPlural,
                                // while the description uses dayEventCount, so the two can read
                                // differently.
                                LocaleStringFormatter.getQuantityStringSafe(
                                    resources = context,
                                    resId = ResourceIds.eventCountPlural,
                                    quantity = count,
                                    formatArgs = *arrayOf<Any?>(count),
                                )
                            }
                        builder.append(
                            LocaleStringFormatter.getQuantityStringSafe(
                                resources = context,
                                resId = PluralResources.dayEventCount,
                                quantity = count,
                                formatArgs = *arrayOf<Any?>(count),
                            )
                        )
                        ViewUtils.show(binding.iconEnd)
                    }
                }
                else -> {
                    binding.footnoteText.text =
                        context.getString(R.string.calendar_screen_no_events)
                    ViewUtils.hide(binding.iconEnd)
                    builder.append(context.getString(R.string.calendar_screen_no_events))
                }
            }

            // The footnote becomes visible for every non-null count branch above.
            ViewUtils.show(binding.footnoteText)
        } else {
            ViewUtils.hide(binding.footnoteText)
            ViewUtils.hide(binding.iconEnd)
        }
        // For today with count 2, the description is the title, the date label and the
        // dayEventCount text, joined by ", ".
        binding.root.contentDescription = builder.toString()
    }
}
