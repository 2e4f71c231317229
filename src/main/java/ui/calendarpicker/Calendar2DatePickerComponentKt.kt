/*
 * Renders the calendar date picker: a scrolling month grid and a one-week strip, both reading and
 * writing the selection through Calendar2ViewModel. When a layout-state flow is supplied, both
 * views go to Pager with an isFlinging flag that is true only while the layout progress lies
 * strictly between 0 and 1. Without a flow, tablets get the month view and other devices the week
 * view. In each view, selected, focused and current-month LiveData drive scrolling, and scrolling
 * reports the visible month back through onVisibleMonthChanged, held back while flinging. Day
 * draws each cell's circle, colors, event dot and spoken text, and the top component draws the
 * month title, spinner and weekday headers.
 */
package ui.calendarpicker

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.list.CalendarViewMode
import app.documents.CalendarLayoutState
import app.compose.Container
import app.documents.Pager
import app.documents.dpToSp
import app.documents.observe
import app.documents.observeBoth
import flags.FeatureFlags.LocalDebugMode as localFeatureFlags
import app.locale.LocaleStringFormatter
import logging.Logger as DebugLog
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.snackbar2.IntegerRes
import app.theme.NowComposeTheme
import app.theme.color
import app.theme.LocalTextStyle
import app.ui.util.ViewUtils
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.WeekCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.rememberWeekCalendarState
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import com.zennetec.sdk.utils.isDateInRange
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.zennetec.lang.R as LangR

/**
 * Picks which date picker to show. If layoutState is non-null, both views go to Pager and share
 * one isFlinging state. If it is null, one view is chosen by device type and given a constant
 * false flinging state, so its observers never pause.
 */
@Composable
fun Calendar2DatePickerComponent(viewModel: Calendar2ViewModel, layoutState: Flow<CalendarLayoutState>?) {
    // Used as a composition key so that changing the first day of week discards each view's
    // remembered calendar state and rebuilds it with the new column order.
    val firstDay = viewModel.firstDayOfWeek
    Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.TopStart) {
        if (layoutState != null) {
            // Read once from LiveData.value, not observed. MONTH starts Pager in Layout1 and any
            // other mode, including null, starts it in Layout2.
            val initialLayoutMode = if (viewModel.expansionModeLive.value === CalendarViewMode.MONTH) CalendarLayoutState.CalendarLayoutMode.Layout1 else CalendarLayoutState.CalendarLayoutMode.Layout2
            val state = layoutState.collectAsState(CalendarLayoutState())
            // The derived state only reports a change when the transition flag flips, so readers
            // of isFlinging do not recompose on every progress step.
            val isFlinging = remember { derivedStateOf { isTransitioning(state) } }
            Pager(
                initialLayoutMode,
                layoutState,
                { key(firstDay) { CalendarV2MonthDatePickerComponent(viewModel, isFlinging) } },
                { key(firstDay) { CalendarV2WeekDatePickerComponent(viewModel, isFlinging) } }
            )
        } else {
            key(firstDay) {
                if (ViewUtils.isTablet(viewModel.getApplication())) {
                    // A plain false state that nothing sets, so the month view's flinging checks
                    // always pass here.
                    val state = remember { mutableStateOf(false) }
                    CalendarV2MonthDatePickerComponent(viewModel, state)
                } else {
                    val state = remember { mutableStateOf(false) }
                    CalendarV2WeekDatePickerComponent(viewModel, state)
                }
            }
        }
    }
}

/**
 * True only mid-transition. For example, progress 0.5 gives true, while 0.0, 1.0, and values
 * outside that range such as 1.2 all give false.
 */
private fun isTransitioning(state: State<CalendarLayoutState>): Boolean {
    val progress = state.value.progress()
    return !(progress >= 1.0f) && !(progress <= 0.0f)
}

/**
 * Header area above the picker: the month title with its loading spinner, then one row of weekday
 * initials.
 */
