/*
 * Runs the value picker for a LIST report parameter, reading the current parameter from the
 * activity-scoped ParamsViewModel3 and driving a fragment-scoped ParamListViewModel that holds
 * rows, filter text and selection. onCreateView binds the parameter first, because setupActionBar,
 * setupSearchView and setupAdapter all read paramField, then passes the field, the existing value,
 * the redirection's action id and request context and the selectable values to the list view
 * model. Row taps go to the list view model through the adapter; its observers update the rows,
 * the add button and the messages. Submitting builds a ListParamValue that is saved in the shared
 * model, then either submits all params through the host or goes back.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamNavigationHost;
import com.zennetec.mobilesky.ui.params.ParamsViewModel3;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.DrawableUtils;

import app.binding2.ParamsSearchBinding;

import javax.inject.Inject;

import java.util.List;

import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import searchview.OpenCloseListener;
import searchview.QueryTextListener;

import app.snackbar2.StatusLevel;

import app.model.ThemeColors;

/**
 * View for selecting an item from a list of objects for a parameter type LIST.
 */
public class ParamInputListFragment extends InputListFragment implements MenuProvider {
    public static final String TAG = ParamInputListFragment.class.getSimpleName();
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject LiveData<ThemeColors> screenHeader;
    private ParamListViewModel viewModel;
    private ParamsSearchBinding binding;
    private ParamListAdapter adapter;
    private ParamsViewModel3 paramViewModel;
    private MenuItem searchMenuItem;
    private MenuItem clearMenuItem;
    private ListParamValue listValue;
    private ParamFieldModel paramField;

    /**
     * Default constructor used by Dagger.
     */
    @Inject
    public ParamInputListFragment() {
    }

