/*
 * Describes a tab that opens a Redirection and carries an offline-support flag, both read from
 * JSON. Its screen id and, for ALP and document redirections, its analytics id come from that
 * redirection.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ScreenTabModel extends TabModel {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ScreenTabModel that = (ScreenTabModel) o;
        // The flag and the redirection are added to the inherited comparison; hashCode hashes the
        // same values, so equal tabs hash alike.
        return isOfflineSupported == that.isOfflineSupported &&
                Objects.equals(redirection, that.redirection);
    }

    @Override
    public String getAnalyticsSysId() {
        // For TO_ALP the destination ALP id is returned, and for TO_DOCUMENT the destination
        // document id, each falling back to the inherited value when that id is null; any other
        // redirection type always uses the inherited value.
        switch (redirection.getType()) {
            case TO_ALP:
                if (redirection.getDestinationAlpId() != null) {
                    return redirection.getDestinationAlpId();
                }
                return super.getAnalyticsSysId();
            case TO_DOCUMENT:
                if (redirection.getDestinationDocumentId() != null) {
                    return redirection.getDestinationDocumentId();
                }
                return super.getAnalyticsSysId();
            default: {
                return super.getAnalyticsSysId();
            }

        }
    }

    public Redirection getRedirection() {
        return redirection;
    }

    @Override
    public String getScreenId() {
        // Delegates to the redirection, so the screen id follows whatever destination it holds.
        return redirection.getDestinationId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), redirection, isOfflineSupported);
    }

    @SerializedName("Redirection")
    Redirection redirection;

    @SerializedName("IsOfflineSupported")
    boolean isOfflineSupported;

    public boolean isOfflineSupported() {
        return isOfflineSupported;
    }
}