@Composable
fun Calendar2DatePickerTopComponent(viewModel: Calendar2ViewModel) {
    Column {
        CalendarTitle(
            viewModel.currentMonthLive.observeAsState(),
            viewModel.loadedMonthsLive.observeAsState(),
            viewModel.isLoadingLive.observeAsState(false)
        )
        // firstDayOfWeek is read directly, so the header order matches the key that rebuilds the
        // picker views.
        Headers(viewModel.firstDayOfWeek)
    }
}

/**
 * Month grid. Only in-month dates get cells; leading and trailing dates from neighbouring months
 * render nothing. Each cell tracks its own focus so that Day can draw the focus ring and so the
 * up-arrow check knows this cell holds focus.
 */
@Composable
private fun Calendar2DatePickerMonthView(
    monthState: CalendarState,
    selectedDate: State<LocalDate>,
    dayEventCounts: State<DayEventCounts>,
    onDateSelected: (LocalDate) -> Unit,
    onDateFocused: (LocalDate?) -> Unit,
    onViewModeChanged: () -> Unit
) {
    HorizontalCalendar(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        state = monthState,
        contentHeightMode = ContentHeightMode.Fill,
        dayContent = { calendarDay ->
            if (calendarDay.position == DayPosition.MonthDate) {
                // Remembered per day cell. It is written by onFocusChanged below and read both by
                // the key handler and by Day.
                var isFocused by remember { mutableStateOf(false) }
                Box(
                    Modifier
                        .onKeyEvent { event ->
                            // Moving up from the first week hands focus back to the pull bar
                            if (isFocused && event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp && calendarDay.date.dayOfMonth <= 7) {
                                // dayOfMonth <= 7 covers the first seven dates of the month. On
                                // KeyDown of DirectionUp the event is consumed by returning true;
                                // any other key returns false and is passed on.
                                onViewModeChanged()
                                true
                            } else {
                                false
                            }
                        }
                        .testTag("day wrapper")
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Container {
                        Box(
                            Modifier
                                .align(Alignment.Center)
                                .onFocusChanged { focusState ->
                                    isFocused = focusState.isFocused
                                    // Pushes the focused date to the view model. Its
                                    // focusedDateLive observer in the month component then scrolls
                                    // to that date's month.
                                    if (focusState.isFocused) onDateFocused(calendarDay.date)
                                }
                                .focusable()
                        ) {
                            // currentMonth is null here, so Day never dims dates for being outside
                            // the current month, and the month label stays off through the default
                            // showMonthLabel.
                            Day(calendarDay.date, selectedDate, dayEventCounts, onDateSelected, null, isFocused)
                        }
                    }
                }
            }
        }
    )
}

/**
 * One-week strip limited to minDate..maxDate. Unlike the month grid, every day of the week gets a
 * focusable cell, but Day is drawn only for dates inside the range.
 */
