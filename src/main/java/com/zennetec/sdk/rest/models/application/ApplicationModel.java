/*
 * Maps one application from JSON: identity, ownership and dates, flags, icon, folders and actions.
 * Folders are put in order by their Ordinal when they are read. Actions fall back to an empty list
 * when the field is absent.
 */
package com.zennetec.sdk.rest.models.application;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationModel {

    @SerializedName("Id")
    private String id;
    @SerializedName("Owner")
    private String owner;
    @SerializedName("Type")
    private String type;
    @SerializedName("Name")
    private String name;
    /**
     * Defaults to 0 when the JSON has no Ordinal.
     */
    @SerializedName("Ordinal")
    private int ordinal;
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("LastUpdateDate")
    private String lastUpdateDate;
    @SerializedName("Description")
    private String description;
    @SerializedName("IsDefault")
    private boolean isDefault;
    /**
     * The class has no explicit constructor, so Gson uses the implicit one and this true stays
     * when the JSON omits IsOfflineSupported.
     */
    @SerializedName("IsOfflineSupported")
    private boolean isOfflineSupported =true;
    @SerializedName("Icon")
    private IconModel iconModel;
    @SerializedName("Folders")
    private List<FolderModel> folderNetworkModels;
    @SerializedName("Actions")
    private List<ActionMetadataModel> actionNetworkModels;


    public List<ActionMetadataModel> getActionMetadataModels() {
        if (actionNetworkModels != null) {
            return actionNetworkModels;
        }
        // A new empty list on each call, so additions to it are not stored.
        return new ArrayList<>();
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDescription() {
        return description;
    }

    public List<FolderModel> getFolderModels() {
        // Sorts the stored list in place on every call, in ascending order of ordinal; for example
        // ordinals 3, 1, 2 become 1, 2, 3. The sort is stable, so equal ordinals keep their JSON
        // order. The Folders field must be present.
        Collections.sort(folderNetworkModels, (folder, anotherFolder) ->
                folder.getOrdinal() - anotherFolder.getOrdinal());

        return folderNetworkModels;
    }

    public IconModel getIconModel() {
        return iconModel;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getOwner() {
        return owner;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isOfflineSupported(){
        return isOfflineSupported;
    }
}
