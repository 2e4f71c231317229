/*
 * Holds the filter selection state for a filter screen. applyFilters records the mode, the
 * selected count and whether sorting is offered, then merges the given filters into an id-keyed
 * map in which all sorting filters collapse into one entry. Screens read the map back through
 * getSortedFilters and watch the count, the sorting flag and the apply and reset events as
 * LiveData. The map is never cleared, so repeated applyFilters calls add to or replace earlier
 * entries by id rather than starting over.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;

import app.livedata.BooleanLiveData;
import app.livedata.IntLiveData;
import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewModel that provides data.
 */
public class FilterSelectionViewModel extends ViewModel {
  private final Map<String, CellFilter> filtersMap;
  private FilterMode filterMode;
  private final BooleanLiveData applyEvent;
  private final BooleanLiveData resetEvent;
  private final IntLiveData selectedCountEvent;
  private final BooleanLiveData sortingEnabledEvent;

  @Inject
  public FilterSelectionViewModel() {
    // initialize our map
    filtersMap = new HashMap<>();
    filterMode = FilterMode.getDefault();
    selectedCountEvent = new IntLiveData();
    // Sorting starts enabled and both one-shot events start false until applyFilters or the post
    // methods change them.
    sortingEnabledEvent = new BooleanLiveData(true);
    applyEvent = new BooleanLiveData(false);
    resetEvent = new BooleanLiveData(false);
  }

  /**
   * Store filters in a map.
   *
   * @param selectedFilters The selected filter list.
   */
  private void buildFilterMap(List<? extends CellFilter> selectedFilters) {
    // Every ItemSorting input is merged into this one object, which goes in under the empty-string
    // key only when it gathered at least one value; every other filter replaces any earlier entry
    // with the same id.
    ItemSorting sorting = new ItemSorting();
    for (CellFilter filter : selectedFilters) {
      if (filter instanceof ItemSorting) {
        sorting.addSortingValue(filter.getSortingAllValues());
      } else {
        filtersMap.put(filter.getId(), filter);
      }
    }
    if (!sorting.getSortingAllValues().isEmpty()) {
      filtersMap.put("", sorting);
    }
  }

  private void setSelectedCount(int filterCount) {
    selectedCountEvent.setValue(filterCount);
  }

  void configureFilters(List<CellFilter> filters, FilterMode filterMode, int selectedCount,
      boolean isSortingAvaliable) {
    applyFilters(filters, filterMode, selectedCount, isSortingAvaliable);
  }

  /**
   * Get a list of the stored filters, sorted by ordinal when hasOrdinal is true and by title
   * otherwise.
   */
  public List<CellFilter> getSortedFilters(boolean hasOrdinal) {
    // copy the stored filters
    List<CellFilter> filters = new ArrayList<>(filtersMap.values());
    // order the filters by ordinal or by title
    if (hasOrdinal) {
      Collections.sort(filters, (e1, e2) -> e1.getOrdinal() - e2.getOrdinal());
    } else {
      Collections.sort(filters, (e1, e2) -> e1.getTitle().compareTo(e2.getTitle()));
    }
    return filters;
  }

  public FilterMode getFilterMode() {
    return filterMode;
  }

  public BooleanLiveData getApplyEvent() {
    return applyEvent;
  }

  public BooleanLiveData getResetEvent() {
    return resetEvent;
  }

  public IntLiveData getSelectedCountEvent() {
    return selectedCountEvent;
  }

  public BooleanLiveData getSortingEnabledEvent() {
    return sortingEnabledEvent;
  }

  public void applyFilters(
      List<? extends CellFilter> filters,
      FilterMode filterMode,
      int selectedCount,
      boolean isSortingAvaliable) {
    // The mode, count and sorting flag are updated even when filters is null; only the map merge
    // is skipped. These setters use setValue, so this must run on the main thread.
    this.filterMode = filterMode;
    setSelectedCount(selectedCount);
    setSortingEnabled(isSortingAvaliable);
    if (filters == null) {
      return;
    }
    buildFilterMap(filters);
  }

  private void setSortingEnabled(boolean isSortingAvaliable) {
    sortingEnabledEvent.setValue(isSortingAvaliable);
  }

  /**
   * postValue lets background threads raise the event; observers receive the value later on the
   * main thread.
   */
  public void postApplyState(boolean state) {
    applyEvent.postValue(state);
  }

  public void postResetState(boolean state) {
    resetEvent.postValue(state);
  }
}
