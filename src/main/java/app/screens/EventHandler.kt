package app.screens

import app.update.flow.UpdateMessage

/**
 * Interface for handling update messages and performing corresponding actions.
 *
 * Defines a contract for components that process screen refresh event, update messages,
 * and return a result indicating success or failure.
 *
 */
interface EventHandler {
    /**
     * Handles the given update message and returns a result indicating success or failure.
     *
     * @param event The update message to be handled.
     * @return A Result containing the outcome of handling the update message.
     */
    fun handle(event: UpdateMessage): Result<Any?>
}
