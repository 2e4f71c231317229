package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * An action that opens a screen whose content comes with the action: either a whole document or
 * only its template.
 */
@Parcel
public class TemplateActionModel extends BaseActionModel {

    @SerializedName("Document")
    FullDocumentNetworkModel fullDocumentNetworkModel;

    @SerializedName("Template")
    @ParcelPropertyConverter(TemplateModel.TemplateModelConverter.class)
    TemplateModel templateModel;

    @SerializedName("MasterItemId")
    String masterItemId;

    /**
     * Set by the app (the id of the document the template stands for); not part of the JSON.
     */
    transient String redirectedDocumentId;

    public FullDocumentNetworkModel getFullDocumentNetworkModel() {
        return fullDocumentNetworkModel;
    }

    public TemplateModel getTemplateModel() {
        return templateModel;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public String getRedirectedDocumentId() {
        return redirectedDocumentId;
    }

    public void setRedirectedDocumentId(String redirectedDocumentId) {
        this.redirectedDocumentId = redirectedDocumentId;
    }

    /**
     * The id of the document or template the action opens, or "" when it carries neither.
     */
    @Override
    public String getDocumentId() {
        String documentId = null;
        if (fullDocumentNetworkModel != null) {
            documentId = fullDocumentNetworkModel.getId();
        } else if (templateModel != null) {
            documentId = templateModel.getId();
        }
        return documentId != null ? documentId : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TemplateActionModel)) return false;
        if (!super.equals(o)) return false;
        TemplateActionModel that = (TemplateActionModel) o;
        return Objects.equals(fullDocumentNetworkModel, that.fullDocumentNetworkModel)
                && Objects.equals(templateModel, that.templateModel)
                && Objects.equals(masterItemId, that.masterItemId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), fullDocumentNetworkModel, templateModel, masterItemId);
    }
}
