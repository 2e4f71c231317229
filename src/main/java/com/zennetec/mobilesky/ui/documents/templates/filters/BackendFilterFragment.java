/*
 * Runs the filter screen for filters that the server defines. The filter definitions and
 * categories come from a bundle held in the app settings, under a key taken from the host
 * activity's intent. getFilters narrows the filters to the ids that all relevant categories share,
 * and this narrowed set is handed to a child list fragment. On apply, each filter's selected
 * values become operator/value operations, and these are packed with the chosen sort and the
 * category ids into list parameters. Those parameters go back to the caller with RESULT_OK. A view
 * model holds the apply and reset states, and getFilters updates both each time it runs
 * validation.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonPrimitive;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.mobilesky.utils.BundleExtensionsKtKt;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Range;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.parcelable.Pair;

import app.model.ThemeColors;
import com.zennetec.sdk.utils.DrawableUtils;
import app.binding2.FilterFragmentBinding;
import app.filters.callbacks.FilterActions;
import app.filters.callbacks.FilterListener;
import app.filters.callbacks.FilterValidator;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import logging.Logger;
import org.apache.commons.collections4.CollectionUtils;

import org.parceler.Parcels;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Every argument read goes through the getSafeArguments override below, so all getters read the
 * cached settings bundle rather than the fragment's own arguments.
 */
public class BackendFilterFragment extends BasicFilterFragment {

    public static final String TAG = "BackendFilterFragment";

    /**
     * Used only in initViewModel, from onCreate, to get the FilterSelectionViewModel scoped to
     * this fragment.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Theme colors. The toolbar tint and the error snackbar read its current value, and observing
     * it in onCreateView re-themes the screen on each change.
     */
    @Inject
    LiveData<ThemeColors> filterState;

    /**
     * Set in onCreateView and cleared in onDestroyView. The view model observers check it for null
     * before use.
     */
    private FilterFragmentBinding binding;
    /**
     * Child list assigned by showFiltersList. selectAllCategory and onApplyClicked call
     * clearFilters on it, so they depend on showFiltersList having run.
     */
    private FilterListener listFragment;

    private FilterSelectionViewModel viewModel;

