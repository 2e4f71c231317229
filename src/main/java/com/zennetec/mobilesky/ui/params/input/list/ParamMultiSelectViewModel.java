/*
 * Backs a paged, searchable pick list for a report parameter, in multi-select or single-select
 * mode as the field model says. configure() must run first: it stores the request inputs, rebuilds
 * the selection from the current value and publishes a starting list. reload() then fetches pages
 * from the repository, and each page is marked against the selection by id, appended to
 * displayedItems and posted through itemsLiveData. Adapter checks arrive in onItemChecked, which
 * edits the selection, rewrites the matching rows and signals selectionChanged; in single-select
 * mode it also fires singleSelectEvent.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;

import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

public class ParamMultiSelectViewModel extends ViewModel implements Observable, ParamListAdapter.OnSelectionListener {
    private final FormRepository repository;
    private String reportId;
    private List<ParamValue<?>> dependencyValues;
    private boolean multiSelect;
    private Set<ParamListItem> selectedItems = new HashSet<>();
    //The list that is under display to the user at any given time
    private List<SelectedParamListItem> displayedItems = new ArrayList<>();
    private final MutableLiveData<List<SelectedParamListItem>> itemsLiveData = new MutableLiveData<>();

    private final SingleEventLiveData2<Throwable> errorEvent = new SingleEventLiveData2<>();
    private String tableName;
    private String fieldName;
    private ListParamValue listValue;
    private String filterValue;
    private String searchText;
    private ParamFieldModel fieldModel;

    private Disposable request;
    /**
     * -1 means the server total is not known yet, so loadPage will request; loadedCount is the
     * offset sent with the next request.
     */
    private int totalCount = -1;
    private int loadedCount = 0;
    private String message;
    private boolean hasMessage;

    private final PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    private final SingleEventLiveData2<ParamListItem> singleSelectEvent = new SingleEventLiveData2<>();
    //Used to notify the view if the state of the selection has changed
    private final BooleanLiveData selectionChanged = new BooleanLiveData();
    private final BooleanLiveData loading = new BooleanLiveData();
    private final RowSelectionCounter tracker;

    @Inject
    public ParamMultiSelectViewModel(FormRepository repository, RowSelectionCounter tracker) {
        this.repository = repository;
        this.tracker = tracker;
    }

    private void indexSelectedItems(ListParamValue listValue) {
        if (listValue != null && listValue.getValue() != null) {
            //Values are read differently for multi select and single select
            if (multiSelect) {
                // In multi-select the value is read as comma-separated entries, otherwise its item
                // list is taken as is. A null value leaves the set as configure() cleared it.
                selectedItems = new HashSet<>(listValue.getCommaSeparatedParamValues());
            } else {
                selectedItems = new HashSet<>(listValue.getValue());
            }
        }
    }

    private void loadPage() {
        // Example: with totalCount 120 and loadedCount 120 no request is made; with totalCount -1
        // a request always goes out.
        if (totalCount > -1 && loadedCount >= totalCount) {
            return;
        }

        // The loading flag is raised only for the first page, not for follow-up pages.
        if (loadedCount == 0) {
            loading.postValue(true);
        }
        String startId = findFirstItemId();
        this.request = repository.loadParamList(reportId, tableName, dependencyValues, filterValue, fieldName, searchText, loadedCount, startId)
                .subscribe(this::onPageLoaded, (ce) -> {
                    errorEvent.postValue(ce);
                    loading.postValue(false);
                    setMessage(null);
                });
    }

    private void onPageLoaded(ParamList paramList) {
        loading.postValue(false);
        if (paramList != null) {
            tracker.addRows(paramList.getInaccessibleCount());

            //Mark the items that are already selected
            List<SelectedParamListItem> pageItems = new ArrayList<>();
            // Selection is matched by id with a nested scan, costing page size times selection
            // size comparisons.
            for (ParamListItem item : paramList.getItems()) {
                boolean selected = false;
                for (ParamListItem anItem : selectedItems) {
                    if (item.getId().equals(anItem.getId())) {
                        selected = true;
                        break;
                    }
                }
                pageItems.add(new SelectedParamListItem(item, selected));
            }

            // Only this page is sorted by ordinal; earlier pages are not re-sorted, so the whole
            // list is ordered page by page.
            sortByOrdinal(pageItems);

            if (loadedCount == 0) { //If this is page 0, clear the existing items if you have them
                displayedItems.clear();
            }
            displayedItems.addAll(pageItems); //Add these new items to the total displayed items (whether loaded page 0 or more)
            publishItems(displayedItems);

            //The server tells us how to continue paginating
            totalCount = paramList.getTotalCount();
            // loadedCount takes the server's countSent rather than being incremented, and is
            // overwritten only after the page-0 check above has read the offset this page was
            // requested with.
            loadedCount = paramList.getCountSent();
            setMessage(paramList.getMessage());
        } else {
            // A null page clears the message and marks the total unknown, leaving displayedItems
            // and loadedCount as they were.
            setMessage(null);
            totalCount = -1;
        }
    }

    private void updateSelection(ParamListItem item, boolean selected) {
        if (selected) {
            selectedItems.add(item);
        } else {
            // The stored instance is found by id, so unchecking works even when the adapter passes
            // a different object with the same id.
            ParamListItem selectedItem = findItemById(item.getId());
            if (selectedItem != null) {
                selectedItems.remove(selectedItem);
            }
        }

        //Update the displayed items to show check marks correctly
        for (int i = 0; i < displayedItems.size(); i++) {
            SelectedParamListItem displayItem = displayedItems.get(i);
            if (displayItem.getId().equals(item.getId())) {
                // The row is rebuilt from the incoming item instead of being mutated in place.
                displayedItems.set(i, new SelectedParamListItem(item, selected));
            }
        }

        notifySelectionChanged();
    }

    /**
     * A given list is posted as the same object, not a copy. With null it falls back to the
     * current value's items, checked only when the selection is non-empty and then adopted as
     * displayedItems; failing that, the field model's built-in list, all unchecked; otherwise it
     * posts null.
     */
    private void publishItems(List<SelectedParamListItem> items) {
        if (items != null) {
            itemsLiveData.postValue(items);
        } else if (listValue != null && listValue.getValue() != null && !listValue.getValue().isEmpty()) {
            items = toSelectedItems(listValue.getValue(), !selectedItems.isEmpty());
            itemsLiveData.postValue(items);
            if (!selectedItems.isEmpty()) {
                //Keep the initially selected items as the displayed items
                displayedItems = items;
            }
        } else if (fieldModel != null && fieldModel.hasList()) {
            items = toSelectedItems(fieldModel.getParamList().getItems(), false);
            itemsLiveData.postValue(items);
        } else {
            itemsLiveData.postValue(null);
        }
    }

    private void sortByOrdinal(List<? extends ParamListItem> list) {
        // Sorts in place by ascending ordinal; Collections.sort is stable, so equal ordinals keep
        // their incoming order.
        Collections.sort(list, (o1, o2) -> Integer.compare(o1.getOrdinal(), o2.getOrdinal()));
    }

    /**
     * Empties the selection and unchecks rows without posting the list; callers publish
     * afterwards.
     */
    private void clearSelection() {
        selectedItems.clear();
        for (int i = 0; i < displayedItems.size(); i++) {
            SelectedParamListItem item = displayedItems.get(i);
            if (item.isSelected()) {
                displayedItems.set(i, new SelectedParamListItem(item, false));
            }
        }
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        selectionChanged.postValue(true);
    }

    private List<SelectedParamListItem> toSelectedItems(List<ParamListItem> items, boolean selected) {
        // A null source gives an empty list, not null.
        if (items == null) {
            return new ArrayList<>();
        }

        List<SelectedParamListItem> selectedItems = new ArrayList<>();
        for (ParamListItem item : items) {
            selectedItems.add(new SelectedParamListItem(item, selected));
        }
        sortByOrdinal(selectedItems);

        return selectedItems;
    }

    private String findFirstItemId() {
        if (listValue != null) {
            List<ParamListItem> paramListItems = listValue.getValue();
            if (paramListItems != null && !paramListItems.isEmpty()) {
                ParamListItem firstListItem = paramListItems.get(0);
                return firstListItem == null ? null : firstListItem.getId();
            }
        }

        return null;
    }

    private ParamListItem findItemById(String id) {
        for (ParamListItem item : selectedItems) {
            if (item.getId().equals(id)) {
                return item;
            }
        }

        return null;
    }

    List<ParamListItem> copySelectedItems() {
        // A new list, ordered by HashSet iteration, which has no defined sequence.
        return new ArrayList<>(selectedItems);
    }

    LiveData<ParamListItem> getSingleSelectEvent() {
        return singleSelectEvent;
    }

    /**
     * Replaces every input and drops earlier rows and selection. fieldModel must be non-null
     * because the mode is read from it; the mode is set before indexSelectedItems, which branches
     * on it, and the selection is rebuilt before publishItems(null), which tests whether it is
     * empty.
     */
    public void configure(String reportId, String tableName, String fieldName, ListParamValue listValue, List<ParamValue<?>> dependencyValues, String filterValue, String searchText, ParamFieldModel fieldModel) {
        this.reportId = reportId;
        this.tableName = tableName;
        this.fieldName = fieldName;
        this.listValue = listValue;
        this.dependencyValues = dependencyValues;
        this.filterValue = filterValue;
        this.searchText = searchText;
        this.fieldModel = fieldModel;
        this.multiSelect = fieldModel.isListMultiselect();

        displayedItems.clear();
        selectedItems.clear();
        indexSelectedItems(listValue);

        publishItems(null);

        //Initial state
        selectionChanged.postValue(false);
    }

    boolean isSearchChanged(String incoming) {
        // TextUtils.equals counts two nulls as equal, so null to null is no change.
        return !TextUtils.equals(searchText, incoming);
    }

    @Bindable
    public boolean getHasMessage() {
        return hasMessage;
    }

    void reload() {
        loadPage();
    }

    /**
     * Restarts paging at offset 0 and disposes any in-flight request so its page cannot be
     * appended after the reset; the selection carries over to the new search.
     */
    void setSearchText(String searchText) {
        this.searchText = searchText;

        displayedItems.clear();

        totalCount = -1;
        loadedCount = 0;

        if (request != null) {
            request.dispose();
        }

        reload();
    }

    /**
     * Sends two change notifications, one through setHasMessage and one here; a null or empty
     * message makes hasMessage false.
     */
    public void setMessage(String message) {
        this.message = message;
        setHasMessage(!TextUtils.isEmpty(message));
        propertyChangeRegistry.notifyChange(this, 157);
    }

    public void setHasMessage(boolean value) {
        this.hasMessage = value;
        propertyChangeRegistry.notifyChange(this, 158);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.add(propertyChangedCallback);
    }

    @Override
    public void onItemChecked(ParamListItem item, boolean isChecked) {
        // A new check in single-select mode clears every other selection first, so at most one
        // item stays selected.
        if (!multiSelect && isChecked) { //If single select, then a new selection must clear the old
            clearSelection();
        }
        updateSelection(item, isChecked);
        if (!multiSelect && isChecked) {
            // Posted after the selection changes, so copySelectedItems already holds the new item
            // when the event arrives.
            singleSelectEvent.postValue(item);
        }
        publishItems(displayedItems);
        notifySelectionChanged();
    }

    @Override
    public void onSelectionChanged(boolean justCleared, boolean isChecked) {
        //Nothing to do for this view model
    }

    boolean isMultiSelect() {
        return multiSelect;
    }

    SingleEventLiveData2<Throwable> getErrorEvent() {
        return errorEvent;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.remove(propertyChangedCallback);
    }

    public RowSelectionCounter getTracker() {
        return tracker;
    }

    public BooleanLiveData getLoading() {
        return loading;
    }

    BooleanLiveData getSelectionChanged() {
        return selectionChanged;
    }

    public LiveData<List<SelectedParamListItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    String getSearchText() {
        return searchText;
    }

    @Override
    protected void onCleared() {
        // Disposes a pending page request so its callbacks do not run after the view model is
        // cleared.
        if (request != null) {
            request.dispose();
        }
        super.onCleared();
    }
}
