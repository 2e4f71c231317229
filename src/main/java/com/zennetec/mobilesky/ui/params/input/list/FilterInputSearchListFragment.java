/*
 * Runs a searchable, paged list screen for choosing values of a document cell filter, then writes
 * the choice back into that filter. The cell filter, list id and document id travel in safe
 * arguments from newInstance, and a fragment-scoped ParamSingleSelectViewModel loads and holds the
 * rows, search text and selection, while the activity-scoped FilterViewModel holds shared list
 * state. Setup must run in the order used by onCreateView: the view model first, because the
 * observers, toolbar and adapter all read it. Search text resets paging through applyQuery, and
 * the apply button hands the chosen values to the hosting activity's FilterActions.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.filters.BasicFilterFragment;
import com.zennetec.mobilesky.ui.params.FilterViewModel;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.utils.ActionBarUtils;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.utils.EndlessScrollListener;
import com.zennetec.sdk.utils.parcelable.Pair;

import databinding.FilterSearchListBinding;

import app.filters.callbacks.FilterActions;
import app.filters.callbacks.FilterListener;

import javax.inject.Inject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources2.ResourceIds;

import searchview.QueryTextListener;

import app.snackbar2.DrawableRes;
import app.snackbar2.StatusLevel;

import app.model.ThemeColors;

import app.ui.util.ColorUtils2;
import app.ui.util.ViewUtils;

public class FilterInputSearchListFragment extends SafeArgsDaggerFragment implements FilterListener {
    public static final String TAG = FilterInputSearchListFragment.class.getSimpleName();
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject LiveData<ThemeColors> screenHeader;
    private ParamSingleSelectViewModel viewModel;
    private FilterSearchListBinding binding;

    private ParamListAdapter adapter;
    private EndlessScrollListener scrollListener;
    private boolean pendingScrollToSelection;
    private FilterViewModel paramViewModel;
    private BasicFilterFragment parentFilterFragment;

    /**
     * Returns null when there are no safe arguments or no "cellFilter" key, so every caller checks
     * for null before use.
     */
    private CellFilter getCellFilter() {
        if (getSafeArguments() != null && getSafeArguments().containsKey("cellFilter")) {
            return getSafeArguments().getParcelable("cellFilter");
        }
        return null;
    }

    /**
     * Always returns null here, so getParamField and getListParamValue also return null.
     */
    private Param getParam() {
        return null;
    }

    private ParamFieldModel getParamField() {
        if (getParam() != null) {
            return getParam().getParamField();
        }
        return null;
    }

    /**
     * A value of any type other than ListParamValue is treated the same as no value.
     */
    private ListParamValue getListParamValue() {
        Param param = getParam();
        if (param != null && param.getParamValue() instanceof ListParamValue) {
            return (ListParamValue) param.getParamValue();
        }
        return null;
    }

    /**
     * Needs a ListFilter stored under "cellFilter" and a theme value already in screenHeader,
     * since both are read without a null check. The activity check guards only the action bar and
     * title; the search listeners below are attached in every case.
     */
    private void setupToolbar() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(binding.footer.toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            String title = ((ListFilter) getSafeArguments().getParcelable("cellFilter")).getTitle();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(ColorUtils2.tintedDrawable(getContext(), DrawableRes.navigationIcon, screenHeader.getValue().getScreenHeaderTextColor()));
                ActionBarUtils.setBackButtonDescription(getContext(), actionBar, title);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            binding.footer.title.setText(title);
        }
        // Opening the search view with no menu item is how the clear button moves the user to a
        // fresh search.
        binding.footer.clearButton.setOnClickListener(v -> binding.footer.searchView.open(null));
        binding.footer.searchView.setHardOnLogoClickListener((v) -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.hideSoftKeyboard(activity);
            }

            binding.footer.searchView.close();
        });

        binding.footer.searchView.setOnQueryTextListener(new QueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                return applyQuery(query.toString(), true);
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
                // Only an emptied field triggers a search while typing, so deleting the query
                // reloads the full list at once, while other text waits for submit.
                if (query.length() == 0) {
                    FilterInputSearchListFragment.this.applyQuery(query.toString(), true);
                }
            }
        });
    }

    /**
     * Reuses an existing adapter, so rows and their selection survive a view rebuild while the
     * recycler and scroll listener are new.
     */
    private void setupRecyclerView() {
        if (adapter == null) {
            adapter = new ParamListAdapter(screenHeader, true);
        }
        adapter.setListener(viewModel);
        binding.recycler.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.recycler.setLayoutManager(linearLayoutManager);
        // Each time the endless listener reaches the end of loaded rows it asks the view model to
        // reload, which fetches the next page; page and totalItemsCount are not used here.
        scrollListener = new EndlessScrollListener(linearLayoutManager, (page, totalItemsCount) -> viewModel.reload());

        binding.recycler.addOnScrollListener(scrollListener);
        // -1 means no row is selected, so no jump happens.
        int selectedPosition = adapter.findSelectedPosition();
        if (selectedPosition != -1) {
            linearLayoutManager.scrollToPosition(selectedPosition);
        }
        // A new adapter has no items yet, so the jump waits for the first ones to arrive.
        pendingScrollToSelection = adapter.getItemCount() == 0;
    }

    /**
     * FilterViewModel is scoped to the activity and shared with other screens, while
     * ParamSingleSelectViewModel belongs to this fragment and survives configuration changes.
     */
    private void initViewModel(Bundle savedInstanceState) {
        paramViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(FilterViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamSingleSelectViewModel.class);
        viewModel.setIdentifiers(getSafeArguments().getString("documentId"), getSafeArguments().getString("listId"));
        viewModel.setCellFilter(getCellFilter());


        ParamFieldModel paramField = getParamField();
        // Full configuration runs only on a first creation with a known field; after recreation
        // the view model already holds its state, and only the search field name is set again.
        if (paramField != null && savedInstanceState == null) {
            viewModel.configure(
                    getSafeArguments().getString("listId"),
                    getSafeArguments().getString("documentId"),
                    ((ListFilter) getSafeArguments().getParcelable("cellFilter"))
                            .getOperator().getSearchParameter(),
                    getListParamValue(),
                    paramViewModel.getDependencyParamValues(paramField),
                    null,
                    paramViewModel.getLastListQuery(paramField.getListId()),
                    paramField
            );
        } else {
            viewModel.setFieldName(((ListFilter) getSafeArguments().getParcelable("cellFilter"))
                    .getOperator().getSearchParameter());
        }
    }

    /**
     * A changed query empties the adapter and resets the endless listener so paging starts again
     * from the first page; an unchanged query keeps the loaded rows. The return value tells the
     * search view whether the submit was handled.
     */
    private boolean applyQuery(String query, boolean clearFocus) {
        boolean changed = viewModel.isSearchChanged(query);
        if (changed) {
            adapter.setItems(null);
            scrollListener.resetState();
        }
        if (clearFocus) {
            binding.footer.searchView.clearQueryFocus();
        }

        viewModel.setSearchText(query);

        return changed;
    }

    /**
     * The bundle keys written here are the ones getCellFilter, setupToolbar and initViewModel read
     * back.
     */
    public static FilterInputSearchListFragment newInstance(CellFilter cellFilter, String listId, String documentId) {
        FilterInputSearchListFragment fragment = new FilterInputSearchListFragment();
        Bundle args = new Bundle();
        args.putString("listId", listId);
        args.putString("documentId", documentId);
        args.putParcelable("cellFilter", cellFilter);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * A cleared state empties the filter; otherwise each selected displayed row is added as a pair
     * of its title, or "" when there is none, and its stored param id. Nothing is sent when the
     * cell filter is absent, but the keyboard is hidden in every case.
     */
    private void commitSelection() {
        FragmentActivity activity = getActivity();
        CellFilter cellFilter = getCellFilter();
        if (cellFilter != null) {
            List<SelectedParamListItem> selectedParamListItems = viewModel.getDisplayedItems();
            if (viewModel.getClearedState().isTrue()) {
                cellFilter.clearSelection();
            } else {
                for (SelectedParamListItem selectedParamListItem : 
                        selectedParamListItems) {
                    if (selectedParamListItem.isSelected()) {
                        cellFilter.selectReferenceValue(
                                new Pair(
                                        selectedParamListItem.getTitle() == null ? "" : selectedParamListItem.getTitle(),
                                        selectedParamListItem.getStoredParamId()
                                )
                        );
                    }
                }
            }

            if (activity instanceof FilterActions) {
                FilterActions filterActions = (FilterActions) activity;
                filterActions.onFilterSelected(cellFilter);
                filterActions.clear();
            }
        }


        ViewUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * Marks rows whose id matches the second value of a pair already in the filter. The map keys
     * on row id, so a row matched by several pairs is added once. For two saved pairs and 50 rows
     * this makes 100 comparisons.
     */
    private void restoreSelection(List<SelectedParamListItem> items) {
        CellFilter cellFilter = getCellFilter();
        if (cellFilter != null && !cellFilter.getSelectedValues().isEmpty()) {
            Map<String, ParamListItem> selectedItemsMap = new HashMap<>();
            for (Pair pair : cellFilter.getSelectedValues()) {
                for (SelectedParamListItem item :
                        items) {
                    if (item.getId().equals(pair.getSecond())) {
                        viewModel.selectItem(item);
                        selectedItemsMap.put(item.getId(), item);
                    }
                }
            }
            if (!selectedItemsMap.isEmpty()) {
                viewModel.addSelectedItems(selectedItemsMap);
            }
        }
    }

    private void applyFilter(CellFilter cellFilter) {
        CellFilter cellFilter2 = getCellFilter();
        if (cellFilter != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof FilterActions) {
                FilterActions filterActions = (FilterActions) activity;
                filterActions.onFilterSelected(cellFilter2);
            }
        }
    }

    /**
     * The select-all box shows checked while clearing, or when nothing is selected; with a
     * selection and no clearing it is unchecked.
     */
    private void updateSelectAllState(boolean isClearing) {
        binding.checkBox.setChecked(isClearing || !viewModel.getHasSelection().isTrue());
    }

    private void setApplyEnabled(boolean enabled) {
        binding.button.setEnabled(enabled);
    }

    @Override
    public void clearFilters() {
        CellFilter cellFilter = getCellFilter();
        if (cellFilter != null) {
            cellFilter.clearSelection();
        }
    }

    @Override
    public void onFilterChanged(CellFilter filter) {
        // No action needed in this implementation
    }

    /**
     * Observes the ViewModel for changes.
     */
    public void observeViewModel() {
        // The filter's saved values are applied only while the view model holds no selected items,
        // so they do not overwrite choices the user made in this session.
        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), itemList -> {
            if (viewModel.copySelectedItems().isEmpty()) {
                restoreSelection(itemList);
            }

            adapter.setItems(itemList);
            if (pendingScrollToSelection && adapter.getItemCount() > 0) {
                pendingScrollToSelection = false;
                int selectedPosition = adapter.findSelectedPosition();
                if (selectedPosition != -1) {
                    binding.recycler.scrollToPosition(selectedPosition);
                }
            }
            // The flag passed tells the adapter whether the select-all box is on screen.
            adapter.announceResults(binding.recycler.getContext(), binding.checkBox.getVisibility() == View.VISIBLE);
        });
        viewModel.getHasSelection().observe(getViewLifecycleOwner(), this::setApplyEnabled);
        viewModel.getClearedState().observe(getViewLifecycleOwner(), this::updateSelectAllState);
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(),
                e -> CustomSnackbar.makeFromResId(R.string.parameter_screen_err_search_list, StatusLevel.INFO, screenHeader.getValue()).show(binding.getRoot()));
        viewModel.getCellFilterData().observe(getViewLifecycleOwner(), this::applyFilter);

        RowSelectionCounter tracker = viewModel.getTracker();
        // Each new row count is passed to the tracker to show its removal message on this view.
        tracker.getRowCountLiveData().observe(getViewLifecycleOwner(), rowCount ->
                tracker.showRemovedMessage(rowCount, binding.getRoot()));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() != null && getParentFragment() instanceof BasicFilterFragment) {
            parentFilterFragment = (BasicFilterFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The observers registered next use the view lifecycle owner, which is not started yet, so
        // no values arrive before setupRecyclerView has created the adapter.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.filterSearchLayout, container, false);
        initViewModel(savedInstanceState);
        observeViewModel();
        setupToolbar();
        setupRecyclerView();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setListState(viewModel);
        binding.footer.searchView.setQuery(viewModel.getSearchText(), viewModel.isValueEmpty());
        binding.button.setOnClickListener(v -> commitSelection());
        // The listener is set before the default check below, so setting the box to checked also
        // calls onSelectionChanged(true, false).
        binding.checkBox.setOnCheckedChangeListener((v, isChecked) -> viewModel.onSelectionChanged(isChecked, false));
        CellFilter cellFilter = getCellFilter();
        // With nothing selected in the filter or in the view model, the screen starts in its "all"
        // state.
        if (cellFilter != null && !cellFilter.isSelected() && viewModel.copySelectedItems().isEmpty()) {
            binding.checkBox.setChecked(true);
        }

        // Each theme change rebinds the colors, redraws every row and rebuilds the toolbar so the
        // tinted back icon follows the new header color.
        screenHeader.observe(this.getViewLifecycleOwner(), colors -> {
            binding.setData(screenHeader);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            setupToolbar();
            binding.executePendingBindings();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops this fragment from holding the destroyed view hierarchy.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
