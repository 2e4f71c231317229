/*
 * Holds the ordered fields of one input-form section, read from the Fields JSON key. Equality and
 * hash depend on that list alone, and a missing list stays null rather than empty.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * One section of an input form: the fields it shows, in order.
 */
@Parcel
public class ParamFormSectionNetworkModel {

    @SerializedName("Fields")
    List<ParamFieldModel> fields;

    public ParamFormSectionNetworkModel() {
    }

    public List<ParamFieldModel> getFields() {
        // Returns the stored list itself, which is null when the JSON had no Fields, so callers
        // must check for null.
        return fields;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(fields, ((ParamFormSectionNetworkModel) o).fields);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null list, which stays consistent with equals treating
        // two null lists as equal.
        return Objects.hashCode(fields);
    }
}
