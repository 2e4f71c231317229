package app.notifications2

/**
 * Handlers for the possible user actions on individual notification items in the list.
 *
 * Note that [requestId] is the notification's mobile request id.
 */
internal interface PushNotificationClickListener {
    /**
     * Each handler receives the mobile request id of the notification that was acted on.
     */
    fun onItemClicked(requestId: String)
    fun onReadToggleClicked(requestId: String)
    fun onDeleteClicked(requestId: String)
}
