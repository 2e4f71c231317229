/*
 * Runs a calendar screen: a date calendar sits above a list of the items for the chosen date, and
 * the view model keeps the two in step. onCreateView builds the binding, list, refresh, calendar
 * listeners, decorators and mode button. A tap on a date goes to the view model, and its UI state
 * comes back through the observer, which moves the calendar with selectDate and fills the adapter.
 * The decorators list is shared by every handler: each one first sets every decorator's range and
 * then calls invalidateDecorators so that days are drawn again. The calendar mode and the selected
 * date are saved in the instance state and restored when the view comes back.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.DrawableUtils;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.VideoAnalytics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import app.binding2.BaseCalendarScreenBinding;
import app.homepage.CardListener;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.resources2.StyleIds2;
import app.resources2.ViewIds;
import app.ui.list.SgvListAdapter;
import app.ui.util.ViewUtils;

import cards.MobileCardsPropertyProvider;

import logging.Logger;

/**
 * Controller for the calendar screen. It drives two views:
 * <ul>
 * <li>the calendar header on top of the screen</li>
 * <li>the RecyclerView below the calendar header, listing the items of the selected date</li>
 * </ul>
 * The calendar marks dates with events, today, the selected date and faded dates through
 * day decorators. The CalendarTemplateViewModel keeps the calendar and the list in sync.
 */
