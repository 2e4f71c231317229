/*
 * Defines a sealed IOException hierarchy whose single subtype reports missing network
 * connectivity.
 */
package com.zennetec.sdk.rest

import java.io.IOException

sealed class ConnectivityError(override val message: String?) : IOException() {
    data class NoNetworkConnectivityException(override val message: String?) : ConnectivityError(message)
}
