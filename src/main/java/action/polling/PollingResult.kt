/*
 * Outcome of action polling: a message and log id, an error, or a timeout.
 */
package action.polling

sealed class PollingResult {
    data class Success(val messageEntity: String, val logId: String): PollingResult()
    data class Error(val exception: Exception): PollingResult()
    data object Timeout : PollingResult()
}
