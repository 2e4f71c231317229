/*
 * Shows the current filters of a document as a list, in one of two layouts chosen by whether the
 * hosting activity implements FilterActions. With a host, filters come from the view model's
 * getFilters, go through fetchFilters to resolve display values, and land in a FilterAdapter next
 * to a horizontal category header; a change on a date filter opens a date picker, and any other
 * change asks the host to remove that filter. Without a host, a legacy clickable adapter shows
 * getFilterList and clicks go to the parent BasicFilterFragment. Filters, categories and mode
 * travel in the safe-arguments bundle, written by newInstance or updateArguments and read back
 * when the view model loads.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.utils.AccessibilityUtils;

import app.binding2.CellFilterBinding;
import app.binding2.DocumentFilterBindingBase;
import cards.MobileCardsPropertyProvider;
import app.filters.callbacks.CategoryFilterAdapter;
import app.filters.callbacks.FilterActions;
import app.filters.callbacks.FilterAdapter;
import app.filters.callbacks.FilterListener;
import app.filters.callbacks.TimeFormatter;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import logging.RxErrorLogger;
import app.ui.binding.ClickableBindingAdapter;

import talronor.PerformanceTraceReporter;

import io.reactivex.rxjava3.disposables.Disposable;
import javax.inject.Inject;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** Displays filters from the given list of filters. */
public class FiltersListFragment extends SafeArgsDaggerFragment implements FilterListener {

  public static final String TAG = FiltersFragment.class.getSimpleName();

  @Inject
  ViewModelProvider.Factory viewModelFactory;

  @Inject
  LiveData<ThemeColors> themeColorsLiveData;

  private FilterAdapter filterAdapter;

  private ClickableBindingAdapter<CellFilter, CellFilterBinding> legacyFilterAdapter;

  private CategoryFilterAdapter categoryAdapter;

  private DocumentFilterBindingBase binding;

  private FiltersListViewModel viewModel;

  private MaterialDatePickerFragment datePickerFragment;

  /**
   * Set in onAttach only when the parent fragment is a BasicFilterFragment; mode changes and
   * legacy clicks are passed to it.
   */
  private BasicFilterFragment parentFilterFragment;

  @Inject
  Provider<ThemeColors> themeColorsProvider;

  @Inject
  ApiVersion apiVersion;

  @Inject
  PerformanceTraceReporter tracker;

  @Inject
  MobileCardsPropertyProvider mobileCardsPropertyProvider;

  @Inject
  TimeFormatter timeFormatter;

  @Inject
  RestClient userSession;

  /**
   * Pending 250 ms accessibility-focus timer; it is disposed in onDestroy rather than
   * onDestroyView, so its callback checks the binding for null.
   */
  private Disposable refreshSubscription;

  /**
   * Applies the given mode to the filters.
   *
   * @param mode Filtering mode.
   */
  private void applyFilterMode(FilterMode mode) {
    // The parent and the view model each keep their own copy of the mode, so both are updated on
    // every switch change.
    parentFilterFragment.setFilterMode(mode);
    viewModel.setFilterMode(mode);
  }

  private String getDocumentId() {
    return getSafeArguments().getString("documentId");
  }

  private FilterActions getFilterHost() {
    return (getActivity() instanceof FilterActions) ? (FilterActions) getActivity() : null;
  }

  /**
   * Returns the filter mode in the bundle.
   *
   * @return Filter mode.
   */
  private FilterMode getFilterMode() {
    // The mode is stored as its enum ordinal, so newInstance with the value at index 2 reads back
    // as FilterMode.values()[2]; missing arguments or a missing key fall back to index 0.
    return FilterMode.values()[
        getSafeArguments() != null
            ? getSafeArguments().getInt("filterMode", 0)
            : 0
    ];
  }

