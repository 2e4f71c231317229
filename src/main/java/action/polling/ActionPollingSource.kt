/*
 * Polls for the result of a started action by its poll id until the server reports success, a
 * request fails, or a 64-second waiting budget runs out, and returns the outcome as a
 * PollingResult. The gap between polls doubles each round, or follows the server's retry-after
 * hint when that is longer.
 */
package action.polling

import app.lanvito.api.LanviToApi
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling.PollingStatusEntity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.delay

class ActionPollingSource @Inject constructor() {
    /**
     * Only the sum of the delays counts against this budget, so time spent inside the requests is
     * not included.
     */
    private val timeoutMs: Long = 64000

    // Initial polling interval of 1 second (1000 ms)
    private val pollIntervalMs: Long = 1000

    suspend fun pollForActionResponse(
        restService: LanviToApi,
        executeActionResultEntity: ExecuteActionResultEntity,
    ): PollingResult {
        var totalTime = timeoutMs
        var pollInterval = pollIntervalMs // Initial poll interval in milliseconds
        var delayTime = pollIntervalMs
        // With a retry-after of zero, the waits are 1, 1, 2, 4, 8 and 16 s, which leaves 32 s. A
        // 32 s wait is not less than that, so Timeout follows after six polls.
        while (delayTime < totalTime) {
            // Wait for the poll interval
            delay(delayTime)
            totalTime -= delayTime

            val pollId = executeActionResultEntity.executeActionResponseEntity.pollId
            val polling = try {
                restService.pollActionResult(pollId)
            } catch (e: Exception) {
                // A failed request ends polling at once and is not retried.
                return PollingResult.Error(e)
            }

            when (polling.pollingResponseEntity.status) {
                // Success break loop
                PollingStatusEntity.Success -> {
                    if (polling.pollingResponseEntity.message != null && polling.pollingResponseEntity.logId != null) {
                        return PollingResult.Success(polling.pollingResponseEntity.message, polling.pollingResponseEntity.logId)
                    } else {
                        return PollingResult.Error(IllegalStateException("expected message and log when status is complete"))
                    }
                }

                // Wait at least the server's retry-after time, backing off the interval each round
                PollingStatusEntity.Processing -> {
                    delayTime = max(TimeUnit.SECONDS.toMillis(polling.pollingResponseEntity.retryAfter), pollInterval)
                    pollInterval *= 2
                }
            }
        }

        return PollingResult.Timeout
    }
}
