package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * An action that opens another screen (document, action or home page) described by its Redirection.
 */
@Parcel
public class RedirectionActionModel extends BaseActionModel {

    @SerializedName("Redirection")
    Redirection redirection;

    @SerializedName("ParameterDocumentProperties")
    ParameterDocumentProperties parameterDocumentProperties;

    @SerializedName("LocationTracking")
    LocationTracking locationTracking;

    @SerializedName("RetainParentParameterScreen")
    boolean retainParentParameterScreen;

    public Redirection getRedirection() {
        return redirection;
    }

    /** The parameter document this redirection opens (embedded, or its redirection), or null. */
    public ParameterDocumentProperties getParameterDocumentProperties() {
        return parameterDocumentProperties;
    }

    /** The location tracking this redirection starts or stops, or null. */
    public LocationTracking getLocationTracking() {
        return locationTracking;
    }

    /** Whether the parameter screen that opened this redirection keeps its entered data. */
    public boolean shouldRetainParentParameterScreen() {
        return retainParentParameterScreen;
    }

    /**
     * The input values of the parameter document this redirection carries embedded (its template's
     * parameter data), or null when none is embedded.
     */
    public ParameterData getParameterData() {
        FullDocumentNetworkModel document = parameterDocumentProperties != null
                ? parameterDocumentProperties.getEmbeddedParameterDocument() : null;
        return document != null && document.getTemplate() instanceof ParameterTemplateModel
                ? ((ParameterTemplateModel) document.getTemplate()).getParameterData() : null;
    }

    /**
     * The document the redirection leads to, or "" when it has no document destination.
     */
    @Override
    public String getDocumentId() {
        String documentId = redirection != null ? redirection.getDestinationDocumentId() : null;
        return documentId != null ? documentId : "";
    }

    /**
     * A redirection action without a redirection has nowhere to go.
     */
    @Override
    public boolean isEmpty() {
        return redirection == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RedirectionActionModel)) return false;
        if (!super.equals(o)) return false;
        RedirectionActionModel that = (RedirectionActionModel) o;
        return retainParentParameterScreen == that.retainParentParameterScreen
                && Objects.equals(redirection, that.redirection)
                && Objects.equals(parameterDocumentProperties, that.parameterDocumentProperties)
                && Objects.equals(locationTracking, that.locationTracking);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), redirection, parameterDocumentProperties, locationTracking,
                retainParentParameterScreen);
    }
}