@Composable
private fun Calendar2DatePickerWeekView(
    weekState: WeekCalendarState,
    minDate: LocalDate,
    maxDate: LocalDate,
    selectedDate: State<LocalDate>,
    dayEventCounts: State<DayEventCounts>,
    currentMonth: State<YearMonth>,
    onDateSelected: (LocalDate) -> Unit,
    onDateFocused: (LocalDate?) -> Unit,
    onViewModeChanged: () -> Unit
) {
    // The height comes from an integer resource treated as dp. For example, a value of 60 gives a
    // 60.dp strip.
    WeekCalendar(
        modifier = Modifier.fillMaxWidth().height(LocalContext.current.resources.getInteger(IntegerRes.weekCalendarHeight).dp),
        state = weekState,
        dayContent = { weekDay ->
            var isFocused by remember { mutableStateOf(false) }
            val weekModifier = Modifier
                .onKeyEvent { event ->
                    // Moving up from the visible week hands focus back to the pull bar
                    if (isFocused && event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp && weekState.firstVisibleWeek.days.any { it.date == weekDay.date }) {
                        // The check passes only when the key press comes from a day of the first
                        // visible week, the week on screen in normal use.
                        onViewModeChanged()
                        true
                    } else {
                        false
                    }
                }
                .fillMaxWidth()
                .wrapContentHeight()
            Box(weekModifier) {
                Container {
                    Box(
                        Modifier
                            .align(Alignment.Center)
                            .onFocusChanged { focusState ->
                                isFocused = focusState.isFocused
                                if (focusState.isFocused) onDateFocused(weekDay.date)
                            }
                            .focusable()
                    ) {
                        // Both ends are inclusive. A date before minDate or after maxDate leaves
                        // an empty but still focusable box.
                        if (!weekDay.date.isBefore(minDate) && !weekDay.date.isAfter(maxDate)) {
                            // Here currentMonth is passed and showMonthLabel is true, so
                            // out-of-month days are dimmed and the 1st of a month can carry a
                            // short month label.
                            Day(weekDay.date, selectedDate, dayEventCounts, onDateSelected, currentMonth, isFocused, true)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Title row. It shows the current month's name and year as a heading, and a small spinner while
 * data for that month is still loading.
 */
@Composable
private fun CalendarTitle(currentMonth: State<YearMonth?>, loadedMonths: State<Collection<YearMonth>?>, isLoading: State<Boolean>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        var titleModifier: Modifier = Modifier
        // When the debug flag is on, an English content description is added, so the spoken title
        // does not depend on the device locale.
        if (localFeatureFlags.current) {
            titleModifier = titleModifier.semantics { setMonthTitleSemantics(currentMonth) }
        }
        val modifier = titleModifier.padding(16.dp, 16.dp, 16.dp, 32.dp).semantics { heading() }
        // The "LLLL yyyy" skeleton is turned into the locale's best pattern, for example month
        // then year or year then month. A null month shows a single space.
        val text = currentMonth.value?.format(DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "LLLL yyyy"), Locale.getDefault())) ?: " "
        val style = NowComposeTheme.getTextStyle().toTextStyle()
        Text(text, modifier, color { monthTitleColor(it) }, style = style)
        Container {
            // Remembered across recompositions but recomputed by the effect below on every pass.
            val showSpinner = remember { mutableStateOf(false) }
            // A fresh key restarts the effect on every recomposition
            LaunchedEffect(Any()) {
                // True when the current month is not among the loaded months, including when
                // either state is null. For example, loaded {March} with current April gives true.
                showSpinner.value = loadedMonths.value?.contains(currentMonth.value) != true
            }
            val strokeWidth = 2.dp
            // The spinner appears only when the month is unloaded and the view model also reports
            // loading.
            if (showSpinner.value && isLoading.value) {
                DebugLog.d("Calendar V2 Draw: Draw spinner")
                CircularProgressIndicator(Modifier.padding(0.dp, 19.5.dp, 0.dp, 0.dp).size(18.dp), color { it.positiveButtonTextColor }, strokeWidth)
            }
        }
    }
}

/**
 * Uses Locale.ENGLISH for both the pattern and the formatting. A null month leaves an empty
 * description.
 */
private fun SemanticsPropertyReceiver.setMonthTitleSemantics(currentMonth: State<YearMonth?>) {
    val string = currentMonth.value?.format(DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.ENGLISH, "LLLL yyyy"), Locale.ENGLISH)) ?: ""
    contentDescription = string
}

private fun monthTitleColor(it: ThemeColors): Int =
    it.negativeButtonTextColor

/**
 * Month picker wiring. It builds the paged month state from the min/max months and then keeps that
 * state and the view model in step through several observers and a subscription to the today
 * relay.
 */
@SuppressLint("FlowOperatorInvokedInComposition", "RxJavaSubscribeWithoutOnErrorIssue")
@Composable
private fun CalendarV2MonthDatePickerComponent(viewModel: Calendar2ViewModel, isFlinging: State<Boolean>) {
    val minDate = viewModel.minDate
    val maxDate = viewModel.maxDate
    val viewMode = viewModel.expansionModeLive
    val startMonth = minDate.yearMonth
    val maxMonth = maxDate.yearMonth
    // Read once for the initial scroll position. Later month changes are applied through the
    // observers below.
    val currentMonth = viewModel.currentMonthLive.value ?: YearMonth.now()
    val outDateStyle = OutDateStyle.EndOfRow
    // Remembered, so later changes to min/max dates or the first day of week take effect only when
    // the enclosing key changes.
    val monthState = rememberCalendarState(startMonth, maxMonth, currentMonth, viewModel.firstDayOfWeek, outDateStyle)
    val context: Context = LocalContext.current
    // On landscape tablets the grid takes whatever height its parent gives. Elsewhere it is fixed
    // to six rows.
    val sizeModifier: Modifier = if (ViewUtils.isTablet(context) && ViewUtils.isLandscape(context)) {
        Modifier
    } else {
        // Six rows fit the largest month once trailing dates fill the last row. For example, a
        // monthDayHeight of 48 gives 288.dp.
        val rowHeight = context.resources.getInteger(IntegerRes.monthDayHeight) * 6
        Modifier.height(rowHeight.dp)
    }
    Box(sizeModifier, contentAlignment = Alignment.TopStart) {
        // Defaults to today until the LiveData emits, so Day always has a non-null selection to
        // compare against.
        val selectedDateState = viewModel.selectedDateLive.observeAsState(LocalDate.now())
        val eventCounts = viewModel.uiStateLive.observeAsState(DayEventCounts(emptyMap()))
        val onDateSelectedAction: (LocalDate) -> Unit = { viewModel.onDateSelected(it) }
        val onDateFocusedAction: (LocalDate?) -> Unit = { viewModel.setFocusedDate(it) }
        // The month grid's up-arrow handler, passed down as onViewModeChanged, calls
        // setLoadingState(true) on the view model.
        val onViewModeChangedAction: () -> Unit = { viewModel.setLoadingState(true) }
        Calendar2DatePickerMonthView(monthState, selectedDateState, eventCounts, onDateSelectedAction, onDateFocusedAction, onViewModeChangedAction)
    }
    Container {
        val currentMonthState = viewModel.currentMonthLive.observeAsState()
        val viewModeState = viewMode.observeAsState()
        // Each view-mode change jumps, without animation, to the view model's current month, if it
        // has one.
        observe(viewModeState) {
            currentMonthState.value?.let { monthState.scrollToMonth(it) }
        }
        // Wrapped in derivedStateOf so the observer below reacts only when the first visible month
        // changes, not on every scroll frame.
        val firstVisibleMonth = remember { derivedStateOf { monthState.firstVisibleMonth } }
        // Reports the month the user scrolled to. This is skipped while flinging, so a layout
        // transition does not overwrite the current month.
        observe(firstVisibleMonth) { month ->
            if (!isFlinging.value) viewModel.onVisibleMonthChanged(month.yearMonth)
        }
        // A new selection animates the grid to that date's month. Null dates and selections made
        // while flinging are ignored.
        val selectedDateState = viewModel.selectedDateLive.observeAsState()
        observe(selectedDateState) { date ->
            if (date != null && !isFlinging.value) monthState.animateScrollToMonth(date.yearMonth)
        }
        // Focus changes, for example from keyboard navigation, jump to the focused date's month
        // without animation.
        val focusedDateState = viewModel.focusedDateLive.observeAsState()
        observe(focusedDateState) { date ->
            if (date != null && !isFlinging.value) monthState.scrollToMonth(date.yearMonth)
        }
        val scope = rememberCoroutineScope()
        // Subscribes to the today relay while this state is in composition and disposes the
        // subscription on leave or when monthState changes. Each emission animates back to the
        // current month.
        DisposableEffect(monthState) {
            val todayListener = viewModel.todaySelectedRelay.subscribe {
                scope.launch { monthState.animateScrollToMonth(YearMonth.now()) }
            }
            onDispose { todayListener.dispose() }
        }
    }
}

/**
 * Week picker wiring. It builds a week state bounded by min/max dates and starting at the selected
 * date or today, then ties its scrolling to the view model in the same way as the month picker.
 */
@SuppressLint("FlowOperatorInvokedInComposition", "RxJavaSubscribeWithoutOnErrorIssue")
@Composable
private fun CalendarV2WeekDatePickerComponent(viewModel: Calendar2ViewModel, isFlinging: State<Boolean>) {
    val minDate = viewModel.minDate
    val maxDate = viewModel.maxDate
    // The selected date, defaulting to today. It is passed to the week view and also used to
    // settle which month a split week belongs to.
    val cd = viewModel.selectedDateLive.observeAsState(LocalDate.now())
    // Remembered, so the start date is only used when the state is first created. Later selections
    // move the strip through the observers below.
    val weekState = rememberWeekCalendarState(minDate, maxDate, viewModel.selectedDateOrToday, viewModel.firstDayOfWeek)
    val state2 = viewModel.uiStateLive.observeAsState(DayEventCounts(emptyMap()))
    val state3 = viewModel.currentMonthLive.observeAsState(YearMonth.now())
    val onDateSelectedAction: (LocalDate) -> Unit = { viewModel.onDateSelected(it) }
    val onDateFocusedAction: (LocalDate?) -> Unit = { viewModel.setFocusedDate(it) }
    val onViewModeChangedAction: () -> Unit = { viewModel.setLoadingState(true) }
    Calendar2DatePickerWeekView(weekState, minDate, maxDate, cd, state2, state3, onDateSelectedAction, onDateFocusedAction, onViewModeChangedAction)
    Container {
        // While flinging, none of the block below is composed. Its observers stop and the today
        // subscription is disposed, then they are all set up again once the transition ends.
        if (!isFlinging.value) {
            // The Week argument is ignored. The month is always worked out from weekState's
            // current first visible week.
            val visibleYearMonth: (Week) -> YearMonth? = { weekRangeYearMonth(weekState, cd) }
            val firstVisibleWeek = remember { derivedStateOf { weekState.firstVisibleWeek } }
            // Re-run for changes to either the first visible week or the selected date. When
            // weekRangeYearMonth returns null, no month is reported.
            observeBoth(firstVisibleWeek, cd) {
                visibleYearMonth(weekState.firstVisibleWeek)?.let { viewModel.onVisibleMonthChanged(it) }
            }
            // A new non-null selection animates the strip to the week containing it.
            val selectedDateState = viewModel.selectedDateLive.observeAsState()
            observe(selectedDateState) { date ->
                if (date != null) weekState.animateScrollToWeek(date)
            }
            // A new non-null focused date scrolls to its week without animation.
            val focusedDateState = viewModel.focusedDateLive.observeAsState()
            observe(focusedDateState) { date ->
                if (date != null) weekState.scrollToWeek(date)
            }
            val scope = rememberCoroutineScope()
            // Same pattern as in the month picker. The relay subscription lives as long as this
            // weekState stays in composition, and each emission animates to the week containing
            // today.
            DisposableEffect(weekState) {
                val weekTodayListener = viewModel.todaySelectedRelay.subscribe {
                    scope.launch { weekState.animateScrollToWeek(LocalDate.now()) }
                }
                onDispose { weekTodayListener.dispose() }
            }
        }
    }
}

/**
 * Maps the first visible week to one month. For example, a week from the 29th of one month to the
 * 4th of the next, with the selected date on the 2nd, gives the later month. With the selection
 * outside that week, it gives null. A week with no days also gives null.
 */
private fun weekRangeYearMonth(weekState: WeekCalendarState, cd: State<LocalDate>): YearMonth? {
    val weekDays = weekState.firstVisibleWeek.days
    val firstDay = weekDays.firstOrNull()?.date?.yearMonth
    val lastDay = weekDays.lastOrNull()?.date?.yearMonth
    // Both ends in the same month means the week belongs wholly to that month.
    val weekYearMonth = if (firstDay == lastDay) {
        weekDays.firstOrNull()?.date?.yearMonth
    } else {
        // The week spans two months: follow the selected date when it lies inside the week
        if (cd.value.isDateInRange(weekDays.firstOrNull()?.date, weekDays.lastOrNull()?.date))
            cd.value.yearMonth
        else
            null
    }
    return weekYearMonth
}

/**
 * Weekday initials, one per column, in the same order as the picker columns.
 */
@Composable
private fun Headers(firstDayOfWeek: DayOfWeek) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // daysOfWeek lists all seven days starting from firstDayOfWeek. For example, starting on
        // SUNDAY gives Sunday through Saturday.
        for (day in daysOfWeek(firstDayOfWeek)) {
            // Equal weights give seven columns of the same width, so each letter sits over its
            // column of days.
            val positioned = Modifier.weight(1.0f)
            val modifier = if (localFeatureFlags.current) {
                // The header description uses the English weekday name, while the visible text
                // uses the default locale.
                positioned.semantics { contentDescription = day.getDisplayName(TextStyle.NARROW_STANDALONE, Locale.ENGLISH) }
            } else {
                // With the debug flag off, the headers are removed from the accessibility tree
                // altogether.
                positioned.clearAndSetSemantics { }
            }
            val displayName = day.getDisplayName(TextStyle.NARROW_STANDALONE, Locale.getDefault())
            val color = color { weekdayHeaderColor(it) }
            val alignment = TextAlign.Center
            val style = LocalTextStyle.current.defaultStyle()
            Text(displayName, modifier, color, textAlign = alignment, style = style)
        }
    }
}

