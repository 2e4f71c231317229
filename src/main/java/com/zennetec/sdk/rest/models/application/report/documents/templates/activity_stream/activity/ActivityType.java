package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of an activity stream entry ("Type" of an activity) and the class it is read into.
 * Parcels write the constant name; the JSON carries the serialized label.
 */
public enum ActivityType {
    @SerializedName("Note")
    NOTE("Note", NoteActivityModel.class),
    @SerializedName("WorkNote")
    WORK_NOTE("WorkNote", NoteActivityModel.class),
    @SerializedName("AdditionalComment")
    ADDITIONAL_COMMENT("AdditionalComment", NoteActivityModel.class),
    @SerializedName("Attachment")
    ATTACHMENT("Attachment", AttachmentActivityModel.class),
    @SerializedName("FieldChanges")
    FIELD_CHANGES("FieldChanges", FieldChangesActivityModel.class),
    @SerializedName("CollaborationChatMessagePost")
    COLLAB_CHAT_MESSAGE_POST("CollaborationChatMessagePost", CollaborationChatMessagePostModel.class),
    @SerializedName("CollaborationChatDiscussion")
    COLLAB_CHAT_DISCUSSION("CollaborationChatDiscussion", CollabChatDiscussionModel.class),
    UNKNOWN("", ActivityModel.class);

    private final String label;
    private final Class<? extends ActivityModel> classOf;

    ActivityType(String label, Class<? extends ActivityModel> classOf) {
        this.label = label;
        this.classOf = classOf;
    }

    public Class<? extends ActivityModel> getClassOf() {
        return classOf;
    }

    /**
     * Reads the JSON label or the constant name; anything else, null included, is UNKNOWN.
     */
    public static ActivityType parse(String value) {
        if (value != null && !value.isEmpty()) {
            for (ActivityType type : values()) {
                if (type.label.equalsIgnoreCase(value) || type.name().equals(value)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
