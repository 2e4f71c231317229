/*
 * Keeps a cloned CellFilter and turns it into list state for the filter value screen. setFilter
 * and setSearchText recompute the shown items through refreshItems, which applies a
 * case-insensitive search over the value names and sets the empty and sort hint flags. As
 * FilterValueAdapter's listener, onFilterChanged edits the clone's selection according to the
 * header key, sort mode and backend flag, then republishes the items and the filter. setFilter
 * must be called before any selection method, because those use the filter without a null check.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.BooleanLiveData;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.List;

public class FilterValueViewModel extends ViewModel implements FilterValueAdapter.FilterValueListener {

    private final MutableLiveData<Boolean> allSelected = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Becomes TRUE once a sort value is checked; getAllSelectedLiveData exposes this field.
     */
    private final MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * Posted rather than set, so observers see it after listState, which is set on the calling
     * thread.
     */
    public final BooleanLiveData showEmpty;
    private final MutableLiveData<FilterValueState> listState = new MutableLiveData<>();
    private final MutableLiveData<CellFilter> filterLiveData = new MutableLiveData<>();
    /**
     * Starts true and stays true while the search text is empty; otherwise it follows whether
     * searchKey matches the search.
     */
    private final BooleanLiveData showSortHint = new BooleanLiveData(true);

    private boolean sortingMode;
    private CellFilter filter;

    private String searchText;
    private String searchKey;

    @javax.inject.Inject
    public FilterValueViewModel() {
        this.showEmpty = new BooleanLiveData();
    }

    /**
     * Searches the selected values, not all values, for the first pair whose second part is null
     * or empty.
     */
    @Nullable
    private Pair findEmptyPair() {
        for (Pair value : filter.getSelectedValues()) {
            if (TextUtils.isEmpty(value.getSecond())) {
                return value;
            }
        }
        return null;
    }

    private void publishFilter() {
        filterLiveData.setValue(filter);
    }

    private void updateAllSelected() {
        // A null filter counts as not all selected; otherwise it compares the sizes, for example 4
        // of 4 gives true.
        boolean selected = filter != null && (filter.getAllValues().size() == filter.getSelectedValues().size());
        allSelected.setValue(selected);
    }

    private void refreshItems() {
        List<Pair> itemsMatched = new ArrayList<>();
        List<Pair> selected = new ArrayList<>();
        if (filter != null) {
            String strippedText = searchText;
            // Empty or null search text shows every value, using the sorting values for an
            // ItemSorting filter.
            if (TextUtils.isEmpty(strippedText)) {
                showSortHint.setValue(true);
                if (filter instanceof ItemSorting) {
                    itemsMatched.addAll(filter.getSortingAllValues());
                } else {
                    itemsMatched.addAll(filter.getAllValues());
                }

                selected.addAll(filter.getSelectedValues());
            } else {
                // The hint stays visible when the search matches searchKey, for example query "da"
                // against key "Date".
                showSortHint.setValue(matchesQuery(searchKey, strippedText));

                if (filter instanceof ItemSorting) {
                    for (Pair value : filter.getSortingAllValues()) {
                        if (matchesQuery(value.getFirst(), strippedText)) {
                            itemsMatched.add(value);
                        }
                    }
                } else {
                    for (Pair value : filter.getAllValues()) {
                        if (matchesQuery(value.getFirst(), strippedText)) {
                            itemsMatched.add(value);
                        }
                    }
                }

                // The selection is passed on in full, even for values that the search hides.
                selected.addAll(filter.getSelectedValues());
            }
        }

        boolean shouldShowHint = Boolean.TRUE.equals(showSortHint.getValue());
        // Shows the empty state only when nothing matched and the sort hint is hidden.
        showEmpty.postValue(itemsMatched.isEmpty() && !shouldShowHint);

        listState.setValue(new FilterValueState(itemsMatched, selected));
    }

    private boolean matchesQuery(String text, String query) {
        // Matches a case-insensitive substring: "ab" matches "Cable". Values with a null name
        // never match.
        return text != null && text.toLowerCase().contains(query.toLowerCase());
    }

    private void applySortSelection(boolean isChecked, Pair valuePair) {
        // Unchecking a sort value changes nothing; checking one replaces the whole selection, so
        // only one sort value is selected.
        if (isChecked) {
            filter.clearSelection();
            filter.selectSortingValue(valuePair);
            selectionChanged.setValue(Boolean.TRUE);
        }
    }

    public void setSearchText(final String text) {
        // Ignores repeated identical text, null included, so the list is not rebuilt.
        if (TextUtils.equals(searchText, text)) {
            return;
        }
        this.searchText = text;
        refreshItems();
    }

    /**
     * Unlike clearSelection, this does not update allSelected.
     */
    public void resetSelection() {
        filter.clearSelection();
        refreshItems();
        publishFilter();
    }

    @Override
    public void onFilterChanged(String key, Pair valuePair, boolean isChecked, boolean backendFilter) {
        // Choosing a value with an empty second part clears the backend selection first. Any other
        // change, the header included, removes that empty value from the selection.
        if (valuePair != null && TextUtils.isEmpty(valuePair.getSecond())) {
            if (backendFilter && isChecked) {
                resetSelection();
            }
        } else {
            Pair emptyPair = findEmptyPair();
            if (emptyPair != null) {
                filter.unselectValue(emptyPair);
            }
        }

        // The "All" header returns early because selectAll and resetSelection already refresh and
        // publish; for a backend filter it always resets, and unchecking resets a local filter.
        if (valuePair == null && "All".equals(key)) {
            if (backendFilter) {
                resetSelection();
            } else {
                if (isChecked) {
                    selectAll();
                } else {
                    resetSelection();
                }
            }
            return;
        } else if (filter instanceof ItemSorting) {
            // In sort mode a null pair, such as the "Default" header, resets the selection.
            if (valuePair == null) {
                resetSelection();
            } else {
                applySortSelection(isChecked, valuePair);
            }
        } else {
            if (isChecked) {
                filter.selectReferenceValue(valuePair);
            } else {
                filter.unselectValue(valuePair);
            }

            int numberOfValues = filter.getAllValues().size();
            int numberOfSelectedValues = filter.getSelectedValues().size();
            // For a backend filter, selecting every value is stored as no selection: with 3
            // values, checking the third while two are selected leaves 3 == 3, and the selection
            // is cleared.
            if (backendFilter && numberOfValues == numberOfSelectedValues) {
                filter.clearSelection();
            }
        }

        refreshItems();
        publishFilter();
        updateAllSelected();
    }

    public CellFilter getFilter() {
        return filter;
    }

    public LiveData<CellFilter> getFilterLiveData() {
        return filterLiveData;
    }

    public LiveData<FilterValueState> getListState() {
        return listState;
    }

    public LiveData<Boolean> getShowSortHint() {
        return showSortHint;
    }

    public LiveData<Boolean> getAllSelectedLiveData() {
        return selectionChanged;
    }

    public void setFilter(CellFilter filter) {
        if (filter != null) {
            // Works on a clone, so the caller's filter does not change until a listener reads
            // filterLiveData.
            this.filter = filter.clone();
        }

        // Tested on the argument, so a null argument turns sorting mode off and keeps the previous
        // filter.
        sortingMode = filter instanceof ItemSorting;

        refreshItems();
        updateAllSelected();
    }

    public boolean isSortingMode() {
        return sortingMode;
    }

    public void clearSelection() {
        filter.clearSelection();
        refreshItems();
        publishFilter();
        updateAllSelected();
    }

    public void selectAll() {
        // Does not call updateAllSelected, so allSelected can stay out of date after this call.
        filter.setSelection(filter.getAllValues());
        refreshItems();
        publishFilter();
    }

    public void setSearchKey(String key) {
        searchKey = key;
    }

    public static class FilterValueState {
        final List<Pair> items = new ArrayList<>();
        final List<Pair> selected = new ArrayList<>();

        /**
         * Copies both lists, so later changes to the arguments do not affect this state.
         */
        public FilterValueState(List<Pair> items, List<Pair> selected) {
            this.items.addAll(items);
            this.selected.addAll(selected);
        }
    }
}
