/*
 * Backs a paged, searchable list for a filter parameter, keeping selections in a map keyed by item
 * id and mirroring them into an optional CellFilter. configure() sets the request inputs and
 * starting selection, reload() fetches pages from the repository, and each page is marked against
 * the map, appended to displayedItems and posted through itemsLiveData. Adapter callbacks arrive
 * in onItemChecked and onSelectionChanged, which edit the map and rows, keep a NONE-type item
 * apart from ordinary choices, rebuild the cell filter and update the hasSelection and
 * clearedState flags.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;

import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

public class ParamSingleSelectViewModel extends ViewModel implements Observable, ParamListAdapter.OnSelectionListener {
    private final FormRepository repository;
    private final RowSelectionCounter tracker;
    private final MutableLiveData<CellFilter> cellFilterData = new MutableLiveData<>();
    private String reportId;
    private List<ParamValue<?>> dependencyValues;
    private final boolean enabled = true;
    /**
     * Keyed by item id, so selecting another object with the same id replaces the earlier entry.
     */
    private final Map<String, ParamListItem> selectedItemsById = new HashMap<>();
    //The list that is under display to the user at any given time
    private final List<SelectedParamListItem> displayedItems = new ArrayList<>();
    private final MutableLiveData<List<SelectedParamListItem>> itemsLiveData = new MutableLiveData<>();
    private final SingleEventLiveData2<Throwable> errorEvent = new SingleEventLiveData2<>();
    private String tableName;
    private String fieldName;
    private ListParamValue listValue;
    private String filterValue;
    private String searchText;
    private ParamFieldModel fieldModel;
    private Disposable request;
    private CellFilter cellFilter;

    /**
     * -1 marks an unknown server total; loadedCount is the offset for the next request.
     */
    private int totalCount = -1;
    private int loadedCount = 0;
    private String message;
    private boolean showMessage;
    private final PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    private final SingleEventLiveData2<ParamListItem> itemSelectedEvent = new SingleEventLiveData2<>();
    /**
     * The NONE row last seen, kept so a later ordinary check can uncheck it.
     */
    private ParamListItem noneItem = null;
    private final BooleanLiveData hasSelection = new BooleanLiveData();
    private final BooleanLiveData clearedState = new BooleanLiveData();
    private final BooleanLiveData loading = new BooleanLiveData();

    @Inject
    public ParamSingleSelectViewModel(FormRepository repository, RowSelectionCounter tracker) {
        this.repository = repository;
        this.tracker = tracker;
    }

    private void indexItemsById(ListParamValue listValue) {
        // listValue itself must be non-null here; only a null item list inside it is tolerated.
        if (listValue.getValue() == null) {
            return;
        }
        for (ParamListItem item : listValue.getValue()) {
            selectedItemsById.put(item.getId(), item);
        }
    }


    private void loadPage() {
        // Example: total 50 with 50 loaded stops here; a total of -1 always requests.
        if (totalCount > -1 && loadedCount >= totalCount) {
            return;
        }

        if (loadedCount == 0) {
            loading.postValue(true);
        }
        String startId = findFirstItemId();

        // Uses the filter form of the repository call; startId is the first item id of the current
        // value, or null when there is none.
        this.request = repository.loadFilterParamList(reportId, tableName, dependencyValues, filterValue, fieldName, searchText, loadedCount, startId)
                .subscribe(this::onPageLoaded, (ce) -> {
                    // On failure the error is posted once, loading stops and the message is
                    // cleared; counters stay put, so reload() retries the same offset.
                    errorEvent.postValue(ce);
                    loading.postValue(false);
                    setMessage(null);
                });
    }

    private void onPageLoaded(ParamList paramList) {
        loading.postValue(false);
        if (paramList != null) {
            tracker.addRows(paramList.getInaccessibleCount());

            List<SelectedParamListItem> pageItems = new ArrayList<>();
            // Nested scan by id over the selected map values for each page item.
            for (ParamListItem item : paramList.getItems()) {
                boolean selected = false;
                for (ParamListItem anItem : selectedItemsById.values()) {
                    if (item.getId().equals(anItem.getId())) {
                        selected = true;
                        break;
                    }
                }
                pageItems.add(new SelectedParamListItem(item, selected));
            }

            // Only this page is sorted; earlier pages keep their place, so order holds page by
            // page.
            sortByOrdinal(pageItems);

            if (loadedCount == 0) { //If this is page 0, clear the existing items if you have them
                displayedItems.clear();
            }
            displayedItems.addAll(pageItems); //Add these new items to the total displayed items (whether loaded page 0 or more)
            publishItems(displayedItems);
            totalCount = paramList.getTotalCount();
            // Replaced by the server's countSent, and only after the page-0 check above has read
            // the old offset.
            loadedCount = paramList.getCountSent();
            setMessage(paramList.getMessage());
        } else {
            setMessage(null);
            // A null page clears the message and resets the total to unknown, leaving displayed
            // rows as they were.
            totalCount = -1;
        }
    }

    private void updateSelection(ParamListItem item, boolean selected) {
        if (selected) {
            selectedItemsById.put(item.getId(), item);
        } else {
            selectedItemsById.remove(item.getId());
        }

        //Update the displayed items to show check marks correctly
        for (int i = 0; i < displayedItems.size(); i++) {
            SelectedParamListItem displayItem = displayedItems.get(i);
            //If we see the none item was selected, we need to uncheck it before publish
            if (TextUtils.isEmpty(displayItem.getId()) && displayItem.isSelected()) {
                noneItem = displayItem;
            }
            if (displayItem.getId().equals(item.getId())) {
                displayedItems.set(i, new SelectedParamListItem(item, selected));
            }
        }

        // hasSelection becomes true when anything is still selected or this call checked an item.
        updateHasSelection(selected);

        updateCellFilter(); //If a cell filter is set, update its values
    }

    /**
     * A given list is posted as is. With null it falls back to the current value's items, then to
     * the field model's built-in list, both sorted and unchecked, and otherwise posts null;
     * displayedItems is not replaced.
     */
    private void publishItems(List<SelectedParamListItem> items) {
        if (items != null) {
            itemsLiveData.postValue(items);
        } else if (this.listValue != null && listValue.getValue() != null && !listValue.getValue().isEmpty()) {
            items = toSelectedItems(this.listValue.getValue());
            itemsLiveData.postValue(items);
        } else if (fieldModel != null && fieldModel.hasList()) {
            items = toSelectedItems(fieldModel.getParamList().getItems());
            itemsLiveData.postValue(items);
        } else {
            itemsLiveData.postValue(null);
        }
    }

    private void sortByOrdinal(List<? extends ParamListItem> list) {
        Collections.sort(list, (o1, o2) -> Integer.compare(o1.getOrdinal(), o2.getOrdinal()));
    }

    private void updateCellFilter() {
        // The filter is cleared and rebuilt from the whole map, not patched. postCellFilter runs
        // even when no filter is set, posting null.
        if (cellFilter != null) {
            cellFilter.clear();
            for (Map.Entry<String, ParamListItem> entry : selectedItemsById.entrySet()) {
                // Plain stored selections are wrapped as a SelectedParamListItem, and a null
                // title is sent as an empty string.
                ParamListItem value = entry.getValue();
                SelectedParamListItem selected = value instanceof SelectedParamListItem ? (SelectedParamListItem) value : new SelectedParamListItem(value, true);
                cellFilter.selectReferenceValue(new Pair(selected.getTitle() == null ? "" : selected.getTitle(), selected.getStoredParamId()));
            }
        }
        postCellFilter();
    }

    private void postCellFilter() {
        cellFilterData.postValue(cellFilter);
    }

    private void updateHasSelection(boolean isChecked) {
        // setValue delivers at once and must run on the main thread, unlike the postValue calls
        // elsewhere.
        hasSelection.setValue(!selectedItemsById.isEmpty() || isChecked);
    }

    private List<SelectedParamListItem> toSelectedItems(List<ParamListItem> items) {
        // A null source gives an empty list, not null.
        if (items == null) {
            return new ArrayList<>();
        }

        List<SelectedParamListItem> selectedItems = new ArrayList<>();
        for (ParamListItem item : items) {
            selectedItems.add(new SelectedParamListItem(item, false));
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

    List<ParamListItem> copySelectedItems() {
        // A new list in HashMap iteration order, which is undefined.
        return new ArrayList<>(selectedItemsById.values());
    }

    /**
     * Replaces inputs and clears rows and selection. The fallback list is published before the
     * value is indexed, so every row in it starts unchecked. listValue must be non-null for
     * indexItemsById, and hasSelection is forced true whatever the value holds.
     */
    public void configure(String reportId, String tableName, String fieldName, ListParamValue listValue, List<ParamValue<?>> dependencyValues, String filterValue, String searchText, ParamFieldModel fieldModel) {
        this.reportId = reportId;
        this.tableName = tableName;
        setFieldName(fieldName);
        this.listValue = listValue;
        this.dependencyValues = dependencyValues;
        this.filterValue = filterValue;
        this.searchText = searchText;
        this.fieldModel = fieldModel;

        displayedItems.clear();
        selectedItemsById.clear();
        publishItems(null);

        indexItemsById(listValue);
        updateHasSelection(true);
    }

    public void addSelectedItems(Map<String, ParamListItem> selectedItems) {
        // Merges by id without touching displayed rows, the cell filter or hasSelection.
        selectedItemsById.putAll(selectedItems);
    }

    boolean isValueEmpty() {
        // A null listValue counts as not empty.
        return this.listValue != null && this.listValue.isEmpty();
    }

    boolean isSearchChanged(String incoming) {
        return !TextUtils.equals(searchText, incoming);
    }

    void reload() {
        loadPage();
    }

    void setSearchText(String searchText) {
        // Restarts paging at offset 0 and disposes the in-flight request so its page is not
        // appended; selections carry over.
        this.searchText = searchText;

        displayedItems.clear();
        totalCount = -1;
        loadedCount = 0;

        if (request != null) {
            request.dispose();
        }

        reload();
    }

    public void setCellFilter(CellFilter cellFilter) {
        // Posts the filter at once and forces hasSelection true; it is rebuilt from the map only
        // on the next selection change.
        this.cellFilter = cellFilter;
        postCellFilter();
        updateHasSelection(true);
    }

    public void setIdentifiers(String tableName, String reportId) {
        // Only the table and report change; paging state and rows are left alone.
        this.tableName = tableName;
        this.reportId = reportId;
    }

    public void setMessage(String message) {
        // Sends two change notifications, one through setShowMessage and one here; a null or empty
        // message hides it.
        this.message = message;
        setShowMessage(!TextUtils.isEmpty(message));
        propertyChangeRegistry.notifyChange(this, 157);
    }

    public void setShowMessage(boolean value) {
        this.showMessage = value;
        propertyChangeRegistry.notifyChange(this, 158);
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void selectItem(SelectedParamListItem selected) {
        // Only flips the row's flag; the map, cell filter and published list stay unchanged.
        selected.setSelected(true);
    }

    //Clears all selections
    public void clearSelection() {
        // Neither publishes rows nor posts the cell filter; callers do that afterwards.
        if (cellFilter != null) {
            cellFilter.clear();
        }

        selectedItemsById.clear();

        for (int i = 0; i < displayedItems.size(); i++) {
            SelectedParamListItem item = displayedItems.get(i);
            if (item.isSelected()) {
                displayedItems.set(i, new SelectedParamListItem(item, false));
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.add(propertyChangedCallback);
    }

    @Override
    public void onItemChecked(ParamListItem item, boolean isChecked) {
        // Example: with NONE checked, checking item A adds A, then noneItem is unchecked and
        // removed from the map. Checking NONE adds it, clearSelection wipes everything including
        // it, and it is applied again alone.
        updateSelection(item, isChecked);

        if (item.getType() == ParamListItem.Type.NONE) {
            clearSelection();
            updateSelection(item, isChecked);
            noneItem = item;
        } else if (noneItem != null) {
            updateSelection(noneItem, false);
        }

        publishItems(displayedItems);

        updateHasSelection(isChecked);

        // clearedState goes true once nothing is selected; this method never sets it back to
        // false.
        if (selectedItemsById.isEmpty()) {
            clearedState.postValue(true);
        }
    }

    @Override
    public void onSelectionChanged(final boolean justCleared, final boolean isChecked) {
        // A clear from the adapter empties the map, the cell filter and row checks, then
        // republishes the rows.
        if (justCleared) {
            clearSelection(); //Clear the model/displayed Items (cellFilter)
            publishItems(displayedItems); //Notify the adapter of the new lists
        }
        clearedState.setValue(justCleared);
        // Passing justCleared or isChecked forces hasSelection true even when the map is empty.
        updateHasSelection(justCleared || isChecked);
    }

    LiveData<CellFilter> getCellFilterData() {
        return cellFilterData;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.remove(propertyChangedCallback);
    }

    SingleEventLiveData2<Throwable> getErrorEvent() {
        return errorEvent;
    }

    public RowSelectionCounter getTracker() {
        return tracker;
    }

    BooleanLiveData getClearedState() {
        return clearedState;
    }

    BooleanLiveData getHasSelection() {
        return hasSelection;
    }

    public List<SelectedParamListItem> getDisplayedItems() {
        // The live mutable list, not a copy; changes made by callers affect what gets published
        // next.
        return displayedItems;
    }

    public LiveData<List<SelectedParamListItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    String getSearchText() {
        return searchText;
    }

    @Override
    protected void onCleared() {
        if (request != null) {
            // Disposes a pending page request so its callbacks do not run after clearing.
            request.dispose();
        }
        super.onCleared();
    }
}
