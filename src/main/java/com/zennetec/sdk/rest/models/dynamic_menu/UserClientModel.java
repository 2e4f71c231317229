/*
 * Holds the user client configuration that Gson maps from the server's JSON, including nested
 * models, lists of theme and metadata entries, and two raw JSON trees. Most accessors return the
 * stored fields directly, giving null wherever the JSON had no value. getAttachmentURLV2 reads an
 * attachment URL template from the raw metadata tree and fills in an attachment id. Parcel
 * transport is handled by UserClientModel$$Parcelable, which reads and writes these
 * package-visible fields directly.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.theme.ThemesData;
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap;

import java.util.List;
import java.util.Objects;

import logging.Logger;

import org.parceler.Parcel;

@Parcel
public class UserClientModel {
    @SerializedName("Actions")
    List<ActionMetadataModel> actionsMetadata;
    @SerializedName("DocumentsMetadata")
    List<DocumentMetadata> documentsMetadata;
    @SerializedName("User")
    UserModel user;
    @SerializedName("SystemProperties")
    ServerProperties systemProperties;
    @SerializedName("TabBar")
    TabBarModel tabBarModel;
    @SerializedName("Themes")
    List<ThemesVariableMap> themes;
    @SerializedName("ThemesData")
    List<ThemesData> themesData;
    @SerializedName("ScriptsLibrary")
    ScriptsLibrary scriptsLibrary;
    /**
     * Kept as an untyped JSON tree, which getAttachmentURLV2 walks by key.
     */
    @SerializedName("Metadata")
    JsonElement metadataModel;
    @SerializedName("EventResults")
    JsonElement eventResults;
    @SerializedName("ProminentActionButton")
    ActionButtonModel prominentActionButton;

    public List<ActionMetadataModel> getActionsMetadata() {
        return actionsMetadata;
    }

    public List<DocumentMetadata> getDocumentsMetadata() { return documentsMetadata; }

    public UserModel getUser() {
        return user;
    }

    public ServerProperties getSystemProperties() {
        return systemProperties;
    }

    public TabBarModel getTabBarModel() {
        return tabBarModel;
    }

    public List<ThemesVariableMap> getThemes() {
        return themes;
    }

    public List<ThemesData> getThemesData() { return themesData; }

    public ScriptsLibrary getScriptsLibrary() {
        return scriptsLibrary;
    }

    public JsonElement getMetadataModel() {
        return metadataModel;
    }

    public String getAttachmentURLV2(String id) {
        String url = null;
        if (metadataModel != null) {
            // Walks Metadata, then UserClientProperties, then AttachmentProperties, then
            // GetAttachmentURL. Gson returns null for a missing key, so a missing level fails on
            // the following call with a NullPointerException, which is logged and leaves url null.
            try {
                JsonObject metadataObject = metadataModel.getAsJsonObject();
                if (metadataObject != null) {
                    JsonObject userClientObject = metadataObject.getAsJsonObject("UserClientProperties");
                    JsonObject attachmentObject = userClientObject.getAsJsonObject("AttachmentProperties");
                    JsonPrimitive urlPrimitive = attachmentObject.getAsJsonPrimitive("GetAttachmentURL");
                    // Every {{attachment_id}} in the template is replaced. For example, the
                    // template "files/{{attachment_id}}/raw" with id "42" gives "files/42/raw".
                    url = urlPrimitive
                            .getAsString()
                            .replace("{{attachment_id}}", id);
                }
            } catch (NullPointerException ex) {
                Logger.e(ex);
            }
        }
        return url;
    }

    public JsonElement getEventResults() {
        return eventResults;
    }

    /**
     * The field and getter are typed JsonElement, but this setter accepts only an array.
     */
    public void setEventResults(JsonArray eventResults) {
        this.eventResults = eventResults;
    }

    public ActionButtonModel getProminentActionButton() {
        return prominentActionButton;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserClientModel config = (UserClientModel) obj;
        // eventResults and prominentActionButton are left out, so configs that differ only in them
        // compare equal. hashCode uses the same nine fields, which keeps the two consistent.
        return Objects.equals(actionsMetadata, config.actionsMetadata) &&
                Objects.equals(documentsMetadata, config.documentsMetadata) &&
                Objects.equals(user, config.user) &&
                Objects.equals(systemProperties, config.systemProperties) &&
                Objects.equals(tabBarModel, config.tabBarModel) &&
                Objects.equals(themes, config.themes) &&
                Objects.equals(themesData, config.themesData) &&
                Objects.equals(scriptsLibrary, config.scriptsLibrary) &&
                Objects.equals(metadataModel, config.metadataModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(actionsMetadata, documentsMetadata, user, systemProperties, tabBarModel, themes, themesData, scriptsLibrary, metadataModel);
    }
}
