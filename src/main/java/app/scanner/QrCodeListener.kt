/*
 * Callback for detected QR codes. As a fun interface, it can be implemented by a lambda.
 */
package app.scanner

fun interface QrCodeListener {
    fun onQrCodeDetected(qrCode: String)
}
