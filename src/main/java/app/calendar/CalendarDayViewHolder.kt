package app.calendar

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CalendarHeaderState
import app.calendar.list.CalendarListItem
import com.zennetec.mobilesky.R
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import app.locale.LocaleStringFormatter
import app.model.ThemeColorsLiveData
import plurals.PluralResources
import app.resources2.ResourceIds
import java.time.LocalDate

/**
 * Date header row showing a today marker, the date, and an event-count or status line, with all of
 * these joined into one spoken description.
 */
internal class CalendarDayViewHolder(
    private val binding: CalendarHeaderState,
    private val themeColors: ThemeColorsLiveData,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.applyThemeColors(themeColors)
        AccessibilityUtils.applyDefaults(binding.root)
    }

    private fun appendSeparator(builder: StringBuilder) {
        builder.append(", ")
    }

    fun bind(item: CalendarListItem.DayEventCountItem) {
        // iconGlyph holds the event count here; null means the count is unknown, so no count line
        // is shown.
        val count = item.iconGlyph
        val builder = StringBuilder()
        // Compares against the device's current date on every bind, so a row bound before midnight
        // keeps the old result until it is bound again.
        if (LocalDate.now().equals(item.date)) {
            ViewUtils.show(binding.tvToday)
            ViewUtils.show(binding.ivTodayDot)
            builder.append(binding.tvToday.text)
            appendSeparator(builder)
        } else {
            ViewUtils.hide(binding.tvToday)
            ViewUtils.hide(binding.ivTodayDot)
        }

        val context = binding.root.resources

        binding.tvDate.text = item.dateLabel
        builder.append(binding.tvDate.text)
        appendSeparator(builder)

        // A failed load takes priority over any count and shows the error text with no dot.
        if (item.isFailed) {
            binding.tvEventCount.text = context.getString(R.string.documents_events_couldnt_load)
            ViewUtils.show(binding.tvEventCount)
            ViewUtils.hide(binding.ivDot)
            builder.append(context.getString(R.string.documents_events_couldnt_load))
        } else if (count != null) {
            when {
                count > 0 -> {
                    if (item.isRestricted) {
                        binding.tvEventCount.text =
                            context.getString(R.string.calendar_screen_restricted_events)
                        builder.append(context.getString(R.string.calendar_screen_restricted_events))

                        ViewUtils.hide(binding.ivDot)
                    } else {
                        binding.tvEventCount.text =
                            count.let {
                                // The visible and spoken texts use different plural resources. For
                                // example, a count of 3 formats each resource with quantity 3 and
                                // argument 3.
                                LocaleStringFormatter.getQuantityStringSafe(
                                    resources = context,
                                    id = ResourceIds.eventCountPlural,
                                    quantity = count,
                                    arg = count,
                                )
                            }
                        builder.append(
                            LocaleStringFormatter.getQuantityStringSafe(
                                resources = context,
                                id = PluralResources.eventCountDescription,
                                quantity = count,
                                arg = count,
                            )
                        )
                        ViewUtils.show(binding.ivDot)
                    }
                }
                else -> {
                    binding.tvEventCount.text =
                        context.getString(R.string.calendar_screen_no_events)
                    ViewUtils.hide(binding.ivDot)
                    builder.append(context.getString(R.string.calendar_screen_no_events))
                }
            }

            ViewUtils.show(binding.tvEventCount)
        } else {
            ViewUtils.hide(binding.tvEventCount)
            ViewUtils.hide(binding.ivDot)
        }
        // The builder always holds "[today, ]date, " followed by the status text. When count is
        // null and the load has not failed, the description ends with the separator.
        binding.root.contentDescription = builder.toString()
    }
}
