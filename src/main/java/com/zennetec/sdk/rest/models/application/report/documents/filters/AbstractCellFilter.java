/*
 * Keeps a filter's id and title, read from JSON, together with two screen-side lists of Pair: all
 * values and selected values. Subclasses copy, parcel and compare these through the constructors
 * and methods here. Every method reaches the lists through getAllValues and getSelectedValues,
 * which create a new list when the field is null, so callers never get null. Lookups by string
 * match either element of a pair. Parcel order is id, title, all values, selected values, ordinal,
 * and subclasses append their own fields after that.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value and selection handling shared by {@link FiltersModel} and {@link ItemSorting}.
 * A plain value added with {@link #addValue(String)} is stored as the pair (value, value).
 * Gson reads "Id" and "Title"; values and selection are screen state.
 */
public abstract class AbstractCellFilter implements CellFilter, Cloneable {

    @Override
    public abstract CellFilter clone();

    @SerializedName("Id")
    protected String id;

    @SerializedName("Title")
    protected String title;

    // The JSON shape of a filter's values is not known here, so they are not read from JSON
    // (a wrong shape would fail the whole response); the screens add them with addValue.
    protected transient ArrayList<Pair> allValues = new ArrayList<>();

    /**
     * selectValue can add a pair for an unknown value here without adding it to allValues, while
     * selectReferenceValue adds the pair to both lists.
     */
    protected transient ArrayList<Pair> selectedValues = new ArrayList<>();

    /**
     * Not part of equals or hashCode; CellFilterController sets it to the number of filters
     * created before this one.
     */
    protected transient int ordinal;

    protected AbstractCellFilter() {
    }

    /**
     * The lists are new ArrayLists, so changing the copy's selection leaves the original's lists
     * alone, but both lists still hold the same Pair objects.
     */
    protected AbstractCellFilter(AbstractCellFilter other) {
        id = other.id;
        title = other.title;
        allValues = new ArrayList<>(other.getAllValues());
        selectedValues = new ArrayList<>(other.getSelectedValues());
        ordinal = other.ordinal;
    }

    /** Read order mirrors {@link #writeToParcel}. */
    protected AbstractCellFilter(Parcel source) {
        id = source.readString();
        title = source.readString();
        // writeToParcel writes these lists through the getters, so they are never null when
        // written and come back as lists.
        allValues = source.createTypedArrayList(Pair.CREATOR);
        selectedValues = source.createTypedArrayList(Pair.CREATOR);
        ordinal = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeTypedList(getAllValues());
        dest.writeTypedList(getSelectedValues());
        dest.writeInt(ordinal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public List<Pair> getAllValues() {
        if (allValues == null) {
            allValues = new ArrayList<>();
        }
        return allValues;
    }

    @Override
    public List<Pair> getSelectedValues() {
        if (selectedValues == null) {
            selectedValues = new ArrayList<>();
        }
        return selectedValues;
    }

    @Override
    public boolean isSelected() {
        return !getSelectedValues().isEmpty();
    }

    /**
     * For selected ("Red","r") and ("Blue","b") this returns "Red, Blue"; pairs with a null first
     * element are skipped, and if every pair is skipped the result is "" rather than the title.
     */
    @Override
    public String getSelectedItemsString(String title) {
        if (!isSelected()) {
            return title;
        }
        StringBuilder sb = new StringBuilder();
        for (Pair pair : getSelectedValues()) {
            if (pair == null || pair.getFirst() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(pair.getFirst());
        }
        return sb.toString();
    }

    @Override
    public String getSelectedItemPosition(int position) {
        List<Pair> selected = getSelectedValues();
        // A negative or too-large position, or a null pair, gives "" instead of throwing.
        if (position < 0 || position >= selected.size() || selected.get(position) == null) {
            return "";
        }
        String first = selected.get(position).getFirst();
        return first == null ? "" : first;
    }

    /**
     * Returns the first pair whose first or second element equals the value; a null value matches
     * a pair that holds a null element.
     */
    private Pair findValue(String value) {
        for (Pair pair : getAllValues()) {
            if (pair != null && (Objects.equals(pair.getFirst(), value) || Objects.equals(pair.getSecond(), value))) {
                return pair;
            }
        }
        return null;
    }

    @Override
    public void addValue(String value) {
        // Because findValue also checks second elements, adding "r" does nothing when ("Red","r")
        // is already present.
        if (value != null && findValue(value) == null) {
            getAllValues().add(new Pair(value, value));
        }
    }

    @Override
    public void addValue(List<Pair> values) {
        if (values == null) {
            return;
        }
        for (Pair pair : values) {
            // This overload checks duplicates by Pair equality, not by findValue.
            if (pair != null && !getAllValues().contains(pair)) {
                getAllValues().add(pair);
            }
        }
    }

    @Override
    public void selectValue(String value) {
        Pair pair = findValue(value);
        // A non-null value with no matching pair is selected as (value, value) but not added to
        // allValues; a null value with no match is ignored.
        if (pair == null && value != null) {
            pair = new Pair(value, value);
        }
        if (pair != null && !getSelectedValues().contains(pair)) {
            getSelectedValues().add(pair);
        }
    }

    @Override
    public void selectValueAtPosition(String value, int position) {
        Pair pair = findValue(value);
        if (pair == null) {
            // A null value with no matching pair is stored as ("", "").
            pair = new Pair(value == null ? "" : value, value == null ? "" : value);
        }
        List<Pair> selected = getSelectedValues();
        // The position is clamped: with two selected pairs, 5 inserts at index 2 and -1 inserts at
        // index 0.
        selected.add(Math.max(0, Math.min(position, selected.size())), pair);
    }

    @Override
    public void selectReferenceValue(Pair value) {
        if (value == null) {
            return;
        }
        if (!getAllValues().contains(value)) {
            getAllValues().add(value);
        }
        if (!getSelectedValues().contains(value)) {
            getSelectedValues().add(value);
        }
    }

    @Override
    public void unselectValue(Pair value) {
        getSelectedValues().remove(value);
    }

    @Override
    public void removeSelectedItem(int position) {
        if (position >= 0 && position < getSelectedValues().size()) {
            getSelectedValues().remove(position);
        }
    }

    @Override
    public void removeValueFromAllValues(String value) {
        // Removes only the first matching pair and leaves the selection unchanged.
        Pair pair = findValue(value);
        if (pair != null) {
            getAllValues().remove(pair);
        }
    }

    @Override
    public void setSelection(List<Pair> selection) {
        // The caller's pairs are copied into the existing list, so later edits to the caller's
        // list do not reach this filter.
        getSelectedValues().clear();
        if (selection != null) {
            getSelectedValues().addAll(selection);
        }
    }

    @Override
    public void clearSelection() {
        getSelectedValues().clear();
    }

    @Override
    public void clear() {
        getAllValues().clear();
        getSelectedValues().clear();
    }

    @Override
    public int getOrdinal() {
        return ordinal;
    }

    @Override
    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public List<Pair> getSortingAllValues() {
        return getAllValues();
    }

    @Override
    public void selectSortingValue(Pair value) {
        selectReferenceValue(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractCellFilter that = (AbstractCellFilter) o;
        // Compares through the getters, so null and empty lists are equal; ordinal is ignored, and
        // the getClass check keeps instances of different subclasses unequal.
        return Objects.equals(id, that.id) && Objects.equals(title, that.title)
                && Objects.equals(getAllValues(), that.getAllValues())
                && Objects.equals(getSelectedValues(), that.getSelectedValues());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, getAllValues(), getSelectedValues());
    }
}
