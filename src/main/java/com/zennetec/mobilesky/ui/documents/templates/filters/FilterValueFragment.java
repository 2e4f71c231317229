/*
 * Hosts a search header above a child FilterValueListFragment that lists the values of one
 * CellFilter. The filter lives in the safe arguments as a Parcels-wrapped value under
 * "cellFilter", and every read unwraps it again from there. onCreate first hands the filter to
 * CellFilterViewModel and then adds the child list under the tag "filter_value_list". onCreateView
 * then inflates the search layout and sends each change in the search text to that child.
 * updateFilter may run before or after the fragment is attached: it always rewrites the arguments,
 * but it pushes the filter to the view model and the child only once they exist.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.SearchViewBinding;
import app.filters.callbacks.CellFilterViewModel;
import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.utils.DrawableUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

import searchview.OpenCloseListener;
import searchview.QueryTextListener;

/**
 * Fragment that displays the list of filter values
 */
public class FilterValueFragment extends BasicFilterFragment {
  public static final String TAG = "FilterValueFragment";
  private SearchViewBinding binding;
  private CellFilterViewModel filterViewModel;
  private FilterValueListFragment listFragment;
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject LiveData<ThemeColors> themeLiveData;

  /**
   * Returns null when no arguments have been set, so callers must handle a missing filter.
   */
  private CellFilter getCellFilter() {
    final Bundle args = getSafeArguments();
    if (args != null) {
      return Parcels.unwrap(args.getParcelable("cellFilter"));
    }
    return null;
  }

  private void showListFragment() {
    // The child is looked up by tag first, so one that the fragment manager restored after
    // recreation is reused instead of being added a second time.
    listFragment = (FilterValueListFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");
    if (listFragment == null) {
      listFragment = FilterValueListFragment.newInstance(getCellFilter());
    }

    // The isAdded check keeps a reused child from being committed twice into the content
    // container.
    if (!listFragment.isAdded()) {
      getChildFragmentManager().beginTransaction().add(ViewIds.content, listFragment, "filter_value_list").commit();
    }
  }

  private void setupSearch() {
    // Reads the current theme synchronously, so themeLiveData must already hold a value when the
    // view is created.
    Drawable tintedDrawable = DrawableUtils.getTintedDrawable(getContext(), themeLiveData.getValue().getPositiveButtonTextColor(), ResourceIdTableTwo.ic_arrow_back);
    binding.searchView.setLogoIcon(tintedDrawable);

    binding.searchView.setOnQueryTextListener(new QueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(CharSequence query) {
        // Returning true marks the submit as handled; filtering only follows text changes, one
        // call per edit.
        return true;
      }

      @Override
      public void onQueryTextChange(CharSequence newText) {
        onSearchQueryChanged(newText.toString());
      }
    });

    binding.searchView.setOnOpenCloseListener(new OpenCloseListener() {
      @Override
      public void onClose() {
        binding.searchView.setTintColor(themeLiveData.getValue().getNegativeButtonTextColor());
        // Clearing the query with submit set to false resets the search field without treating it
        // as a submission.
        binding.searchView.setQuery("", false);
      }

      @Override
      public void onOpen() {
        binding.searchView.setTintColor(themeLiveData.getValue().getDialogTitleColor());
      }
    });

    final CellFilter cellFilter = getCellFilter();
    // Falls back to an empty subtitle when no filter is stored in the arguments.
    binding.subtitleView.setText(cellFilter != null ? cellFilter.getTitle() : "");
  }

  /**
   * Retrieves an instance of the {@link FilterValueFragment}
   */
  public static FilterValueFragment newInstance(CellFilter cellFilter) {
    FilterValueFragment valueList = new FilterValueFragment();
    // The fragment is not attached yet here, so updateFilter only writes the arguments; the view
    // model and child read them later in onCreate.
    valueList.updateFilter(cellFilter);
    return valueList;
  }

  /**
   * Notifies the {@link FilterValueListFragment} that the the search query has changed
   */
  private void onSearchQueryChanged(String query) {
    // Relies on listFragment having been assigned in onCreate, which runs before onCreateView
    // registers the listener that calls this method.
    listFragment.onSearchQueryChanged(query);
  }

  private void close() {
    // The back icon and the title first close an open search; only a second tap leaves the screen
    // by popping the parent fragment manager's back stack.
    if (binding.searchView.isOpen()) {
      binding.searchView.close();
    } else {
      getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  private void initViewModel() {
    filterViewModel = new ViewModelProvider(this, viewModelFactory).get(CellFilterViewModel.class);
    filterViewModel.setFilter(getCellFilter());
  }

  /**
   * Update the fragment with a new {@link CellFilter}
   */
  public void updateFilter(CellFilter cellFilter) {
    Bundle args = new Bundle();
    args.putParcelable("cellFilter", Parcels.wrap(cellFilter));
    setSafeArguments(args);

    // Before onCreate the view model is still null, and onCreate will read the new arguments
    // itself.
    if (filterViewModel != null) {
      filterViewModel.setFilter(cellFilter);
    }

    if (isAdded()) {
      // Re-resolves the child by tag so the update reaches the instance that is currently
      // attached.
      listFragment = (FilterValueListFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");
      if (listFragment != null) {
        listFragment.setCellFilter(cellFilter);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The view model must receive the filter before the child list is created, because both are
    // driven by the same arguments.
    initViewModel();
    showListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (SearchViewBinding) DataBindingUtil.inflate(inflater, ResourceIds.fragment_value_list_view, container, false);
    binding.setRoute(themeLiveData);

    setupSearch();

    binding.icon.setOnClickListener(v -> close());

    binding.titleView.setOnClickListener(v -> close());

    binding.actionButton.setOnClickListener(view -> binding.searchView.open(null));

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releasing the binding keeps the destroyed view from being held while the fragment itself
    // stays alive, for example on the back stack.
    if (binding != null) {
      binding.unbind();
      binding = null;
    }
  }
}
