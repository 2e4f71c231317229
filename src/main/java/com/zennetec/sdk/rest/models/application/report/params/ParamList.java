/*
 * Holds one parameter list from a REST response, with Gson filling the fields by their serialized
 * names. The Parcelable wrapper in the same package reads and writes the fields directly, since
 * they are package-private. Only id, items and message have setters, and the counts and the flag
 * have none.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ParamList {

    @SerializedName("CountSent")
    int countSent;

    @SerializedName("InaccessibleCount")
    int inaccessibleCount;

    @SerializedName("IsDefaultValueExist")
    boolean defaultValueExists;

    @SerializedName("Id")
    String id;

    @SerializedName("Items")
    List<ParamListItem> items;

    @SerializedName("Message")
    String message;

    @SerializedName("TotalAvailable")
    int totalCount;

    @Override
    public ParamList clone() {
        ParamList object = new ParamList();
        object.id = this.id;
        object.items = this.items != null ? new ArrayList<>(this.items) : null;
        object.message = this.message;
        object.totalCount = this.totalCount;
        object.countSent = this.countSent;
        object.defaultValueExists = this.defaultValueExists;
        object.inaccessibleCount = this.inaccessibleCount;

        return object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParamList that = (ParamList) o;
        // Equality ignores id and inaccessibleCount, and hashCode leaves them out as well.
        return totalCount == that.totalCount && countSent == that.countSent && defaultValueExists == that.defaultValueExists
                && Objects.equals(message, that.message)
                && Objects.equals(items, that.items);
    }

    public int getCountSent() {
        return countSent;
    }

    public String getId() {
        return id;
    }

    public int getInaccessibleCount() {
        return inaccessibleCount;
    }

    public List<ParamListItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal lists share a hash code.
        return Objects.hash(message, items, totalCount, countSent, defaultValueExists);
    }

    public boolean isEmpty() {
        // A null list and an empty one both count as empty.
        return items == null || items.isEmpty();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ParamListItem> items) {
        // The list is stored as given, so later changes made by the caller show through.
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
