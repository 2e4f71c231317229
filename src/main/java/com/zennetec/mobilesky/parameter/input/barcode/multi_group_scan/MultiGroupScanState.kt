/*
 * Two stateless outcomes that a multi-group scan can end with: dismissed or confirmed.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

sealed class MultiGroupScanState {
    object Dismissed : MultiGroupScanState()
    object Confirmed : MultiGroupScanState()
}
