/*
 * Models a form screen that is either read by Gson from the server JSON or built on the client
 * from a list item's embedded templates through the five-argument constructor. It keeps the action
 * header, the embedded templates and their document metadata, the segmented control, the screen
 * alert and its redirection, the record info, the raw request context and the master item id.
 * getRequestContext turns the stored JsonElement back into JSON text, and setMasterItemId is the
 * only setter.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * A form screen: a header of actions, the embedded templates it shows (as segments of a segmented
 * control when it has one), an alert to show over it, the record it shows and the request context
 * its actions send back.
 */
@Parcel
public class FormScreenTemplateModel extends BaseTemplateModel {

    @SerializedName("ActionHeader")
    ActionHeader actionHeader;

    @SerializedName("EmbeddedTemplates")
    List<EmbeddedTemplate> embeddedTemplates;

    @SerializedName("SegmentedControl")
    SegmentedControl segmentedControl;

    @SerializedName("ScreenAlert")
    ScreenAlertModel screenAlertModel;

    @SerializedName("ScreenAlertRedirection")
    ScreenAlertRedirectionModel screenAlertRedirectionModel;

    @SerializedName("RecordInfo")
    RecordInfo recordInfo;

    /**
     * Kept as a JsonElement so that whatever shape the server sends, object or primitive, passes
     * through untouched until getRequestContext writes it as text.
     */
    @SerializedName("Context")
    JsonElement requestContext;

    /**
     * The item this form was opened from, when it is the embedded form of a list item.
     */
    @SerializedName("MasterItemId")
    String masterItemId;

    /**
     * Gson uses this constructor when reading the JSON.
     */
    public FormScreenTemplateModel() {
    }

    /**
     * A form built on the client from an item's embedded templates.
     */
    public FormScreenTemplateModel(String id, String title, List<DocumentMetadata> embeddedTemplatesMetadata,
                                   List<EmbeddedTemplate> embeddedTemplates, String masterItemId) {
        // Sets the inherited id, title, type and embedded template metadata directly, with the
        // type fixed to FORM; the action header, alert, record info and request context stay null.
        this.id = id;
        this.title = title;
        this.type = TemplateType.FORM;
        this.embeddedTemplateDocumentMetadata = embeddedTemplatesMetadata;
        this.embeddedTemplates = embeddedTemplates;
        this.masterItemId = masterItemId;
    }

    public ActionHeader getActionHeader() {
        return actionHeader;
    }

    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        return embeddedTemplates;
    }

    /**
     * Returns the inherited metadata list, which the client-side constructor fills from its
     * argument.
     */
    public List<DocumentMetadata> getEmbeddedTemplatesDocumentMetadata() {
        return embeddedTemplateDocumentMetadata;
    }

    public SegmentedControl getSegmentedControl() {
        return segmentedControl;
    }

    public ScreenAlertModel getScreenAlertModel() {
        return screenAlertModel;
    }

    public ScreenAlertRedirectionModel getScreenAlertRedirectionModel() {
        return screenAlertRedirectionModel;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    /**
     * The request context as JSON text, or null when the form has none.
     */
    public String getRequestContext() {
        // A JSON null is treated like an absent key. Example: a context of {"a":1} gives the text
        // {"a":1}, while a JsonNull gives null.
        return requestContext == null || requestContext.isJsonNull() ? null : requestContext.toString();
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public void setMasterItemId(String masterItemId) {
        this.masterItemId = masterItemId;
    }

    @Override
    public boolean equals(Object o) {
        // No null or class check is made here before the cast below; the base class's equals is
        // relied on to return false in those cases.
        if (!super.equals(o)) return false;
        FormScreenTemplateModel that = (FormScreenTemplateModel) o;
        // requestContext is compared by JsonElement equality, not by its text.
        return Objects.equals(actionHeader, that.actionHeader) && Objects.equals(embeddedTemplates, that.embeddedTemplates)
                && Objects.equals(segmentedControl, that.segmentedControl)
                && Objects.equals(screenAlertModel, that.screenAlertModel)
                && Objects.equals(screenAlertRedirectionModel, that.screenAlertRedirectionModel)
                && Objects.equals(recordInfo, that.recordInfo) && Objects.equals(requestContext, that.requestContext)
                && Objects.equals(masterItemId, that.masterItemId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), actionHeader, embeddedTemplates, segmentedControl, screenAlertModel,
                screenAlertRedirectionModel, recordInfo, requestContext, masterItemId);
    }
}
