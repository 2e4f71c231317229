/*
 * Holds one list item as Gson reads it from JSON and as Parceler copies it. The kind stays raw
 * text in `type` and becomes a CellsItemType only when getType calls parse. Buttons, embedded
 * form, templates and styles come back empty or null here, so a plain item has none of them.
 * clone, equals and hashCode each rely only on the four serialized fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * An item of a list or grid screen: its id, its kind, the cells it shows, and whether the user may
 * only see a restricted placeholder of it. Subclasses add buttons, embedded forms and styles.
 */
@Parcel
public class CellsItem implements SGVDecorationItem {

    @SerializedName("Id")
    String id;

    @SerializedName("Type")
    String type;

    @SerializedName("RestrictedAccess")
    boolean restrictedAccess;

    @SerializedName("Cells")
    List<Cell> cells = new ArrayList<>();

    public CellsItem() {
    }

    /**
     * Copy constructor: the copy has its own cell list holding the same cells.
     */
    protected CellsItem(CellsItem original) {
        id = original.id;
        type = original.type;
        restrictedAccess = original.restrictedAccess;
        // A null list stays null. Otherwise the copy gets a new list, so adding or removing cells
        // in one item leaves the other's list alone. The Cell objects themselves are shared, so a
        // change to a cell shows in both.
        cells = original.cells == null ? null : new ArrayList<>(original.cells);
    }

    @Override
    public CellsItem clone() {
        // Builds through the copy constructor, not Object.clone, so no CloneNotSupportedException
        // is possible. Unless a subclass overrides this method, the copy is a plain CellsItem
        // without subclass fields.
        return new CellsItem(this);
    }

    public String getId() {
        return id;
    }

    public CellsItemType getType() {
        // Parsed on every call and matched case-insensitively against the constant names. For
        // example "action" and "ACTION" give ACTION, while null or "Link" give ITEM.
        return CellsItemType.parse(type);
    }

    public List<Cell> getCells() {
        // Returns the live list. Changes made through it alter this item's equals and hashCode.
        return cells;
    }

    public boolean isRestrictedAccess() {
        return restrictedAccess;
    }

    public void setRestrictedAccess(boolean restrictedAccess) {
        this.restrictedAccess = restrictedAccess;
    }

    public List<ActionButtonModel> getButtons() {
        return Collections.emptyList();
    }

    public TemplateModel getEmbeddedForm() {
        return null;
    }

    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        return Collections.emptyList();
    }

    public List<OverrideStyle> getOverrideStyles() {
        return Collections.emptyList();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Classes must match exactly, so a subclass instance never equals a plain CellsItem with
        // the same fields. The raw type text is compared, so "Action" and "ACTION" differ here
        // even though getType returns ACTION for both.
        if (obj == null || getClass() != obj.getClass()) return false;
        CellsItem that = (CellsItem) obj;
        return restrictedAccess == that.restrictedAccess && Objects.equals(id, that.id)
                && Objects.equals(type, that.type) && Objects.equals(cells, that.cells);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, restrictedAccess, cells);
    }
}
