/*
 * Injectable factory wrapping a possibly null scope in a new ScopeBridge.
 */
package com.zennetec.mobilesky.parameter.clientscript

import javax.inject.Inject

/**
 * Factory for creating [ScopeBridge].
 */
class ScopeBridgeFactory @Inject constructor() {
    fun create(scope: String?): ScopeBridge = ScopeBridge(scope)
}
