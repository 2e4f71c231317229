/*
 * Sealed set of push payload shapes: a notification with a title and a parsed push, or plain text,
 * whose fields start null and can only be assigned inside their own class.
 */
package app.notifications

import com.zennetec.sdk.rest.models.notifications.PushNotification

sealed class PushPayload {

    class NotificationPayload : PushPayload() {
        var title: String? = null
            private set
        var pushNotification: PushNotification? = null
            private set
    }

    class TextPayload : PushPayload() {
        var text: String? = null
            private set
    }
}
