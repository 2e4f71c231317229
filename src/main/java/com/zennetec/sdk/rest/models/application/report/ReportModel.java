/*
 * Maps one report from JSON: ids, name, description, ordinal, flags, icon and document metadata.
 * The report's parameter fields come through the nested UnifiedDocumentsMetadata, which takes them
 * from the first section of its form.
 */
package com.zennetec.sdk.rest.models.application.report;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

public class ReportModel {

    @SerializedName("Id")
    private String id;
    @SerializedName("UpdateId")
    private String updateId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("Ordinal")
    private int ordinal;
    /**
     * Stays true when JSON omits the field, because Gson uses the implicit constructor.
     */
    @SerializedName("IsOfflineSupported")
    private boolean isOfflineSupported =true;
    @SerializedName("DocumentsMetadata")
    private List<DocumentMetadata> documentMetadata;
    @SerializedName("UnifiedDocumentsMetadata")
    private UnifiedDocumentsMetadata unifiedDocumentsMetadata;
    @SerializedName("Icon")
    private IconModel iconModel;
    /**
     * Package-private, and false when JSON omits IsHidden.
     */
    @SerializedName("IsHidden")
    boolean isHidden;

    public String getDescription() {
        return description;
    }

    public DocumentMetadata getDocumentMetadata() {
        // Returns only the first entry, so DocumentsMetadata must be present and not empty.
        return documentMetadata.get(0);
    }

    public List<DocumentMetadata> getDocumentMetadataList() {
        return documentMetadata;
    }

    public IconModel getIconModel() {
        return iconModel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public List<ParamFieldModel> getParams() {
        // Needs UnifiedDocumentsMetadata to be present; after that, missing form data gives an
        // empty list.
        return unifiedDocumentsMetadata.getParamFields();
    }

    public String getUpdateId() {
        return updateId;
    }

    public boolean hasDescription() {
        // False for null or an empty description; a description of only spaces counts as present.
        return !TextUtils.isEmpty(description);
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isOfflineSupported(){
        return isOfflineSupported;
    }
    public class UnifiedDocumentsMetadata {
        @SerializedName("IsPaginationSupport")
        private boolean isPaginationSupport;
        @SerializedName("Form")
        private ParamFormNetworkModel paramFormNetworkModel;

        public boolean isPaginationSupport() {
            return isPaginationSupport;
        }

        /**
         * Returns the fields of only the first section. For example, a form with two sections
         * gives just the fields of section 0. A new empty list is returned when the form, its
         * sections or the first section's fields are missing.
         */
        public List<ParamFieldModel> getParamFields() {
            List<ParamFieldModel> paramFieldModels = new ArrayList<>();
            if(paramFormNetworkModel != null
                    && paramFormNetworkModel.getSections() != null
                    && !paramFormNetworkModel.getSections().isEmpty()
                    && paramFormNetworkModel.getSections().get(0).getFields() != null)
                return paramFormNetworkModel.getSections().get(0).getFields();
            return paramFieldModels;
        }
    }
}
