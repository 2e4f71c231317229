/*
 * Holds a category that Gson reads from "Id", "Title" and the two id lists, plus screen state (a
 * screen id, a selected flag and an ordinal) that JSON never fills but the parcel keeps. The
 * id-list getters return a new empty list when a field is null, and equals and hashCode go through
 * them, so a null list and an empty list compare equal. The ordinal survives a parcel but is left
 * out of equals and hashCode. Fields are read from a parcel in the same order writeToParcel writes
 * them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A filter category of a list document: a named group of filter conditions and item sortings
 * that the filter screen shows together. The selection and ordinal are screen state.
 */
public class Category implements Parcelable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Title")
    private String title;
    @SerializedName("FilterConditionIds")
    private List<String> filterConditionIds = new ArrayList<>();
    @SerializedName("ItemSortingIds")
    private List<String> itemSortingIds = new ArrayList<>();
    /**
     * Null until setCategoryId is called; getCategoryId then falls back to the JSON id.
     */
    private transient String categoryId;
    private transient boolean selected;
    private transient int ordinal;

    public Category() {
    }

    protected Category(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Android's createStringArrayList returns null when a null list was written, which the
        // id-list getters handle.
        filterConditionIds = in.createStringArrayList();
        itemSortingIds = in.createStringArrayList();
        categoryId = in.readString();
        // The flag is stored as one byte: 1 for selected, 0 otherwise.
        selected = in.readByte() != 0;
        ordinal = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Id used by the screen (e.g. the "all" category); falls back to {@link #getId()}. */
    public String getCategoryId() {
        return categoryId != null ? categoryId : id;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getFilterConditionIds() {
        // When the field is null, each call returns a different new list, so adding ids to the
        // result does not change the category.
        return filterConditionIds == null ? new ArrayList<>() : filterConditionIds;
    }

    public List<String> getItemSortingIds() {
        return itemSortingIds == null ? new ArrayList<>() : itemSortingIds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeStringList(filterConditionIds);
        dest.writeStringList(itemSortingIds);
        dest.writeString(categoryId);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(ordinal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, not getClass, so an instance of a subclass can equal a Category.
        if (!(o instanceof Category)) return false;
        Category c = (Category) o;
        // The screen id is compared through its getter, so a category with id "c1" and no screen
        // id equals one whose screen id is "c1", if the other fields match.
        return selected == c.selected && Objects.equals(id, c.id) && Objects.equals(title, c.title)
                && Objects.equals(getCategoryId(), c.getCategoryId())
                && getFilterConditionIds().equals(c.getFilterConditionIds())
                && getItemSortingIds().equals(c.getItemSortingIds());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, including the screen id after its fallback,
        // so equal categories hash alike.
        return Objects.hash(id, title, getCategoryId(), selected, getFilterConditionIds(), getItemSortingIds());
    }

    /**
     * Android finds this static creator by name to rebuild categories through the parcel
     * constructor.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
