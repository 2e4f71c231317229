/*
 * Holds the filtering UI for a document. With exactly one filter it shows that filter's values in
 * a FilterValueListFragment; otherwise it shows a FiltersListFragment with all filters. Either
 * child is swapped into ViewIds.content under a fixed tag. The arguments hold the filters, the
 * FilterMode ordinal, the item count and a flag for showing that count. FilterSelectionViewModel
 * is built from them in onCreate and later reconfigured by updateFilters. currentFragment records
 * which child receives onFilterSelected and clearFilters, and the summary header shows the item
 * count that the view model reports.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.FilterSummaryBinding;
import app.filters.callbacks.FilterListener;
import app.filters.callbacks.FilterValidator;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources.PluralIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Filters fragment displays a list of filters for the user to select or display the filter values
 * for a single selected filter
 */
public class FiltersFragment extends BasicFilterFragment {
  public static final String TAG = "FiltersFragment";
  private FilterSummaryBinding binding;
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject LiveData<ThemeColors> themeLiveData;
  private FilterSelectionViewModel filtersViewModel;
  private FilterListener currentFragment;

  private FilterMode getFilterMode() {
    // Assumes arguments are present; a missing key gives ordinal 0, the first FilterMode constant.
    return FilterMode.values()[getSafeArguments().getInt("filterMode", 0)];
  }

  private ArrayList<CellFilter> getFilters() {
    return getSafeArguments().getParcelableArrayList("filters");
  }

  private int getItemsCount() {
    if (getSafeArguments() != null && getSafeArguments().containsKey("itemsCount")) {
      return getSafeArguments().getInt("itemsCount");
    }
    return 0;
  }

  private boolean shouldShowItemsCount() {
    if (getSafeArguments() != null && getSafeArguments().containsKey("showItemsCount")) {
      // Defaults to true both when the key is absent and when there are no arguments at all.
      return getSafeArguments().getBoolean("showItemsCount", true);
    }
    return true;
  }

  private void updateContent() {
    // The choice counts the filters in the arguments, but the filter shown is the first of the
    // view model's sorted list.
    if (hasSingleFilter()) {
      showFilterValues(filtersViewModel.getSortedFilters(false).get(0));
    } else {
      showFiltersList();
    }
  }

  private void showFiltersList() {
    FiltersListFragment filtersList = (FiltersListFragment) getChildFragmentManager().findFragmentByTag("filter_list");

    ArrayList<CellFilter> cellFilters = new ArrayList<>(filtersViewModel.getSortedFilters(false));
    FilterMode filterMode = filtersViewModel.getFilterMode();

    if (filtersList == null) {
      // An existing child found by tag is updated in place; only when none exists is a new one
      // built with the document id from the arguments.
      filtersList = FiltersListFragment.newInstance(getSafeArguments().getString("documentId"), cellFilters, new ArrayList<>(), filterMode);
    } else {
      filtersList.updateArguments(cellFilters, new ArrayList<>(), filterMode);
    }

    if (!filtersList.isAdded()) {
      // replace removes whichever child currently fills the content container, and
      // commitAllowingStateLoss lets this run even after state has been saved, at the cost of the
      // transaction possibly being lost on restore.
      getChildFragmentManager().beginTransaction().replace(ViewIds.content, filtersList, "filter_list").commitAllowingStateLoss();
    }

    // Later filter selections and refreshes are routed to this child.
    currentFragment = filtersList;
  }

