package com.zennetec.sdk.rest.models.application.report.documents.filters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters a server sends for a list document: its filter conditions (read through
 * FiltersModelDeserializer), item sortings and categories. Missing lists read as empty.
 */
public class ServerFilters {

    @SerializedName("Id")
    private String id;
    @SerializedName("FilterConditions")
    private List<FiltersModel> filtersModel;
    @SerializedName("ItemSorting")
    private List<ItemSorting> itemSorting;
    @SerializedName("Categories")
    private List<Category> categories;

    public String getId() {
        return id;
    }

    public List<FiltersModel> getFiltersModel() {
        return filtersModel == null ? new ArrayList<>() : filtersModel;
    }

    public List<ItemSorting> getItemSorting() {
        return itemSorting == null ? new ArrayList<>() : itemSorting;
    }

    public List<Category> getCategories() {
        return categories == null ? new ArrayList<>() : categories;
    }
}
