package com.zennetec.barcode

import android.view.ViewGroup
import app.scanner.Barcode
import java.lang.ref.WeakReference

/**
 * A barcode detection engine (ML Kit in [CameraBarcodeScanner], the vendor SDK in
 * [TalrerenBarcodeDetector]): it draws its camera preview into a parent view and reports decoded
 * barcodes and errors to its [DetectorCallback], which it holds weakly.
 */
abstract class BarcodeDetector {

    interface DetectorCallback {
        fun onBarcodeScanned(barcode: Barcode)
        fun onScannerStatus(status: ScanStatus)
    }

    private var callback: WeakReference<DetectorCallback>? = null

    open fun setCallback(callback: DetectorCallback) {
        this.callback = WeakReference(callback)
    }

    fun getCallback(): WeakReference<DetectorCallback>? = callback

    abstract fun attachPreview(parentView: ViewGroup)

    abstract fun start()

    abstract fun stop()

    abstract fun release()

    abstract fun setTorch(isOn: Boolean)
}
