/*
 * onCreateView builds the whole screen in code and keeps references to the parts it redraws: a
 * title, a month row with paging arrows, a seven-column day grid, the picked day's heading and an
 * agenda column. onViewCreated obtains Calendar2ViewModel and observes its LiveData. The template
 * sets the title; counts, visible month and selected date redraw the grid through showMonth; the
 * selected date and loaded groups redraw the agenda through showDay. Loading starts from the safe
 * arguments once per fragment instance. Taps either go back to the view model (day choice, month
 * paging, other actions) or push a redirection destination on the activity's menu stack.
 * onDestroyView drops the view references.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.calendar.list.CalendarListItem
import app.injection.debug.AccessibilityHelper
import app.locale.LocaleStringFormatter
import app.resources2.OfflineModeManager
import app.resources2.ResourceIds
import app.toolbar.MenuProvider2
import cards.MobileCardsPropertyProvider
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import metadata.MetadataRepository
import org.parceler.Parcels
import talronor.PerformanceTraceReporter
import ui.calendarpicker.Calendar2ViewModel

/**
 * Document screen of a Calendar2 template ("Template-Calendar2"), driven by [Calendar2ViewModel]:
 * a month picker whose days show their event counts (sg/aggregate/daily_items_counts), and below
 * it the picked day's events (the document, then sg/group for the days not loaded yet). A tapped
 * event opens what its redirection names (a record's form). The picker is drawn with plain views.
 */
class Calendar2TemplateFragment : SafeArgsDaggerFragment() {

    @JvmField
    @Inject
    var appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>? = null

    @JvmField
    @Inject
    var accessibilityHelper: AccessibilityHelper? = null

    @JvmField
    @Inject
    var isDark: LiveData<Boolean>? = null

    @JvmField
    @Inject
    var metadataRepo: MetadataRepository? = null

    @JvmField
    @Inject
    var mobileCardsPropertyProvider: MobileCardsPropertyProvider? = null

    @JvmField
    @Inject
    var offlineModeTracker: OfflineModeManager? = null

    @JvmField
    @Inject
    var performanceTraceRepo: PerformanceTraceReporter? = null

    @JvmField
    @Inject
    var serverPropertiesRepo: Provider<ServerPropertiesPreferences>? = null

    @JvmField
    @Inject
    var documentRepository: DocumentRepository? = null