  @NonNull
  private List<CellFilter> getSelectedFilters() {
    ArrayList<CellFilter> list = getSafeArguments() != null
        ? getSafeArguments().getParcelableArrayList("filters")
        : null;
    // A missing bundle or key yields a new empty list, so callers never receive null.
    return list != null
        ? list
        : new ArrayList<>();
  }

  @NonNull
  private List<Category> getSelectedCategories() {
    ArrayList<Category> list = getSafeArguments() != null
        ? getSafeArguments().getParcelableArrayList("categories")
        : null;
    return list != null
        ? list
        : new ArrayList<>();
  }

  private void bindViewModels() {
    binding.setViewModel(viewModel);
    binding.setDocumentLiveData(themeColorsLiveData);
  }

  private void setupAdapters() {
    // The host check picks the adapter kind; filterAdapter and categoryAdapter are created once
    // per fragment and reused when the view is recreated, while the legacy adapter is rebuilt each
    // time.
    if (isFilterHostAvailable()) {
      if (filterAdapter == null) {
        filterAdapter = new FilterAdapter(
            themeColorsProvider, getContext(), tracker,
            userSession.getAppProperties(), mobileCardsPropertyProvider, timeFormatter);
      }
      filterAdapter.setFilterChangeListener(filter -> {
        if (filter instanceof DateFilter) {
          // A new picker is shown only when none is attached, so repeated changes on a date filter
          // do not open a second one.
          if (datePickerFragment == null || !datePickerFragment.isAdded()) {
            datePickerFragment = MaterialDatePickerFragment.creator.newInstance((DateFilter) filter.clone());
            datePickerFragment.show(getChildFragmentManager(),
                MaterialDatePickerFragment.class.getSimpleName());
          }
        } else {
          // Loading is flagged only for a sorting filter while accessibility is on; the filters
          // observer in onViewCreated then clears the flag and moves focus to the first row once
          // the list updates.
          viewModel.setLoading(AccessibilityUtils.isAccessibilityEnabled(requireContext())
              && (filter instanceof ItemSorting));
          if (getFilterHost() != null) {
            getFilterHost().removeFilter(filter);
          }
        }
      });
      binding.filterRecyclerView.setAdapter(filterAdapter);

      if (categoryAdapter == null) {
        categoryAdapter = new CategoryFilterAdapter(themeColorsProvider, requireContext());
      }

      categoryAdapter.updateCategories(getSelectedCategories());

      // The header's content description is its title followed by each category title, space
      // separated; a title X with categories A and B gives X A B, so the row is read as one
      // phrase.
      StringBuilder categoryContainer =
          new StringBuilder(binding.categoryHeader.titleText.getText().toString());
      for (Category item : categoryAdapter.getAllCategories()) {
        categoryContainer.append(" ").append(item.getTitle());
      }
      binding.categoryHeader.listContainer.setContentDescription(categoryContainer);
      binding.categoryHeader.list.setLayoutManager(
          new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
      binding.categoryHeader.list.setAdapter(categoryAdapter);
    } else {
      legacyFilterAdapter = new ClickableBindingAdapter<>(
          ResourceIds.cellFilterLayout,
          (filter, cellFilterBinding) -> {
            cellFilterBinding.setTitle(getString(R.string.legacy_none_value));
            cellFilterBinding.setFilter(filter);
            cellFilterBinding.setTheme(themeColorsLiveData);
            cellFilterBinding.setLifecycleOwner(getViewLifecycleOwner());
          });
      legacyFilterAdapter.setOnItemClickListener(filter -> parentFilterFragment.applyFilter(filter));
      binding.filterRecyclerView.setAdapter(legacyFilterAdapter);
    }
    binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  public static FiltersListFragment newInstance(String documentId, List<? extends CellFilter> filters,
      List<Category> categories,
      FilterMode filterMode) {
    FiltersListFragment fragment = new FiltersListFragment();
    Bundle args = new Bundle();
    args.putString("documentId", documentId);
    // The lists are copied into ArrayLists because the bundle stores parcelable ArrayLists; every
    // filter and category must therefore be Parcelable.
    args.putParcelableArrayList("filters", new ArrayList<>(filters));
    args.putParcelableArrayList("categories", new ArrayList<>(categories));

    args.putInt("filterMode", filterMode.ordinal());
    fragment.setSafeArguments(args);
    return fragment;
  }

  /**
   * Returns the view model's sorted filters when the first filter has a non-empty id.
   */
  private List<CellFilter> sanitizeFilters(List<CellFilter> filters) {
    // Otherwise the given list is used as it is.
    if (filters.size() > 0
        && filters.get(0) != null
        && filters.get(0).getId() != null
        && !filters.get(0).getId().equals("")) {
      // The view model's map is the source here, so a list handed in from fetchFilters or LiveData
      // is replaced by whatever filtersById holds at this moment, including entries written by
      // fetchFilters.
      return viewModel.getSortedFilters();
    }
    return filters;
  }

  /**
   * Shows either the category header or the filter list container and mode switch.
   *
   * @param hasCategory True if is set to category mode, false otherwise.
   */
  private void setCategoryMode(boolean hasCategory) {
    binding.filterListContainer.setVisibility(hasCategory ? View.GONE : View.VISIBLE);
    binding.modeSwitch.setVisibility(hasCategory ? View.GONE : View.VISIBLE);

    binding.categoryHeader.listContainer.setVisibility(hasCategory ? View.VISIBLE : View.GONE);

    // category mode has its own empty text
    if (hasCategory) {
      // Only the category branch changes the text, so list mode keeps the empty text from the
      // inflated layout.
      binding.emptyText.setText(com.zennetec.lang.R.string.common_no_shared_filters_unselect_category);
    }
  }

  private boolean isFilterHostAvailable() {
    return getFilterHost() != null;
  }

  private void initViewModel() {
    viewModel = new ViewModelProvider(this, viewModelFactory).get(FiltersListViewModel.class);
  }

  @Override
  public void clearFilters() {
    // Clearing goes through the view model, which posts filterLoadedEvent true; the observer in
    // onViewCreated then refreshes filterAdapter.
    viewModel.clearAllSelections();
  }

  @Override
  public void onFilterChanged(CellFilter filter) {
    // Changes that arrive before onCreate has built the view model are ignored.
    if (viewModel != null) {
      viewModel.selectFilter(filter.getId(),
          filter.getSelectedValues());
    }
  }

  /**
   * Replaces the arguments and reloads the view model with them.
   *
   * @param filters The list of filters for update.
   */
  public void updateArguments(List<? extends CellFilter> filters, List<Category> categories,
      FilterMode filterMode) {
    // When the fragment has no arguments the new lists are not stored, so the reset below reads
    // empty lists and mode index 0.
    Bundle args = getSafeArguments();
    if (args != null) {
      args.putParcelableArrayList("filters", new ArrayList<>(filters));
      args.putParcelableArrayList("categories", new ArrayList<>(categories));
      args.putInt("filterMode", filterMode.ordinal());
      setSafeArguments(args);
    }
    // resetFilters clears the view model's maps before loading, so filters absent from the new
    // list disappear; the mode passed here is the stored one, not the default used on first load.
    if (viewModel != null) {
      viewModel.resetFilters(getSelectedFilters(), getSelectedCategories(), getFilterMode());
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    if (getParentFragment() != null && getParentFragment() instanceof BasicFilterFragment) {
      parentFilterFragment = (BasicFilterFragment) getParentFragment();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built in onCreate with the fragment as owner, so the same view model survives view
    // recreation and keeps its stored filters.
    initViewModel();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(inflater, ResourceIds.fragment_filter_list, container, false);
    // Using the view lifecycle owner lets bound LiveData stop updating once the view is destroyed
    // while the fragment itself lives on.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
      refreshSubscription.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (binding != null) {
      // Dropping the binding lets late callbacks, such as the focus timer, detect that the view is
      // gone.
      binding.unbind();
      binding = null;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    bindViewModels();

    // The observers registered below receive values only once the view lifecycle is started, which
    // is after setupAdapters further down has created the adapters they use.
    if (isFilterHostAvailable()) {
      binding.progressBar.setProgress(0);
      // On view creation the host layout loads with the default mode, not the mode stored in the
      // arguments.
      viewModel.loadFilters(getSelectedFilters(), getSelectedCategories(), FilterMode.getDefault());
      viewModel.getFilters().observe(getViewLifecycleOwner(), filters -> {
        // Each snapshot goes through fetchFilters, which may resolve display values
        // asynchronously; the adapter is filled only in its callback, while the empty text follows
        // the snapshot at once.
        viewModel.fetchFilters(
            getDocumentId(),
            sanitizeFilters(filters),
            filterList -> filterAdapter.setItems(sanitizeFilters((List<CellFilter>) filterList)));
        binding.emptyText.setVisibility(filters.isEmpty() ? View.VISIBLE : View.GONE);

        if (viewModel.isLoading()) {
          viewModel.setLoading(false);
          // moves accessibility focus to the first item after a short delay
          refreshSubscription = Observable.timer(250L, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(tick -> {
                // The list may have been torn down or still be empty when the 250 ms timer fires,
                // so both are checked before sending focus.
                if (binding != null && binding.filterRecyclerView.getChildAt(0) != null) {
                  binding.filterRecyclerView.getChildAt(0)
                      .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
              }, RxErrorLogger::log);
        }
      });

      viewModel.getCategories().observe(getViewLifecycleOwner(), categories -> {
        categoryAdapter.updateCategories(categories);
        categoryAdapter.notifyDataSetChanged();
      });

      viewModel.getFilterLoadedEvent().observe(getViewLifecycleOwner(),
          isFilterLoaded -> {
            // Only a true event, which comes from clearAllSelections, refreshes the adapter;
            // loadFilters posts false.
            if (isFilterLoaded) {
              filterAdapter.refresh();
            }
          });
    } else {
      // The legacy layout keeps the mode from the arguments and shows getFilterList, which holds
      // the same sorted list as the host layout's snapshot.
      viewModel.loadFilters(getSelectedFilters(), getSelectedCategories(), getFilterMode());
      viewModel.getFilterList().observe(getViewLifecycleOwner(),
          filters -> {
            legacyFilterAdapter.setItems(sanitizeFilters(filters));
            binding.emptyText.setVisibility(filters.size() == 0 ? View.VISIBLE : View.GONE);
          });
    }

    // The view model posts true only for more than one category, so a single category hides the
    // header even after setCategoryMode has shown it.
    viewModel.getCategoryAvailability().observe(getViewLifecycleOwner(),
        categoryAvailable ->
            binding.categoryHeader.listContainer.setVisibility(categoryAvailable ? View.VISIBLE :
                View.GONE)
    );

    setupAdapters();

    // filterAdapter is only ever created on the host path, so category mode goes with the host
    // layout and list mode with the legacy one.
    setCategoryMode(filterAdapter != null);

    binding.modeSwitch.setFilterMode(getFilterMode());
    binding.modeSwitch.setOnFiltersModeChangeListener(this::applyFilterMode);

    // A theme change rebinds the LiveData, redraws every adapter that exists and flushes pending
    // bindings at once.
    themeColorsLiveData.observe(getViewLifecycleOwner(), theme -> {
      binding.setDocumentLiveData(themeColorsLiveData);
      if (legacyFilterAdapter != null) {
        legacyFilterAdapter.notifyDataSetChanged();
      }
      if (filterAdapter != null) {
        filterAdapter.notifyDataSetChanged();
      }
      if (categoryAdapter != null) {
        categoryAdapter.notifyDataSetChanged();
      }
      binding.executePendingBindings();
    });
  }
}
