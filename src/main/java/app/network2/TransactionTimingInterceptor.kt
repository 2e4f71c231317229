package app.network2

import com.zennetec.sdk.TimingTracker
import z20.e0_2
import z20.w_2

/**
 * Reports response times of a transaction combined with the backend transaction id
 */
class TransactionTimingInterceptor @oy.a_2 constructor(
        private val transactionHandler: TimingTracker?
) : w_2 {
    override fun intercept(chain: w_2.a_2): e0_2 {
        // Endpoint is the request URL's path portion, without host or query.
        val endpoint = chain.o().k().d()
        val startTime = System.currentTimeMillis()
        // Timing covers the rest of the chain, including later interceptors and network.
        val response: e0_2 = chain.a(chain.o())
        val responseTime = System.currentTimeMillis() - startTime
        // Null when the backend sends no X-Transaction-ID header.
        val transactionId = response.v("X-Transaction-ID")

        transactionHandler?.recordTransactionDuration(endpoint, transactionId, responseTime)
        return response
    }

}
