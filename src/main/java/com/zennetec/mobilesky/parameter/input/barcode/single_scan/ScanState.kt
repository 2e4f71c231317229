/*
 * Four singleton scan states, visible only within this module.
 */
package com.zennetec.mobilesky.parameter.input.barcode.single_scan

internal sealed class ScanState {
    object Idle: ScanState()
    object Scanning: ScanState()
    object Success: ScanState()
    object Failure : ScanState()
}
