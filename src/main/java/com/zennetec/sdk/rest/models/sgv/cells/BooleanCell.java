/*
 * Holds the yes/no value of a Boolean cell, filled by Gson from "Value", and adds it to the base
 * cell's text, type, emptiness and equality.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import com.zennetec.lang.R;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A cell showing a yes/no value (cell type Boolean). Its text is the localized yes or no; empty
 * without a value.
 */
@Parcel
public class BooleanCell extends Cell implements TextValueCell {

    /**
     * The value is boxed so an absent value stays null, which isEmpty and getText treat as no
     * value.
     */
    @SerializedName("Value")
    Boolean value;

    public Boolean getValue() {
        return value;
    }

    @Override
    public CharSequence getText(Context context) {
        if (value == null) {
            return "";
        }
        // The text comes from string resources, so it follows the device language.
        return context.getString(value ? R.string.common_yes : R.string.common_no);
    }

    @Override
    public CellType getType() {
        return CellType.BOOLEAN;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Base-cell fields must match too, and hashCode mixes in the base hash so equal cells hash
        // alike.
        if (!super.equals(o))
            return false;
        BooleanCell that = (BooleanCell) o;
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value);
    }
}
