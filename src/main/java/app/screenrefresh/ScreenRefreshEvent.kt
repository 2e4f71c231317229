package app.screenrefresh

import app.update.flow.UpdateMessage

/**
 * Sealed class representing events that trigger screen refresh behaviors.
 */
sealed class ScreenRefreshEvent(open val screenId: String) {

    /**
     * Refresh carrying a pending update message.
     *
     * @property screenId Unique identifier for the screen
     * @property updateMessage The pending update message string
     */
    data class PrefetchRefresh(
        override val screenId: String,
        val updateMessage: String
    ) : ScreenRefreshEvent(screenId)

    /**
     * Refresh triggered by offline mode.
     *
     * @property screenId Unique identifier for the screen
     * @property refreshTrigger The offline mode trigger of the refresh
     */
    data class OfflineRefresh(
        override val screenId: String,
        val refreshTrigger: UpdateMessage.OfflineMode
    ) : ScreenRefreshEvent(screenId)

    /**
     * Emitted when a forced refresh is needed
     *
     * @property screenId Unique identifier for the screen
     */
    data class ForceRefresh(
        override val screenId: String
    ) : ScreenRefreshEvent(screenId)
}
