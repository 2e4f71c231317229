/*
 * Model of an action carrying one Location from the JSON key "Location"; equals and hashCode
 * extend the base action's versions with that field, so equal models hash alike.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Location;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * An action that shows an address or coordinates on a map.
 */
@Parcel
public class LocationActionModel extends BaseActionModel {

    @SerializedName("Location")
    Location location;

    public Location getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationActionModel)) return false;
        if (!super.equals(o)) return false;
        // Objects.equals treats two null locations as equal, so two actions without a location
        // match on their base fields alone.
        return Objects.equals(location, ((LocationActionModel) o).location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), location);
    }
}
