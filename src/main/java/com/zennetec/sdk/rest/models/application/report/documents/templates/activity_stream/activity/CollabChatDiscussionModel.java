/*
 * Models a collaboration chat discussion entry of the activity stream, which Gson reads as the
 * class ActivityType maps COLLAB_CHAT_DISCUSSION to. It adds the heading, discussion title, member
 * list and chat URL to the fields of ActivityModel, and equals and hashCode cover those plus the
 * base class's.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel;

import java.util.List;
import java.util.Objects;

/**
 * A collaboration chat discussion started on the record: the heading of the entry, the title of
 * the discussion, its members and the address it opens at.
 */
public class CollabChatDiscussionModel extends ActivityModel {

    @SerializedName("Heading")
    String heading;

    @SerializedName("DiscussionTitle")
    String discussionTitle;

    /**
     * The getter returns this field as is, so it is null when the JSON has no members key; callers
     * must check.
     */
    @SerializedName("CollaborationChatMembers")
    List<CollaborationChatMemberModel> collaborationChatMembersModel;

    @SerializedName("CollabChatUrl")
    String collabChatUrl;

    public String getHeading() {
        return heading;
    }

    public String getDiscussionTitle() {
        return discussionTitle;
    }

    public List<CollaborationChatMemberModel> getCollaborationChatMembersModel() {
        return collaborationChatMembersModel;
    }

    /** The address the discussion opens at. */
    public String getCollabChatUrl() {
        return collabChatUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base fields must match before the discussion fields are compared.
        if (!super.equals(o)) return false;
        CollabChatDiscussionModel that = (CollabChatDiscussionModel) o;
        return Objects.equals(heading, that.heading) && Objects.equals(discussionTitle, that.discussionTitle)
                && Objects.equals(collaborationChatMembersModel, that.collaborationChatMembersModel)
                && Objects.equals(collabChatUrl, that.collabChatUrl);
    }

    @Override
    public int hashCode() {
        // super.hashCode is folded in so that equal discussions hash alike.
        return Objects.hash(super.hashCode(), heading, discussionTitle, collaborationChatMembersModel, collabChatUrl);
    }
}
