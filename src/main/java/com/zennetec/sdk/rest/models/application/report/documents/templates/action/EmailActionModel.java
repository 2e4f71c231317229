/*
 * Adds the email an action writes, read from JSON "Email", to the common action fields. equals and
 * hashCode combine the base class's result with this email.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Email;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * An action that writes an email.
 */
@Parcel
public class EmailActionModel extends BaseActionModel {

    @SerializedName("Email")
    Email email;

    public Email getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class match, so whether a subclass instance can be equal is
        // left to the base class's equals.
        if (!(o instanceof EmailActionModel)) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(email, ((EmailActionModel) o).email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), email);
    }
}