    /**
     * Returns true when an error message is shown. The API error flag wins over an empty list, so
     * when both hold the contact-admin text appears. The error state hides apply and reset, and
     * the normal state shows them again. -1 means no message was chosen.
     */
    private boolean showErrorIfNeeded() {
        Bundle bundle = getSafeArguments();
        if (bundle == null) return false;

        List<CellFilter> filtersList = Parcels.unwrap(bundle.getParcelable("be_filters"));

        int err = -1;

        if (bundle.getBoolean("filter_api_error", false))
            err = R.string.common_error_occurred_contact_admin;
        else if (filtersList == null || filtersList.isEmpty())
            err = R.string.common_error_server_try_again;

        if (err != -1) {
            binding.errorMessage.setText(err);
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.applyButton.setVisibility(View.GONE);
            binding.toolbarLayout.resetButton.setVisibility(View.GONE);
            return true;
        } else {
            binding.errorMessage.setVisibility(View.GONE);
            binding.applyButton.setVisibility(View.VISIBLE);
            binding.toolbarLayout.resetButton.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Adds a condition only for FiltersModel instances that FilterValidator does not report as
     * empty. It dispatches on the concrete type. A type not listed below, or a filter whose inputs
     * are all blank, leaves operations empty, so nothing is added.
     */
    private void addFilterConditions(List<ListParamFilterValue.FilterConditions> filterConditionsList, String key, CellFilter cellFilter) {

        if (cellFilter instanceof FiltersModel && !FilterValidator.isCellFilterEmpty(cellFilter)) {
            ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

            if (cellFilter instanceof BoxFilter) {
                operations = boxOperations((BoxFilter) cellFilter);
            } else if (cellFilter instanceof TextFilter) {
                operations = textOperations((TextFilter) cellFilter);
            } else if (cellFilter instanceof BooleanFilter) {
                operations = booleanOperations((BooleanFilter) cellFilter);
            } else if (cellFilter instanceof ListFilter) {
                operations = listOperations((ListFilter) cellFilter);
            } else if (cellFilter instanceof DateFilter) {
                operations = dateOperations((DateFilter) cellFilter);
            } else if (cellFilter instanceof SliderFilter) {
                operations = sliderOperations((SliderFilter) cellFilter);
            } else if (cellFilter instanceof DurationFilter) {
                operations = durationOperations((DurationFilter) cellFilter);
            }

            if (!operations.isEmpty()) {
                FiltersModel filterModel = (FiltersModel) cellFilter;

                // A condition carries the map key, the model's context string and every operation
                // built for that filter.
                ListParamFilterValue.FilterConditions filterCon = new ListParamFilterValue.FilterConditions(
                        key,
                        filterModel.getEncryptionContextString(),
                        operations
                );
                filterConditionsList.add(filterCon);
            }
        }
    }

    /**
     * Returns null when the "filter_id" entry is absent. buildItemSorting and buildFilterParams
     * both use this value.
     */
    private String getFilterId() {
        Bundle bundle = getSafeArguments();
        if (bundle == null) return null;
        return bundle.getString("filter_id");
    }

    /**
     * Builds a new ItemSorting that merges the sorting values of every ItemSorting listed in
     * itemSortingIds. It also carries over the selection held under the "" key. Each selected
     * pair's second element is a sorting filter id. For example, with selection [(x^true, "s1")]
     * and ids ["s1","s2"], values come from s1 and s2, and the selection is narrowed to pairs
     * whose second element is "s1".
     */
    private CellFilter buildItemSorting(List<String> itemSortingIds, HashMap<String, CellFilter> cellFilterMap) {

        ItemSorting sortingCellFilter = new ItemSorting();
        List sortsValues = new ArrayList<>();
        List<String> selectedSortingIds = new ArrayList<>();

        List<Pair> selectedSortingValues = null;
        // getFilters stores the leading ItemSorting under "", and the merged result of this method
        // later replaces it under the same key.
        CellFilter sortingArgsCellFilter = cellFilterMap.get("");

        if (sortingArgsCellFilter != null && !sortingArgsCellFilter.getSelectedValues().isEmpty()) {
            selectedSortingValues = sortingArgsCellFilter.getSelectedValues();
            selectedSortingValues.forEach(selected -> selectedSortingIds.add(selected.getSecond()));
        }

        for (String itemSortingId : itemSortingIds) {
            CellFilter cellFilter = cellFilterMap.get(itemSortingId);

            // Skipping the empty id keeps the "" entry, which only holds the selection, from
            // adding its own values.
            if (cellFilter instanceof ItemSorting && !itemSortingId.equals("")) {

                sortsValues.addAll(cellFilter.getSortingAllValues());

                for (String selectedId : selectedSortingIds) {
                    if (itemSortingId.equals(selectedId) && selectedSortingValues != null) {

                        // Reassigning the list means any later match filters the already narrowed
                        // list rather than the original selection.
                        selectedSortingValues = selectedSortingValues.stream()
                                .filter(s -> s.getSecond().equals(selectedId))
                                .collect(Collectors.toList());

                        sortingCellFilter.setSelection(selectedSortingValues);
                    }
                }
            }
        }
        if (getFilterId().equals(getString(com.zennetec.mobilesky.R.string.default_filter))
                || hasMultipleSortingCategories()) { // Sort for the default filter, or when several sorting categories or "all" are selected
            // In the other case, values keep the order of itemSortingIds and of each filter's own
            // list. This raw sort relies on the elements' natural ordering.
            Collections.sort(sortsValues);
        }
        sortingCellFilter.addSortingValue(sortsValues);
        return sortingCellFilter;
    }

    /**
     * Parses with the default locale's NumberFormat, which reads a leading number and ignores
     * trailing text. For example, "12abc" yields 12. Input that does not start with a number is
     * logged and becomes an empty-string primitive.
     */
    private JsonPrimitive parseNumber(String textNumber) {
        try {
            NumberFormat numberFormat = NumberFormat.getInstance();
            Number number = numberFormat.parse(textNumber);
            if (number != null) {
                return new JsonPrimitive(number);
            }

            return new JsonPrimitive("");
        } catch (ParseException e) {
            Logger.logException(e);
            return new JsonPrimitive("");
        }
    }

    /**
     * Always returns a one-element list. That element holds the conditions of every non-sorting
     * filter, at most one sort, the selected category ids and the filter id.
     */
    private ArrayList<ListParamFilterValue> buildFilterParams(Map<String, CellFilter> cellFilterMap) {
        ArrayList<ListParamFilterValue> paramFilterValuesList = new ArrayList<>();
        ArrayList<ListParamFilterValue.FilterConditions> filterConditions = new ArrayList<>();

        for (Map.Entry<String, CellFilter> entry : cellFilterMap.entrySet()) {
            String key = entry.getKey();
            CellFilter cellFilter = entry.getValue();
            // Sorting filters are turned into itemSortings below instead of into conditions.
            if (!(cellFilter instanceof ItemSorting)) {
                addFilterConditions(filterConditions, key, cellFilter);
            }
        }

        // Stays null, and is passed as null, when no sort is selected.
        ArrayList<ListParamFilterValue.ItemSortings> itemSortingList = null;
        CellFilter sortingCellFilter = cellFilterMap.get("");

        if (sortingCellFilter != null) {

            List<Pair> selectedSorting = sortingCellFilter.getSelectedValues();

            // Only the first selected sort pair is used.
            if (!selectedSorting.isEmpty() && selectedSorting.get(0) != null) {

                Pair selectedSortItem = selectedSorting.get(0);

                // The sort direction is the part after the last '^'
                String descStr = selectedSortItem.getFirst().substring(selectedSortItem.getFirst().lastIndexOf("^") + 1);

                // parseBoolean is true only for "true" in any case. "x^true" gives descending
                // true, "x^desc" gives false. With no '^', lastIndexOf returns -1, so the whole
                // string is parsed.
                ListParamFilterValue.ItemSortings itemSort = new ListParamFilterValue.ItemSortings(selectedSortItem.getSecond(), Boolean.parseBoolean(descStr));
                itemSortingList = new ArrayList<>();
                itemSortingList.add(itemSort);
            }
        }

        List<String> ids = new ArrayList<>();
        // When "all" is selected, getSelectedCategories returns every category, and the "all" id
        // is dropped here. For example, [all, A, B] gives ids [A, B].
        for (Category category : getSelectedCategories()) {
            if (!category.getId().equals(getResources().getString(com.zennetec.mobilesky.R.string.id_all))) {
                ids.add(category.getId());
            }
        }

        paramFilterValuesList.add(new ListParamFilterValue(getFilterId(), filterConditions, ids, itemSortingList));

        return paramFilterValuesList;
    }

    /**
     * If it reaches a selected "all" category, it returns the full list, including unselected
     * entries and "all" itself, even if it has already collected other categories. Otherwise it
     * returns the selected ones in list order.
     */
    private List<Category> getSelectedCategories() {
        String allId = requireContext().getResources().getString(com.zennetec.mobilesky.R.string.id_all);
        List<Category> selectedCategories = new ArrayList<>();
        List<Category> allCategories = getCategories();

        for (Category category : allCategories) {
            if (category.getId().equals(allId) && category.isSelected())
                return allCategories;
            else if (category.isSelected())
                selectedCategories.add(category);
        }

        return selectedCategories;
    }

    /**
     * Maps filter id to filter from "be_filters". A later filter with the same id overwrites an
     * earlier one. With validation and a non-empty category list, it returns only the filters
     * whose ids all relevant categories share, plus a merged sorting filter under "", and it posts
     * the button states. In every other case it returns the full map.
     */
    private HashMap<String, CellFilter> getFilters(boolean runParamsValidation) {

        HashMap<String, CellFilter> cellFilterMap = new HashMap<>();

        Bundle bundle = getSafeArguments();

        if (bundle != null) {
            List<CellFilter> filtersList = Parcels.unwrap(bundle.getParcelable("be_filters"));

            if (CollectionUtils.isEmpty(filtersList) == false) {
                // Only the first element is checked. A leading ItemSorting then appears twice in
                // the map, under "" and under its own id.
                if (filtersList.get(0) instanceof ItemSorting) {
                    cellFilterMap.put("", filtersList.get(0));
                }
                for (CellFilter cellFilter : filtersList) {
                    cellFilterMap.put(cellFilter.getId(), cellFilter);
                }
            }
        }

        if (runParamsValidation) {
            List<Category> categories = getCategories();

            HashMap<String, CellFilter> filteredFilters = new HashMap<>();
            List<String> filterConditionsIds = null;
            List<String> itemSortingIds = null;
            String allId = requireContext().getResources().getString(com.zennetec.mobilesky.R.string.id_all);
            // Becomes true once a kept filter or the merged sort has a selection, and then drives
            // both button states.
            boolean hasResults = false;

            if (!categories.isEmpty()) {

                boolean isAll = isAllCategorySelected();

                // Keep only the filter and sorting ids shared by the relevant categories
                for (Category category : categories) {
                    // Intersection example: A has {f1,f2} and B has {f2,f3}. The first category
                    // seeds [f1,f2], and retainAll with B leaves [f2]. When "all" is selected,
                    // every other category counts, whatever its own flag.
                    if (isAll) {
                        if (category.getId().equals(allId)) continue;

                        if (filterConditionsIds == null)
                            filterConditionsIds = new ArrayList<>(category.getFilterConditionIds());
                        else
                            filterConditionsIds.retainAll(category.getFilterConditionIds());

                        if (itemSortingIds == null)
                            itemSortingIds = new ArrayList<>(category.getItemSortingIds());
                        else
                            itemSortingIds.retainAll(category.getItemSortingIds());
                    } else {
                        if (category.isSelected()) {
                            if (filterConditionsIds == null)
                                filterConditionsIds = new ArrayList<>(category.getFilterConditionIds());
                            else
                                filterConditionsIds.retainAll(category.getFilterConditionIds());

                            if (itemSortingIds == null)
                                itemSortingIds = new ArrayList<>(category.getItemSortingIds());
                            else
                                itemSortingIds.retainAll(category.getItemSortingIds());
                        }
                    }
                }

                // If no category qualifies, both id lists stay null, the returned map is empty and
                // both states are set to false.
                if (filterConditionsIds != null) {
                    for (String id : filterConditionsIds) {
                        CellFilter filter = cellFilterMap.get(id);
                        if (filter != null) {
                            filteredFilters.put(id, filter);
                            // Every found filter is kept. This skip only avoids setting hasResults
                            // for a filter without a selection, and once hasResults is true it
                            // stays true.
                            if (!hasResults && filter.getSelectedValues().isEmpty()) continue;
                            hasResults = true;
                        }
                    }
                }

                if (itemSortingIds != null) {
                    CellFilter sortingCellFilter = buildItemSorting(itemSortingIds, cellFilterMap);

                    hasResults = hasResults || !sortingCellFilter.getSelectedValues().isEmpty();
                    filteredFilters.put("", sortingCellFilter);
                }

                // setFiltersEnabled posts the apply state, and setApplyEnabled posts the reset
                // state.
                setFiltersEnabled(hasResults);
                setApplyEnabled(hasResults);
                return filteredFilters;
            }
        }

        return cellFilterMap;
    }

    /**
     * Returns an empty list when the bundle has no "be_filter_categories" entry.
     */
    private ArrayList<Category> getCategories() {
        Bundle bundle = getSafeArguments();
        if (bundle != null) {
            ArrayList<Category> filterList = Parcels.unwrap(bundle.getParcelable("be_filter_categories"));
            if (filterList != null) return filterList;
        }
        return new ArrayList<>();
    }

    /**
     * The order follows HashMap iteration, not the order of the bundle list.
     */
    private ArrayList<CellFilter> getFilterList(boolean runParamsValidation) {
        HashMap<String, CellFilter> filterMap = getFilters(runParamsValidation);
        return new ArrayList<>(filterMap.values());
    }

    /**
     * Only the first selected pair is sent. Its text becomes a boolean, so "true" (any case) gives
     * true and anything else gives false.
     */
    private ArrayList<ListParamFilterValue.Operations> booleanOperations(BooleanFilter booleanFilter) {
        List<Pair> selectedValues = booleanFilter.getSelectedValues();
        String operator = booleanFilter.getOperator().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        if (!selectedValues.isEmpty()) {
            ArrayList<JsonPrimitive> valuesJson = new ArrayList<>();
            valuesJson.add(new JsonPrimitive(Boolean.parseBoolean(selectedValues.get(0).getFirst())));
            operations.add(new ListParamFilterValue.Operations(operator, valuesJson));
        }

        return operations;
    }

    /**
     * The selection index picks the operator: index 0 uses the range's from id, and each later
     * index uses its to id. Blank entries are skipped but still use up their index, so ["", "10"]
     * yields only a to-operation with 10. Values pass through parseNumber.
     */
    private ArrayList<ListParamFilterValue.Operations> boxOperations(BoxFilter boxFilter) {
        List<Pair> selectedValues = boxFilter.getSelectedValues();
        String min = boxFilter.getRange().getFrom().getId();
        String max = boxFilter.getRange().getTo().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        for (int i = 0; i < selectedValues.size(); i++) {
            String value = selectedValues.get(i).getFirst();
            if (value != null && !value.isEmpty()) {
                ArrayList<JsonPrimitive> valuesJson = new ArrayList<>();
                JsonPrimitive jsonPrimitive = parseNumber(value);
                valuesJson.add(jsonPrimitive);
                if (i == 0) {
                    operations.add(new ListParamFilterValue.Operations(min, valuesJson));
                } else {
                    operations.add(new ListParamFilterValue.Operations(max, valuesJson));
                }
            }
        }

        return operations;
    }

    /**
     * A filter with an operator takes precedence over a range. In operator mode, only the first
     * selected date (as a long) is sent.
     */
    private ArrayList<ListParamFilterValue.Operations> dateOperations(DateFilter dateFilter) {

        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        if (dateFilter.getOperator() != null) {

            String operator = dateFilter.getOperator().getId();
            ArrayList<JsonPrimitive> valuesJson = new ArrayList<>();

            if (!dateFilter.getSelectedDateInLong().isEmpty()) {
                JsonPrimitive jsonPrimitive = new JsonPrimitive(dateFilter.getSelectedDateInLong().get(0));
                valuesJson.add(jsonPrimitive);
            }

            if (!valuesJson.isEmpty()) {
                operations.add(new ListParamFilterValue.Operations(operator, valuesJson));
            }

        } else if (dateFilter.getRange() != null) {

            String min = dateFilter.getRange().getFrom().getId();
            String max = dateFilter.getRange().getTo().getId();

            List<Long> selectedDateList = dateFilter.getSelectedDateInLong();

            int selectedRangeSize = selectedDateList.size();
            // A range needs at least two dates, so one date yields nothing. With [d1, d2, d3], d1
            // goes to the from id and d3 to the to id, and d2 is ignored.
            if (selectedRangeSize > 1) {

                JsonPrimitive minJson = new JsonPrimitive(selectedDateList.get(0));
                ArrayList<JsonPrimitive> minValuesJson = new ArrayList<>(1);
                minValuesJson.add(minJson);
                operations.add(new ListParamFilterValue.Operations(min, minValuesJson));

                JsonPrimitive maxJson = new JsonPrimitive(selectedDateList.get(selectedRangeSize - 1));
                ArrayList<JsonPrimitive> maxValuesJson = new ArrayList<>(1);
                maxValuesJson.add(maxJson);
                operations.add(new ListParamFilterValue.Operations(max, maxValuesJson));
            }
        }

        return operations;
    }

    /**
     * Uses the same index-to-operator mapping as boxOperations, but sends values as raw strings
     * without parsing. A missing range end gives an empty operator id, and a null range gives no
     * operations.
     */
    private ArrayList<ListParamFilterValue.Operations> durationOperations(DurationFilter durationFilter) {

        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        List<Pair> selectedValues = durationFilter.getSelectedValues();

        Range durationRange = durationFilter.getRange();

        if (durationRange != null) {
            String min = durationRange.getFrom() != null ? durationRange.getFrom().getId() : "";
            String max = "";
            if (durationRange.getTo() != null) {
                max = durationRange.getTo().getId();
            }

            for (int i = 0; i < selectedValues.size(); i++) {
                String value = selectedValues.get(i).getFirst();
                if (value != null && !value.isEmpty()) {
                    ArrayList<JsonPrimitive> valuesJson = new ArrayList<>();
                    JsonPrimitive jsonPrimitive = new JsonPrimitive(value);
                    valuesJson.add(jsonPrimitive);
                    if (i == 0) {
                        operations.add(new ListParamFilterValue.Operations(min, valuesJson));
                    } else {
                        operations.add(new ListParamFilterValue.Operations(max, valuesJson));
                    }
                }
            }
        }

        return operations;
    }

    /**
     * Runs from onCreate. viewModel must be assigned before getFilterList(true) runs, because
     * getFilters posts both button states to it.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FilterSelectionViewModel.class);
        viewModel.applyFilters(getFilterList(true), FilterMode.getDefault(), 0, false);
    }

    /**
     * Sends the second element (the id) of every selected pair as one operation under the filter's
     * operator.
     */
    private ArrayList<ListParamFilterValue.Operations> listOperations(ListFilter listFilter) {
        List<Pair> selectedValues = listFilter.getSelectedValues();
        String operator = listFilter.getOperator().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        ArrayList<JsonPrimitive> valuesJson = new ArrayList<>();

        for (int i = 0; i < selectedValues.size(); i++) {
            JsonPrimitive jsonPrimitive = new JsonPrimitive(selectedValues.get(i).getSecond());
            valuesJson.add(jsonPrimitive);
        }

        if (!valuesJson.isEmpty()) {
            operations.add(new ListParamFilterValue.Operations(operator, valuesJson));
        }

        return operations;
    }

    /**
     * Same index-to-operator mapping as boxOperations. Values go through Float.parseFloat, which
     * reads '.' as the decimal point in every locale, unlike the locale-aware parseNumber.
     */
    private ArrayList<ListParamFilterValue.Operations> sliderOperations(SliderFilter sliderFilter) {

        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        List<Pair> selectedValues = sliderFilter.getSelectedValues();

        Range sliderRange = sliderFilter.getRange();

        if (sliderRange != null) {
            String min = sliderRange.getFrom() != null ? sliderRange.getFrom().getId() : "";
            String max = "";
            if (sliderRange.getTo() != null) {
                max = sliderRange.getTo().getId();
            }

            for (int i = 0; i < selectedValues.size(); i++) {
                String value = selectedValues.get(i).getFirst();
                if (value != null && !value.isEmpty()) {
                    float selectedValue = Float.parseFloat(value);
                    ArrayList<JsonPrimitive> valuesJson = new ArrayList<>();
                    JsonPrimitive sliderValue = new JsonPrimitive(selectedValue);
                    valuesJson.add(sliderValue);
                    if (i == 0) {
                        operations.add(new ListParamFilterValue.Operations(min, valuesJson));
                    } else {
                        operations.add(new ListParamFilterValue.Operations(max, valuesJson));
                    }
                }
            }
        }

        return operations;
    }

    /**
     * Sends the first selected pair's text unchanged under the filter's operator.
     */
    private ArrayList<ListParamFilterValue.Operations> textOperations(TextFilter textFilter) {
        List<Pair> selectedValues = textFilter.getSelectedValues();
        String operator = textFilter.getOperator().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        if (!selectedValues.isEmpty()) {
            ArrayList<JsonPrimitive> valuesJson = new ArrayList<>();
            JsonPrimitive jsonPrimitive = new JsonPrimitive(selectedValues.get(0).getFirst());
            valuesJson.add(jsonPrimitive);
            operations.add(new ListParamFilterValue.Operations(operator, valuesJson));
        }

        return operations;
    }

    /**
     * Called both from onCreateView and on every theme emission, so each call re-sets the action
     * bar, re-tints the up icon and reinstalls the listeners. The reset button's click passes its
     * own label to onApplyClicked, and the apply button validates through getFilters(true) before
     * applying.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            {
                ActionBar ab = activity.getSupportActionBar();
                if (ab != null) {
                    Context ctx = getContext();
                    // The up icon is tinted with the current header text color, read straight from
                    // the LiveData value.
                    Drawable drawable = DrawableUtils.getTintedDrawable(ctx, DrawableIds.ic_home_up, filterState.getValue().getScreenHeaderTextColor());
                    ab.setHomeAsUpIndicator(drawable);
                    ab.setDisplayHomeAsUpEnabled(true);
                    ab.setDisplayShowHomeEnabled(true);
                    // The up button is announced as cancel by accessibility services.
                    ab.setHomeActionContentDescription(R.string.common_cancel);
                }
            }

            {
                binding.toolbarLayout.toolbarTitle.setText(R.string.common_filters);
            }
        }

        {
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String text = binding.toolbarLayout.resetButton.getText().toString();
                    onApplyClicked(text);
                }
            };

            binding.toolbarLayout.resetButton.setVisibility(View.VISIBLE);
            binding.toolbarLayout.resetButton.setOnClickListener(listener);
        }

        {
            binding.applyButton.setOnClickListener(v -> {
                applyFilters(getFilters(true));
            });
        }
    }

    /**
     * Reuses the child tagged "filter_list" if it exists and pushes fresh filters and categories
     * into it. Otherwise it creates a new child. The child is added only when it is not already
     * attached. commitAllowingStateLoss does not throw if the host's state has already been saved.
     */
    private void showFiltersList() {
        FiltersListFragment filtersListFragment
                = (FiltersListFragment) getChildFragmentManager().findFragmentByTag("filter_list");
        String documentId = getSafeArguments().getString("documentId");

        if (filtersListFragment == null) {
            filtersListFragment = FiltersListFragment.newInstance(
                    documentId,
                    getFilterList(true),
                    getCategories(),
                    FilterMode.getDefault()
            );
        } else {
            filtersListFragment.updateArguments(
                    getFilterList(true),
                    getCategories(),
                    FilterMode.getDefault()
            );
        }

        if (!filtersListFragment.isAdded()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(ViewIds.filter_list_container, filtersListFragment, "filter_list")
                    .commitAllowingStateLoss();
        }

        this.listFragment = filtersListFragment;
    }

    /**
     * The list is shown only when showErrorIfNeeded finds no error.
     */
    private void loadContent() {
        if (!showErrorIfNeeded()) {
            showFiltersList();
        }
    }

    /**
     * Called from onAttach. When the host is a FilterActivity, its filter bundle is handed to
     * setSafeArguments.
     */
    private void readActivityArguments(Context context) {
        if (context instanceof FilterActivity) {
            FilterActivity activity = (FilterActivity) context;
            setSafeArguments(activity.getFilterBundle());
        }
    }

    /**
     * True only when the category whose id matches id_all is marked selected.
     */
    private boolean isAllCategorySelected() {
        String allId = requireContext().getResources().getString(com.zennetec.mobilesky.R.string.id_all);
        List<Category> categories = getCategories();
        boolean isAllSelected = false;

        for (Category category : categories) {
            if (category.isSelected() && category.getId().equals(allId)) {
                isAllSelected = true;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * allMatch is true for an empty list, so an empty map counts as unset and applyFilters reports
     * is_filtered false.
     */
    private boolean areAllFiltersUnset(List<CellFilter> cellFilterList) {
        return cellFilterList.stream().allMatch(FilterValidator::isCellFilterEmpty);
    }

    /**
     * Also true for an empty list, so an empty map passes validation.
     */
    private boolean areAllFiltersValid(List<CellFilter> cellFilterList) {
        return cellFilterList.stream().allMatch(FilterValidator::isCellRangeValid);
    }

    public static BackendFilterFragment newInstance() {
        return new BackendFilterFragment();
    }

    /**
     * The reset state drives resetEnabled and the apply state drives applyEnabled on the binding.
     * The observers are tied to the view lifecycle, and the null checks cover any delivery after
     * the binding has been cleared.
     */
    private void observeViewModel() {

        viewModel.getResetEvent().observe(getViewLifecycleOwner(), shouldEnable -> {
            if (binding != null) {
                binding.setResetEnabled(shouldEnable);
            }
        });

        viewModel.getApplyEvent().observe(getViewLifecycleOwner(), shouldEnable -> {
            if (binding != null) {
                binding.setApplyEnabled(shouldEnable);
            }
        });
    }

    /**
     * Marks the "all" category selected and hands it to a host that implements FilterActions. It
     * does not change the flags of other categories. It always clears the child list afterwards,
     * so listFragment must be set.
     */
    private void selectAllCategory() {
        if (getContext() instanceof FilterActions) {
            for (Category category : getCategories()) {
                if (getResources().getString(com.zennetec.mobilesky.R.string.id_all).equals(category.getId())) {
                    category.setSelected(true);
                    ((FilterActions) getContext()).setCategory(category);
                    break;
                }
            }
        }

        listFragment.clearFilters();
    }

    /**
     * Runs from the reset button. It refreshes the base items, clears the list filters and the
     * sort selection, enables the apply state and selects "all". It then announces the button
     * label with " Successfully" appended; a label "X" gives "X Successfully".
     */
    private void onApplyClicked(String titleName) {
        super.refreshItems();
        listFragment.clearFilters();

        clearSortingSelection();
        viewModel.postApplyState(true);

        selectAllCategory();

        AccessibilityManager accessibilityManager =
                (AccessibilityManager) requireContext().getSystemService(
                        Context.ACCESSIBILITY_SERVICE);
        final String message = String.format("%1$s Successfully", titleName);
        final String packageName = requireContext().getPackageName();
        AccessibilityUtils.announce(accessibilityManager, message, packageName);
    }

    /**
     * Uses the unvalidated map. A leading ItemSorting is stored under both "" and its own id, so
     * it appears twice in the values and is cleared and reported to the host twice.
     */
    private void clearSortingSelection() {
        if (getContext() instanceof FilterActions) {
            getFilterList(false).forEach(cellFilter -> {
                if (cellFilter instanceof ItemSorting) {
                    cellFilter.clearSelection();
                    ((FilterActions) getContext()).onFilterSelected(cellFilter);
                }
            });
        }
    }

    /**
     * Feeds the reset state, which observeViewModel binds to resetEnabled.
     */
    void setApplyEnabled(boolean enable) {
        viewModel.postResetState(enable);
    }

    /**
     * Stores a copy of the list under "be_filters" in the cached bundle, where later calls to
     * getFilters read it.
     */
    void saveFilters(List<CellFilter> cellFilterList) {
        Bundle bundle = getSafeArguments();
        if (bundle != null) {
            bundle.putParcelable("be_filters", Parcels
                    .wrap(new ArrayList<>(cellFilterList)));
        }
    }

    /**
     * Does nothing until the child list exists. Otherwise it re-runs validation, which also
     * refreshes both button states.
     */
    void refreshFiltersList() {
        FiltersListFragment filtersListFragment =
                (FiltersListFragment) getChildFragmentManager().findFragmentByTag("filter_list");
        if (filtersListFragment != null) {
            filtersListFragment.updateArguments(getFilterList(true), getCategories(), FilterMode.getDefault());
        }
    }

    /**
     * If any filter range is invalid, it shows an error snackbar and stays on screen. Otherwise it
     * returns the params, the is_filtered flag, the filters and the categories under the same keys
     * this fragment reads, then finishes the activity with RESULT_OK.
     */
    void applyFilters(Map<String, CellFilter> cellFilterMap) {
        List<CellFilter> cellFilterList = new ArrayList<>(cellFilterMap.values());

        if (!areAllFiltersValid(cellFilterList)) {
            SnackbarHelper.createErrorSnackbar(getString(R.string.common_err_validate_filters), filterState.getValue()).show(binding.getRoot());
            return;
        }

        ArrayList<ListParamFilterValue> filterParamsList =
                buildFilterParams(cellFilterMap);

        Bundle resultBundle = new Bundle();
        resultBundle.putParcelable("be_params", Parcels
                .wrap(filterParamsList));
        resultBundle.putBoolean("is_filtered",
                !areAllFiltersUnset(cellFilterList));
        // Uses the full unvalidated set, not just the narrowed map, so filters of categories that
        // are not selected keep their values.
        resultBundle.putParcelable("be_filters", Parcels
                .wrap(getFilterList(false)));
        resultBundle.putParcelable("be_filter_categories", Parcels
                .wrap(getCategories()));

        Intent resultIntent = new Intent();
        // The result bundle goes through withCachedString under the same key name that
        // getSafeArguments looks up in the intent.
        resultIntent.putExtras(BundleExtensionsKtKt.withCachedString(resultBundle, "filter_activity_bundle_cache_key"));
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    /**
     * Writes a copy of the categories to the cached bundle. It then refreshes the list so the
     * narrowing by shared ids follows the new selection.
     */
    void saveCategories(List<Category> categoryList) {
        Bundle bundle = getSafeArguments();
        if (bundle != null) {
            bundle.putParcelable("be_filter_categories", Parcels
                    .wrap(new ArrayList<>(categoryList)));
        }

        refreshFiltersList();
    }

    /**
     * Returns an empty bundle when there is no activity, no intent or no cache key in the intent;
     * the last case is also logged. Otherwise it returns the bundle the app settings hold under
     * that key.
     */
    @Override
    public Bundle getSafeArguments() {
        Activity activity = getActivity();

        if (activity == null) return new Bundle();

        Intent intent = activity.getIntent();

        if (intent == null) return new Bundle();

        String cacheKey = intent.getStringExtra("filter_activity_bundle_cache_key");

        if (cacheKey == null) {
            Logger.log("Must use safe arguments in BackendFilterFragment!!!");
            return new Bundle();
        }

        return SkyNowApp.getSettings().getBundle(cacheKey);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the host's bundle before onCreate, because initViewModel reads arguments there.
        readActivityArguments(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    /**
     * Order matters. The observers are registered first, then the toolbar is built, and
     * loadContent runs last, after the binding exists. Each theme change rebinds the colors and
     * rebuilds the toolbar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterFragmentBinding.inflate(inflater, container, false);

        filterState.observe(getViewLifecycleOwner(), themeColors -> {
            // The binding receives the LiveData itself rather than the emitted value.
            binding.setThemeColors(filterState);
            setupToolbar();
            binding.executePendingBindings();
        });

        observeViewModel();
        setupToolbar();
        loadContent();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding and clearing the field keeps views from being held past the view lifecycle,
        // and the view model observers rely on this null.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * Returns true as soon as a second selected category with sorting ids is seen, or when a
     * selected "all" category is found. For example, with A selected with sorts, B unselected and
     * C selected with sorts, it returns true at C. The counter is incremented only when the first
     * two conditions hold.
     */
    public boolean hasMultipleSortingCategories() {
        int sortingCategoryCount = 0;
        for (Category category : getCategories()) {
            if (category.isSelected() && (category.getItemSortingIds().size() > 0) && ++sortingCategoryCount > 1) {
                return true;
            }
            if (category.getId().equals(requireContext().getResources().getString(com.zennetec.mobilesky.R.string.id_all))
                    && category.isSelected()){
                return true;
            }
        }
        return false;
    }

    /**
     * Feeds the apply state, which observeViewModel binds to applyEnabled.
     */
    void setFiltersEnabled(boolean enable) {
        viewModel.postApplyState(enable);
    }
}
