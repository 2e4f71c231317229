/*
 * Shows the selectable values of one CellFilter in a RecyclerView and turns the user's choices
 * into filter updates. The filter is stored in the safe arguments under "cellFilter", and
 * FilterValueViewModel holds the working selection. The adapter reports taps directly to that view
 * model. Each filter the view model emits goes through onFilterChanged2: to the hosting activity
 * when it implements FilterActions, otherwise to a parent BasicFilterFragment, and in both cases
 * it is written back into the arguments. With an activity host the fragment shows its own toolbar,
 * search box and apply button; without one those are hidden, and search text arrives through
 * onSearchQueryChanged. onCreate must build the view model before onCreateView binds to it.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.FilterListBinding;
import app.filters.callbacks.FilterActions;
import app.filters.callbacks.FilterListener;
import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.ui.util.ColorUtils2;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.utils.ActionBarUtils;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.utils.DrawableUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import searchview.OpenCloseListener;
import searchview.QueryTextListener;

/**
 * Fragment that displays the list of filter values
 */
public class FilterValueListFragment extends SafeArgsDaggerFragment implements FilterListener, CompoundButton.OnCheckedChangeListener {
  public static final String TAG = FilterValueFragment.class.getSimpleName();
  /**
   * Set in onAttach only when the parent fragment is a BasicFilterFragment; it receives filter
   * changes only when there is no FilterActions activity.
   */
  private BasicFilterFragment parentFilter;
  private FilterListBinding binding;
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject LiveData<ThemeColors> themeLiveData;
  @Inject ApiVersion analytics;
  /**
   * A Provider, so get is called at each use instead of holding one tracker in a field.
   */
  @Inject Provider<AppseeAnalyticsTracker> analyticsProvider;

  private FilterValueViewModel listViewModel;
  private FilterValueAdapter adapter;

