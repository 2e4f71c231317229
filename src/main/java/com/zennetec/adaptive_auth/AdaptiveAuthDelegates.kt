package com.zennetec.adaptive_auth

import device.DeviceInfo

/**
 * What adaptive authentication needs from the host app: the device description sent with each
 * request, the selected instance, performance traces, and the reaction to a denied network token.
 */
interface AdaptiveAuthDelegates {
    fun onNetworkTokenDenied()

    fun stopTrace(name: String)

    fun startTraceWithAttributes(name: String, attributes: Map<String, String>)

    fun buildRequestInfo(): DeviceInfo

    fun getSelectedEnvironmentUrl(): String?
}
