/*
 * Maps one activity from the stream to the view type its list row is drawn with. The choice is
 * made by the activity's type. Chat posts are further split by their message type, and attachments
 * by their image and video flags. Notes, additional comments and work notes share one view. Any
 * type not listed here gets the ItemNone view type.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

import activitystream.ActivityViewType.*

class ActivityItemTypeMapper @javax.inject.Inject constructor() {

    // Only this exact value gives the rich chat view; any other message type, null included, gives
    // the text message view.
    private val richMessageType = "rich"

    fun getItemTypeFor(activityModel: ActivityModel) = activityModel.run {
        when (activityModel.type) {
            ActivityType.COLLAB_CHAT_MESSAGE_POST -> {
                if (activityModel.collabChatMessagePost.messageType == richMessageType) {
                    ItemCollabChatMessageRich.viewType
                } else {
                    ItemCollabChatTextMessage.viewType
                }
            }
            ActivityType.NOTE, ActivityType.ADDITIONAL_COMMENT, ActivityType.WORK_NOTE -> ItemNote.viewType
            ActivityType.ATTACHMENT -> {
                // An ATTACHMENT activity must be an AttachmentActivityModel, or this cast throws.
                with(activityModel as AttachmentActivityModel) {
                    when {
                        // isImage is checked first, so a model flagged as both image and video
                        // maps to the image view.
                        isImage -> ItemAttachmentImage.viewType
                        isVideo -> ItemAttachmentVideo.viewType
                        else -> ItemAttachmentOther.viewType
                    }
                }
            }
            ActivityType.FIELD_CHANGES -> ItemFieldChange.viewType
            ActivityType.COLLAB_CHAT_DISCUSSION -> ItemCollabChatDiscussion.viewType
            else -> ItemNone.viewType
        }
    }

    companion object
}