private fun weekdayHeaderColor(it: ThemeColors): Int =
    it.secondaryTextColor

/**
 * One day cell: an optional month label, the day number inside a circle styled by state, and an
 * event dot. Its semantics are merged into a single button with a spoken description.
 */
@Composable
private fun Day(
    date: LocalDate,
    selectedDate: State<LocalDate>,
    dayEventCounts: State<DayEventCounts>,
    onDateClick: (LocalDate) -> Unit,
    currentMonth: State<YearMonth>?,
    isFocused: Boolean,
    showMonthLabel: Boolean = false
) {
    // Comparing start-of-day values gives the same result as comparing the two LocalDate values.
    val isSelected = selectedDate.value.atStartOfDay() == date.atStartOfDay()
    val isToday = LocalDate.now() == date
    val isFirstOfMonth = date.yearMonth.atDay(1) == date
    // The label appears only in the week strip, on the 1st of a month that is neither selected nor
    // today. For example, an unselected 1st gives true, while a selected 1st gives false.
    val showLabel = showMonthLabel && isFirstOfMonth && !isSelected && !isToday
    // Order of priority: selected, then focused, then today, then dimmed when outside the current
    // month (week strip only), then primary text.
    val textColor = if (isSelected) {
        color { it.selectedDayTextColor }
    } else if (isFocused) {
        color { it.selectedDayTextColor }
    } else if (isToday) {
        color { it.positiveButtonTextColor }
    } else if (currentMonth != null && date.yearMonth != currentMonth.value) {
        color { it.secondaryTextColor }
    } else {
        color { it.primaryTextColor }
    }
    // Selected and today use the default style, and every other date uses the secondary style.
    val style = if (selectedDate.value.atStartOfDay() != date.atStartOfDay() && LocalDate.now().atStartOfDay() != date.atStartOfDay()) {
        LocalTextStyle.current.secondaryStyle()
    } else {
        LocalTextStyle.current.defaultStyle()
    }
    // Dates missing from the counts map count as zero, which hides the dot and picks the
    // empty-events text.
    val eventCount = dayEventCounts.value.counts[date] ?: 0
    val context = LocalContext.current
    // The label is drawn above the cell's column and is hidden from accessibility, because the
    // merged description already names the date.
    if (showLabel) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            val monthName = date.month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
            Text(monthName, Modifier.clearAndSetSemantics { }, textColor, style = style.copy(fontSize = dpToSp(10.dp)))
        }
    }
    val talkBackDetails = localFeatureFlags.current
    // indication = null means taps select the date without any ripple. Selection is shown only by
    // the circle styling.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(interactionSource = interactionSource, indication = null, onClick = { onDateClick(date) })
            .semantics(mergeDescendants = true) {
                // mergeDescendants folds the child texts into this node, whose description
                // setDaySemantics rebuilds on each recomposition.
                setDaySemantics(isSelected, context, eventCount, date, talkBackDetails, onDateClick, isToday)
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the bottom dot column share the free height equally, which keeps the
        // circle vertically centred.
        Box(Modifier.weight(1.0f))
        // A square two-thirds the cell width. RoundedCornerShape(50) below rounds it into a
        // circle.
        var circleModifier = Modifier.fillMaxWidth(0.66f).aspectRatio(1.0f)
        // Selected takes a fill, plus a focus border when focused. Today takes a thin outline,
        // plus a focus fill when focused. Focus alone takes a focus fill. Other dates get no
        // circle.
        if (isSelected && isFocused) {
            circleModifier = circleModifier
                .background(color { it.positiveButtonTextColor }, RoundedCornerShape(50))
                .border(BorderStroke(2.dp, color { it.focusColor }), RoundedCornerShape(50))
        } else if (isSelected) {
            circleModifier = circleModifier.background(color { it.positiveButtonTextColor }, RoundedCornerShape(50))
        } else if (isToday && isFocused) {
            circleModifier = circleModifier
                .border(BorderStroke(1.dp, color { it.positiveButtonTextColor }), RoundedCornerShape(50))
                .background(color { it.focusColor }, RoundedCornerShape(50))
        } else if (isToday) {
            circleModifier = circleModifier.border(BorderStroke(1.dp, color { it.positiveButtonTextColor }), RoundedCornerShape(50))
        } else if (isFocused) {
            circleModifier = circleModifier.background(color { it.focusColor }, RoundedCornerShape(50))
        }
        Box(circleModifier, contentAlignment = Alignment.Center) {
            // String.format uses the default locale, so digits follow that locale's number
            // formatting.
            val dayNumber = String.format("%d", date.dayOfMonth)
            Text(dayNumber, Modifier.clearAndSetSemantics { }, textColor, textAlign = TextAlign.Center, style = style)
        }
        Column(
            Modifier.fillMaxWidth().weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A single 4.dp dot marks a day with one or more events; the exact count is not shown.
            if (eventCount > 0) {
                Box(
                    Modifier
                        .background(color { it.eventIndicatorColor }, RoundedCornerShape(2.dp))
                        .width(4.dp)
                        .height(4.dp)
                )
            }
        }
    }
}

