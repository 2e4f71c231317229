/*
 * Extends the activity entry with a list of field changes read from the FieldChanges key, each
 * change holding a title and a description taken from the Title and Description keys.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class FieldChangesActivityModel extends ActivityModel {

    @Parcel
    public static class FieldChange {
        @SerializedName("Title")
        String title;
        @SerializedName("Description")
        String description;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }

    @SerializedName("FieldChanges")
    List<FieldChange> fieldChanges;

    /**
     * Returns the stored list itself, or null when none was received, so changes to it alter the
     * model.
     */
    public List<FieldChange> getFieldChanges() {
        return fieldChanges;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // List elements are compared with FieldChange's equals, which that class does not
        // override, so two lists match only when they hold the same change objects in the same
        // order.
        if (!super.equals(o)) return false;
        final FieldChangesActivityModel that = (FieldChangesActivityModel) o;
        return Objects.equals(fieldChanges, that.fieldChanges);
    }

    @Override
    public int hashCode() {
        // Includes the base hash, in line with equals.
        return Objects.hash(super.hashCode(), fieldChanges);
    }
}
