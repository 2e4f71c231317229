package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.Objects;

/**
 * Who wrote an activity stream entry: the initials shown in the avatar and the URL of the
 * picture, when there is one.
 */
@Parcel
public class ParticipantModel {
    @SerializedName("Initials")
    String initials;
    @SerializedName("ImageUrl")
    String imageUrl;
    /** The participant's name. */
    @SerializedName("Title")
    String title;

    public String getInitials() {
        return initials;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParticipantModel that = (ParticipantModel) o;
        return Objects.equals(initials, that.initials) && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(initials, imageUrl, title);
    }
}
