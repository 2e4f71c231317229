/*
 * Button cell model that adds a button id, order, alternate text and an extra action theme to
 * TextCell. Gson reads it from the keys named in its annotations, and Parceler's @Parcel makes it
 * parcelable.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ButtonCell extends TextCell implements IButtonCell {

    @SerializedName("AdditionalActionTheme")
    SGVTheme additionalActionTheme;

    @SerializedName("AlternateText")
    String alternateText;

    @SerializedName("ButtonId")
    String buttonId;

    @SerializedName("Order")
    int order;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ButtonCell that = (ButtonCell) o;
        // Equality adds buttonId, order and alternateText to TextCell's equality, leaving
        // additionalActionTheme out. hashCode uses the same fields, so the two stay consistent.
        return Objects.equals(buttonId, that.buttonId) &&
                Integer.valueOf(order).equals(that.order) &&
                Objects.equals(alternateText, that.alternateText);
    }

    public SGVTheme getAdditionalActionTheme() {
        return additionalActionTheme;
    }

    public String getAlternateText() {
        return alternateText;
    }

    @Override
    public String getButtonId() {
        return buttonId;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public CellType getType() {
        return CellType.BUTTON;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), buttonId, order, alternateText);
    }

    @Override
    public boolean isEmpty() {
        // Empty means no usable id: null or "" counts as empty, while a blank " " does not.
        return buttonId == null || buttonId.isEmpty();
    }
}
