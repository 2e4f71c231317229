package com.zennetec.sdk.rest

import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import java.io.IOException
import z20.e0_2
import z20.w_2

internal class ConnectivityInterceptor @oy.a_2 constructor(
    private val connectivityHelper: NetworkConnectivityMonitor
) : w_2 {

    /**
     * Checked only after a failure, so a call that succeeds is never blocked by the monitor.
     */
    private fun isOffline() = !connectivityHelper.hasInternet()

    @Throws(IOException::class)
    override fun intercept(chain: w_2.a_2): e0_2 {
        try {
            return chain.a(chain.o())
        } catch (exc: IOException) {
            l70.a_2.a.q("got exception: %s", exc.message)

            // Report a missing connection instead of the raw I/O failure when offline
            if(isOffline()) {
                throw ConnectivityError.NoNetworkConnectivityException(exc.message)
            }
            throw exc

        }
    }
}
