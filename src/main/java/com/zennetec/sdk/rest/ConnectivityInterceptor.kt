/*
 * An OkHttp interceptor that passes each request through unchanged. Only when the call fails with
 * an IOException does it ask the injected monitor whether the device has internet. It throws a
 * NoNetworkConnectivityException when the device is offline.
 */
package com.zennetec.sdk.rest

import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import java.io.IOException
import okhttp3.Response
import okhttp3.Interceptor
import timber.log.Timber

internal class ConnectivityInterceptor @javax.inject.Inject constructor(
    private val connectivityHelper: NetworkConnectivityMonitor
) : Interceptor {

    private fun isOffline() = !connectivityHelper.hasInternet()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (exc: IOException) {
            Timber.v("got exception: %s", exc.message)

            // Report a missing connection instead of the raw I/O failure when offline
            if(isOffline()) {
                throw ConnectivityError.NoNetworkConnectivityException(exc.message)
            }
            // When the device is online, the original exception keeps its own type and stack
            // trace.
            throw exc

        }
    }
}
