/*
 * Holds a screen header that Gson reads by the SerializedName keys and that the org.parceler
 * library carries between screens through its @Parcel annotation. Apart from the constructor that
 * takes an item view and cells, nothing here sets a field, so every value comes from JSON, the
 * parcel code or that constructor. Getters hand back the stored objects themselves, not copies.
 * Equality and hashing cover all seven fields, so two headers that differ only in the offline flag
 * are unequal.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * The header of a screen: a server-defined view (item view) filled from its cells, with buttons,
 * per-view style overrides and the record data behind it. The fields are package-private so the
 * Parcelable wrappers in this package set them directly.
 */
@Parcel
public class Header implements SGVDecorationItem {

    @SerializedName("ItemView")
    ItemView itemView;

    @SerializedName("Cells")
    List<Cell> cells;

    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    /**
     * Filled from the JSON key "UIElements"; getOverrideStyles returns this list.
     */
    @SerializedName("UIElements")
    List<OverrideStyle> overrideStyle;

    /**
     * Kept as raw JSON and never parsed here, so its shape is up to whoever reads it.
     */
    @SerializedName("Scratchpad")
    JsonElement scratchpad;

    @SerializedName("Record")
    JsonElement record;

    /**
     * Filled from the JSON key "IsModified"; it stays false when the key is absent.
     */
    @SerializedName("IsModified")
    boolean isModifiedOffline;

    /**
     * Leaves every reference null and the flag false until Gson or the parcel code fills the
     * fields.
     */
    public Header() {
    }

    /**
     * Only the item view and cells are set; buttons, styles, scratchpad and record stay null and
     * the flag stays false.
     */
    public Header(ItemView itemView, List<Cell> cells) {
        this.itemView = itemView;
        this.cells = cells;
    }

    public ItemView getItemView() {
        return itemView;
    }

    public List<Cell> getCells() {
        return cells;
    }

    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public List<OverrideStyle> getOverrideStyles() {
        return overrideStyle;
    }

    public JsonElement getScratchpad() {
        return scratchpad;
    }

    public JsonElement getRecord() {
        return record;
    }

    /**
     * True when the record behind the header was changed while offline.
     */
    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Header that = (Header) o;
        // Gson's JsonElement compares by content, so two records with the same JSON members count
        // as equal even when they are different objects.
        return isModifiedOffline == that.isModifiedOffline && Objects.equals(itemView, that.itemView)
                && Objects.equals(cells, that.cells) && Objects.equals(buttons, that.buttons)
                && Objects.equals(overrideStyle, that.overrideStyle) && Objects.equals(scratchpad, that.scratchpad)
                && Objects.equals(record, that.record);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal headers get equal hashes.
        return Objects.hash(itemView, cells, buttons, overrideStyle, scratchpad, record, isModifiedOffline);
    }
}