  /**
   * Fills the given map in place and sends it as an OPEN_SORTING_DIALOG event. For the sort name
   * it uses the localized default string when nothing is selected. Otherwise it takes the first
   * selected value's getFirst text up to the last "^", so "Price^desc" gives "Price".
   */
  private void putAnalyticsParams(AppseeAnalyticsTracker analyticsTracker, Map<String, Object> params) {
    params.put(AppseeAnalyticsTracker.AnalyticsKey.APPLICATION_NAME.getKeyString(), analyticsTracker.getAppName());
    String filterSortName = listViewModel.getFilter().getSelectedValues().isEmpty() ? getString(R.string.common_default) : listViewModel.getFilter().getSelectedValues().get(0).getFirst().substring(0, listViewModel.getFilter().getSelectedValues().get(0).getFirst().lastIndexOf("^"));
    params.put(AppseeAnalyticsTracker.AnalyticsKey.FILTER_SORT_NAME.getKeyString(), filterSortName);
    params.put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_NAME.getKeyString(), analyticsTracker.getScreenName());
    params.put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_TYPE.getKeyString(), analyticsTracker.getCurrentScreenName());
    analyticsTracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.OPEN_SORTING_DIALOG.getEventString(), params);
  }

  private CellFilter getCellFilter() {
    final Bundle args = getSafeArguments();
    if (args != null) {
      return Parcels.unwrap(args.getParcelable("cellFilter"));
    }
    return null;
  }

  private FilterActions getFilterHost() {
    // Yields null both when the activity lacks FilterActions and when the fragment is detached,
    // because instanceof on a null activity is false.
    if (getActivity() instanceof FilterActions) {
      return ((FilterActions) getActivity());
    }
    return null;
  }

  private void setupToolbar() {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    if (activity != null) {
      // Makes the layout's own toolbar the activity's support action bar, so the calls below
      // configure this toolbar.
      activity.setSupportActionBar(binding.filterHeader.toolbar);
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        Drawable drawable = ColorUtils2.getTintedDrawable(getContext(), ResourceIdTableTwo.ic_arrow_back, themeLiveData.getValue().getScreenHeaderTextColor());
        if (drawable != null) {
          actionBar.setHomeAsUpIndicator(drawable);
        }
        // Requires a stored filter, since its title is read without a null check here and again
        // below.
        ActionBarUtils.setBackButtonDescription(getContext(), actionBar, getCellFilter().getTitle());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
      }

      binding.filterHeader.title.setText(getCellFilter() instanceof ItemSorting ? getContext().getString(R.string.common_sort_by) : getCellFilter().getTitle());
      // Runs after setToolbarVisible has shown the apply button, so sorting filters end up with it
      // hidden and this rule wins.
      binding.applyButton.setVisibility(!(getCellFilter() instanceof ItemSorting) && getFilterHost() != null ? View.VISIBLE : View.GONE);
    }
    // Tapping the header content calls clearSearch, which opens the search view in place of the
    // title.
    binding.filterHeader.contentLayout.setOnClickListener((view) -> clearSearch());
    setupSearch();
  }

  private void setupRecyclerView() {
    CellFilter filter = getCellFilter();
    int itemsCount = 0;
    if (filter != null) {
      // Takes the larger of the two value lists, so a filter with 3 sorting values and 10 plain
      // values gives 10.
      itemsCount = Math.max(filter.getSortingAllValues().size(), filter.getAllValues().size());
    }
    String cellFilterId = filter != null ? filter.getId() : "";

    adapter = new FilterValueAdapter(themeLiveData, cellFilterId, hasFilterHost(), filter instanceof ItemSorting, itemsCount);
    // Taps in the list go straight to the view model; the fragment only learns the result through
    // getFilterLiveData.
    adapter.setListener(listViewModel);

    binding.filterList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.filterList.setAdapter(adapter);
    // The list's own size does not change with the number of rows, so RecyclerView can skip
    // relayout when the adapter changes.
    binding.filterList.setHasFixedSize(true);
  }

  private void setupSearch() {
    Drawable tintedDrawable = DrawableUtils.getTintedDrawable(getContext(), themeLiveData.getValue().getPositiveButtonTextColor(), ResourceIdTableTwo.ic_arrow_back);
    binding.filterHeader.searchView.setLogoIcon(tintedDrawable);
    binding.filterHeader.searchView.setOnQueryTextListener(new QueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(CharSequence query) {
        return true;
      }

      @Override
      public void onQueryTextChange(CharSequence newText) {
        onSearchQueryChanged(newText.toString());
      }
    });
    binding.filterHeader.searchView.setOnOpenCloseListener(new OpenCloseListener() {
      @Override
      public void onClose() {
        binding.filterHeader.searchView.setTintColor(themeLiveData.getValue().getNegativeButtonTextColor());
        adapter.setSearchActive(false);
        binding.filterHeader.searchView.setQuery("", false);
        binding.filterHeader.title.setVisibility(View.VISIBLE);
        binding.filterHeader.contentLayout.setVisibility(View.VISIBLE);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
          ActionBar actionBar = activity.getSupportActionBar();
          if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
          }
        }
      }

      @Override
      public void onOpen() {
        binding.filterHeader.searchView.setTintColor(themeLiveData.getValue().getDialogTitleColor());
        adapter.setSearchActive(true);
      }
    });
  }

  /**
   * Retrieves an instance of the {@link FilterValueListFragment}
   */
  public static FilterValueListFragment newInstance(CellFilter cellFilter) {
    FilterValueListFragment valueList = new FilterValueListFragment();
    // Before attachment listViewModel is null, so only the arguments are written; initViewModel
    // reads them in onCreate.
    valueList.setCellFilter(cellFilter);
    return valueList;
  }

  private void onBackClicked() {
    // Reached from the apply button; without a host activity it does nothing.
    if (getFilterHost() != null) {
      getFilterHost().apply();
    }
  }

  /**
   * Triggered when the view model reports that all values are selected, which asks the host to
   * clear this filter.
   */
  private void onCloseClicked() {
    if (getFilterHost() != null) {
      getFilterHost().clear();
    }
  }

  @Override
  public void clearFilters() {
    // Called by FiltersFragment.refreshItems through the FilterListener interface.
    listViewModel.clearSelection();
  }

  private void onFilterChanged2(CellFilter filter) {
    if (getFilterHost() != null) {
      getFilterHost().onFilterSelected(filter);
    } else if (parentFilter != null) {
      parentFilter.setFilter(filter);
    }
    // Tracking happens only in sorting mode, after the host or parent has been told about the
    // change.
    if (listViewModel.isSortingMode() && analyticsProvider.get() != null) {
      putAnalyticsParams(analyticsProvider.get(), new HashMap<>());
    }
    // Keeps the arguments in step with the emitted filter so later reads, such as toolbar titles
    // or recreation, see the latest selection.
    saveCellFilter(filter);
  }

  private void setToolbarVisible(boolean visible) {
    // Without a host activity the toolbar and apply button are removed, because the parent
    // fragment supplies the header instead.
    binding.filterHeader.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.applyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    if (visible) {
      setupToolbar();
    }
  }

  private boolean hasFilterHost() {
    return getFilterHost() != null;
  }

  /**
   * Notifies the fragment that the the search query has changed
   */
  public void onSearchQueryChanged(String query) {
    listViewModel.setSearchText(query);
  }

  private void clearSearch() {
    binding.filterHeader.searchView.open(null);
    binding.filterHeader.title.setVisibility(View.GONE);
    binding.filterHeader.contentLayout.setVisibility(View.GONE);
    // Moves accessibility focus to the search view and announces it, so screen reader users land
    // on the new input.
    binding.filterHeader.searchView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
    binding.filterHeader.searchView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    if (activity != null) {
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        // The up arrow stays off while searching and is restored in the search view's onClose.
        actionBar.setDisplayHomeAsUpEnabled(false);
      }
    }
  }

  /**
   * Runs on every theme emission so the back arrow follows the header text colour; it does nothing
   * when detached or when no action bar is set.
   */
  private void applyThemeToToolbar(ThemeColors theme) {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    if (activity != null) {
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        Drawable drawable = ColorUtils2.getTintedDrawable(getContext(), ResourceIdTableTwo.ic_arrow_back, theme.getScreenHeaderTextColor());
        if (drawable != null) {
          actionBar.setHomeAsUpIndicator(drawable);
        }
      }
    }
  }

  /**
   * Update the fragment with a new {@link CellFilter}
   */
  public void setCellFilter(CellFilter cellFilter) {
    Bundle args = new Bundle();
    args.putParcelable("cellFilter", Parcels.wrap(cellFilter));
    setSafeArguments(args);

    if (listViewModel != null) {
      // Reads the filter back from the arguments just written, so the view model and getCellFilter
      // see the same stored value.
      listViewModel.setFilter(getCellFilter());
    }
  }

  /**
   * Unlike setCellFilter this does not push to the view model, since the filter it receives came
   * from the view model's own LiveData.
   */
  private void saveCellFilter(CellFilter cellFilter) {
    Bundle args = new Bundle();
    args.putParcelable("cellFilter", Parcels.wrap(cellFilter));
    setSafeArguments(args);
  }

  private void initViewModel() {
    listViewModel = new ViewModelProvider(this, viewModelFactory).get(FilterValueViewModel.class);
    listViewModel.setFilter(getCellFilter());
    // Observed with the fragment as owner, not the view, so these observers survive view
    // recreation and are registered only once, in onCreate.
    listViewModel.getFilterLiveData().observe(this, this::onFilterChanged2);
    listViewModel.getAllSelectedLiveData().observe(this, event -> {
      if (event) {
        onCloseClicked();
      }
    });
    if (hasFilterHost()) {
      // With a host activity the search key is the localized "default" text for sorting filters
      // and "any" otherwise.
      listViewModel.setSearchKey(getString(listViewModel.isSortingMode() ? R.string.common_default : R.string.common_any));
    }
  }

  /**
   * Does nothing; this fragment learns of filter changes through its view model's LiveData
   * instead.
   */
  @Override public void onFilterChanged(CellFilter cellFilter) { }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof BasicFilterFragment) {
      parentFilter = (BasicFilterFragment) parentFragment;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initViewModel();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (FilterListBinding) DataBindingUtil.inflate(inflater, ResourceIds.fragment_value_list, container, false);
    binding.filterHeader.setThemeState(themeLiveData);
    binding.setFilter(listViewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());

    listViewModel.getShowSortHint().observe(getViewLifecycleOwner(), show -> {
      // Observers created in onCreateView run before setupRecyclerView builds the adapter, so an
      // early emission is skipped.
      if (adapter != null) {
        // Posting defers the adapter update until the list's next message loop turn; the view may
        // be destroyed by then, hence the null checks inside.
        binding.filterList.post(() -> {
          if (binding == null || adapter == null) {
            return;
          }
          adapter.setHeaderVisible(show);
          adapter.notifyDataSetChanged();
          // After the header change the adapter announces the new result count for accessibility
          // services.
          adapter.announceResultCount(binding.filterList.getContext());
        });
      }
    });

    listViewModel.getListState().observe(getViewLifecycleOwner(), selectedTitleStatePair -> {
      // Null list states are ignored; otherwise the items and the selected set replace the
      // adapter's contents.
      if (selectedTitleStatePair != null) {
        adapter.setItems(selectedTitleStatePair.items, selectedTitleStatePair.selected);
      }
    });

    binding.applyButton.setOnClickListener(apply -> onBackClicked());

    // Must run before setupRecyclerView only for view setup; the search callbacks that touch the
    // adapter fire later, after it exists.
    setToolbarVisible(hasFilterHost());
    setupRecyclerView();

    themeLiveData.observe(getViewLifecycleOwner(), theme -> {
      applyThemeToToolbar(theme);

      // Rows are rebound so each one picks up the new theme colours.
      adapter.notifyDataSetChanged();
    });

    binding.setTraceData(themeLiveData);

    return binding.getRoot();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // A checked "select all" control selects every value; unchecking resets the selection instead
    // of clearing it.
    if (isChecked) {
      listViewModel.selectAll();
    } else {
      listViewModel.resetSelection();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releasing the binding prevents the destroyed view from being reached through this fragment;
    // posted runnables check for this null.
    if (binding != null) {
      binding.unbind();
      binding = null;
    }
  }
}