/**
 * Builds the merged semantics for a day: button role, selected state, an extra click action for
 * days with events, and a description whose format depends on the talkBackDetails flag.
 */
private fun SemanticsPropertyReceiver.setDaySemantics(
    isSelected: Boolean,
    context: Context,
    eventCount: Int,
    date: LocalDate,
    talkBackDetails: Boolean,
    onDateClick: (LocalDate) -> Unit,
    isToday: Boolean
) {
    role = Role.Button
    // Non-empty only when the day is selected.
    stateDescription = if (isSelected) context.resources.getString(LangR.string.common_selected) else ""
    // Adds a labelled accessibility click action only for days with events. It selects the date
    // and returns true to report that the action was handled.
    if (eventCount > 0) {
        onClick(context.resources.getString(R.string.documents_date_selection_talkback_action)) {
            onDateClick(date)
            true
        }
    }
    // The "dd/MM/yy" skeleton is reordered to suit the default locale.
    val formattedDate = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yy"), Locale.getDefault()).format(date)
    val eventsText = if (eventCount > 0) {
        // Plural text in the form "N events", chosen by count. Zero falls to the empty-state
        // string.
        LocaleStringFormatter.getQuantityStringSafe(context.resources, ResourceIds.eventCountPlural, eventCount, eventCount)
    } else {
        context.resources.getString(R.string.calendar_screen_events_count_empty_state)
    }
    // Flag on: accessibility date, events yes/no, and optionally "selected". Flag off: optional
    // today prefix, then weekday, short date and event text. For example: "Today, <weekday>,
    // <date>, <event text>".
    val description = if (talkBackDetails) {
        val builder = StringBuilder()
        builder.append(DateTimeUtils.formatAccessibilityDate(date, context.resources))
        builder.append(", ")
        builder.append(
            if (eventCount > 0) context.resources.getString(R.string.documents_there_are_events_this_date)
            else context.resources.getString(R.string.documents_no_events_this_date)
        )
        if (isSelected) {
            builder.append(", ")
            builder.append(context.resources.getString(R.string.appium_calendar2_date_selected))
        }
        builder.toString()
    } else {
        val builder = StringBuilder()
        if (isToday) {
            builder.append(context.resources.getString(R.string.calendar_screen_today))
            builder.append(", ")
        }
        builder.append(date.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()))
            .append(", ").append(formattedDate).append(", ").append(eventsText).toString()
    }
    contentDescription = description
}

