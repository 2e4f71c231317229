/*
 * Keeps the working set of filters and categories for the filter list, keyed by id in hash maps,
 * and republishes sorted copies to LiveData after every change. loadFilters or resetFilters fill
 * the maps, selectFilter and clearAllSelections edit them, and publishFilters pushes one sorted
 * list to both filter LiveData objects along with the categories and a more-than-one-category
 * flag. fetchFilters can ask DocumentRepository to resolve display values for list filters and
 * writes the results back into the map before handing them to a callback. The injected repository
 * and ApiVersion must be set before fetchFilters runs.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.utils.parcelable.Pair;

import app.livedata.BooleanLiveData;
import java.util.function.Consumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * ViewModel that provides data for filter list.
 */
public class FiltersListViewModel extends ViewModel {

  @Inject
  DocumentRepository documentRepository;

  @Inject
  ApiVersion sdkManager;

  private final Map<String, CellFilter> filtersById;

  private final Map<String, FiltersModel> modelsById;

  private final Map<String, Category> categoriesById;

  private FilterMode filterMode;

  private final MediatorLiveData<List<CellFilter>> filtersLiveData;

  /**
   * Receives the same list object as filtersLiveData; the host layout observes this one and the
   * legacy layout the other.
   */
  private final MediatorLiveData<List<CellFilter>> filtersSnapshot;

  private final MediatorLiveData<List<Category>> categoriesLiveData;

  private final BooleanLiveData categoryAvailability;

  private final BooleanLiveData filterLoadedEvent;

  private final BooleanLiveData loadingState;

  private final CompositeDisposable disposables = new CompositeDisposable();

  private final BooleanLiveData errorEvent;

  @Inject
  public FiltersListViewModel() {
    loadingState = new BooleanLiveData();
    filterLoadedEvent = new BooleanLiveData();
    filterMode = FilterMode.getDefault();
    // initialize our maps
    filtersById = new HashMap<>();
    modelsById = new HashMap<>();
    categoriesById = new HashMap<>();

    categoryAvailability = new BooleanLiveData();
    categoriesLiveData = new MediatorLiveData<>();
    filtersLiveData = new MediatorLiveData<>();
    filtersSnapshot = new MediatorLiveData<>();
    errorEvent = new BooleanLiveData();
  }

  /**
   * Merges the sorting values into one sorting filter and stores every other filter by id.
   *
   * @param filters List of filters with sorting.
   * @return The filter sorting, or null if there are no sorting values.
   */
  @Nullable
  private ItemSorting extractSorting(List<? extends CellFilter> filters) {
    // Every ItemSorting adds its values to this single merged object and passes its selected
    // values to setSelection in list order; non-sorting filters go straight into filtersById, a
    // later duplicate id replacing the earlier one.
    ItemSorting finalSorting = new ItemSorting();
    for (CellFilter filter : filters) {
      if (filter instanceof ItemSorting) {
        finalSorting.addSortingValue(filter.getSortingAllValues());
        finalSorting.setSelection(filter.getSelectedValues());
      } else {
        filtersById.put(filter.getId(), filter);
      }
    }
    // if the sorting filter is empty, return null
    return finalSorting.getSortingAllValues().isEmpty()
        ? null
        : finalSorting;
  }

  private boolean isModelList(List<CellFilter> filters) {
    // Only the first element decides the sort order for the whole list, so the caller must pass a
    // non-empty list.
    return (filters.get(0) instanceof FiltersModel) || (filters.get(0) instanceof ItemSorting);
  }

  private boolean hasUnresolvedListFilter(List<? extends CellFilter> list) {
    // True only when resolution is supported and some selected pair of a ListFilter has a null or
    // empty first value; with no ListFilter, or none selected, the result is false.
    return sdkManager.supportsFilterResolution()

        && list.stream()
        .filter(cellFilter -> cellFilter instanceof ListFilter)
        .map(CellFilter::getSelectedValues)
        .flatMap(List::stream)
        .map(Pair::getFirst)
        .anyMatch(value -> value == null || value.isEmpty());
  }

  /**
   * Store the sorting filter in the map.
   *
   * @param filters The full list of filters.
   * @param sorting Applied sorting filter.
   */
  private void storeSorting(
      List<? extends CellFilter> filters,
      ItemSorting sorting) {
    if (!sorting.getSortingAllValues().isEmpty()) {
      // a first filter with the empty id is stored instead of the merged sorting
      if (filters.get(0) != null && filters.get(0).getId().equals("")) {
        filtersById.put("", filters.get(0));
      } else {
        filtersById.put("", sorting);
      }
    }
  }

  private void sortFilters(List<CellFilter> filters) {
    if (isModelList(filters)) {
      Collections.sort(filters, (e1, e2) -> e1.getOrdinal() - e2.getOrdinal());
    } else {
      Collections.sort(filters, (e1, e2) -> e1.getTitle().compareTo(e2.getTitle()));
    }
  }

