/*
 * Button view model that adds alignment, a context menu, a disabled flag and a render type to the
 * text model it extends, all filled by Gson from JSON. getType picks between SELECT_ONE and BUTTON
 * from the render type, so the same class can back both kinds of view. ButtonSGVModel$$Parcelable
 * reads and writes these package-private fields directly.
 */
package com.zennetec.sdk.rest.models.sgv.views;


import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.sgv.ContextMenuSGV;
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ButtonSGVModel extends TextSGVModel implements CellSGV, ContextMenuSGV {

    /**
     * Used as the Gson key for renderType and exposed as a public constant.
     */
    public static final String KEY_RENDER_TYPE = "RenderType";

    @SerializedName("Alignment")
    String alignment;
    @SerializedName("ContextMenu")
    ContextMenuSGVModel contextMenu;
    @SerializedName("IsDisabled")
    boolean isDisabled = false;
    @SerializedName(KEY_RENDER_TYPE)
    String renderType;

    public ContextMenuSGVModel getContextMenu() {
        return contextMenu;
    }

    @Override
    public ContextMenuSGVModel getContextMenuSGVModel() {
        return contextMenu;
    }

    /**
     * Parses the raw alignment string on every call with the linear-layout Alignment rules.
     */
    public LinearLayoutSGVModel.Alignment getSelectOneIconAlignment() {
        return LinearLayoutSGVModel.Alignment.parse(alignment);
    }

    @Override
    public TextAlignment getTextAlignment() {
        // When no text alignment was set, this returns null instead of whatever the superclass
        // derives, so callers can tell a missing value from a chosen one.
        return textAlignment == null ? null : super.getTextAlignment();
    }

    @Override
    public SGVType getType() {
        // If render_type = select_one then this button will act like select_one
        if (renderType != null && renderType.equals(SGVType.SELECT_ONE.getName())) {
            return SGVType.SELECT_ONE;
        } else {
            return SGVType.BUTTON;
        }
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance is never equal to a ButtonSGVModel.
        // super.equals covers the inherited fields before the three fields declared here are
        // compared.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ButtonSGVModel that = (ButtonSGVModel) o;
        return isDisabled == that.isDisabled
                && Objects.equals(contextMenu, that.contextMenu)
                && Objects.equals(renderType, that.renderType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), contextMenu, isDisabled, renderType);
    }
}
