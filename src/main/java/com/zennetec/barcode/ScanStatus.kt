/*
 * Scanner status sent to callbacks; its only case is an error with code and message.
 */
package com.zennetec.barcode

sealed class ScanStatus {
    class Error(val code: Int, val message: String) : ScanStatus()
}
