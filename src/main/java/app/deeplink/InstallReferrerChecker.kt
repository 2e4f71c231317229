/*
 * Reads the install referrer when the preference flag allows it and hands the deep link found
 * after its utm_content marker to a caller-supplied callback. checkReferrer stores the two
 * callbacks first, then either opens a referrer client connection or reports Skipped at once. The
 * connection listener reads the referrer string, extracts the link and passes every outcome
 * through deliverResult, which ends the client connection and invokes at most one callback.
 * Success reaches onResult, while Fail and Skipped both reach onAppLinkSkipped, so the caller
 * cannot tell those two apart.
 */
package app.deeplink

import com.zennetec.mobilesky.utils.AppPreferences
import kotlin.jvm.JvmInline
import javax.inject.Inject
import timber.log.Timber

class InstallReferrerChecker @Inject constructor(
    private val referrerClient: com.android.installreferrer.api.InstallReferrerClient,
    private val appPreferenceManager: AppPreferences,
) {

    /**
     * Sealed interface to define all possible outcomes.
     */
    sealed interface ReferrerResult {
        /**
         * Success and Fail are inline value classes wrapping a single string, and Skipped carries
         * no data.
         */
        @JvmInline
        value class Success(val uri: String) : ReferrerResult
        @JvmInline
        value class Fail(val message: String) : ReferrerResult
        object Skipped : ReferrerResult
    }

    /**
     * These are held in fields because deliverResult reads them when the listener reports.
     * checkReferrer sets them, and a later call replaces the earlier pair.
     */
    private var onResult: ((String) -> Unit)? = null
    private var onAppLinkSkipped: (() -> Unit)? = null

    /**
     * Any response code other than 0 becomes Fail and still ends the connection through
     * deliverResult. A service disconnection only logs and delivers nothing.
     */
    private fun startReferrerConnection() {
        referrerClient.startConnection(object : com.android.installreferrer.api.InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val log = Timber.Forest
                log.tag("InstallReferrerChecker").d("Referrer Connection code: $responseCode")

                // 0 means the referrer connection was established
                if (responseCode == 0) {
                    val response = referrerClient.installReferrer
                    val referrerUrl = response.installReferrer
                    val referrerClickTimestampSeconds = response.referrerClickTimestampSeconds
                    val installBeginTimestampSeconds = response.installBeginTimestampSeconds
                    val installBeginTimestampServerSeconds = response.installBeginTimestampServerSeconds

                    log.tag("InstallReferrerChecker").d(
                        """
                                Referral Url: $referrerUrl
                                Click time: $referrerClickTimestampSeconds
                                Install time: $installBeginTimestampSeconds
                                Instant: $installBeginTimestampServerSeconds
                            """.trimIndent()
                    )

                    // An empty result means the referrer was null or empty or had no utm_content
                    // marker, and it is reported as Fail.
                    val appDeepLink = extractUtmContent(referrerUrl)
                    if (appDeepLink.isEmpty()) {
                        val message = "Could not find app deeplink from: $referrerUrl"
                        log.tag("InstallReferrerChecker").w(message)
                        deliverResult(ReferrerResult.Fail(message))
                    } else {
                        deliverResult(ReferrerResult.Success(appDeepLink))
                    }
                } else {
                    val message = "App referrer API not supported with response code: $responseCode"
                    log.tag("InstallReferrerChecker").w(message)
                    deliverResult(ReferrerResult.Fail(message))
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                Timber.tag("InstallReferrerChecker").d("Referrer Service Disconnected")
            }
        })
    }

    /**
     * Returns the text after the first utm_content= marker, up to any second marker, not just up
     * to the next parameter. For example, "a=1&utm_content=xyz" gives "xyz", but
     * "utm_content=xyz&utm_source=s" gives "xyz&utm_source=s". Null, empty or marker-free input
     * yields an empty string.
     */
    private fun extractUtmContent(referrerUrl: String?): String {
        return referrerUrl.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.split("utm_content=")
            ?.getOrNull(1)
            .orEmpty()
    }

    /**
     * endConnection runs before the callback on every path, Skipped included.
     */
    private fun deliverResult(result: ReferrerResult) {
        referrerClient.endConnection()
        when (result) {
            is ReferrerResult.Success -> onResult?.invoke(result.uri)
            is ReferrerResult.Fail -> onAppLinkSkipped?.invoke()
            is ReferrerResult.Skipped -> onAppLinkSkipped?.invoke()
        }
    }

    fun checkReferrer(
        onResult: (String) -> Unit,
        onAppLinkSkipped: () -> Unit,
    ) {
        this.onResult = onResult
        this.onAppLinkSkipped = onAppLinkSkipped

        // When this returns false, Skipped is delivered synchronously on the calling thread before
        // checkReferrer returns.
        if (appPreferenceManager.consumeFirstInstallFlag()) {
            startReferrerConnection()
        } else {
            deliverResult(ReferrerResult.Skipped)
        }

    }
}
