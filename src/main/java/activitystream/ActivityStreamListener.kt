package activitystream

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel

/**
 * Told when the user opens a collaboration chat discussion from the activity stream.
 */
interface ActivityStreamListener {
    fun openCollabChat(model: CollabChatDiscussionModel)
}