  private void showFilterValues(CellFilter filter) {
    FilterValueListFragment valueList = (FilterValueListFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");
    if (valueList == null) {
      valueList = FilterValueListFragment.newInstance(filter);
    } else {
      // setCellFilter also updates the existing child's view model when it has one.
      valueList.setCellFilter(filter);
    }

    if (!valueList.isAdded()) {
      getChildFragmentManager().beginTransaction().replace(ViewIds.content, valueList, "filter_value_list").commitAllowingStateLoss();
    }

    currentFragment = valueList;
  }

  private Boolean allFiltersValid(List<CellFilter> filters) {
    // Returns true when every filter is empty according to FilterValidator, and also for an empty
    // list, because allMatch on an empty stream is true.
    return filters.stream().allMatch(FilterValidator::isCellFilterEmpty);
  }

  private boolean hasSingleFilter() {
    return  getFilters() != null && getFilters().size() == 1;
  }

  /**
   * Retrieves a new instance of the {@link FiltersFragment}
   */
  public static FiltersFragment newInstance(ArrayList<CellFilter> filters, FilterMode filterMode, int itemsCount, boolean showItemsCount) {
    FiltersFragment filtersHome = new FiltersFragment();

    Bundle args = new Bundle();
    args.putParcelableArrayList("filters", filters);
    // Stored as an ordinal because Bundle has no enum type; getFilterMode turns it back into a
    // constant.
    args.putInt("filterMode", filterMode.ordinal());
    args.putInt("itemsCount", itemsCount);
    args.putBoolean("showItemsCount", showItemsCount);
    filtersHome.setSafeArguments(args);

    return filtersHome;
  }

  /**
   * Create an item count summary and display it
   */
  private void showItemsCount(int count) {
    // The count is passed both as the plural quantity and as the format argument, so 1 picks the
    // singular form and prints "1".
    String summary = LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), PluralIds.items_count, count, count);
    binding.subtitleView.setText(summary);
  }

  private void initViewModel() {
    filtersViewModel = new ViewModelProvider(this, viewModelFactory).get(FilterSelectionViewModel.class);
    filtersViewModel.applyFilters(getFilters(), getFilterMode(), getItemsCount(), shouldShowItemsCount());
  }

  @Override
  public void refreshItems() {
    super.refreshItems();
    // After the inherited refresh, the visible child is told to drop its selection; this runs when
    // the footer is tapped.
    currentFragment.clearFilters();
  }

  /**
   * Notifies the fragment that a filter has been selected
   */
  public void onFilterSelected(CellFilter filter) {
    if (currentFragment != null) {
      // For a FilterValueListFragment child this call has no effect, since that child's
      // onFilterChanged is empty.
      currentFragment.onFilterChanged(filter);
    }
  }

  public void updateFilters(ArrayList<CellFilter> filters, FilterMode filterMode, int itemsCount, boolean showItemsCount) {
    if (getSafeArguments() != null) {
      // "is_filtered" becomes true when at least one filter is not empty; the item count and
      // display flag go only to the view model and are not written back.
      getSafeArguments().putBoolean("is_filtered", !allFiltersValid(filters));
      getSafeArguments().putParcelableArrayList("filters", filters);
      getSafeArguments().putInt("filterMode", filterMode.ordinal());
    }

    // Needs filtersViewModel, so this method must only be called after onCreate.
    filtersViewModel.configureFilters(filters, filterMode, itemsCount, showItemsCount);
    updateContent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initViewModel();

    // Runs before the view exists; the child transaction is queued and the child's view is placed
    // into the content container once this fragment's view is created.
    updateContent();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (FilterSummaryBinding) DataBindingUtil.inflate(inflater, ResourceIds.fragment_filter_summary, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setFilter(filtersViewModel);

    binding.buttonBar.setOnClickListener(view1 -> resetFilters());
    binding.footerView.setOnClickListener(view12 -> refreshItems());

    themeLiveData.observe(getViewLifecycleOwner(), theme -> {
      // Rebinding on each theme emission and executing pending bindings at once makes the summary
      // redraw in the new colours right away.
      binding.setSummary(themeLiveData);
      binding.executePendingBindings();
    });

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (binding != null) {
      binding.unbind();
      binding = null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Observed with the view's lifecycle, so the binding that showItemsCount writes to is always
    // present while the observer is active.
    filtersViewModel.getSelectedCountEvent().observe(getViewLifecycleOwner(), this::showItemsCount);
  }
}
