/*
 * Drives a calendar document screen. When the base class's template LiveData emits, the model's
 * non-empty day groups are copied, the group for the selected date is found, and a UiState holding
 * that day's filtered items and the model's item views is pushed to observers. One local
 * event-type filter is rebuilt from all loaded items whenever filters are recreated, and it
 * narrows both the day's list and the marked-date list. setSelectedDate moves the selection
 * without a reload, while searchWithParams and refresh events reload the document through the base
 * class. Two hooks report calendar load analytics through the injected trace reporter.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import refresh.ClientRefreshManager;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.filters.AbstractCellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.sdk.utils.parcelable.Pair;

import app.documents.FilterableDocumentViewModel;

import app.events.EventActionRepository;

import javax.inject.Inject;
import javax.inject.Provider;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.ui.list.SgvListAdapter;

import app.screens.Logger;

import app.resources2.OfflineModeManager;

import talronor.PerformanceTraceReporter;

import app.screenrefresh.ScreenRefreshEvent;

import app.data.ReportBodyBuilder;

import kotlin.Unit;

import app.analytics.EventFactory;
import app.analytics.PerformanceTrace2;
import app.analytics.ScreenLoadTrace;
import app.analytics.TraceMetadataBundle;

import app.offline.OfflineTransitionFeatureConditionHelper;

public class CalendarTemplateViewModel extends FilterableDocumentViewModel<ListTemplateItem> {

    /**
     * Field-injected after construction, so it is null inside the constructor; both trace methods
     * check it before use.
     */
    @Inject
    PerformanceTraceReporter navigator;

    /**
     * Clones of the current model's non-null, non-empty groups; cleared and refilled on each model
     * emission and searched by updateSelectedGroup.
     */
    private final List<CalendarGroup> groups = new ArrayList<>();

    /**
     * Starts at the shared display day, converted to a LocalDate in the device's default time
     * zone.
     */
    private LocalDate selectedDate = SelectedDayHolder.getDisplayDay().getDate().toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate();

    /**
     * The group whose date matches selectedDate, or null when no loaded group falls on that day;
     * in that case refreshItems publishes an empty state.
     */
    private CalendarGroup selectedGroup;

    /**
     * A MediatorLiveData, so it can follow templateLiveData (wired in the constructor) while
     * refreshItems also sets values on it directly.
     */
    private final MediatorLiveData<UiState> uiState = new MediatorLiveData<>();

    private final MutableLiveData<List<LocalDate>> markedDates = new MutableLiveData<>();

    /**
     * Holds every event type found in the loaded items plus the user's selection; an empty
     * selection turns filtering off in filterItems.
     */
    private final CellFilter eventTypeFilter = new EventTypeFilter("eventType", "");

    /** The calendar's own filter on event type; no server filter backs it. */
    private static final class EventTypeFilter extends AbstractCellFilter {
        /**
         * Sets the inherited id and title fields directly; the one instance here uses id eventType
         * and an empty title.
         */
        EventTypeFilter(final String id, final String title) {
            this.id = id;
            this.title = title;
        }

        private EventTypeFilter(final EventTypeFilter other) {
            super(other);
        }

        /**
         * Returns this subclass through the copy constructor, so copies placed in the filter state
         * keep the EventTypeFilter type.
         */
        @Override
        public CellFilter clone() {
            return new EventTypeFilter(this);
        }
    }

    @NonNull
    public LiveData<List<LocalDate>> getMarkedDates() {
        return markedDates;
    }

    @Override
    protected void clearCellFilters() {
        // Clears only the selection; the list of known event types stays, unlike clear() in
        // createCellFilters.
        eventTypeFilter.clearSelection();
    }

    @Override
    protected void updateCellFilter(@NonNull final CellFilter cellFilter) {
        // Takes only the selected values from the incoming filter; its value list is ignored, and
        // the known types stay as createCellFilters built them.
        eventTypeFilter.setSelection(cellFilter.getSelectedValues());
    }

    @Override
    protected FilterUiState buildState(final boolean availableOffline) {
        // The filter is offered only when it holds at least two values, a calendar model is
        // loaded, and that model does not hide filters. For example, items that all share one type
        // give one value, so enabled is false.
        final boolean enabled = eventTypeFilter.getAllValues().size() > 1 && getCalendarModel() != null && !getCalendarModel().getHideFilters();
        final List<CellFilter> result = new ArrayList<>();
        // The state gets a clone, not the live filter; a changed selection comes back through
        // updateCellFilter.
        result.add(eventTypeFilter.clone());
        // The count is filterItems over all loaded items across every day, not just the selected
        // day's list.
        return new FilterUiState(
                result,
                null,
                FilterMode.getDefault(),
                eventTypeFilter.isSelected(),
                enabled,
                filterItems(items).size(),
                false,
                getTemplateModel().shouldShowFavorite());
    }

    public static class UiState {

        private final List<ItemView> itemViews;
        private final List<SgvListAdapter.ListRow> items;

        private final LocalDate date;

        /**
         * Each item is cloned before it is wrapped in a list row, and the item views are copied
         * into a new list, so the state holds its own list objects.
         */
        UiState(final LocalDate date, final List<ListTemplateItem> items, final List<ItemView> sgvItemViews) {
            this.date = date;
            this.items = new ArrayList<>();
            for (final ListTemplateItem item : items) {
                this.items.add(SgvListAdapter.ListRow.sgvRow(item.clone()));
            }
            itemViews = new ArrayList<>(sgvItemViews);
        }

        public List<ItemView> getItemViews() {
            return itemViews;
        }

        public List<SgvListAdapter.ListRow> getItems() {
            return items;
        }

        public LocalDate getDate() {
            return date;
        }

        /**
         * items is always assigned in the constructor, so in practice this is true when no rows
         * were passed in.
         */
        public boolean isEmpty() {
            return items == null || items.isEmpty();
        }
    }

    @Inject
    CalendarTemplateViewModel(
            final Application application,
            final DocumentRepository documentRepository,
            final TabBarRepository tabBarRepository,
            final RestClient sdkClient,

            final OfflineModeManager sessionState,
            final ChartReportRepository chartReportRepository,

            final FavoritesRepository favoritesRepository,
            final DeepLinkHandler deepLinkHandler,

            final Provider<AppseeAnalyticsTracker> analyticsTracker,
            final Provider<ServerPropertiesPreferences> propertiesPreferences,
            final ReportBodyBuilder reportBodyBuilder,
            final Provider<EmptyStateCache> emptyStateCache,

            final ClientRefreshManager clientRefreshManager,
            final Logger logger,
            final OfflineTransitionFeatureConditionHelper offlineModeConditionHelper,
            final NetworkConnectivityMonitor networkConnectivityMonitor,
            final EventActionRepository eventActionRepository,
            final PendingWbaRegistry pendingWbaRegistry) {
        super(
                application,
                documentRepository,
                tabBarRepository,
                sdkClient,
                sessionState,
                deepLinkHandler,
                analyticsTracker,
                chartReportRepository,
                favoritesRepository,
                propertiesPreferences,
                reportBodyBuilder,
                emptyStateCache,
                clientRefreshManager,
                logger,
                offlineModeConditionHelper,
                networkConnectivityMonitor,
                eventActionRepository,
                pendingWbaRegistry);
        // Every template emission is cast to CalendarTemplateModel, so this source expects
        // calendar models; a null emission passes the cast and applyModel clears the groups.
        uiState.addSource(templateLiveData, model -> applyModel((CalendarTemplateModel) model));
    }

    /**
     * Marks the date of each non-null, non-empty group in the model that still has an item after
     * the event-type filter, so selecting a type drops days whose events are all filtered out. It
     * reads the model's groups directly, not the cloned groups list.
     */
    private void updateMarkedDates() {
        final List<LocalDate> list = new ArrayList<>();
        final SGVTemplateModel model = getCalendarModel();
        if (model != null) {
            for (final CalendarGroup group : (List<CalendarGroup>) model.getGroups()) {
                if (group != null && !group.isEmpty() && !filterItems(group.getItems()).isEmpty()) {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(group.getDate());
                    list.add(DateTimeUtils.toLocalDate(group.getDate()));
                }
            }
        }
        // setValue must run on the main thread; refreshItems calls this on the same path.
        markedDates.setValue(list);
    }

    @Nullable
    private CalendarTemplateModel getCalendarModel() {
        // Returns null for any non-calendar template and before a model is loaded, so every caller
        // null-checks the result.
        final TemplateModel model = getTemplateModel();

        if (model != null && model.getType() == TemplateType.CALENDAR) {
            return (CalendarTemplateModel) model;
        }

        return null;
    }

    @NonNull
    public OfflineModeManager getStateStore() {
        // Exposes the offline mode manager held by the base class.
        return offlineModeManager;
    }

    /** Turns automatic loading on or off; the fragment loads from refreshData once the search params are set. */
    public void setShouldAutoLoad(final boolean autoLoad) {
        setAutoLoad(autoLoad);
    }

    @NonNull
    public LiveData<UiState> getUiState() {
        return uiState;
    }

    /**
     * Passes the parameters to the base class with a null fifth argument and the flag true, then
     * loads. A non-empty reportBrief calls fetchDocument(true); a null or empty one calls
     * refreshDocument.
     */
    public void searchWithParams(@NonNull final String documentUid,
            final List<ParamValue<?>> paramValues,
            final ParameterData origData,
            final String recordId,
            final String reportBrief) {
        super.loadDocumentWithFavorite(documentUid, paramValues, origData, recordId, null, true, reportBrief);
        if (!TextUtils.isEmpty(reportBrief)) {
            fetchDocument(true);
        } else {
            refreshDocument();
        }
    }

    /**
     * Rebuilds the state from a new model. The selected group is found and published before
     * setItems and restoreFilters run, so the first state for the model uses the filter selection
     * that was in place before restoreFilters.
     */
    private void applyModel(@Nullable final CalendarTemplateModel model) {
        groups.clear();

        // A null model or one with no items leaves groups empty, so every state published for this
        // model is empty until another one arrives.
        if (model == null || model.getItems() == null || model.getItems().isEmpty()) {
            // Ignore
        } else {
            for (final CalendarGroup group : model.getGroups()) {
                if (group != null && !group.isEmpty()) {
                    groups.add(group.clone());
                }
            }
        }

        updateSelectedGroup();

        // The items of all kept groups, across every day, are flattened into one list and handed
        // to the base class through setItems.
        final List<ListTemplateItem> items = new ArrayList<>();
        for (final CalendarGroup group : groups) {
            items.addAll(group.getItems());
        }

        setItems(items);

        restoreFilters();
    }

    @Override
    protected void createCellFilters() {
        // The old selection is copied into a new list before clear(), so it can be reapplied to
        // the rebuilt value list afterwards.
        final ArrayList<Pair> oldSelectedValues = new ArrayList<>(eventTypeFilter.getSelectedValues());

        eventTypeFilter.clear();

        for (final ListTemplateItem i : items) {
            // Duplicate event types are assumed to collapse inside CellFilter; null types are
            // passed as the empty string, matching filterItems.
            eventTypeFilter.addValue(Collections.singletonList(new Pair(i.getEventType() == null ? "" : i.getEventType(), "")));
        }

        eventTypeFilter.setSelection(oldSelectedValues);
    }

    /**
     * Compares year, month and day, which matches LocalDate equality. A same-day call returns
     * early and publishes nothing, and a null date throws on date.getYear().
     */
    void setSelectedDate(final LocalDate date) {
        if (selectedDate != null
                && selectedDate.getYear() == date.getYear()
                && selectedDate.getMonth() == date.getMonth()
                && selectedDate.getDayOfMonth() == date.getDayOfMonth()) {
            // Ignore
            return;
        }

        selectedDate = date;
        updateSelectedGroup();
    }

    @Override
    protected List<ListTemplateItem> filterItems(final List<ListTemplateItem> unfiltered) {
        if (eventTypeFilter.getSelectedValues().isEmpty()) {
            // No filtering set up!
            return unfiltered;
        }

        final List<ListTemplateItem> filtered = new ArrayList<>();
        for (final ListTemplateItem item : unfiltered) {
            String value = item.getEventType();
            if (value == null) {
                value = "";
            }

            final Pair valuePair = new Pair(value, "");
            if (eventTypeFilter.getSelectedValues().contains(valuePair)) {
                // It was selected.
                filtered.add(item);
            }
        }

        return filtered;
    }

    /**
     * Scans the groups in order and picks the first one whose isCorrectDate accepts the selected
     * day. It then always publishes a new state, even when the chosen group has not changed.
     */
    private void updateSelectedGroup() {
        selectedGroup = null;
        for (final CalendarGroup group : groups) {
            if (group.isCorrectDate(toCalendar(selectedDate))) {
                selectedGroup = group;
                break;
            }
        }

        refreshItems();
    }

    /**
     * Builds the day in the default time zone. Calendar months are 0-based, so March (monthValue
     * 3) is set as 2. set(y, m, d) leaves the current time of day and milliseconds in place.
     */
    private Calendar toCalendar(final LocalDate date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        return calendar;
    }

    @Override
    protected List<ListTemplateItem> refreshItems() {
        final UiState state;

        if (selectedGroup != null) {
            final List<ItemView> itemViews = new ArrayList<>();
            final SGVTemplateModel model = getCalendarModel();
            if (model != null) {
                itemViews.addAll(model.getItemViews());
            }

            state = new UiState(selectedDate,
                    filterItems(selectedGroup.getItems()),
                    itemViews);
        } else {
            state = new UiState(selectedDate, new ArrayList<>(), new ArrayList<>());
        }

        // uiState, the empty flag and markedDates are updated in this order with setValue, so this
        // must run on the main thread.
        uiState.setValue(state);
        getEmptyFlag().setValue(state.isEmpty());
        updateMarkedDates();
        return null;
    }

    @Override
    public Unit onRefreshRequested(final ScreenRefreshEvent event) {
        refreshDocument();
        return super.onRefreshRequested(event);
    }

    void registerCalendarListener() {
        if (navigator != null) {
            // Builds a calendar-load metadata bundle from the document name and id; nothing is
            // reported until the reporter has been injected.
            final TraceMetadataBundle bundle = EventFactory.INSTANCE.loadCalendarEvent(
                    getDocumentName(),
                    documentId);
            navigator.reportTraceMetadataBundle(bundle);
        }
    }

    void registerActions() {
        // A local copy, so the null check and all three calls use the same reference.
        final PerformanceTraceReporter navigator = this.navigator;
        if (navigator != null) {
            // Three traces are reported in a fixed order: calendar load first, then the two
            // screen-load traces.
            navigator.reportPerformanceTrace(PerformanceTrace2.LoadCalendarTrace.INSTANCE);
            navigator.reportPerformanceTrace(PerformanceTrace2.TelemScreenLoadTrace.INSTANCE);
            navigator.reportPerformanceTrace(ScreenLoadTrace.CalendarScreenLoadTrace.INSTANCE);
        }
    }

}
