/*
 * Holds the selectable items of one list parameter, their selection state and the visible,
 * filtered subset for data binding. bind stores the field and the current value, then either uses
 * the list already on the field when offline or loads it from the repository. Each received list
 * rebuilds the id-keyed map, keeps earlier selections by id, applies the stored value once, and
 * republishes a filtered, ordinal-sorted copy. Selection changes from the adapter go through
 * onItemChecked, which clears other items in single-select mode and posts LiveData signals for the
 * screen; message and messageVisible are pushed to bindings through the property change registry.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

public class ParamListViewModel extends ViewModel implements Observable, ParamListAdapter.OnSelectionListener {

    private String searchKey;
    private String filterText;
    private String message;
    public boolean multiSelect;
    public boolean mandatory;
    private boolean hasSelection;
    private boolean messageVisible;
    public final ObservableBoolean clearButtonVisible = new ObservableBoolean();
    public final ObservableBoolean loading = new ObservableBoolean();

    /**
     * Ensures the saved value's items are selected only on the first rebuild, so later reloads do
     * not reselect items the user cleared.
     */
    private boolean defaultsApplied;
    private String contextKey;
    private ParamFieldModel paramField;
    private Disposable loadDisposable;
    private ListParamValue paramValue;
    private List<ParamValue<?>> contextValues;

    /**
     * Reused buffer for applyFilter; only copies of it are ever posted.
     */
    private final List<SelectedParamListItem> visibleItems = new ArrayList<>();

    /**
     * Keyed by item id; a later item with the same id replaces an earlier one when the map is
     * rebuilt.
     */
    private Map<String,SelectedParamListItem> itemsById = new HashMap<>();

    private final FormRepository repository;

    private final OfflineModeManager session;

    private final MediatorLiveData<List<SelectedParamListItem>> visibleItemsLiveData = new MediatorLiveData<>();

    private final SingleEventLiveData<ParamListItem> itemToggled = new SingleEventLiveData<>();

    private final SingleEventLiveData<Throwable> errorEvents = new SingleEventLiveData<>();

    private final BooleanLiveData selectionSignal = new BooleanLiveData();

    private final BooleanLiveData refreshSignal = new BooleanLiveData();

    // Translate notifyChange() calls to databinding.
    private final PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();

    private final RowSelectionCounter helper;

    @Inject
    public ParamListViewModel(FormRepository repository,
                              RowSelectionCounter helper,
                              OfflineModeManager session) {
        this.repository = repository;
        this.helper = helper;
        this.session = session;
    }

    private void applyParamList(ParamList paramList) {
        // The inaccessible count is added to the counter on every received list, including the
        // cached list used offline.
        helper.addRows(paramList.getInaccessibleCount());
        paramField.setList(paramList.getItems());
        paramField.setMessage(paramList.getMessage());
        // The list is read back from the field instead of the argument, so the rebuild uses
        // whatever the field holds after setList.
        if (paramField.getParamList() != null) {
            rebuildItems(paramField.getParamList().getItems());
        }
    }

    private void setItemSelected(String value, boolean selected) {
        SelectedParamListItem item = itemsById.get(value);
        if (item != null) {
            item.setSelected(selected);
        }
        // Select the item and broadcast the selection event.
        if (selected) {
            setHasSelection(true);
            notifySelectionChanged();
            return;
        }
        // Best-effort check for no selected items.
        for (SelectedParamListItem i : itemsById.values()) {
            if (i.isSelected()) {
                setHasSelection(true);
                notifySelectionChanged();
                return;
            }
        }
        // Clearing leaves the refresh signal alone here; callers such as onItemChecked and
        // deselectAll post it themselves.
        setHasSelection(false);
    }

    private void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
        selectionSignal.postValue(hasSelection);
    }

    private void rebuildItems(List<ParamListItem> items) {
        Map<String,SelectedParamListItem> newItems = new HashMap<>();
        for (ParamListItem item : items) {
            final SelectedParamListItem oldItem = itemsById.get(item.getId());
            final boolean isSelected = oldItem != null && oldItem.isSelected();
            // Example: if id A was selected before a reload, the new A starts selected; an id not
            // seen before starts unselected.
            newItems.put(item.getId(), new SelectedParamListItem(item, isSelected));
        }
        itemsById = newItems;
        // Each id in the saved value is selected through setItemSelected; ids not in the new list
        // change no item but still set hasSelection to true.
        if (!defaultsApplied && paramValue != null && paramValue.getValue() != null) {
            for (ParamListItem value : paramValue.getValue()) {
                setItemSelected(value.getId(), true);
            }
            defaultsApplied = true;
        }
        applyFilter();
    }

    private void refreshMessageVisibility() {
        // Example: with a message, 10 items and a filter leaving 4, the message is hidden; it
        // shows only when the filter hides nothing.
        setMessageVisible(!TextUtils.isEmpty(message) && visibleItems.size() == itemsById.size());
    }

    private void notifySelectionChanged() {
        refreshSignal.postValue(Boolean.TRUE);
    }

    private void fetchParamList() {
        // The disposable is kept so onCleared can cancel a load still running.
        loadDisposable = repository.loadParamList(paramField.getId(), searchKey, contextValues, contextKey, getDefaultValueId())
                .subscribe(this::applyParamList, err -> {
                    errorEvents.postValue(err);
                    // Clearing the message on failure also hides it, since setMessage updates
                    // messageVisible.
                    setMessage(null);
                });
    }

    /**
     * Rebuilds the visible items from the filter text, sorted by ordinal, and publishes them.
     */
    private void applyFilter() {
        this.visibleItems.clear();
        for (SelectedParamListItem i : itemsById.values()) {
            // Case-insensitive substring match on the title: filter "ab" keeps "Cab" and "ABC" but
            // drops "Bat".
            if (TextUtils.isEmpty(filterText) || i.getTitle().toLowerCase().contains(filterText.toLowerCase())) {
                this.visibleItems.add(i.copy());
            }
        }
        // Ascending by ordinal, so the display order does not depend on the map's iteration order.
        Collections.sort(visibleItems, (SelectedParamListItem lhs, SelectedParamListItem rhs) -> lhs.getOrdinal() - rhs.getOrdinal());
        refreshMessageVisibility();
        // A new list instance is posted every time, so the next filter does not change it.
        visibleItemsLiveData.postValue(new ArrayList<>(visibleItems));
    }

    private String getDefaultValueId() {
        return paramValue != null ? paramValue.getDefaultValueId() : null;
    }

    /**
     * Must be called before any selection or filter call, since those use paramField and
     * itemsById.
     */
    public void bind(ParamFieldModel paramField, ListParamValue paramValue, String searchKey, String contextKey, List<ParamValue<?>> contextValues) {
        this.paramField = paramField;
        this.multiSelect = paramField.isListMultiselect();
        this.mandatory = paramField.isMandatory();
        this.contextValues = contextValues;
        this.searchKey = searchKey;
        this.paramValue = paramValue;
        this.contextKey = contextKey;
        // Posting false resets the refresh signal for a newly bound field before any selection
        // event.
        refreshSignal.postValue(Boolean.FALSE);
        setMessage(paramField.getMessage());

        // Offline with no list on the field, no items are built and the view stays empty.
        if (session.isOffline()) {
            // Offline: use the list already held by the field.
            ParamList paramList = paramField.getParamList();
            if (paramList != null) {
                applyParamList(paramList);
            }
        }
        else {
            // load param list
            fetchParamList();
        }
    }

    /**
     * Checks the items selected right now, across all items, not only the visible ones.
     */
    public boolean hasValidSelection() {
        List<ParamListItem> items = getSelectedItems();
        // A multi-select list is valid when optional or when at least one item is selected.
        if (this.multiSelect) {
            return !mandatory || !items.isEmpty();
        }
        // Allow optional selects to be empty, required selects to not be empty, and ignore the empty
        // value.
        return !mandatory || (items.size() != 0 && !items.get(0).getId().isEmpty());
    }

    @Bindable
    public boolean isMessageVisible() {
        return messageVisible;
    }

    public boolean hasSelection() {
        return hasSelection;
    }

    public void setFilterText(String filterText) {
        if (!TextUtils.equals(filterText, this.filterText)) {
            // The clear button is shown for any non-empty filter; an unchanged filter does not
            // refilter.
            this.clearButtonVisible.set(!TextUtils.isEmpty(filterText));
            this.filterText = filterText;
            applyFilter();
        }
    }

    public void selectAll() {
        for (SelectedParamListItem item : itemsById.values()) {
            item.setSelected(true);
        }
        // hasSelection becomes true even when the map is empty.
        setHasSelection(true);
        notifySelectionChanged();
        applyFilter();
    }

    public void setMessage(String message) {
        this.message = message;
        setMessageVisible(!TextUtils.isEmpty(message));
        // Data binding property id of message.
        changeRegistry.notifyChange(this, 157);
    }

    public void setMessageVisible(boolean messageVisible) {
        this.messageVisible = messageVisible;
        // Data binding property id of messageVisible.
        changeRegistry.notifyChange(this, 158);
    }

    public void setLoading(boolean isLoading) {
        loading.set(isLoading);
    }

    public void deselectAll() {
        for (SelectedParamListItem item : itemsById.values()) {
            item.setSelected(false);
        }
        setHasSelection(false);
        notifySelectionChanged();
        applyFilter();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeRegistry.remove(callback);
    }

    @Override
    public void onSelectionChanged(boolean isSelected, boolean manual) {
    }

    @Override
    public void onItemChecked(ParamListItem item, boolean isChecked) {
        // In single-select mode the other items are cleared before this one is set, so at most one
        // stays selected; postValue delivers only the last value posted before dispatch, so
        // observers may see just the final state.
        if (!multiSelect && isChecked) {
            deselectAll();
        }
        setItemSelected(item.getId(), isChecked);
        if (!multiSelect && isChecked) {
            // Posts the map's SelectedParamListItem for this id, or null if the id is unknown.
            itemToggled.postValue(itemsById.get(item.getId()));
        }
        notifySelectionChanged();
        applyFilter();
    }

    @Override
    protected void onCleared() {
        // Disposing stops a late result from changing this model after it is cleared.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        super.onCleared();
    }

    SingleEventLiveData<Throwable> getErrorEvents() {
        return errorEvents;
    }

    public RowSelectionCounter getHelper() {
        return helper;
    }

    public BooleanLiveData getRefreshSignal() {
        return refreshSignal;
    }

    public MediatorLiveData<List<SelectedParamListItem>> getVisibleItemsLiveData() {
        return visibleItemsLiveData;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    /**
     * Builds a new list on each call; its order follows HashMap iteration, not the ordinal.
     */
    public List<ParamListItem> getSelectedItems() {
        List<ParamListItem> items = new ArrayList<>();
        for (SelectedParamListItem i : itemsById.values()) {
            if (i.isSelected()) {
                items.add(i);
            }
        }
        return items;
    }

    public LiveData<ParamListItem> getItemToggled() {
        return itemToggled;
    }
}
