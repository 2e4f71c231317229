package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.content.Context;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps the filters of a list document: the local cell filters built from the cells of the loaded
 * items (one filter per cell id, its values the cell titles) and the server filters, sortings and
 * categories of the document. Filters the items locally with the selected cell filters.
 *
 * @param <T> the type of the list items
 */
public class CellFilterController<T extends ListTemplateItem> {

    private final Context context;
    private final LinkedHashMap<String, CellFilter> cellFilters = new LinkedHashMap<>();
    private final List<CellFilter> serverFilters = new ArrayList<>();
    private final List<Category> serverFilterCategories = new ArrayList<>();
    private FilterMode cellFilterType = FilterMode.getDefault();
    private boolean accessControlItem;

    public CellFilterController(Context context) {
        this.context = context;
    }

    /** Returns true if any local cell filter has a selection. */
    public boolean isActive() {
        for (CellFilter filter : cellFilters.values()) {
            if (filter.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /** Returns true if the last items given to {@link #createCellFilters} hold a restricted-access item. */
    public boolean hasAccessControlItem() {
        return accessControlItem;
    }

    public List<Category> getServerFilterCategoryList() {
        return serverFilterCategories;
    }

    /** Clears the selection of all local cell filters. */
    public void clearFilterSelection() {
        for (CellFilter filter : cellFilters.values()) {
            filter.clearSelection();
        }
    }

    /** Replaces the filter with the same id (cell filter, else server filter) by the given one. */
    public void updateCellFilter(CellFilter value) {
        if (value == null || value.getId() == null) {
            return;
        }
        if (cellFilters.containsKey(value.getId())) {
            cellFilters.put(value.getId(), value);
            return;
        }
        for (int i = 0; i < serverFilters.size(); i++) {
            if (value.getId().equals(serverFilters.get(i).getId())) {
                serverFilters.set(i, value);
                return;
            }
        }
    }

    public void setCellFilterType(FilterMode filterMode) {
        cellFilterType = filterMode != null ? filterMode : FilterMode.getDefault();
    }

    public FilterMode getCellFilterType() {
        return cellFilterType;
    }

    /** Returns the server filters and sortings if {@code serverFilters}, else the local cell filters. */
    public List<CellFilter> getCellFiltersList(boolean serverFilters) {
        return serverFilters ? new ArrayList<>(this.serverFilters) : new ArrayList<>(cellFilters.values());
    }

    /**
     * Builds one filter per visible cell id from the items; the values are the cell titles. Filters
     * already known keep their selection.
     */
    public void createCellFilters(List<T> items) {
        accessControlItem = false;
        if (items == null) {
            return;
        }
        for (T item : items) {
            if (item == null) {
                continue;
            }
            if (item.isRestrictedAccess()) {
                accessControlItem = true;
            }
            if (item.getCells() == null) {
                continue;
            }
            for (Cell cell : item.getCells()) {
                if (cell == null || cell.isHidden() || cell.getId() == null || cell.getTitle() == null
                        || cell.getTitle().isEmpty()) {
                    continue;
                }
                CellFilter filter = cellFilters.get(cell.getId());
                if (filter == null) {
                    ListFilter listFilter = new ListFilter();
                    listFilter.setId(cell.getId());
                    listFilter.setTitle(cell.getId());
                    listFilter.setOrdinal(cellFilters.size());
                    cellFilters.put(cell.getId(), listFilter);
                    filter = listFilter;
                }
                filter.addValue(cell.getTitle());
            }
        }
    }

    /** Keeps the server filters (filter models first, then sortings) and categories of the document. */
    public void createServerFilters(List<FiltersModel> filtersModels, List<ItemSorting> sortings,
                                    List<Category> categories) {
        serverFilters.clear();
        if (filtersModels != null) {
            serverFilters.addAll(filtersModels);
        }
        if (sortings != null) {
            serverFilters.addAll(sortings);
        }
        serverFilterCategories.clear();
        if (categories != null) {
            serverFilterCategories.addAll(categories);
        }
    }

    /**
     * Returns the items matching the selected cell filters: all of them for
     * {@link FilterMode#INTERSECTION}, any of them for {@link FilterMode#UNION}.
     */
    public List<T> filter(List<T> items) {
        if (items == null || !isActive()) {
            return items;
        }
        List<CellFilter> selected = new ArrayList<>();
        for (CellFilter filter : cellFilters.values()) {
            if (filter.isSelected()) {
                selected.add(filter);
            }
        }
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null && matches(item, selected)) {
                result.add(item);
            }
        }
        return result;
    }

    private boolean matches(T item, List<CellFilter> selected) {
        boolean union = cellFilterType == FilterMode.UNION;
        for (CellFilter filter : selected) {
            boolean match = matches(item, filter);
            if (union && match) {
                return true;
            }
            if (!union && !match) {
                return false;
            }
        }
        return !union;
    }

    private static boolean matches(ListTemplateItem item, CellFilter filter) {
        if (item.getCells() == null) {
            return false;
        }
        for (Cell cell : item.getCells()) {
            if (cell == null || !filter.getId().equals(cell.getId())) {
                continue;
            }
            for (Pair value : filter.getSelectedValues()) {
                if (cell.getTitle() != null
                        && (cell.getTitle().equals(value.getFirst()) || cell.getTitle().equals(value.getSecond()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