/**
 * Draggable handle bar. It shows the drawer mode as spoken state, toggles the
 * ExpandableLayoutBehavior on click, and can take focus on request through onFocusedBarWithKey.
 */
@Composable
fun PullBarComponent(isCandidateDayInvalid: Boolean, expandableLayoutBehavior: ExpandableLayoutBehavior<*>, onFocusedBarWithKey: Boolean, onFocusHandled: () -> Unit) {
    val state = expandableLayoutBehavior.stateFlow.collectAsState()
    val isExpanded = remember { derivedStateOf { isPullBarExpanded(state) } }
    Container {
        val focusRequester = remember { FocusRequester() }
        // Keyed on the flag, so it runs again only when the flag changes. It requests focus and
        // then calls onFocusHandled, so the caller can clear the flag.
        LaunchedEffect(onFocusedBarWithKey) {
            if (onFocusedBarWithKey) {
                focusRequester.requestFocus()
                onFocusHandled()
            }
        }
        // Starts from the request flag so the handle is highlighted on the first frame, before
        // onFocusChanged reports anything.
        var isFocused by remember { mutableStateOf(onFocusedBarWithKey) }
        val res = LocalContext.current.resources
        val pullBar = Modifier.height(28.dp).fillMaxWidth().focusRequester(focusRequester).background(color { it.dialogBackgroundColor }).semantics {
            role = Role.Button
            // Expanded speaks the weekly mode string, and any other state speaks the monthly mode
            // string.
            val modeConstant = if (isExpanded.value) {
                res.getString(R.string.documents_display_mode_weekly)
            } else {
                res.getString(R.string.documents_display_mode_monthly)
            }
            stateDescription = modeConstant
            val stringPullBar = res.getString(LangR.string.common_pull_bar_description)
            contentDescription = stringPullBar
        }.onFocusChanged { focusState -> isFocused = focusState.isFocused }
        val interactionSource = remember { MutableInteractionSource() }
        // Chosen from the same expansion state as the spoken mode above.
        val clickLabel = if (isExpanded.value) {
            LocalContext.current.resources.getString(R.string.documents_pull_bar_expand_talkback_action)
        } else {
            stringResource(R.string.documents_pull_bar_collapse_talkback_action)
        }
        // Each click calls toggleState. The new expansion state then comes back through stateFlow
        // and updates the spoken text and label.
        val clickableModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = clickLabel,
            onClick = {
                expandableLayoutBehavior.toggleState()
            })

        // The bar's focus, background and semantics modifiers come before the click handling, and
        // both apply to the full 28.dp strip.
        Box(pullBar.then(clickableModifier), contentAlignment = Alignment.Center) {
            val pullBarShape = RoundedCornerShape(2.5.dp)
            val pullBarInnerColor = Modifier.height(4.dp).width(35.dp)
            // An invalid candidate day or keyboard focus paints the handle in the focus color.
            // Otherwise it uses the normal handle color.
            val mainModifier = when {
                isCandidateDayInvalid -> pullBarInnerColor.background(color { it.focusColor }, pullBarShape)
                isFocused -> pullBarInnerColor.background(color { it.focusColor }, pullBarShape)
                else -> pullBarInnerColor.background(color { it.pullBarHandleColor }, pullBarShape)
            }
            Box(mainModifier)
        }
    }
}

/**
 * Only ExpansionState.Expanded counts as expanded. Every other expansion state reads as collapsed.
 */
private fun isPullBarExpanded(state: State<ExpandableLayoutBehavior.DrawerState>): Boolean {
    return state.value.expansionState == ExpandableLayoutBehavior.ExpansionState.Expanded
}
