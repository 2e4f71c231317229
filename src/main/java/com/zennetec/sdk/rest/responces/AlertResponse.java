/*
 * Carries the result of a server call, either filled by Gson from the JSON keys in the annotations
 * or built by local code through the constructors. It bundles a success flag, alerts with a flag
 * saying whether they must be kept until dismissed, and a document that callers may swap through
 * updateDocument. It also holds extra payloads: a refreshed item, attachment upload URLs, a
 * destination document, messages and a redirection. Most getters hand back the stored value as is,
 * which may be null.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AlertResponse {

    /**
     * Starts as true, so a reply without this key, or one built by any constructor here, counts as
     * successful; Gson keeps the initializer because the class has a no-argument constructor.
     */
    @SerializedName("IsSuccessful")
    private boolean isSuccessful = true;
    /**
     * Read through shouldPersistAlerts rather than through a getter of its own name.
     */
    @SerializedName("AlertsRequireDismissal")
    private boolean alertsRequireDismissal;
    @SerializedName("DismissScreen")
    private boolean isDismissScreen;
    @SerializedName("Document")
    private FullDocumentNetworkModel fullDocumentNetworkModel;
    @SerializedName("Alerts")
    private List<AlertModel> alerts;
    @SerializedName("RefreshedItem")
    private RefreshedItem refreshedItem;
    /**
     * Keyed by strings from the reply; getAttachments returns null when the key was absent.
     */
    @SerializedName("Attachments")
    private Map<String, AttachmentResponse> attachments;
    @SerializedName("DestinationDocument")
    private DestinationDocumentModel destinationDocumentModel;

    @SerializedName("RefreshMessage")
    private String refreshMessage;

    @SerializedName("TriggerOfflineCacheDownload")
    private boolean triggerOfflineCacheDownload;

    @SerializedName("UpdateMessage")
    private String updateMessage;

    @SerializedName("Redirection")
    private Redirection redirection;

    public AlertResponse() {
    }

    public AlertResponse(FullDocumentNetworkModel fullDocumentNetworkModel) {
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    /**
     * These convenience constructors leave every field they do not take at its default: null,
     * false, and true for isSuccessful.
     */
    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel) {
        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel, RefreshedItem refreshedItem) {
        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
        this.refreshedItem = refreshedItem;
    }

    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel, Map<String, AttachmentResponse> attachments, RefreshedItem refreshedItem) {
        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
        this.attachments = attachments;
        this.refreshedItem = refreshedItem;
    }

    /**
     * Never returns null: a missing list becomes Collections.emptyList(), which is immutable, so
     * callers must copy it before adding items.
     */
    public List<AlertModel> getAlerts() {
        if (alerts != null) {
            return alerts;
        }
        return Collections.emptyList();
    }

    public Map<String, AttachmentResponse> getAttachments() {
        return attachments;
    }

    public DestinationDocumentModel getDestinationDocumentModel() {
        return destinationDocumentModel;
    }

    public FullDocumentNetworkModel getDocument() {
        return fullDocumentNetworkModel;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public String getRefreshMessage() {
        return refreshMessage;
    }

    public RefreshedItem getRefreshedItem() {
        return refreshedItem;
    }

    public boolean getTriggerOfflineCacheDownload() {
        return triggerOfflineCacheDownload;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public boolean isDismissScreen() {
        return isDismissScreen;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public boolean shouldPersistAlerts() {
        return alertsRequireDismissal;
    }

    /**
     * Replaces the document in place, so getDocument on this same response returns the new one
     * afterwards.
     */
    public void updateDocument(FullDocumentNetworkModel fullDocumentNetworkModel) {
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    /**
     * Upload targets for attachments: one general upload URL plus a map of further URLs keyed by
     * string; either may be null if the reply omits it.
     */
    public static class AttachmentResponse {
        @SerializedName("AttachmentUploadURL")
        private UrlModel attachmentUploadUrl;
        @SerializedName("ParameterActionAttachmentURLs")
        private Map<String, UrlModel> parameterActionAttachmentUrls;

        public AttachmentResponse(UrlModel attachmentUploadUrl, Map<String, UrlModel> parameterActionAttachmentUrls) {
            this.attachmentUploadUrl = attachmentUploadUrl;
            this.parameterActionAttachmentUrls = parameterActionAttachmentUrls;
        }

        public UrlModel getAttachmentUploadUrl() {
            return attachmentUploadUrl;
        }

        public Map<String, UrlModel> getParameterActionAttachmentUrls() {
            return parameterActionAttachmentUrls;
        }
    }
}
