/*
 * Describes a tab backed by an AlpModel read from the JSON key "ALP". That model's id becomes the
 * tab's analytics and screen id, and it is added to the inherited equality and hash.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.clp.AlpModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class AlpTabModel extends TabModel {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AlpTabModel that = (AlpTabModel) o;
        return Objects.equals(alp, that.alp);
    }

    public AlpModel getAlp() {
        return alp;
    }

    @Override
    public String getAnalyticsSysId() {
        // Falls back to the inherited value when alp or its id is null.
        if (alp != null && alp.getId() != null) {
            return alp.getId();
        }
        return super.getAnalyticsSysId();
    }

    @Override
    public String getScreenId() {
        return alp.getId();
    }

    @Override
    public int hashCode() {
        // Hashes the same values that equals compares, so equal tabs get equal hashes.
        return Objects.hash(super.hashCode(), alp);
    }

    @SerializedName("ALP")
    AlpModel alp;
}
