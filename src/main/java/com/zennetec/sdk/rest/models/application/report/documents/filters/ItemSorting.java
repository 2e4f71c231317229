package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.List;

/**
 * A sort option of a list document shown as a filter cell. Its values are pairs of
 * (label, sorting id); selecting one picks that sort order.
 */
public class ItemSorting extends AbstractCellFilter {

    /** The orders offered (title + direction); not parcelled. */
    @SerializedName("Items")
    private List<OrderOptions> items;

    public ItemSorting() {
    }

    public ItemSorting(ItemSorting other) {
        super(other);
        items = other.items;
    }

    public ItemSorting(Parcel source) {
        super(source);
    }

    /** Adds sorting values not present yet (same as {@link #addValue(List)}). */
    public void addSortingValue(List<Pair> values) {
        addValue(values);
    }

    public List<OrderOptions> getItems() {
        return items != null ? items : new java.util.ArrayList<>();
    }

    @Override
    public ItemSorting clone() {
        return new ItemSorting(this);
    }

    public static final Creator<ItemSorting> CREATOR = new Creator<ItemSorting>() {
        @Override
        public ItemSorting createFromParcel(Parcel in) {
            return new ItemSorting(in);
        }

        @Override
        public ItemSorting[] newArray(int size) {
            return new ItemSorting[size];
        }
    };
}
