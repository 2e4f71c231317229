/*
 * Immutable pairing of an application model with whether it is currently a favorite, built by the
 * view model and drawn by the adapter.
 */
package com.zennetec.mobilesky.ui.applist;

import com.zennetec.sdk.rest.models.application.ApplicationModel;

public class AppListItem {
    private final ApplicationModel model;
    private final boolean favorite;

    public AppListItem(ApplicationModel model, boolean favorite) {
        this.model = model;
        this.favorite = favorite;
    }

    public ApplicationModel getModel() {
        return model;
    }

    public boolean getFavorite() {
        return favorite;
    }
}
