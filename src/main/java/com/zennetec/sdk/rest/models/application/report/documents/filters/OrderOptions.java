package com.zennetec.sdk.rest.models.application.report.documents.filters;

import com.google.gson.annotations.SerializedName;

/**
 * One order of an {@link ItemSorting}: the option title and its direction. The sorting cell selects
 * an option by the key title + "^" + ascending (for example "Name^true").
 */
public class OrderOptions {

    @SerializedName("Title")
    private String title;

    @SerializedName("IsAscending")
    private boolean ascending;

    public OrderOptions() {
    }

    public OrderOptions(String title, boolean ascending) {
        this.title = title;
        this.ascending = ascending;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isAscending() {
        return ascending;
    }
}
