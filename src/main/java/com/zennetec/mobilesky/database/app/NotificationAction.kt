package com.zennetec.mobilesky.database.app

import android.os.Parcelable
import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * One action button of a push notification, carried in intents under "push_action_extra": an app action
 * ([ActionModelAction]: the button opens a screen, link, phone...) or a [WriteBackAction] sent to the instance.
 */
sealed class NotificationAction : Parcelable {
    abstract val pushNotification: PushNotification?
    abstract val pushActionId: String?
    abstract val label: String?
    abstract val foreground: Boolean?
    abstract val type: String?

    companion object {
        /** The notification's actions in order: those with a button action model are app actions, the others write backs. */
        @JvmStatic
        fun fromPushNotification(pushNotification: PushNotification): List<NotificationAction> =
            pushNotification.actions.map { action ->
                if (action.actionModel != null) {
                    ActionModelAction(pushNotification, action.pushActionId, action.label, action.foreground,
                        action.type, action.actionModel)
                } else {
                    WriteBackAction(pushNotification, action.pushActionId, action.label, action.foreground,
                        action.type, action.context, action.responseType, action.placeHolderText)
                }
            }
    }
}
