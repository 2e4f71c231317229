/*
 * Models calendar list rows as a sealed hierarchy: loading placeholders, day headers with event
 * counts, event rows, and keyed rows for multi-day occurrences and day counts. Each row answers
 * areItemsTheSame for row identity and areContentsTheSame for its visible data, the pair a list
 * diff uses to tell moved rows from changed ones. EventItem also orders events and clips multi-day
 * events to its row's date. KeyedItem rows add an icon glyph and a description read from
 * resources, and derive equality from both checks.
 */
package app.calendar.list

import android.content.res.Resources
import android.text.format.DateFormat
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.locale.LocaleStringFormatter
import app.resources2.ResourceIdsMisc
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.endZonedDateTime
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getRecurrenceForDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.totalRecurrence
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.startZonedDateTime
import com.zennetec.sdk.utils.toEndOfDay
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.Objects

sealed class CalendarListItem(
    val date: LocalDate
) {
    // True for a loading row that is still loading and has not failed
    fun isStillLoading(): Boolean =
        this is LoadingItem && isLoading() && !iconGlyph

    /**
     * Every implementation returns false when newItem is a different subclass.
     */
    abstract fun areContentsTheSame(newItem: CalendarListItem): Boolean

    /**
     * Every implementation requires the same date, so one event or state on two days gives two
     * distinct rows.
     */
    abstract fun areItemsTheSame(newItem: CalendarListItem): Boolean

    class LoadingItem(
        date: LocalDate,
        private val loading: Boolean,
        private val failed: Boolean
    ) : CalendarListItem(date) {

        override fun areItemsTheSame(newItem: CalendarListItem): Boolean =
            newItem is LoadingItem && date == newItem.date

        override fun areContentsTheSame(newItem: CalendarListItem): Boolean =
            newItem is LoadingItem && loading == newItem.loading && failed == newItem.failed

        /**
         * A Boolean here, unlike KeyedItem's String glyph; true marks a failed load and makes
         * isStillLoading false.
         */
        val iconGlyph: Boolean
            get() = failed

        fun isLoading(): Boolean = loading
    }

    class DayEventCountItem(
        date: LocalDate,
        val count: Int?,
        val isFailed: Boolean,
        val isRestricted: Boolean
    ) : CalendarListItem(date) {

        override fun areItemsTheSame(newItem: CalendarListItem): Boolean =
            newItem is DayEventCountItem && date == newItem.date

        override fun areContentsTheSame(newItem: CalendarListItem): Boolean =
            newItem is DayEventCountItem &&
                count == newItem.count &&
                isFailed == newItem.isFailed &&
                isRestricted == newItem.isRestricted

        /**
         * Chooses by the default locale's language: the Arabic comma for ar, the ideographic comma
         * for zh, a plain comma otherwise.
         */
        val separator: String
            get() {
                return when (Locale.getDefault().language) {
                    "ar" -> "\u060C"

                    "zh-rTW", "zh" -> "\u3001"

                    else -> ","
                }
            }
        val dateLabel: String
            get() {
                val dayOfWeek =
                    date.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                // The skeleton is localized, so field order and padding follow the default locale;
                // an English locale gives something like March 05.
                val formattedDate = date.format(
                    DateTimeFormatter.ofPattern(
                        DateFormat.getBestDateTimePattern(
                            Locale.getDefault(),
                            "MMMM dd"
                        )
                    )
                )
                // The separator is joined into the format string itself, so an English locale
                // yields e.g. Tuesday, March 05.
                return String.format("%s" + separator + " %s", dayOfWeek, formattedDate)
            }
    }

    class EventItem(date: LocalDate, val event: Calendar2ListItem) :
        CalendarListItem(date),
        Comparable<EventItem> {
        /**
         * Requiring the same event and date keeps each day of a multi-day event a separate item.
         */
        override fun areItemsTheSame(newItem: CalendarListItem): Boolean =
            newItem is EventItem && event == newItem.event && date == newItem.date

        override fun areContentsTheSame(newItem: CalendarListItem): Boolean =
            newItem is EventItem && event == newItem.event

        /**
         * Orders by date, then event type, then start time, then end time; e.g. two same-day
         * events of the same type both starting at 9:00 are ordered by their end times.
         */
        override fun compareTo(other: EventItem): Int {
            if (other.date != date) {
                return date.compareTo(other.date)
            }
            var result = eventType.compare(other.eventType)
            if (result == 0) {
                result = event.startZonedDateTime().compareTo(other.event.startZonedDateTime())
            }
            if (result == 0) {
                result = event.endZonedDateTime().compareTo(other.event.endZonedDateTime())
            }
            return result
        }

        /**
         * Recomputed from the event on each access, including every compareTo call.
         */
        val eventType: EventType
            get() = EventType.getEventType(event)

        val start: ZonedDateTime
            get() {
                val start = event.startZonedDateTime()
                // Clips a multi-day event to this row: on any day other than its start day, start
                // becomes midnight of date in the system zone.
                return if (eventType == EventType.MULTI_DAY && start.toLocalDate() != date) {
                    date.atStartOfDay(ZoneId.systemDefault())
                } else {
                    start
                }
            }

        val end: ZonedDateTime
            get() {
                val end = event.endZonedDateTime()
                // Likewise, on any day other than its end day, the end becomes the end of date via
                // toEndOfDay.
                return if (eventType == EventType.MULTI_DAY && end.toLocalDate() != date) {
                    date.toEndOfDay()
                } else {
                    end
                }
            }
    }

    /**
     * Identity is date plus a string key, and the check accepts any KeyedItem subclass, not only
     * the same one.
     */
    sealed class KeyedItem(date: LocalDate, private val key: String) :
        CalendarListItem(date) {

        override fun areItemsTheSame(newItem: CalendarListItem): Boolean =
            newItem is KeyedItem && date == newItem.date && newItem.key == key

        open fun applySemantics(
            semanticsPropertyReceiver: SemanticsPropertyReceiver,
            resources: Resources
        ) = Unit

        abstract fun getDescription(resources: Resources): String

        /**
         * Equal items share identity, hence date and key, so hashing only those two stays
         * consistent with this equals.
         */
        override fun equals(other: Any?): Boolean {
            val item = other as? CalendarListItem
            return item != null && areItemsTheSame(item) && areContentsTheSame(item)
        }

        override fun hashCode(): Int = Objects.hash(date, key)

        abstract val iconGlyph: String

        /**
         * The key joins the date formatted as ddMMyy with the event id; contents compare only
         * start and end dates, and restricted takes part in neither check.
         */
        class EventOccurrenceItem(
            date: LocalDate,
            private val event: Calendar2ListItem,
            private val restricted: Boolean
        ) : KeyedItem(
            date,
            "${date.format(DateTimeFormatter.ofPattern("ddMMyy"))}${(event.id)}"
        ) {
            override val iconGlyph: String
                get() = "\uf133"

            override fun areContentsTheSame(newItem: CalendarListItem): Boolean =
                newItem is EventOccurrenceItem &&
                    newItem.event.startDate == event.startDate &&
                    newItem.event.endDate == event.endDate

            /**
             * Fills the multi-day string with which occurrence falls on this date and the event's
             * total number of occurrences.
             */
            override fun getDescription(resources: Resources): String =
                LocaleStringFormatter.getStringFromResources(
                    resources,
                    R.string.calendar_screen_multi_day_event,
                    event.getRecurrenceForDate(date),
                    event.totalRecurrence
                )
        }

        /**
         * Keyed by the ISO date alone, so two DayCountItems for one date share identity and differ
         * only by count.
         */
        class DayCountItem(
            date: LocalDate,
            private val count: Int,
            private val restricted: Boolean
        ) :
            KeyedItem(date, date.format(DateTimeFormatter.ISO_DATE)) {
            override val iconGlyph: String
                get() = "\uf017"

            override fun areContentsTheSame(newItem: CalendarListItem): Boolean =
                newItem is DayCountItem && newItem.count == count

            /**
             * count is passed both as the plural selector and as the format argument.
             */
            override fun getDescription(resources: Resources): String =
                LocaleStringFormatter.getQuantityStringSafe(
                    resources,
                    ResourceIdsMisc.dayEventCount,
                    count,
                    count
                )

            override fun applySemantics(
                semanticsPropertyReceiver: SemanticsPropertyReceiver,
                resources: Resources
            ) {
                // Only counts above one set a content description; for zero or one the semantics
                // are left unchanged.
                if (count > 1) {
                    semanticsPropertyReceiver.contentDescription = getDescription(resources)
                }
            }
        }
    }
}
