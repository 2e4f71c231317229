package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVCard;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.List;

/**
 * What a screen shows while it has nothing to show: a server-defined view (item view) filled with
 * the empty-state item's cells and styles. One empty state serves every screen (location) whose id
 * it lists; EmptyStateCache keeps them by id and by location.
 */
public class EmptyStateModel {

    @SerializedName("Id")
    String id;

    @SerializedName("LocationIds")
    List<String> locationIds;

    @SerializedName("ItemView")
    ItemView itemView;

    @SerializedName("Item")
    SGVCard emptyStateItem;

    public String getId() {
        return id;
    }

    public List<String> getLocationIds() {
        return locationIds;
    }

    public ItemView getItemView() {
        return itemView;
    }

    public SGVCard getEmptyStateItem() {
        return emptyStateItem;
    }

    /**
     * An empty state can be shown only with an id and a complete item view.
     */
    public boolean isValid() {
        return id != null && itemView != null && !itemView.isEmpty();
    }
}
