/*
 * Times each request through the rest of the chain and reports the duration, with the server's
 * transaction ID, to an optional tracker.
 */
package app.network2

import com.zennetec.sdk.TimingTracker
import okhttp3.Response
import okhttp3.Interceptor

/**
 * Reports response times of a transaction combined with the backend transaction id
 */
class TransactionTimingInterceptor @javax.inject.Inject constructor(
        private val transactionHandler: TimingTracker?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val endpoint = chain.request().url.encodedPath
        val startTime = System.currentTimeMillis()
        val response: Response = chain.proceed(chain.request())
        // This is a wall-clock span covering downstream interceptors and the network; for example,
        // start 1000 and end 1250 give 250 ms, and if proceed throws, nothing is reported.
        val responseTime = System.currentTimeMillis() - startTime
        val transactionId = response.header("X-Transaction-ID")

        transactionHandler?.recordTransactionDuration(endpoint, transactionId.orEmpty(), responseTime)
        return response
    }

}
