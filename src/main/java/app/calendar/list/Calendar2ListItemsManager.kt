package app.calendar.list

import androidx.lifecycle.LiveData
import app.livedata.MapLiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.endZonedDateTimeOffsetMultiDay
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.startZonedDateTime
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.utils.forEachDate
import java.time.LocalDate
import java.util.TreeMap
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the calendar agenda of a Calendar2 document: the daily event counters, the events loaded
 * per day, the document's group ids and item views, and the list shown from them. Each day with
 * events gets a day header; below it come its events once loaded (a multi-day event is listed on
 * every day it covers), or a loading row until then (a failed row when the request failed).
 */
class Calendar2ListItemsManager(
    private val calendarMinDate: LocalDate,
    private val calendarMaxDate: LocalDate,
    private val isTablet: Boolean,
    private val selectedDate: LiveData<LocalDate>,
) {
    private val lock = Any()
    private val counters = MapLiveData<LocalDate, Int, HashMap<LocalDate, Int>> { HashMap() }
    private val failedCounterDates = HashSet<LocalDate>()
    private val eventsByDate = TreeMap<LocalDate, MutableList<Calendar2ListItem>>()
    private val loadedDates = TreeSet<LocalDate>()
    private val failedDates = HashSet<LocalDate>()
    private val groupIds = mutableListOf<String>()
    private val itemViews = mutableListOf<ItemView>()
    private val items = MutableStateFlow<List<CalendarListItem>>(emptyList())

    /** The agenda's rows, in date order. */
    val itemsFlow: StateFlow<List<CalendarListItem>> = items.asStateFlow()

    /** Builds the first list from what is known (nothing before the first responses). */
    suspend fun initialize() {
        refreshListItems()
    }

    fun getCountersLiveData(): MapLiveData<LocalDate, Int, HashMap<LocalDate, Int>> = counters

    fun getDayCounts(): Map<LocalDate, Int> = synchronized(lock) { HashMap(counters.value) }

    /** Days whose events are loaded. */
    fun getCalendarRange(): Set<LocalDate> = synchronized(lock) { TreeSet(loadedDates) }

    fun getGroupIds(): List<String> = synchronized(lock) { groupIds.toList() }

    fun getItemViews(): List<ItemView> = synchronized(lock) { itemViews.toList() }

    /** Stores the counters fetched for [fromDate]..[toDate]; a day missing from them has none. */
    fun updateCounters(fromDate: LocalDate, toDate: LocalDate, fetched: Map<LocalDate, Int>) {
        synchronized(lock) {
            counters.modifyAndPost {
                fromDate.forEachDate(toDate) { date -> put(date, fetched[date] ?: 0) }
            }
            fromDate.forEachDate(toDate) { failedCounterDates.remove(it) }
        }
        refreshListItems()
    }

    fun onCountersFailed(fromDate: LocalDate, toDate: LocalDate) {
        synchronized(lock) {
            fromDate.forEachDate(toDate) { failedCounterDates.add(it) }
        }
        refreshListItems()
    }

    /** Marks the days of a failed events request, so their loading rows show the failure. */
    fun onFetchFailed(fromDate: LocalDate, toDate: LocalDate) {
        synchronized(lock) {
            fromDate.forEachDate(toDate) { if (!loadedDates.contains(it)) failedDates.add(it) }
        }
        refreshListItems()
    }

    /**
     * Replaces the events of [updatedDateFrom]..[updatedDateTo] with [items]; the group ids and
     * item views are replaced when given.
     */
    fun updateItems(
        items: List<Calendar2ListItem>,
        updatedItemsTops: List<ItemView>?,
        groupIds: List<String>?,
        updatedDateFrom: LocalDate,
        updatedDateTo: LocalDate,
    ) {
        synchronized(lock) {
            if (groupIds != null) {
                this.groupIds.clear()
                this.groupIds.addAll(groupIds)
            }
            if (updatedItemsTops != null) {
                itemViews.clear()
                itemViews.addAll(updatedItemsTops)
            }
            updatedDateFrom.forEachDate(updatedDateTo) { date ->
                eventsByDate.remove(date)
                loadedDates.add(date)
                failedDates.remove(date)
            }
            for (item in items) {
                val start = item.startZonedDateTime().toLocalDate()
                val end = item.endZonedDateTimeOffsetMultiDay().toLocalDate()
                val from = if (start.isBefore(updatedDateFrom)) updatedDateFrom else start
                val to = if (end.isAfter(updatedDateTo)) updatedDateTo else end
                if (to.isBefore(from)) continue
                from.forEachDate(to) { date ->
                    eventsByDate.getOrPut(date) { mutableListOf() }.add(item)
                }
            }
        }
        refreshListItems()
    }

    /** Forgets everything loaded, counters included. */
    fun clear() {
        synchronized(lock) {
            counters.modifyAndSet { clear() }
            failedCounterDates.clear()
            eventsByDate.clear()
            loadedDates.clear()
            failedDates.clear()
        }
        items.value = emptyList()
    }

    /** Rebuilds the list, so the selected day's rows follow a new selection (tablets). */
    fun refreshSelection() {
        if (isTablet) refreshListItems()
    }

    /** Rebuilds the list from the counters and the loaded events. */
    fun refreshListItems() {
        val list = mutableListOf<CalendarListItem>()
        synchronized(lock) {
            val dates = TreeSet<LocalDate>()
            counters.value.forEach { (date, count) -> if (count > 0) dates.add(date) }
            dates.addAll(eventsByDate.keys)
            selectedDate.value?.let { dates.add(it) }
            for (date in dates) {
                if (date.isBefore(calendarMinDate) || date.isAfter(calendarMaxDate)) continue
                val count = counters.value[date]
                val events = eventsByDate[date]
                list += CalendarListItem.DayEventCountItem(
                    date,
                    count ?: events?.size,
                    failedCounterDates.contains(date),
                    false,
                )
                when {
                    events != null -> events.map { CalendarListItem.EventItem(date, it) }.sorted().forEach { list += it }
                    !loadedDates.contains(date) && (count ?: 0) > 0 -> {
                        val failed = failedDates.contains(date)
                        list += CalendarListItem.LoadingItem(date, !failed, failed)
                    }
                }
            }
        }
        items.value = list
    }

    class Factory @Inject constructor() {
        fun create(
            calendarMinDate: LocalDate,
            calendarMaxDate: LocalDate,
            isTablet: Boolean,
            selectedDate: LiveData<LocalDate>,
        ): Calendar2ListItemsManager = Calendar2ListItemsManager(calendarMinDate, calendarMaxDate, isTablet, selectedDate)
    }
}