public class CalendarTemplateFragment extends ItemStreamDocumentFragment<ListTemplateItem>
        implements
        CardListener,
        SgvListAdapter.ItemActionListener<ListTemplateItem> {

    /**
     * Data binding for the inflated layout; set in onCreateView and set to null in onDestroyView,
     * so view code can only use it between those two calls.
     */
    private BaseCalendarScreenBinding binding;
    /**
     * Created in initRepository; supplies the title, the marked dates, the UI state and the
     * template, and receives the selected date and item actions.
     */
    private CalendarTemplateViewModel viewModel4;
    @javax.inject.Inject ViewModelProvider.Factory viewModelFactory3;
    @javax.inject.Inject DynamicMenuViewModel navigator;

    /**
     * Read with getValue() when the adapter is built and when the calendar theme is applied, to
     * choose between the two week-day text styles.
     */
    @javax.inject.Inject
    LiveData<Boolean> polarisThemeEnabled;

    /**
     * Passed to the adapter as a Provider, not as a resolved tracker, so the adapter gets the
     * tracker only when it asks for one.
     */
    @javax.inject.Inject
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker;

    @javax.inject.Inject
    MobileCardsPropertyProvider listItemFactory;

    /**
     * Kept outside the list as well because the marked-dates observer gives it dates and the day
     * content descriptions ask it containsDate.
     */
    private EventDaysDecorator eventDecorator;
    private SgvListAdapter adapter;

    private DividerItemDecoration divider;
    /**
     * The same decorator instances that are registered on the calendar view, so changing a range
     * here changes what the calendar draws after the next invalidateDecorators.
     */
    private List<AbstractDayDecorator> decorators = new ArrayList<>();

    /**
     * The saved calendar mode; setCalendarMode only updates it in portrait, so a week view forced
     * by landscape does not overwrite the portrait choice.
     */
    private CalendarMode calendarMode;
    /** The mode the calendar shows now (calendarMode keeps only the portrait choice). */
    private CalendarMode shownCalendarMode;

    /**
     * Builds the event, today, selected, highlighted and faded decorators from the theme colours
     * and resources, then replaces every decorator on the calendar with them.
     */
    private void setupDecorators() {
        // setup event date decoration
        int circleColor = getThemeColorsProvider().get().getPositiveButtonTextColor();
        // Dot size for dates with events, read as a dimension in pixels (a float, not rounded).
        float circleRadius = getResources().getDimension(ResourceIdTable.calendarEventDotRadius);
        eventDecorator = new EventDaysDecorator(circleColor, circleRadius);

        // setup today decoration
        int todayColor = getThemeColorsProvider().get().getPositiveButtonTextColor();
        // Pixel offset passed to every circle in the selected-day background, so that all its
        // states draw circles of the same size.
        int offset = getResources().getDimensionPixelSize(ResourceIdTable.calendarSelectionOffset);
        // The platform's short animation time, used as the fade when the selected-day background
        // leaves a state.
        int durationMs =
                getResources().getInteger(android.R.integer.config_shortAnimTime);
        TodayDecorator todayDecorator = new TodayDecorator(todayColor);

        // setup selected date decoration
        Drawable selectedDayBackground = createDayBackground(todayColor, offset, durationMs);

        // The selected day gets the state-list circle as its background and the selected text
        // colour as a span.
        SelectedDayDecorator selectedDayDecorator = new SelectedDayDecorator(
                selectedDayBackground,
                new ForegroundColorSpan(getThemeColorsProvider().get().getSelectedTextColor()));

        HighlightedDayDecorator highlightedDayDecorator =
                new HighlightedDayDecorator(new ForegroundColorSpan(getThemeColorsProvider().get().getDialogTitleColor()));

        // Starting colour for faded days; applyStyle later replaces it with the dialog title
        // colour at 25% alpha.
        int faded25Color = getThemeColorsProvider().get().getSecondaryTextColor();

        FadedDayDecorator fadedDayDecorator =
                new FadedDayDecorator(new ForegroundColorSpan(faded25Color));

        // remove existing decorators
        binding.calendarView.removeDecorators();
        // Clearing the list, and removing the decorators from the view just above, keeps a second
        // call from stacking duplicate decorators on the calendar.
        decorators.clear();
        decorators.add(eventDecorator);
        decorators.add(todayDecorator);
        decorators.add(selectedDayDecorator);
        decorators.add(highlightedDayDecorator);
        decorators.add(fadedDayDecorator);
        // Each decorator in the list is registered on the calendar view in the order it was added.
        decorators.forEach(decorator -> binding.calendarView.addDecorator(decorator));
    }

    /**
     * Factory for callers that already have a full argument bundle; the arguments go through
     * setSafeArguments, not setArguments.
     */
    public static CalendarTemplateFragment newInstance(Bundle args) {
        CalendarTemplateFragment fragment = new CalendarTemplateFragment();
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * A null model title is shown as an empty string.
     */
    private void setupTitle() {
        String title = viewModel4.getModelTitle();
        setToolbarTitle(title == null ? "" : title);
    }

    /**
     * Makes the binding's toolbar the activity's support action bar on every call and writes the
     * text into the separate title view; the toolbar is only configured when the activity returns
     * an action bar.
     */
    private void setToolbarTitle(String title) {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbarContainer.toolbar);
        binding.titleView.setText(title);

        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            configureToolbar(ab, binding.titleView);
        }
    }

    /**
     * Builds the item adapter, with this fragment as its item, image and quick-action listener,
     * and attaches it to a vertical list with a divider.
     */
    private void setupRecyclerView() {
        adapter = new SgvListAdapter(
                getThemeColorsProvider(),
                listItemFactory,
                polarisThemeEnabled.getValue(),
                analyticsTracker);

        adapter.setItemActionListener(this);
        adapter.setImageLoader(this);
        adapter.setQuickActionsListener(this);

        // Lets the adapter ask the list to jump to a row position.
        adapter.setPositionListener(position -> binding.recyclerView.scrollToPosition(position));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        Context ctx = requireContext();
        // The divider takes the layout manager's orientation, which is vertical by default, so it
        // is drawn between rows.
        divider =
                new DividerItemDecoration(
                        ctx,
                        linearLayoutManager.getOrientation()
                );
        int dividerColor = getThemeColorsProvider().get().getDividerColor();
        divider.getDrawable().setTint(dividerColor);
        // The divider drawable is taken from the list divider resource.
        divider.setDrawable(getResources().getDrawable(ResourceIdTableTwo.listDivider, null));
        binding.recyclerView.addItemDecoration(divider);

        binding.recyclerView.setAdapter(adapter);
        // Disables splitting of touches between children, so only one row gets a multi-finger
        // gesture.
        binding.recyclerView.setMotionEventSplittingEnabled(false);
        // Any change of scroll state, whether starting, settling or stopping, stops all playing
        // videos.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                VideoAnalytics.INSTANCE.stopPlayingVideos();
            }
        });
    }

    private void setupRefresh() {
        // A pull-to-refresh gesture runs the same load path as the error view's retry.
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);
    }

    /**
     * Pushes the current theme colours into one decorator, which rebuilds its span or tints its
     * background.
     */
    private void applyDecoratorTheme(AbstractDayDecorator decorator) {
        decorator.applyStyle(getThemeColorsProvider().get());
    }

    /**
     * Builds the selected-day background as a state list: a filled circle when checked, a ripple
     * clipped to a circle when pressed, and a transparent circle otherwise. A StateListDrawable
     * uses the first state set that matches, so the empty set must come last as the fallback.
     */
    private Drawable createDayBackground(final int backgroundColor, final int offset, final int animateDurationMs) {

        final Context ctx = requireContext();

        StateListDrawable outerCircleBackground = new StateListDrawable();
        outerCircleBackground.setExitFadeDuration(animateDurationMs);
        outerCircleBackground.addState(
                new int[] { android.R.attr.state_checked },
                DrawableUtils.createCircleDrawable(ctx, backgroundColor, offset));

        int[] state_pressed = { android.R.attr.state_pressed };
        // The white circle is only the ripple mask, so the ripple in backgroundColor stays inside
        // the circle; the ripple has no content layer.
        outerCircleBackground.addState(
                state_pressed,
                new RippleDrawable(
                        ColorStateList.valueOf(backgroundColor),
                        null,
                        DrawableUtils.createCircleDrawable(
                                ctx,
                                Color.WHITE,
                                offset)));

        // An empty state array matches every state, so any day that is neither checked nor pressed
        // gets the transparent circle of the same size.
        outerCircleBackground.addState(
                new int[] {},
                DrawableUtils.createCircleDrawable(
                        ctx,
                        Color.TRANSPARENT,
                        offset));

        return outerCircleBackground;
    }

    /**
     * Creates a new instance of the CalendarTemplateFragment
     *
     * @param documentId        document ID
     * @param params            document parameters
     * @param parameterData     document parameter data model
     * @param documentContext   document context
     * @param shouldOverrideUp  whether home is displayed as up
     * @param autoRedirectionId document item ID to be auto-redirected to
     * @param favoriteId        associated favorite ID
     * @param offlineDataSourceDocumentCacheKey cache key of the offline data source document
     * @return CalendarTemplateFragment
     */
    public static CalendarTemplateFragment newInstanceWithParams(
        final String documentId,
        final List<ParamValue<?>> params,
        final ParameterData parameterData,
        final String documentContext,
        final boolean shouldOverrideUp,
        final String autoRedirectionId,
        final String favoriteId,
        final String offlineDataSourceDocumentCacheKey
    ) {
        // Stores each argument under a fixed string key; the parameter list and the parameter data
        // are wrapped so the Bundle can hold them as Parcelables.
        CalendarTemplateFragment fragment = new CalendarTemplateFragment();
        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        args.putString("FAVORITE_ID", favoriteId);
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
        args.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectionId);
        args.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldOverrideUp);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Reset the CalendarView's dates and current day to today (the `real` today)
     */
    private void resetToToday() {
        // Pages the calendar to the display day with smooth scrolling, selects that day, sends it
        // to the view model and restarts every decorator's range at it.
        binding.calendarView.setCurrentDate(
                SelectedDayHolder.getDisplayDay(),
                true);
        binding.calendarView.setSelectedDate(SelectedDayHolder.getDisplayDay());
        // Converts the day's java.util.Date to a LocalDate in the system time zone, which is the
        // type the view model takes.
        viewModel4.setSelectedDate(SelectedDayHolder.getDisplayDay().getDate().toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        // The range runs from the display day to the page the calendar now shows, which the
        // end-month tests in the faded and highlighted decorators use.
        decorators.forEach((d) -> {
            d.setRange(
                    SelectedDayHolder.getDisplayDay(),
                    binding.calendarView.getCurrentDate());
        });
        // Without this call the calendar keeps the old decoration, because decorators are only
        // asked shouldDecorate again after invalidation.
        binding.calendarView.invalidateDecorators();
    }

    /**
     * Switches the calendar between month and week display and sets the mode button's icon and
     * description. A null mode changes nothing.
     */
    private void setCalendarMode(
        CalendarMode mode
    ) {
        if (mode != null) {
            if (ViewUtils.isPortrait(requireContext())) {
                calendarMode = mode;
            }

            // The display mode only takes effect when the edited state is committed.
            binding.calendarView.state().edit().setCalendarDisplayMode(mode).commit();
            // Updated in every orientation, so the mode button always toggles from the mode that
            // is on screen.
            shownCalendarMode = mode;

            // The button shows the mode it will switch to: in month view it shows the week icon
            // and week description, and the other way round.
            switch (mode) {
                case MONTHS: {
                    binding.modeFab.setImageResource(ResourceIdTableTwo.icWeekView);
                    binding.modeFab.setContentDescription(
                            getString(
                                    R.string.documents_content_description_week_view_fab));
                    break;
                }
                case WEEKS: {
                    binding.modeFab.setImageResource(ResourceIdTableTwo.icMonthView);
                    binding.modeFab.setContentDescription(
                            getString(
                                    R.string.documents_content_description_month_view_fab));
                    break;
                }
            }
        }
    }

    /**
     * Moves the selection and the calendar page to the given date. LocalDate months run 1 to 12,
     * while these CalendarDay calls take 0 to 11, so month value 3 (March) becomes index 2.
     */
    private void selectDate(LocalDate date) {
        decorators.forEach((d) -> {
            d.setRange(CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()), binding.calendarView.getCurrentDate());
        });
        // The date is selected first and its page shown after, so the range set above, whose end
        // is the page date read before the move, matches that page only if the date was already on
        // screen.
        binding.calendarView.setSelectedDate(CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()));
        binding.calendarView.setCurrentDate(CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()));
        // Redraws all days so every decorator is asked about the new range.
        binding.calendarView.invalidateDecorators();
    }

    /**
     * Wires date taps and page changes to the decorators and the view model, picks the starting
     * mode from the orientation, and builds the decorators.
     */
    private void setupCalendarListeners() {
        // A tap moves the range start to the tapped day and sends the day to the view model; the
        // UI state observer then calls selectDate with the same day.
        binding.calendarView.setOnDateChangedListener((widget, date, selected) -> {
            decorators.forEach((d) -> {
                d.setRange(date, binding.calendarView.getCurrentDate());
            });
            binding.calendarView.invalidateDecorators();
            viewModel4.setSelectedDate(date.getDate().toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        });

        // On a page change the range keeps the selected day as its start and takes the new page as
        // its end, so the faded and highlighted days follow the page.
        binding.calendarView.setOnMonthChangedListener((widget, date) -> {
            decorators.forEach(
                (d) -> d.setRange(widget.getSelectedDate(), widget.getCurrentDate())
            );
            binding.calendarView.invalidateDecorators();
        });

        // landscape starts in week mode, portrait in month mode
        calendarMode = ViewUtils.isLandscape(requireContext()) ?
            CalendarMode.WEEKS :
            CalendarMode.MONTHS;
        // Decorators are built after the mode is set; observers that use eventDecorator need this
        // method to have run first.
        setCalendarMode(calendarMode);
        setupDecorators();
    }

    private void setupContentDescriptions() {
        // Gives each day a spoken description: the date formatted with a today wording, a comma,
        // then whether the event decorator holds that day. CalendarDay's month index gets 1 added,
        // so index 0 becomes January.
        binding.calendarView.setDayFormatterContentDescription(day -> {
            StringBuilder builder = new StringBuilder();

            // add the formatted date
            LocalDate date = LocalDate.of(
                    day.getYear(),
                    day.getMonth() + 1,
                    day.getDay());
            builder.append(DateTimeUtils.formatDateWithToday(date, getResources()))
                    .append(", ");

            // add whether or not there is an event for this date
            builder.append(
                    getResources()
                            .getString(
                                    eventDecorator.containsDate(day)
                                            ? R.string.documents_there_are_events_this_date
                                            : R.string.documents_no_events_this_date));

            return builder.toString();
        });
    }

    /**
     * The mode button toggles between month and week view.
     */
    private void configureFab() {

        // Setup calendar mode toggling
        binding.modeFab.setOnClickListener(
            v -> {
                // Starts a delayed transition so the container animates its change in size when
                // the calendar switches mode.
                TransitionManager.beginDelayedTransition(binding.calendarContainer);
                // Reads shownCalendarMode, not calendarMode, because in landscape calendarMode may
                // still hold the portrait choice.
                CalendarMode mode = shownCalendarMode;
                setCalendarMode(mode == CalendarMode.MONTHS ? CalendarMode.WEEKS :
                    CalendarMode.MONTHS);
            });
    }

    /**
     * Runs on every headerState change: reapplies the calendar theme, the divider tint and each
     * decorator's colours, then redraws the list and the days.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshDecorators() {
        // refresh decoration theme
        applyCalendarTheme();
        int dividerColour = getThemeColorsProvider().get().getDividerColor();
        divider.getDrawable().setTint(dividerColour);
        // Rebinds every row so the rows take the new theme colours.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        decorators.forEach(d -> applyDecoratorTheme(d));
        binding.calendarView.invalidateDecorators();
    }

    /**
     * Picks the week-day text style from the theme flag and colours the header title and arrows.
     */
    private void applyCalendarTheme() {
        if (!polarisThemeEnabled.getValue()) {
            binding.calendarView.setWeekDayTextAppearance(StyleIds2.weekDayText);
        } else {
            binding.calendarView.setWeekDayTextAppearance(StyleIds2.weekDayTextPolaris);
        }

        // header title text
        // (the calendar library's top bar has no view ids: its title is the middle view)
        View topBar = binding.calendarView.getChildAt(0);
        // The title is taken as the second child of the top bar; any other layout leaves
        // headerView null and only logs a warning.
        View title = topBar instanceof ViewGroup ? ((ViewGroup) topBar).getChildAt(1) : null;
        TextView headerView = title instanceof TextView ? (TextView) title : null;
        if (headerView != null) {
            headerView.setTextColor(getThemeColorsProvider().get().getSecondaryTextColor());
        } else {
            Logger.warn("Calendar header not polaris themed");
        }

        // header previous and next buttons
        binding.calendarView.setArrowColor(getThemeColorsProvider().get().getIconColor());
    }

    /**
     * Reports an action sheet tap for the calendar screen together with the offline flag; nothing
     * is sent when there is no tracker or no button model.
     */
    private void trackActionClick(ActionButtonModel actionButtonModel) {
        AppseeAnalyticsTracker analyticsTracker = getAnalyticsTracker();
        if (analyticsTracker != null && actionButtonModel != null) {
            analyticsTracker.trackActionSheetTap(
                    AppseeAnalyticsTracker.ScreenType.CALENDAR,
                    actionButtonModel,
                    getDocumentId2(),
                    connectivity2.isOffline());
        }
    }

    /**
     * Card readiness needs no action on this screen.
     */
    public void onCardsReady() {
        // nothing to handle here
    }

    @Override
    public void onAnalyticsEvent(String eventName, Map<String, Object> payload) {
        // nothing to handle here
    }

    /**
     * Only redirection actions are tracked here, with the online flag passed as the negated
     * offline state; other action types are ignored.
     */
    @Override
    public void onActionClicked(ActionModel action, String eventName, String buttonType) {
        if (action.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel redirectionActionModel = (RedirectionActionModel) action;
            AppseeAnalyticsTracker analyticsTracker = getAnalyticsTracker();
            if (analyticsTracker != null) {
                analyticsTracker.trackSwipeAction(redirectionActionModel, eventName, !connectivity2.isOffline());
            }
        }
    }

    /**
     * This screen is never embedded.
     */
    @Override
    public boolean isEmbedded() {
        return false;
    }

    /**
     * This is specific to the item in the screen
     */
    @Override
    public void onActionClicked(
        ActionModel action,
        ActionButtonModel actionButtonModel
    ) {
        // A null action is dropped before tracking, so no tap is reported for it.
        if (action == null) {
            return;
        }

        trackActionClick(actionButtonModel);

        // Attachment actions are started by the fragment itself; every other action type goes to
        // the view model.
        if (action.getType() == ActionType.ATTACHMENT) {
            AttachmentActionModel attachmentAction = (AttachmentActionModel) action;
            startAttachmentAction(attachmentAction);
        } else {
            viewModel4.onActionClicked(action);
        }

    }

    @Override
    protected void initRepository() {
        // The view model is scoped to this fragment and built by the injected factory, so the same
        // instance survives configuration changes.
        viewModel4 = new ViewModelProvider(this, viewModelFactory3).get(CalendarTemplateViewModel.class);
    }

    @Override
    public CalendarTemplateViewModel getViewModel() {
        return viewModel4;
    }

    /**
     * Back is not handled by popping this screen, and every list item is handled.
     */
    @Override
    public boolean shouldPopOnBack() { return false; }
    @Override
    public boolean shouldHandleItem(ListTemplateItem item) { return true; }

    /**
     * Handles an action chosen on a list item. Before the view model runs a non-attachment action,
     * it gets the item's id and view id so the action applies to that item; a card function tap is
     * only tracked for redirection actions that did not come from quick actions.
     */
    @Override
    public void onActionSelected(
        ListTemplateItem item,
        ActionModel action,
        boolean isQuickAction
    ) {
        if (action == null) {
            return;
        }

        if (action.getType() == ActionType.ATTACHMENT) {
            AttachmentActionModel attachmentAction = (AttachmentActionModel) action;
            startAttachmentAction(attachmentAction);
        } else {
            if (item != null) {
                viewModel4.applyParams(
                    item.getId(),
                    item.getViewId());
            }
            viewModel4.onActionClicked(action);

            AppseeAnalyticsTracker analyticsTracker = getAnalyticsTracker();
            if (!isQuickAction && analyticsTracker != null && action instanceof RedirectionActionModel) {
                analyticsTracker.trackCardFunctionTap(
                    (RedirectionActionModel) action,
                    viewModel4.getStateStore().isOffline());
            }
        }
    }

    @Override
    public void onSheetDismissed() {
    }

    @Override
    public void onItemOpened(
        ListTemplateItem item
    ) {
        // Opening an item is handled the same way as clicking it.
        onItemClicked(item);
    }

    @Override
    public void onShowActions(ListTemplateItem item, List<ActionButtonModel> buttons) {
        // Shows the item's buttons in a bottom sheet owned by the child fragment manager, under
        // the tag "actions".
        ActionsBottomSheetDialogFragment actionSheet = ActionsBottomSheetDialogFragment.newButtonsInstance(buttons);
        actionSheet.show(getChildFragmentManager(), "actions");
    }

    /**
     * Starts the document search from the fragment arguments, registers the calendar listener and
     * turns off auto-loading, so later loads come from refreshData.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel4.searchWithParams(
                getDocumentId2(),
                getDocumentParams(),
                getParameterData2(),
                        getDocumentContext(),
                getFavoriteId());
        viewModel4.registerCalendarListener();
        viewModel4.setShouldAutoLoad(false);
    }

    /*
     * Load the items for the currently chosen date.
     */
    protected void refreshData() {
        // When offline and the network check fails, the refresh spinner is stopped and the offline
        // error is shown instead of loading.
        Context context = requireContext();
        boolean connected = !this.connectivity2.isOffline();
        if (!connected && !NetworkSecurityUtils.isNetworkSecure(context)) {
            binding.swipeRefresh.setRefreshing(false);
            showOfflineError();
        } else {
            // Documents without a favorite id are refreshed; favorites are fetched again with the
            // flag set to true.
            if (getFavoriteId() == null) {
                viewModel4.refreshDocument();
            } else {
                viewModel4.fetchDocument(
                        true);
            }
        }
    }

    /**
     * Reports a confirmed action for the calendar screen with the online state; nothing is sent
     * without a tracker.
     */
    @Override
    public void onActionConfirmed(String labelId, String actionId, String docId) {
        AppseeAnalyticsTracker analyticsTracker = getAnalyticsTracker();
        if (analyticsTracker != null) {
            analyticsTracker.trackActionConfirmation(
                    labelId,
                    actionId,
                    docId,
                    !connectivity2.isOffline(),
                    AppseeAnalyticsTracker.ScreenType.CALENDAR);
        }
    }

    /**
     * Attachment option choices need no handling on this screen.
     */
    @Override
    public void onAttachmentOptionSelected(int index, AttachmentSelectionProperties properties) {}

    // Add Options Menu for the Calendar screen's callback
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Adds the Today item at order 1 with a custom action view and keeps it always shown in
        // the toolbar.
        super.onCreateMenu(menu, menuInflater);
        MenuItem todayMenu = menu.add(Menu.NONE, ViewIds.menuToday,
                1, R.string.calendar_screen_today);
        todayMenu.setActionView(ResourceIds.todayActionView);
        todayMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Setup order matters: refreshDecorators, run by the headerState observer, uses the divider
     * from setupRecyclerView and the decorators from setupCalendarListeners, so that observer is
     * registered last.
     */
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.calendarTemplateFragment, container, false);
        binding.setViewModel(viewModel4);
        binding.setTheme(headerState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupTitle();
        setupRecyclerView();
        setupRefresh();
        setupCalendarListeners();
        configureFab();
        binding.errorLayout.getRoot().setOnClickListener(
                v -> refreshData());
        headerState.observe(
                getViewLifecycleOwner(),
                f -> refreshDecorators());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the binding's observers, and setting it to null marks the view as
        // gone.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * Only the base behaviour runs when the menu closes.
     */
    @Override
    public void onMenuClosed(Menu menu) {
        super.onMenuClosed(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // The Today item resets the calendar to the display day; every other item goes to the base
        // class.
        final int id = menuItem.getItemId();
        if (id == ViewIds.menuToday) {
            resetToToday();
            return true;
        }
        return super.onMenuItemSelected(menuItem);
    }

    /**
     * Sets up the Today action view: its content description, today's day of the month as its text
     * (for example "7" on the seventh), and a click that goes to onMenuItemSelected, because a
     * custom action view takes the click itself.
     */
    @Override
    public void onPrepareMenu(Menu menu) {
        super.onPrepareMenu(menu);

        // configure the today menu item
        final String resetToTodayContentDescription = getString(R.string.calendar_screen_reset_to_today_date);
        MenuItem resetToTodayMenuItem = menu.findItem(ViewIds.menuToday);
        final FrameLayout todayFrame = (FrameLayout) resetToTodayMenuItem.getActionView();
        if (todayFrame != null) {
            todayFrame.setContentDescription(resetToTodayContentDescription);
        }
        final TextView textView = todayFrame.findViewById(ViewIds.todayDate);
        // The day number comes from the device calendar in the default time zone.
        textView.setText(
                String.valueOf(
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        todayFrame.setOnClickListener(v -> onMenuItemSelected(resetToTodayMenuItem));
    }

    /**
     * Always saves the calendar mode. The selected date and whether it is the display day are
     * saved only while the view exists and the UI state has a value; the two dates are compared at
     * start of day.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(
                "calendar_mode",
                calendarMode);
        // Persist the selected date, used when saved instances restores
        if (getView() != null) {
            CalendarTemplateViewModel.UiState uiState = viewModel4.getUiState().getValue();
            if (uiState != null) {
                outState.putSerializable(
                        "selected_date",
                        uiState.getDate());
                // Also save if the date happens to be 'today'
                outState.putBoolean(
                        "is_today_selected",
                        SelectedDayHolder.getDisplayDay().getDate().toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate().atStartOfDay().equals(uiState.getDate().atStartOfDay()));
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * On first creation only documents without a favorite id are loaded here; a restored state
     * skips this load.
     */
    @Override
    public void onViewCreated(
        View view,
        Bundle savedInstanceState
    ) {
        super.onViewCreated(
                view,
                savedInstanceState);
        if (savedInstanceState == null) {
            if (getFavoriteId() == null) {
                refreshData();
            }
        }
    }

    /**
     * Restores the saved mode, forcing week view in landscape, and gives the saved date back to
     * the view model. It then selects the date from the UI state, or the display day when there is
     * no state yet.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            calendarMode = (CalendarMode) savedInstanceState
                    .getSerializable("calendar_mode");

            // landscape always renders the week mode
            if (ViewUtils.isPortrait(requireContext())) {
                setCalendarMode(calendarMode);
            } else {
                setCalendarMode(CalendarMode.WEEKS);
            }

            LocalDate saved = (LocalDate) savedInstanceState
                    .getSerializable("selected_date");
            if (saved != null) {
                viewModel4.setSelectedDate(saved);
            }
        }

        LocalDate date;
        CalendarTemplateViewModel.UiState uiState = viewModel4.getUiState().getValue();

        if (uiState != null) {
            date = uiState.getDate();
        } else {
            // no state yet : just go with today
            CalendarDay day = SelectedDayHolder.getDisplayDay();
            // CalendarDay's month index gets 1 added to become a LocalDate month, so index 11
            // becomes December.
            date = LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay());
        }
        selectDate(date);
    }

    /**
     * Links the view model's title, marked dates, UI state and template to the toolbar, the
     * decorators, the calendar and the list for the life of the view.
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        viewModel4.getTitleData().observe(
                getViewLifecycleOwner(),
                title -> {
                    setToolbarTitle(title);
                });
        viewModel4.getMarkedDates().observe(
                getViewLifecycleOwner(),
                dates -> {
                    // New marked dates replace the event decorator's dates, then the days are
                    // drawn again.
                    eventDecorator.setDates(dates);
                    binding.calendarView.invalidateDecorators();
                    // must update content description when event
                    // decoration is updated to reflect whether or
                    // not there are events on the date
                    setupContentDescriptions();
                });
        viewModel4.getUiState().observe(
                getViewLifecycleOwner(),
                uiState -> {
                    if (uiState != null) {
                        // Each state moves the calendar to the state's date before the adapter
                        // receives that date's items and item views.
                        selectDate(uiState.getDate());
                        adapter.updateItems(
                                uiState.getItems(),
                                uiState.getItemViews());
                    }
                });
        viewModel4.getTemplateLiveData().observe(
                getViewLifecycleOwner(),
                document -> {
                if (document instanceof CalendarTemplateModel) {
                    CalendarTemplateModel t = (CalendarTemplateModel) document;
                    // Limits the calendar to the template's range only when both bounds are
                    // positive; the values are used as epoch milliseconds for java.util.Date.
                    if (t.getStartDate() > 0 && t.getEndDate() > 0) {
                        binding.calendarView.state().edit()
                                .setMinimumDate(new java.util.Date(t.getStartDate()))
                                .setMaximumDate(new java.util.Date(t.getEndDate()))
                                .commit();
                    }
                }
                // Actions are registered on every template emission, whether or not the template
                // is a calendar model.
                viewModel4.registerActions();
        });
    }

    /**
     * Search is not shown on this screen.
     */
    protected boolean shouldShowSearch() {
        return false;
    }

    /**
     * No destination URL is supplied for any link.
     */
    @Override
    public UrlModel getDestinationUrl(String url) {
        return null;
    }

    /**
     * The screen title is the analytics value for the calendar screen type.
     */
    @Override
    public String getTitle() {
        return AppseeAnalyticsTracker.ScreenType.CALENDAR.getValue();
    }

    /**
     * Redirections need no handling on this screen.
     */
    @Override
    public void onRedirected(
        Redirection redirection
    ) {
        // unused right now
    }
}
