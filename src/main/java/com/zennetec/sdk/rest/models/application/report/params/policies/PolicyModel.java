/*
 * Pairs a Statement with the PolicyActions tied to it. Gson reads these from the JSON keys
 * Statement and PolicyActions, and PolicyModel$$Parcelable parcels the model.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class PolicyModel {

    /**
     * The field is package-private so PolicyModel$$Parcelable can set it directly.
     */
    @SerializedName("Statement")
    Statement statement;

    @SerializedName("PolicyActions")
    List<PolicyAction> policyActions;

    public PolicyModel(Statement statement, List<PolicyAction> policyActions) {
        this.statement = statement;
        this.policyActions = policyActions;
    }

    /**
     * PolicyModel$$Parcelable.read needs this constructor to create an empty model before it fills
     * the fields.
     */
    public PolicyModel() {    }

    public List<PolicyAction> getPolicyActions() {
        return policyActions;
    }

    public Statement getStatement() {
        return statement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PolicyModel that = (PolicyModel) o;
        // Equality relies on Statement.equals and, through the list, on PolicyAction.equals.
        return Objects.equals(statement, that.statement) && Objects.equals(policyActions, that.policyActions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statement, policyActions);
    }
}
