/*
 * Holds the ids picked in a search list as a set, read from and written to JSON under "ItemIds".
 * It parcels as a plain string list, and reading that list into a TreeSet sorts it and drops
 * repeats. Equality and hash depend on the id set alone.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * The ids picked in a search list (sorted, no repeats).
 */
public class SearchListValue implements Parcelable {

    @SerializedName("ItemIds")
    public Set<String> itemIds = new TreeSet<>();

    public SearchListValue() {
    }

    public SearchListValue(Set<String> itemIds) {
        // The caller's set is stored as given, so its order and any later changes to it carry
        // over.
        this.itemIds = itemIds;
    }

    protected SearchListValue(Parcel in) {
        ArrayList<String> ids = in.createStringArrayList();
        // A null list, written for a null set, stays null. Otherwise the TreeSet sorts and drops
        // repeats, so ["b","a","b"] becomes {a, b}.
        itemIds = ids == null ? null : new TreeSet<>(ids);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList takes a List, so the set is copied in its iteration order. Null is
        // written as null.
        dest.writeStringList(itemIds == null ? null : new ArrayList<>(itemIds));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchListValue> CREATOR = new Creator<SearchListValue>() {
        @Override
        public SearchListValue createFromParcel(Parcel in) {
            return new SearchListValue(in);
        }

        @Override
        public SearchListValue[] newArray(int size) {
            return new SearchListValue[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Set equality ignores order and set class, so any two sets holding the same ids count as
        // equal.
        return Objects.equals(itemIds, ((SearchListValue) o).itemIds);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(itemIds);
    }

    @Override
    public String toString() {
        // Ids joined with commas in set order, so {a, b} gives "a,b". A null set gives "".
        return itemIds == null ? "" : String.join(",", itemIds);
    }
}
