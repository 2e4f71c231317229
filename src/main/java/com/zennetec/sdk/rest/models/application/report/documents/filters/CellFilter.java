package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.os.Parcelable;

import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.List;

/**
 * A filter or a sorting shown as a cell on the filter screen. Values are pairs of
 * (display text, stored value); the selected ones are a subset of all values.
 */
public interface CellFilter extends Parcelable {

    String getId();

    String getTitle();

    List<Pair> getAllValues();

    List<Pair> getSelectedValues();

    /** True when at least one value is selected. */
    boolean isSelected();

    /** The selected display texts joined by ", ", or the given title when nothing is selected. */
    String getSelectedItemsString(String title);

    /** Display text of the selected value at the position, "" when there is none. */
    String getSelectedItemPosition(int position);

    void addValue(String value);

    void addValue(List<Pair> values);

    void selectValue(String value);

    void selectValueAtPosition(String value, int position);

    void selectReferenceValue(Pair value);

    void unselectValue(Pair value);

    void removeSelectedItem(int position);

    void removeValueFromAllValues(String value);

    void setSelection(List<Pair> selection);

    /** Clears the selection only. */
    void clearSelection();

    /** Clears all values and the selection. */
    void clear();

    int getOrdinal();

    void setOrdinal(int ordinal);

    List<Pair> getSortingAllValues();

    void selectSortingValue(Pair value);

    /** A copy, so edits do not reach the original. */
    CellFilter clone();
}
