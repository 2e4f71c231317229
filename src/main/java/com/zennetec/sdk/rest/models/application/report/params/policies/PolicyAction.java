/*
 * Pairs a field id with the list of Assignment rules applied to it. The JSON names are FieldId and
 * Assignments, and PolicyAction$$Parcelable parcels it through the package-private fields.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class PolicyAction {

    @SerializedName("FieldId")
    String fieldId;

    @SerializedName("Assignments")
    List<Assignment> assignments;

    public PolicyAction(String fieldId, List<Assignment> assignments) {
        this.fieldId = fieldId;
        this.assignments = assignments;
    }

    /**
     * PolicyAction$$Parcelable.read uses this public no-argument constructor before it sets the
     * fields.
     */
    public PolicyAction() {    }

    public List<Assignment> getAssignments() {
        return assignments;
    }

    public String getFieldId() {
        return fieldId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PolicyAction that = (PolicyAction) o;
        // The lists compare element by element through Assignment.equals, so two actions with
        // equal rules in the same order are equal.
        return Objects.equals(fieldId, that.fieldId) && Objects.equals(assignments, that.assignments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fieldId, assignments);
    }
}
