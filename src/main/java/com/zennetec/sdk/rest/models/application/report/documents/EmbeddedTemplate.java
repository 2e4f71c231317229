/*
 * Holds one embedded template entry, mapped from JSON by Gson and marked for Parceler. It carries
 * a template and, optionally, a fetched document that takes precedence, together with identifying
 * and routing data. updateDocument and clearDocument switch getTemplate between the document's
 * template and the template received directly.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class EmbeddedTemplate {

    @SerializedName("Template")
    TemplateModel template;
    @SerializedName("FormSegment")
    FormSegmentItem formSegment;
    @SerializedName("Document")
    FullDocumentNetworkModel document;
    @SerializedName("AppScopeInfo")
    AppScopeInfo appScopeInfo;
    @SerializedName("Id")
    String id;
    @SerializedName("FetchType")
        FetchType fetchType;
    @SerializedName("Redirection")
    Redirection redirection;
    @SerializedName("Ordinal")
    int ordinal;

    public EmbeddedTemplate() {
    }

    /**
     * Replacing or clearing the document changes equals and hashCode, since both include it. An
     * instance must not be changed this way while it sits in a hash-based collection.
     */
    public void updateDocument(FullDocumentNetworkModel networkModel) {
        document = networkModel;
    }

    public void clearDocument() {
        document = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        EmbeddedTemplate that = (EmbeddedTemplate) o;
        // Every field takes part, the document included, so two entries with the same id but
        // different documents are unequal.
        return Objects.equals(id, that.id) && ordinal == that.ordinal && Objects.equals(template, that.template) && fetchType == that.fetchType && Objects.equals(redirection, that.redirection) && Objects.equals(formSegment, that.formSegment) && Objects.equals(document, that.document) && Objects.equals(appScopeInfo, that.appScopeInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, template, ordinal, fetchType, redirection, formSegment, document, appScopeInfo);
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo; 
    }

    public FullDocumentNetworkModel getDocument() {
        return document;
    }

    /**
     * A non-null document wins and its template is returned, ignoring the template field; after
     * clearDocument the field is returned again.
     */
    public TemplateModel getTemplate() {
        if (document != null) {
            return document.getTemplate();
        }
        return template;
    }

    public String getId() {
        return id;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public FormSegmentItem getFormSegment() {
        return formSegment; 
    }
    
    public FetchType getFetchType() {
        return fetchType;
    }

    public enum FetchType {
        NotRequired, Background, OnDemand;
    }
}
