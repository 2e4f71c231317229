/*
 * Holds one validation rule of a form field as two strings, from the Type and Value JSON keys.
 * Either string may be null, and the value is kept as text for the code that applies the rule to
 * interpret.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A rule a field's input must meet, such as "maxcount" with the largest number of picked items.
 */
@Parcel
public class ValidationRule {

    @SerializedName("Type")
    String type;

    @SerializedName("Value")
    String value;

    public ValidationRule() {
    }

    public String getType() {
        // Returned as stored, which is null when the JSON had no Type.
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValidationRule that = (ValidationRule) o;
        // Two rules are equal when both type and value match, with null matching null.
        return Objects.equals(type, that.type) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two strings that equals compares, so equal rules give equal hashes.
        return Objects.hash(type, value);
    }
}