  /**
   * Publishes the current filters and categories to the live data.
   */
  private void publishFilters() {
    // One sorted copy is shared by both filter LiveData objects, so observers of either see the
    // same instances.
    List<CellFilter> filters = getSortedFilters();
    filtersLiveData.setValue(filters);
    filtersSnapshot.setValue(filters);
    categoriesLiveData.setValue(sortedCategories());
    // postValue makes this flag arrive later than the values set above; for example two categories
    // post true, while one or none post false.
    categoryAvailability.postValue(categoriesById.size() > 1);
  }

  List<Category> sortedCategories() {
    List<Category> categories = new ArrayList<>(categoriesById.values());
    java.util.Collections.sort(categories, (c1, c2) -> c1.getOrdinal() - c2.getOrdinal());
    return categories;
  }

  LiveData<List<Category>> getCategories() {
    return categoriesLiveData;
  }

  /**
   * Returns the filters observed by the list that has a filter host.
   */
  public LiveData<List<CellFilter>> getFilters() {
    return filtersSnapshot;
  }

  BooleanLiveData getFilterLoadedEvent() {
    return filterLoadedEvent;
  }

  BooleanLiveData getCategoryAvailability() {
    return categoryAvailability;
  }

  /**
   * Filter building.
   */
  public void loadFilters(List<? extends CellFilter> list, List<Category> categories,
      FilterMode mode) {
    filterMode = mode;
    ItemSorting sorting = extractSorting(list);
    if (sorting != null) {
      storeSorting(list, sorting);
    }

    // Categories are merged into the existing map, so without resetFilters earlier categories
    // remain.
    for (Category category : categories) {
      categoriesById.put(category.getId(), category);
    }
    // False tells the fragment not to refresh its adapter; only clearAllSelections posts true.
    filterLoadedEvent.postValue(false);
    publishFilters();
  }

  /**
   * Fetches filters on demand.
   */
  public void fetchFilters(
      String documentId,
      List<? extends CellFilter> filters,
      Consumer<List<? extends CellFilter>> result) {
    if (hasUnresolvedListFilter(filters)) {
      Disposable filterDisposable = documentRepository
          .resolveFilterDisplayValues(documentId, filters)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(disposable -> errorEvent.postValue(true))
          .subscribe(list -> {
            errorEvent.postValue(false);
            // Resolved filters are ordered by ordinal and replace stored entries with the same id,
            // so later publishes show the resolved values.
            list.sort(Comparator.comparingInt(CellFilter::getOrdinal));
            list.forEach(value -> filtersById.put(value.getId(), value));
            result.accept(list);
          }, throwable -> {
            Timber.e(throwable);
            errorEvent.postValue(false);
            // On failure the caller still gets the unresolved input, so a failed request never
            // leaves the list without items.
            result.accept(filters);
          });
      disposables.add(filterDisposable);
    } else {
      // Exceptions thrown by the callback are logged instead of propagating to the LiveData
      // observer that called this.
      try {
        result.accept(filters);
      } catch (Exception exception) {
        Timber.e(exception);
        errorEvent.postValue(false);
      }
    }
  }

  /**
   * Clears the selection of every filter and publishes them again to the live data.
   */
  public void clearAllSelections() {
    for (CellFilter filter : getSortedFilters()) {
      filter.clearSelection();
      // clearSelection changes the object in place; the put keeps the same object under its id.
      filtersById.put(filter.getId(), filter);
    }
    filterLoadedEvent.postValue(true);
    publishFilters();
  }

  /**
   * Updates the filter mode.
   *
   * @param mode Filtering mode.
   */
  public void setFilterMode(FilterMode mode) {
    filterMode = mode;
  }

  void setLoading(boolean state) {
    loadingState.setValue(state);
  }

  void resetFilters(List<? extends CellFilter> list, List<Category> categories,
      FilterMode mode) {
    // All three maps are emptied first, so loadFilters starts from only the new list and
    // categories.
    filtersById.clear();
    modelsById.clear();
    categoriesById.clear();
    loadFilters(list, categories, mode);
  }

  @Override
  protected void onCleared() {
    // Disposing here cancels any resolution still running, so its callback does not touch a
    // cleared view model.
    disposables.clear();
    super.onCleared();
  }

  /**
   * Selects the filter.
   *
   * @param filterId Filter id.
   * @param selection Selected values.
   */
  public void selectFilter(String filterId, List<Pair> selection) {
    // update the selected values of the matching filter
    filtersById.get(filterId).setSelection(selection);
    // The id is expected to be one already stored by loadFilters or fetchFilters; every change
    // republishes the whole sorted list.
    publishFilters();
  }

  /**
   * @return A sorted filter list.
   */
  @NonNull
  public List<CellFilter> getSortedFilters() {
    // copy the stored filters
    List<CellFilter> processed = new ArrayList<>(filtersById.values());
    // Sorting is skipped for an empty map because isModelList reads the first element.
    if (processed.size() > 0) {
      sortFilters(processed);
    }
    return processed;
  }

  public LiveData<List<CellFilter>> getFilterList() {
    return filtersLiveData;
  }

  boolean isLoading() {
    return loadingState.isTrue();
  }

  public BooleanLiveData getErrorEvent() {
    return errorEvent;
  }
}
