package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A member of a collaboration chat discussion: the name shown (its initials in the avatar) and
 * the URL of the picture, when there is one.
 */
public class CollaborationChatMemberModel {
    @SerializedName("Title")
    String title;
    @SerializedName("ImageUrl")
    String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CollaborationChatMemberModel that = (CollaborationChatMemberModel) o;
        return Objects.equals(title, that.title) && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, imageUrl);
    }
}
