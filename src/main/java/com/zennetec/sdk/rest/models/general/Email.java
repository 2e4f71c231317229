/*
 * Gson-mapped email template holding a label, recipient, subject and body, with getters only.
 * Fields are package-private so that Email$$Parcelable can set them.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Email {
    @SerializedName("Label")
    String label;

    @SerializedName("To")
    String to;

    @SerializedName("Subject")
    String subject;


    @SerializedName("Body")
    String body;

    public Email() {
    }

    public String getLabel() {
        return label;
    }

    public String getTo() {
        return to;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact same class, and all four strings must match, with null equal
        // only to null.
        if (o == null || getClass() != o.getClass()) return false;
        Email email = (Email) o;
        return Objects.equals(label, email.label) && Objects.equals(to, email.to) && Objects.equals(subject, email.subject) && Objects.equals(body, email.body);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, to, subject, body);
    }
}
