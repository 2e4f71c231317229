/*
 * Shows a searchable, paged list of values for one report parameter and writes the chosen items
 * back to the activity-scoped parameters view model. onCreateView builds both view models first,
 * configures the fragment-scoped search model only on a fresh start, then wires the search box,
 * the RecyclerView and the LiveData observers in that order. Submitting a query clears the adapter
 * and the endless-scroll state so paging starts again, and scrolling near the end asks the search
 * model to reload. A selection is saved either when the floating button is pressed or, outside
 * search-list mode, as soon as a single item is picked.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.ParamsListBinding2;
import app.resources2.LayoutIds;
import app.snackbar2.StatusLevel;
import app.model.ThemeColors;
import app.ui.util.ViewUtils;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamNavigationHost;
import com.zennetec.mobilesky.ui.params.ParamsViewModel3;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.EndlessScrollListener;

import java.util.List;

import searchview.QueryTextListener;

import javax.inject.Inject;

public class ParamInputSearchListFragment extends InputListFragment {

    public static final String TAG = "ParamInputSearchListFragment";

    private ParamsListBinding2 binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    LiveData<ThemeColors> viewState;

    private ParamListAdapter adapter;
    private ParamsViewModel3 paramViewModel;
    private ParamMultiSelectViewModel searchViewModel;
    private EndlessScrollListener scrollListener;
    /**
     * Set true when the list is set up and cleared by the first non-empty batch of items, so the
     * jump to the selected row happens at most once per view.
     */
    private boolean pendingScrollToSelection;

    public static ParamInputSearchListFragment newInstance() {
        return new ParamInputSearchListFragment();
    }

    private ParamFieldModel getParamFieldModel() {
        final Param param = getParamFromViewModel(paramViewModel);
        return param != null ? param.getParamField() : null;
    }

    private ListParamValue getListParamValue() {
        final Param param = getParamFromViewModel(paramViewModel);
        // Returns null both when no parameter is current and when its value is some other
        // ParamValue type.
        return param != null && param.getParamValue() instanceof ListParamValue ? (ListParamValue) param.getParamValue() : null;
    }

    private void setupSearchView() {
        // open(null) and the later l(...) call are made on the custom ParamsSearchView, so its
        // overrides apply.
        binding.search.open(null);
        binding.search.setHardOnLogoClickListener(v -> {
            final FragmentActivity activity = getActivity();
            if (activity != null) ViewUtils.hideSoftKeyboard(activity);
            paramViewModel.handleBack();
        });
        ParamFieldModel paramFieldModel = getParamFieldModel();
        // The hint is left unchanged when the field or its name is missing.
        if (paramFieldModel != null && paramFieldModel.getName() != null) binding.search.setHint(paramFieldModel.getName());
        binding.search.setOnQueryTextListener(new QueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                // isSearchChanged decides whether the old results are stale; only then are the
                // list and the paging state reset.
                final boolean isMatch = searchViewModel.isSearchChanged(query.toString());
                if (isMatch) {
                    // Clearing the adapter and resetting the scroll listener together makes paging
                    // start from its first page for the new query; this needs adapter and
                    // scrollListener, which setupRecyclerView creates.
                    adapter.setItems(null);
                    scrollListener.resetState();
                    binding.search.e();
                    binding.search.d();
                }
                // The text is stored even when it did not change, so the model always holds the
                // last submitted query.
                searchViewModel.setSearchText(query.toString());
                // ParamsSearchView.submitQuery rewrites the text and moves the cursor to the end
                // when this returns false.
                return isMatch;
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
            }
        });
    }

    private void setupRecyclerView() {
        ParamFieldModel paramFieldModel = getParamFieldModel();
        // Single-select is the default when no field model is available.
        final boolean isMultiSelect = paramFieldModel != null && paramFieldModel.isListMultiselect();
        adapter = new ParamListAdapter(viewState, isMultiSelect);
        adapter.setListener(searchViewModel);
        binding.list.setAdapter(adapter);
        final LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.list.setLayoutManager(manager);
        // The page arguments are ignored; every scroll past the threshold just asks the search
        // model to reload.
        scrollListener = new EndlessScrollListener(manager, (page, totalItemsCount) -> searchViewModel.reload());
        binding.list.addOnScrollListener(scrollListener);
        // Try jumping to the position of selected item once the first items arrive.
        pendingScrollToSelection = true;
    }

    private void loadInitialResults(Bundle savedInstanceState) {
        final ParamFieldModel paramFieldModel = getParamFieldModel();
        // On recreation the fragment-scoped view model is kept, so configuring it again would only
        // repeat the request.
        if (paramFieldModel != null && savedInstanceState == null) {
            String actionId = null;
            String requestContextToken = null;
            Redirection redirection = paramViewModel.getRedirection();
            if (redirection != null) {
                if (paramViewModel.getRedirection().getDestination() != null) {
                    actionId = paramViewModel.getRedirection().getDestination().getActionId();
                }
                requestContextToken = paramViewModel.getRedirection().getRequestContext();
            }
            // The action id and request context token stay null when there is no redirection; the
            // redirection's destination may be null while its request context is still read.
            searchViewModel.configure(paramFieldModel.getListId(), actionId, paramFieldModel.getSearchParamName(), getListParamValue(),
                    getParamValues(paramFieldModel, paramViewModel), requestContextToken, paramViewModel.getParamName(paramFieldModel.getListId()), paramFieldModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.params_list, container, false);
        // Scoped to the activity, so this model is shared with the other parameter screens of the
        // same activity.
        paramViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel3.class);
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(ParamMultiSelectViewModel.class);
        // Must run before setupSearchView and setupRecyclerView, which read the same field model,
        // and before l(...) below triggers a submit.
        loadInitialResults(savedInstanceState);
        setupSearchView();
        setupRecyclerView();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFilter(searchViewModel);
        binding.setItem(viewState);
        // Put back the stored search text and submit it; in ParamsSearchView an empty text also
        // goes through submitQuery, so the listener and the adapter set up above must already
        // exist.
        binding.search.l(searchViewModel.getSearchText(), true);
        binding.fab.setOnClickListener(v -> submitSelection());
        searchViewModel.getItemsLiveData().observe(getViewLifecycleOwner(), list -> {
            adapter.setItems(list);
            // The count check skips empty batches, so an empty first response does not use up the
            // one-time scroll.
            if (pendingScrollToSelection && adapter.getItemCount() > 0) {
                pendingScrollToSelection = false;
                final int position = adapter.findSelectedPosition();
                // -1 means no row of the current batch is selected, so the list stays at the top.
                if (position != -1) {
                    binding.list.scrollToPosition(position);
                }
            }
        });
        searchViewModel.getSingleSelectEvent().observe(getViewLifecycleOwner(), item -> {
            // In search-list mode a pick only updates the selection; the floating button submits
            // it.
            if (!paramViewModel.isSearchListParam()) {
                submitSelection();
            }
        });
        searchViewModel.getSelectionChanged().observe(getViewLifecycleOwner(), this::updateSubmitButton);
        // The error value is not shown; every failure displays the same info snackbar with the
        // current theme.
        searchViewModel.getErrorEvent().observe(getViewLifecycleOwner(), error -> {
            CustomSnackbar.makeFromResId(R.string.parameter_screen_err_search_list, StatusLevel.INFO, viewState.getValue()).show(binding.getRoot());
        });
        final RowSelectionCounter tracker = searchViewModel.getTracker();
        // Each new count of removed rows is passed to the tracker, which shows its message on the
        // root view.
        tracker.getRowCountLiveData().observe(getViewLifecycleOwner(), count -> {
            tracker.showRemovedMessage(count, binding.getRoot());
        });
        return binding.getRoot();
    }

    private void submitSelection() {
        // Copied so later changes in the search model do not alter the value being saved.
        final List<ParamListItem> selectedItems = searchViewModel.copySelectedItems();
        ParamFieldModel paramField = getParamFieldModel();
        // Without a field model nothing is saved and the screen stays open.
        if (paramField == null) {
            return;
        }
        final SearchListParamValue paramValue = new SearchListParamValue(paramField, selectedItems);
        paramViewModel.saveValue(paramValue);
        // Stores the current search text for this list id next to the saved value.
        paramViewModel.updateParam(paramField.getListId(), searchViewModel.getSearchText());
        // Search-list mode submits all parameters through the hosting activity if it implements
        // ParamNavigationHost; otherwise the screen only navigates back.
        if (paramViewModel.isSearchListParam()) {
            final FragmentActivity activity = getActivity();
            if (activity instanceof ParamNavigationHost) {
                ((ParamNavigationHost) activity).submitParams();
            }
        } else {
            paramViewModel.handleBack();
        }
        // Runs after the save and navigation steps, whichever branch was taken.
        ViewUtils.hideSoftKeyboard(getActivity());
    }

    private void updateSubmitButton(boolean hasSelection) {
        // Example: a single-select field outside search-list mode never shows the button, even
        // with a selection, because picking an item submits at once.
        if ((searchViewModel.isMultiSelect() || paramViewModel.isSearchListParam()) && hasSelection) {
            binding.fab.show();
        } else {
            binding.fab.hide();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a screen reader the focus goes to the logo instead of raising the keyboard.
        if (AccessibilityUtils.isScreenReaderEnabled(getContext())) {
            binding.search.requestLogoFocus();
        } else {
            ViewUtils.showSoftKeyboardLegacy(getActivity(), binding.search.getSearchEditText());
        }
    }
}
