/*
 * Holds an action's data as read from JSON through Gson and passed between Android components
 * through Parceler. Getters turn a null id, name or UI location into an empty string and a null
 * type into ActionType.getDefault(). The offline flag is combined with a local, non-serialized
 * flag that setUnsupportedOffline sets and no method in this class clears.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class BaseActionModel implements ActionModel {
    @SerializedName("AvailableOffline")
    boolean isAvailableOffline;
    @SerializedName("RefreshParameterScreenAfterAction")
    boolean refreshParameterScreenAfterAction;
    /**
     * transient keeps Gson from reading or writing this field, and the Parcel code does not carry
     * it either, so it is false in every newly built or restored model.
     */
    transient boolean isUnsupportedOffline = false;
    @SerializedName("AppScopeInfo")
    AppScopeInfo appScopeInfo;

    /**
     * Unlike the other fields it has no SerializedName; it is set through setButtonContext or the
     * Parcel code.
     */
    ButtonContext buttonContext;
    @SerializedName("Id")
    String id;
    @SerializedName("Name")
    String name;
    @SerializedName("Type")
    ActionType type;
    @SerializedName("OfflineScripts")
    List<OfflineScript> offlineScripts;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass such as ChatActionModel can equal a plain BaseActionModel
        // with the same base fields.
        if (!(o instanceof BaseActionModel)) return false;
        BaseActionModel actionModel = (BaseActionModel) o;
        // buttonContext and isUnsupportedOffline are left out of the comparison, and hashCode
        // hashes the same eight fields, so equal models hash equally.
        return isAvailableOffline == actionModel.isAvailableOffline &&
                refreshParameterScreenAfterAction == actionModel.refreshParameterScreenAfterAction &&
                Objects.equals(id, actionModel.id) &&
                Objects.equals(name, actionModel.name) &&
                type == actionModel.type &&
                Objects.equals(offlineScripts, actionModel.offlineScripts) &&
                Objects.equals(appScopeInfo, actionModel.appScopeInfo) &&
                Objects.equals(hiddenAttachmentSources, actionModel.hiddenAttachmentSources);
    }

    @Override
    public AppScopeInfo getActionAppScopeInfo() {
        return appScopeInfo;
    }

    @Override
    public ButtonContext getButtonContext() {
        return buttonContext;
    }

    @Override
    public String getDocumentId() {
        // Always empty for this class.
        return "";
    }

    @Override
    public String getHiddenAttachmentSources() {
        return hiddenAttachmentSources;
    }

    @Override
    public String getId() {
        return id != null ? id : "";
    }

    @Override
    public String getName() {
        return name != null ? name : "";
    }

    @Override
    public List<OfflineScript> getOfflineScripts() {
        return offlineScripts;
    }

    @Override
    public ActionType getType() {
        // A null type, for instance when the JSON has no Type key, reads as
        // ActionType.getDefault().
        return type != null ? type : ActionType.getDefault();
    }

    @Override
    public String getUILocation() {
        return buttonContext != null ? buttonContext.getUiLocation() : "";
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, isAvailableOffline, offlineScripts, appScopeInfo, refreshParameterScreenAfterAction, hiddenAttachmentSources);
    }

    @Override
    public boolean isAvailableOffline() {
        // An action flagged as unsupported offline is never reported as available offline.
        return isAvailableOffline && !isUnsupportedOffline;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isUnsupportedOffline() {
        return isUnsupportedOffline;
    }

    @Override
    public void setButtonContext(ButtonContext buttonContext) {
        this.buttonContext = buttonContext;
    }

    @Override
    public void setUnsupportedOffline() {
        this.isUnsupportedOffline = true;
    }

    @Override
    public boolean shouldRefreshParameterScreenAfterAction() {
        return refreshParameterScreenAfterAction;
    }

    @SerializedName("HiddenAttachmentSources")
    public String hiddenAttachmentSources;
}
