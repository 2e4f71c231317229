package com.zennetec.sdk.rest.models.application.report.params;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * The input form of a document or action: its sections of fields, the UI policies that change
 * fields as values change, and the symbols those policies may refer to by name.
 */
@Parcel
public class ParamFormNetworkModel {

    @SerializedName("Sections")
    List<ParamFormSectionNetworkModel> sections;

    @SerializedName("Policies")
    List<PolicyModel> policies;

    @SerializedName("Symbols")
    Map<String, Operand> symbolsMap;

    public ParamFormNetworkModel() {
    }

    public List<ParamFormSectionNetworkModel> getSections() {
        return sections;
    }

    public List<PolicyModel> getPolicies() {
        return policies;
    }

    public Map<String, Operand> getSymbolsMap() {
        return symbolsMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamFormNetworkModel that = (ParamFormNetworkModel) o;
        return Objects.equals(sections, that.sections) && Objects.equals(policies, that.policies)
                && Objects.equals(symbolsMap, that.symbolsMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sections, policies, symbolsMap);
    }
}