    /**
     * When this is null, onViewCreated stops before creating the view model, so nothing is
     * observed or loaded.
     */
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    private var viewModel: Calendar2ViewModel? = null
    /**
     * A fragment-level flag, kept across view recreation, so initLoadable runs only for the first
     * view of this instance.
     */
    private var loaded = false
    private var titleView: TextView? = null
    private var monthTitle: TextView? = null
    private var monthGrid: GridLayout? = null
    private var dayTitle: TextView? = null
    private var agenda: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels; for example, 48 px at density 3.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        titleView = TextView(context).apply {
            setTypeface(typeface, Typeface.BOLD)
            textSize = 20f
        }.also { column.addView(it) }
        // The month shown, between the buttons that page to the month before and after it.
        val monthRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }.also { column.addView(it) }
        monthRow.addView(monthButton(context, "‹", -1L))
        // Laid out with zero width and weight 1, so the title takes all the space between the two
        // arrows.
        monthTitle = TextView(context).apply {
            gravity = Gravity.CENTER
            setTypeface(typeface, Typeface.BOLD)
        }.also { monthRow.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        monthRow.addView(monthButton(context, "›", 1L))
        monthGrid = GridLayout(context).apply { columnCount = 7 }.also { column.addView(it) }
        dayTitle = TextView(context).apply {
            setTypeface(typeface, Typeface.BOLD)
            setPadding(0, padding, 0, padding / 2)
        }.also { column.addView(it) }
        agenda = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { column.addView(it) }
        return ScrollView(context).apply { addView(column) }
    }

    /**
     * The arrow moves the view model's visible month by the given offset from the month shown now,
     * and the datePickerMonth observer then redraws the grid. The button's padding is in raw
     * pixels.
     */
    private fun monthButton(context: android.content.Context, arrow: String, months: Long): TextView = TextView(context).apply {
        text = arrow
        textSize = 24f
        setPadding(32, 8, 32, 8)
        setOnClickListener {
            viewModel?.let { it.onDatePickerVisibleMonthChange(shownMonth(it).plusMonths(months)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory ?: return
        val vm = ViewModelProvider(this, factory)[Calendar2ViewModel::class.java]
        viewModel = vm
        vm.templateLiveData.observe(viewLifecycleOwner) { titleView?.text = it?.title }
        // Counts arrive with the UI state, so the grid redraws to show them.
        vm.uiStateLive.observe(viewLifecycleOwner) { showMonth() }
        vm.datePickerMonth.observe(viewLifecycleOwner) { showMonth() }
        // A new date both moves the highlight in the grid and changes the agenda.
        vm.selectedDateLive.observe(viewLifecycleOwner) {
            showMonth()
            showDay()
        }
        vm.groupsLive.observe(viewLifecycleOwner) { showDay() }
        // Returning from the back stack recreates the view but not the fragment, so the load is
        // not repeated.
        if (!loaded) {
            loaded = true
            val args = getSafeArguments()
            vm.initLoadable(
                args.getString(ARG_DOCUMENT_ID),
                ParamValue.unwrapParcelList(args.getParcelable(ARG_DOCUMENT_PARAMS)),
                ParamValue.unwrapParcelList(args.getParcelable(ARG_DOCUMENT_FILTERS)),
                Parcels.unwrap<ParameterData>(args.getParcelable(ARG_DOCUMENT_PARAMETER_DATA)),
                args.getString(ARG_DOCUMENT_CONTEXT),
                args.getString(ARG_FAVORITE_ID),
            )
        }
    }

    /**
     * Uses the picker's month if it is set; otherwise, the month that holds
     * vm.selectedDateOrToday.
     */
    private fun shownMonth(vm: Calendar2ViewModel): YearMonth = vm.datePickerMonth.value ?: YearMonth.from(vm.selectedDateOrToday)

    /** The shown month's days, a week a row; a day with events shows their count under it. */
    private fun showMonth() {
        val vm = viewModel ?: return
        val grid = monthGrid ?: return
        val month = shownMonth(vm)
        // The standalone month name (LLLL) with the four-digit year, in the device locale.
        monthTitle?.text = month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
        grid.removeAllViews()
        val counts = vm.uiStateLive.value?.counts.orEmpty()
        val firstDay = vm.firstDayOfWeek
        // Header row: seven short weekday names starting at vm.firstDayOfWeek; DayOfWeek.plus
        // wraps around past Sunday.
        for (i in 0L until 7L) {
            grid.addView(cell(firstDay.plus(i).getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())))
        }
        // Blank cells before day 1 place it under its weekday. With Monday first (1) and a month
        // starting on Wednesday (3), (3 - 1 + 7) % 7 gives 2 blanks; with Sunday first (7) and a
        // Monday start (1), (1 - 7 + 7) % 7 gives 1.
        repeat((month.atDay(1).dayOfWeek.value - firstDay.value + 7) % 7) { grid.addView(cell("")) }
        for (day in 1..month.lengthOfMonth()) {
            val date = month.atDay(day)
            // Counts are keyed by date, and a day missing from the map counts as zero.
            val count = counts[date] ?: 0
            val text = SpannableString(if (count > 0) "$day\n$count" else "$day")
            // Shrinks only the count's digits at the end. Day 5 with 12 events reads 5, a line
            // break, then 12, and the span covers the last two characters.
            if (count > 0) text.setSpan(RelativeSizeSpan(0.75f), text.length - count.toString().length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            grid.addView(cell(text).apply {
                // Today's date is bold, and the selected date gets a fixed background with white
                // text; both can apply to one cell.
                if (date == LocalDate.now()) setTypeface(typeface, Typeface.BOLD)
                if (date == vm.selectedDateLive.value) {
                    setBackgroundColor(Color.rgb(0x1E, 0x63, 0xB4))
                    setTextColor(Color.WHITE)
                }
                // Screen readers hear the day and the plural event count; days without events keep
                // the visible text.
                if (count > 0) contentDescription = "$day, " + countText(count)
                // Tapping only reports the date; the selectedDateLive observer then redraws the
                // grid and the agenda.
                setOnClickListener { vm.onDateSelected(date) }
            })
        }
    }

    private fun cell(text: CharSequence): TextView = TextView(requireContext()).apply {
        this.text = text
        gravity = Gravity.CENTER
        // Every cell takes two lines, so days with and without a count line give rows of equal
        // height.
        minLines = 2
        // Width 0 with column weight 1 shares the grid's width equally among the seven columns.
        layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 }
    }

    /**
     * Zero or below gives the no-events text. showMonth calls this only for positive counts, while
     * showDay also calls it for a zero header count.
     */
    private fun countText(count: Int): String = if (count > 0) {
        LocaleStringFormatter.getQuantityStringSafe(resources, ResourceIds.eventCountPlural, count, count)
    } else {
        getString(R.string.calendar_screen_no_events)
    }

    /** The picked day: its date and count, then its events (each opens what it redirects to). */
    private fun showDay() {
        val vm = viewModel ?: return
        val agenda = agenda ?: return
        val context = agenda.context
        val date = vm.selectedDateOrToday
        // Only the loaded rows of the selected date.
        val rows = vm.groupsLive.value.orEmpty().filter { it.date == date }
        // When the loaded groups have no header row for the date, one is built from the month
        // counts. Its count is null when the date is not in the map, which leaves the heading
        // without a count line.
        val header = rows.filterIsInstance<CalendarListItem.DayEventCountItem>().firstOrNull()
            ?: CalendarListItem.DayEventCountItem(date, vm.uiStateLive.value?.counts?.get(date), false, false)
        dayTitle?.text = header.dateLabel + (header.count?.let { "\n" + countText(it) } ?: "")
        agenda.removeAllViews()
        // 24-hour times unless the instance says to follow the device setting (as the SGV cards do).
        val use24HourTimeFormat = if (mobileCardsPropertyProvider?.shouldHonorDeviceTimeFormat() == true) {
            DateFormat.is24HourFormat(context)
        } else {
            true
        }
        // For example, 14:05 shows as 14:05, or as 2:05 PM, in the device locale.
        val timeFormat = DateTimeFormatter.ofPattern(if (use24HourTimeFormat) "HH:mm" else "h:mm a", Locale.getDefault())
        rows.filterIsInstance<CalendarListItem.EventItem>().forEach { row ->
            agenda.addView(TextView(context).apply {
                val time = if (row.eventType == EventType.ALL_DAY) {
                    getString(R.string.documents_all_day_event)
                } else {
                    // Start and end are joined by an en dash, both in the chosen format.
                    row.start.format(timeFormat) + " – " + row.end.format(timeFormat)
                }
                // An all-day event shows its values alone; another its times first.
                text = if (row.eventType == EventType.ALL_DAY) row.event.displayValue.orEmpty() else "$time  ${row.event.displayValue.orEmpty()}"
                // The spoken form always starts with the time or the all-day label, even where the
                // visible text leaves it out.
                contentDescription = "$time, ${row.event.displayValue.orEmpty()}"
                setPadding(0, 16, 0, 16)
                setOnClickListener { openEvent(row.event) }
            })
        }
    }

    private fun openEvent(event: Calendar2ListItem) {
        // Only a RedirectionActionModel, with an activity that provides a menu stack, is pushed as
        // a destination tagged with this document's id. Any other action goes to the view model.
        val action = event.actionModel as? RedirectionActionModel
        val screens = (activity as? MenuProvider2)?.provideMenu()?.get()
        if (action != null && screens != null) {
            screens.push(DestinationFactory.createRedirectionDestination(action.redirection, null, null, getSafeArguments().getString(ARG_DOCUMENT_ID)))
        } else {
            viewModel?.onActionClicked(event.actionModel)
        }
    }

    override fun onDestroyView() {
        // Only the view references are cleared; loaded stays set, so a new view observes again
        // without reloading.
        viewModel = null
        agenda = null
        titleView = null
        monthTitle = null
        monthGrid = null
        dayTitle = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DOCUMENT_ID = "DOCUMENT_ID"
        private const val ARG_FAVORITE_ID = "FAVORITE_ID"
        private const val ARG_DOCUMENT_PARAMS = "DOCUMENT_PARAMS"
        private const val ARG_DOCUMENT_PARAMETER_DATA = "DOCUMENT_PARAMETER_DATA"
        private const val ARG_DOCUMENT_FILTERS = "ARG_DOCUMENT_FILTERS"
        private const val ARG_DOCUMENT_CONTEXT = "DOCUMENT_CONTEXT"
        private const val ARG_AUTO_REDIRECTION_ITEM_ID = "AUTO_REDIRECTION_ITEM_ID"
        private const val ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY = "OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY"

        /**
         * Same argument keys as the list and calendar templates. Note the order: filters before the
         * request context, favorite id before the item id.
         */
        @JvmStatic
        fun newInstanceWithArgs(
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            filtersValues: List<ListParamFilterValue>?,
            requestContext: String?,
            favoriteId: String?,
            itemId: String?,
            offlineDataSourceDocumentCacheKey: String?
        ): Calendar2TemplateFragment = fromBundle(Bundle().apply {
            // Each value is wrapped for the Bundle, ParamValue lists with wrapParcelList and the
            // parameter data with Parceler, matching the unwrap calls in onViewCreated.
            putString(ARG_DOCUMENT_ID, documentId)
            putParcelable(ARG_DOCUMENT_PARAMS, ParamValue.wrapParcelList(paramValues))
            putParcelable(ARG_DOCUMENT_PARAMETER_DATA, Parcels.wrap(parameterData))
            putParcelable(ARG_DOCUMENT_FILTERS, ParamValue.wrapParcelList(filtersValues))
            putString(ARG_DOCUMENT_CONTEXT, requestContext)
            putString(ARG_FAVORITE_ID, favoriteId)
            putString(ARG_AUTO_REDIRECTION_ITEM_ID, itemId)
            putString(ARG_OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY, offlineDataSourceDocumentCacheKey)
        })

        /**
         * Any bundle that onViewCreated reads later must use the ARG_ keys above.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): Calendar2TemplateFragment =
            Calendar2TemplateFragment().apply { safeArguments = bundle }
    }
}
