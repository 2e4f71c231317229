/*
 * Model of an action carrying one Phone from the JSON key "Phone", with value equality built on
 * the base action's equality plus the phone.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Phone;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * An action that calls or texts a phone number.
 */
@Parcel
public class PhoneActionModel extends BaseActionModel {

    @SerializedName("Phone")
    Phone phone;

    public Phone getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhoneActionModel)) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(phone, ((PhoneActionModel) o).phone);
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode() so models that are equal under equals, which also checks the
        // base fields, get the same hash.
        return Objects.hash(super.hashCode(), phone);
    }
}
