/*
 * Turns a TransactionDetail and its optional metrics into label/value rows and millisecond strings
 * for a performance display. Web transactions take a separate path: they show a URL row, report
 * client time as the full duration, and return null for latency and response time. Non-web
 * transactions show server metrics instead. A missing value always becomes an empty string, so a
 * row is kept with a blank value rather than dropped.
 */
package talronor

import android.content.res.Resources
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.rest.models.TransactionMetrics

class TransactionPerformance(
    private val resources: Resources,
    val transactionDetail: TransactionDetail,
    private val apiVersion: ApiVersion
) {
    /**
     * Read once at construction; this is null when either the transaction information or its
     * metrics are absent.
     */
    private val transactionMetrics: TransactionMetrics? = transactionDetail.transactionInformation?.transactionMetrics

    /**
     * The getter rebuilds the list on every access, reading labels from the resources each time.
     */
    val sessionItems: List<Pair<String, String>>
        get() {
            // A web transaction gets a single URL row and no metric rows.
            if (transactionDetail.isWebTransaction) {
                return listOf(resources.getString(R.string.performance_url) to transactionDetail.path)
            }
            return listOf(
                resources.getString(R.string.performance_session_wait_time) to formatDuration(transactionMetrics?.sessionWaitTime),
                resources.getString(R.string.performance_total_wait_time) to formatDuration(transactionMetrics?.totalWaitTime),
                resources.getString(R.string.performance_transaction_number) to (transactionMetrics?.transactionNumber?.toString() ?: ""),
                resources.getString(R.string.performance_transaction_processing_time) to formatDuration(transactionMetrics?.transactionProcessingTime),
                resources.getString(R.string.performance_transaction_id) to (transactionDetail.transactionId ?: "")
            )
        }

    /**
     * Unlike sessionItems, this list has no web check; for a web transaction the latency row is
     * blank because networkLatency returns null.
     */
    val networkItems: List<Pair<String, String>> get() = listOf(
        resources.getString(R.string.performance_network_output_time) to formatDuration(transactionMetrics?.networkTime),
        resources.getString(R.string.performance_network_latency) to formatMillis(networkLatency)
    )

    val networkLatency: Long? get() {
        if (transactionDetail.isWebTransaction) {
            return null
        }

        val responseTime = transactionMetrics?.responseTime ?: return null
        // For example, a duration of 500 and a response time of 320 give 180. The result is not
        // clamped, so a response time above the duration gives a negative value.
        return transactionDetail.duration - responseTime
    }

    fun formatNetworkLatency(): String = formatMillis(networkLatency)

    fun formatTotalTime(): String = formatMillis(transactionDetail.duration)

    /**
     * Two of the labels come from com.zennetec.lang.R rather than this app's R.
     */
    val responseItems: List<Pair<String, String>>
        get() = listOf(
            resources.getString(com.zennetec.lang.R.string.performance_response_time) to formatDuration(transactionMetrics?.responseTime),
            resources.getString(R.string.performance_sql_time) to formatDuration(transactionMetrics?.sqlTime),
            resources.getString(com.zennetec.lang.R.string.performance_sql_count) to (transactionMetrics?.sqlCount?.toString() ?: ""),
            resources.getString(R.string.performance_business_rule_time) to formatDuration(transactionMetrics?.businessRuleTime),
            resources.getString(R.string.performance_business_rule_count) to (transactionMetrics?.businessRuleCount?.toString() ?: ""),
            resources.getString(R.string.performance_cpu_time) to formatDuration(transactionMetrics?.cpuTime),
            resources.getString(R.string.performance_acl_time) to formatDuration(transactionMetrics?.aclTime),
            resources.getString(R.string.performance_semaphore_wait_time) to formatDuration(transactionMetrics?.semaphoreWaitTime)
        )

    /**
     * Returns null for web transactions, so formatResponseTime yields an empty string.
     */
    fun getResponseTime(): Long? {
        if (transactionDetail.isWebTransaction) {
            return null
        }

        return transactionMetrics?.responseTime?.toLong()
    }

    fun formatResponseTime(): String = formatMillis(getResponseTime())

    /**
     * Has no web check and always formats the full duration.
     */
    fun getWebNavigationItems(): List<Pair<String, String>> {
        return listOf(
            resources.getString(R.string.performance_web_navigation) to formatMillis(transactionDetail.duration)
        )
    }

    /**
     * Mirrors getResponseTime: only web transactions have a client time.
     */
    fun getClientTime(): Long? {
        if (transactionDetail.isWebTransaction) {
            return transactionDetail.duration
        }

        return null
    }

    fun formatClientTime(): String = formatMillis(getClientTime())

    /**
     * Widens the Int metrics to Long so all values share one formatter.
     */
    private fun formatDuration(duration: Int?): String = formatMillis(duration?.toLong())

    /**
     * A null value gives an empty string; any other value is passed as the argument of the
     * milliseconds template resource.
     */
    private fun formatMillis(duration: Long?): String {
        duration ?: return ""
        return LocaleStringFormatter.getStringFromResources(resources, R.string.performance_time_duration_milliseconds, duration)
    }
}
