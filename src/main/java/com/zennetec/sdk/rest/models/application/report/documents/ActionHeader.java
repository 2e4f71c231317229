/*
 * Header variant that adds an ActionModel read from the JSON "Action" key, with equality and
 * hashing extended to include it.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ActionHeader extends Header {

    @SerializedName("Action")
    ActionModel actionModel;

    public ActionHeader() {
        
    }

    /**
     * Only itemView and cells of the given header are passed to the super constructor; actionModel
     * starts null.
     */
    public ActionHeader(Header header) {
        super(header.itemView, header.cells);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The classes must match exactly, so an ActionHeader never equals a plain Header.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o)) return false;
        ActionHeader that = (ActionHeader) o;
        return Objects.equals(actionModel, that.actionModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), actionModel);
    }

    public ActionModel getActionModel() {
        return actionModel;
    }
}