    /**
     * The title is set even when the activity is not an AppCompatActivity; only the action bar
     * setup is skipped then.
     */
    private void setupActionBar() {
        binding.title.setText(paramField != null ? paramField.getName() : "");

        FragmentActivity activity = getActivity();
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(R.string.common_cancel);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Re-tints the cancel icon each time the theme colors change, for as long as this view
        // lives.
        screenHeader.observe(getViewLifecycleOwner(), colors -> {
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(
                        DrawableUtils.getTintedDrawable(
                                this.getContext(),
                                colors.getScreenHeaderTextColor(),
                                ResourceIdTableTwo.cancelIcon));
            }
        });
    }

    private void setupAdapter() {
        // Rows allow many choices only when the field is known and marked multiselect.
        boolean multiSelect = paramField != null && paramField.isListMultiselect();
        adapter = new ParamListAdapter(screenHeader, multiSelect);
        adapter.setListener(viewModel);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupSearchView() {
        if (paramField != null && paramField.getName() != null) {
            binding.searchView.setHint(paramField.getName());
        }

        binding.searchView.setOnQueryTextListener(new QueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                return true;
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
                // Each keystroke narrows the rows in the view model; submit does nothing more, and
                // returning true marks it handled.
                viewModel.setFilterText(query.toString());
            }
        });

        binding.searchView.setOnOpenCloseListener(new OpenCloseListener() {
            @Override
            public void onClose() {
                // Closing and opening both reset the query; loading is set to true while the
                // search is open and false after it closes, and the add button is then
                // re-evaluated from the refresh signal.
                binding.searchView.tintLogo(screenHeader.getValue().getNegativeButtonTextColor());
                binding.searchView.setQuery("", false);
                viewModel.setLoading(false);
                updateSubmitButton(viewModel.getRefreshSignal().isTrue());
            }

            @Override
            public void onOpen() {
                binding.searchView.tintLogo(screenHeader.getValue().getDialogTitleColor());
                binding.searchView.setQuery("", false);
                viewModel.setLoading(true);
                updateSubmitButton(viewModel.getRefreshSignal().isTrue());
            }
        });
    }

    public static ParamInputListFragment newInstance() {
        return new ParamInputListFragment();
    }

    /**
     * Does nothing without a field. For a list parameter the host submits every param; for any
     * other type the shared model goes back, which returns the user to the previous screen.
     */
    private void submitSelection() {
        List<ParamListItem> paramListItems = viewModel.getSelectedItems();

        if (paramField != null) {
            ListParamValue paramValue = new ListParamValue(paramField.getId(), paramListItems);
            paramViewModel.saveValue(paramValue);

            if (paramViewModel.isListParam()) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ParamNavigationHost) {
                    ((ParamNavigationHost) activity).submitParams();
                }
            } else {
                paramViewModel.handleBack();
            }
        }
    }

    /**
     * A null param leaves paramField and listValue unset, which turns off the later binding and
     * submit steps.
     */
    private void bindParam(Param param) {
        if (param != null) {
            paramField = param.getParamField();
            if (param.getParamValue() != null &&
                    param.getParamValue() instanceof ListParamValue) {
                listValue = (ListParamValue) param.getParamValue();
            }
        }
    }

    /**
     * The button shows only when three things hold: many choices or a list parameter, loading or a
     * selection, and a valid selection. For a single-select field that is not a list parameter it
     * stays hidden, because a toggle submits at once.
     */
    private void updateSubmitButton(boolean isLoading) {
        if ((viewModel.multiSelect || paramViewModel.isListParam()) && (isLoading || viewModel.hasSelection()) && viewModel.hasValidSelection()) {
            binding.addButton.show();
        } else {
            binding.addButton.hide();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The provider is added once a view exists and tied to that view's lifecycle, so it is
        // removed with the view and added again for the next one.
        getViewLifecycleOwnerLiveData().observe(this, (owner) -> {
            if (owner != null) {
                if (context instanceof ComponentActivity) {
                    ComponentActivity activity = (ComponentActivity) context;
                    activity.addMenuProvider(this, owner);
                }
            }
        });
    }

    @Override // androidx.core.view.MenuProvider
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        MenuItem searchItem = menu.add(Menu.NONE, ViewIds.searchItemId, 1, R.string.common_search);
        searchItem.setIcon(ResourceIdTableTwo.searchIcon);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The menu items are looked up again on each theme change so both icons take the header
        // text color; an item not in the menu is skipped.
        screenHeader.observe(getViewLifecycleOwner(), colors -> {
            searchMenuItem = menu.findItem(ViewIds.searchItemId);
            clearMenuItem = menu.findItem(ViewIds.clearItemId);
            if (searchMenuItem != null) {
                searchMenuItem.setIconTintList(ColorStateList.valueOf(colors.getScreenHeaderTextColor()));
            }
            if (clearMenuItem != null) {
                clearMenuItem.setIconTintList(ColorStateList.valueOf(colors.getScreenHeaderTextColor()));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.paramsSearchLayout, container, false);
        binding.setThemeState(screenHeader);

        paramViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel3.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamListViewModel.class);
        binding.setParamsViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Param param = getParamFromViewModel(paramViewModel);
        bindParam(param);

        setupActionBar();
        setupSearchView();
        setupAdapter();

        String actionId = null;
        String requestContext = null;
        // Without a redirection, or without a destination, actionId and requestContext stay null.
        if (paramViewModel.getRedirection() != null) {
            requestContext = paramViewModel.getRedirection().getRequestContext();

            if (paramViewModel.getRedirection().getDestination() != null) {
                actionId = paramViewModel.getRedirection().getDestination().getActionId();
            }
        }

        if (paramField != null) {
            List<ParamValue<?>> paramValues = getParamValues(paramField, paramViewModel);
            viewModel.bind(paramField, listValue, actionId, requestContext, paramValues);
        }


        viewModel.getRefreshSignal().observe(getViewLifecycleOwner(), this::updateSubmitButton);
        // These two observers use the view lifecycle owner, so they are removed with this view.
        viewModel.getVisibleItemsLiveData().observe(getViewLifecycleOwner(), items -> adapter.setItems(items));
        // In single choice mode any toggle submits at once; list parameters wait for the add
        // button.
        viewModel.getItemToggled().observe(getViewLifecycleOwner(), item -> {
            if (!paramViewModel.isListParam()) {
                submitSelection();
            }
        });
        viewModel.getErrorEvents().observe(getViewLifecycleOwner(),
                e -> CustomSnackbar.makeFromResId(com.zennetec.mobilesky.R.string.parameter_screen_err_search_list, StatusLevel.INFO, screenHeader.getValue()).show(binding.getRoot()));
        RowSelectionCounter rowSelectionCounter = viewModel.getHelper();
        rowSelectionCounter.getRowCountLiveData().observe(getViewLifecycleOwner(), rowCount -> rowSelectionCounter.showRemovedMessage(rowCount, binding.getRoot()));
        binding.addButton.setOnClickListener(v -> submitSelection());
        return binding.getRoot();
    }

    @Override // androidx.core.view.MenuProvider
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home goes back without saving the current selection.
        if (itemId == android.R.id.home) {
            paramViewModel.handleBack();
            return true;
        } else if (itemId == ViewIds.searchItemId) {
            binding.searchView.open(searchMenuItem);
            return true;
        } else if (itemId == ViewIds.clearItemId) {
            // The clear item empties the selection and then submits it.
            viewModel.deselectAll();
            submitSelection();
            return true;
        }

        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The listener is set here rather than in onCreateView, so changes to the checked state
        // made before resume do not reach the view model. Closing the search first resets the
        // filter text before all rows are selected or cleared.
        binding.selectAll.setOnCheckedChangeListener((v, isChecked) -> {
            binding.searchView.close();
            if (isChecked) {
                viewModel.selectAll();
            } else {
                viewModel.deselectAll();
            }
        });
    }
}
