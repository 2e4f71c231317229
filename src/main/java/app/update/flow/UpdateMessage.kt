/*
 * Closed set of messages the controller emits, each with non-null text. Nesting groups three cases
 * under OfflineMode so one branch can match them all.
 */
package app.update.flow

sealed class UpdateMessage {
    abstract val updateMessage: String

    data class Refresh(override val updateMessage: String) : UpdateMessage()
    data class WriteBackAction(override val updateMessage: String) : UpdateMessage()
    sealed class OfflineMode : UpdateMessage() {
        data class OfflineModeEnabled(override val updateMessage: String) : OfflineMode()
        data class OfflineModeDisabled(override val updateMessage: String) : OfflineMode()
        /**
         * Shares its simple name with the top-level WriteBackAction but is a separate type.
         */
        data class WriteBackAction(override val updateMessage: String) : OfflineMode()
    }
    data class FlowEnded(override val updateMessage: String) : UpdateMessage()
}
